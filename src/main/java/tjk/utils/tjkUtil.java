package tjk.utils;

import java.util.ArrayList;

import robocode.Rules;

import tjk.universe.Universe;

public class tjkUtil {

	// ================================== Fields ===========================================
	static final double[] no = { -1 };
	/** Cached arrays of distances travelled after n turns with initial velocity v */
	public static double[][] distArrayForward, distArrayBackward;


	private static ArrayList<Double> halfLifeArrayIndex = new ArrayList<Double>(2);
	private static ArrayList<double[]> halfLifeArray = new ArrayList<double[]>(2);


	// ================================== Methods =======================================
	/** Call this before using the distance arrays.  Will pre-compute and cache the distances
	 * travelled forward and backward from each starting velocity.
	 */
	public static void init() {
		int num_velocities = 9;
		// Enough turns for the slowest bullet (power 3, speed 11) to cross the battlefield
		// diagonal, plus five turns of margin.
		int num_turns = (int) (Universe.bfDiag() / Rules.getBulletSpeed(Rules.MAX_BULLET_POWER)) + 5;
		distArrayForward = new double[num_velocities][num_turns];
		distArrayBackward = new double[num_velocities][num_turns];

		// initalize distArrayForward
		for (int v0 = 0; v0 < num_velocities; v0++) {
			double v = v0;
			double dist_travelled = 0;
			for (int num_turns_ago = 0; num_turns_ago < num_turns; num_turns_ago++) {
				// The value is stored before v is added, so index n is the distance after n turns.
				// For v0 = 6 the row runs 0, 6, 13, 21, 29.
				distArrayForward[v0][num_turns_ago] = dist_travelled;
				dist_travelled += v;
				// Speedup
				if (v < Rules.MAX_VELOCITY) {
					v += Rules.ACCELERATION;
					v = Math.min(v, Rules.MAX_VELOCITY);
				}
			}
		}

		// initalize distArrayBackward
		for (int v0 = 0; v0 < num_velocities; v0++) {
			double v = v0;
			double dist_travelled = 0;
			for (int num_turns_ago = 0; num_turns_ago < num_turns; num_turns_ago++) {
				distArrayBackward[v0][num_turns_ago] = dist_travelled;
				dist_travelled += v;
				// Slow down
				if (v > 0) {
					// Moving backward means braking by 2 while speed is positive, then speeding up
					// in reverse by 1 down to -8. From 1 this steps straight to -1. For v0 = 8 the
					// rows run 0, 8, 14, 18, 20, 20, 19, 17, so the values shrink and can go
					// negative.
					v -= Rules.DECELERATION;
				} else if (v > -Rules.MAX_VELOCITY) {
					v -= Rules.ACCELERATION;
					v = Math.max(v, -Rules.MAX_VELOCITY);
				}
			}
		}
	}

	/** Get a half-life array with the given half-life.  Half-Lifes are in rounds.  The reason we
	 * return an array instead of just one value is so we can easily get the weight applied over
	 * multiple rounds easily.
	 * <br>
	 * IMPORTANT: halfLifeArray[r] will give you the value of the weight r rounds ago.  That is
	 * halfLifeArray[0] will be 1.0, and halfLifeArray[r] will be 0.5^(r / HALFLIFE).
	 * This array is of length Universe.getNumRounds() + 1.
	 * @see #halfLifeArray
	 * @param HALFLIFE - half-life in rounds
	 * @return array of weight counts
	 */
	public static double[] halfLife(double HALFLIFE) {
		// Arrays are cached; half-lives within 0.125 of a stored one share its array.
		int index = initHalfLifeIndex(HALFLIFE);
		// HALFLIFE must be positive. The array is cached and shared with every caller.
		return halfLifeArray.get(index);
	}

	/** Returns the index of the stored half-life array to a precision of
	 * 0.125, creating and storing the array if needed.  Returns -1 for a
	 * non-positive half-life. */
	private static int initHalfLifeIndex(double HL) {
		if (HL <= 0) return -1;
		// renturn reference to preexisting array if possable
		// this is slow, may need to think about this
		if (!halfLifeArrayIndex.isEmpty()) {
			for (int i = 0; i < halfLifeArrayIndex.size(); i++) {
				// The first stored half-life within 0.125 wins, so the returned weights use that
				// stored value rather than HL.
				if (Math.abs(halfLifeArrayIndex.get(i) - HL) <= .125) {
					return i;
				}
			}
		}
		// not stored add it, and give array back
		int index = halfLifeArrayIndex.size();
		halfLifeArrayIndex.add(index, HL);
		// cool, now add the ref.
		int numRounds = Universe.getNumRounds();
		// generate array to fill half-lyes
		double[] newArray = new double[numRounds + 1];
		newArray[0] = 1;
		for (int i = 1; i <= numRounds; i++) {
			// HL is a double, so this is not integer division. HL = 2 gives 1, 0.707, 0.5, 0.354
			// and so on.
			newArray[i] = Math.pow(.5, i / HL);
		}
		// This uses the same index as halfLifeArrayIndex, so the two lists stay aligned.
		halfLifeArray.add(index, newArray);
		return index;
	}

	/**
	 * Determines the intersection point of the line segment defined by points 1 and 2 with
	 * the circle of radius r centered at point 3. There are three possible cases:
	 * (a) no intersection (the returned value is -1) (b) line segment is tangent (the returned value is 1) (c) line
	 * segment is a secant (the returned value is 1, followed by one or two intersection points)
	 * 
	 * @param x1 - the x part of the first point on the line
	 * @param y1 - the y part of the first point on the line
	 * @param x2 - the x part of the second point on the line
	 * @param y2 - the y part of the second point on the line
	 * @param cx - the x part of the center of the circle
	 * @param cy - the y part of the center of the circle
	 * @param cr - the radius of the circle
	 * @return double array; the first value is -1 if there is no intersection on the segment, otherwise 1.
	 * If the value is 1 the following elements contain the x and y values of one or two intersection points.
	 */
	public static double[] circleLineIntersect(double x1, double y1, double x2, double y2, double cx, double cy, double cr) {
		double dx = x2 - x1;
		double dy = y2 - y1;

		// Solves a*mu^2 + b*mu + c = 0 for the point x1 + mu*dx along the line. Here c = |p1 -
		// centre|^2 - r^2.
		double a = dx * dx + dy * dy;
		double b = 2 * (dx * (x1 - cx) + dy * (y1 - cy));
		double c = cx * cx + cy * cy;
		c += x1 * x1 + y1 * y1;
		c -= 2 * (cx * x1 + cy * y1);
		c -= cr * cr;
		double bb4ac = b * b - 4 * a * c;
		if (bb4ac < 0) { // Not intersecting
			// This shared static array must not be modified by callers.
			return no;
		} else {
			double mu = (-b + Math.sqrt(b * b - 4 * a * c)) / (2 * a);
			double ix2 = x1 + mu * dx;
			double iy2 = y1 + mu * dy;
			mu = (-b - Math.sqrt(b * b - 4 * a * c)) / (2 * a);
			double ix1 = x1 + mu * dx;
			double iy1 = y1 + mu * dy;

			// The point already lies on the line, so it is on the segment only if it falls inside
			// the endpoints' bounding box.
			if (ix1 > x1 && ix1 > x2 || ix1 < x1 && ix1 < x2 || iy1 > y1 && iy1 > y2 || iy1 < y1 && iy1 < y2) {
				// no point1, 1 or 2 of point 2
				if (ix2 > x1 && ix2 > x2 || ix2 < x1 && ix2 < x2 || iy2 > y1 && iy2 > y2 || iy2 < y1 && iy2 < y2) {
					// both points do not overlap line
					return no;
				}
				// point 2 overlaps
				double[] ans = { 1, ix2, iy2 };
				return ans;
			} else if (ix2 > x1 && ix2 > x2 || ix2 < x1 && ix2 < x2 || iy2 > y1 && iy2 > y2 || iy2 < y1
					&& iy2 < y2) {
				// point 1 touches, but not 2
				// cheat and send point 1
				double[] ans = { 1, ix1, iy1 };
				return ans;
			} else {
				// both points touch
				double[] ans = { 1, ix1, iy1, ix2, iy2 };
				// For a tangent both points are equal, but both are still returned.
				return ans;
			}
		}
	}

}
