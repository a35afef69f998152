package tjk.example;

import java.util.Arrays;

import tjk.universe.Universe;
import tjk.utils.tjkUtil;

/** Example start: sets Universe as a robot would and prints what the library computes.
 * Arguments: width height rounds halfLife x1 y1 x2 y2 cx cy r
 */
public class Example {

	// ================================== Methods =======================================
	/** @param args - width height rounds halfLife x1 y1 x2 y2 cx cy r */
	public static void main(String[] args) {
		// Exactly 11 numbers are read. Fewer arguments throw ArrayIndexOutOfBoundsException, a
		// non-number throws NumberFormatException, and extra arguments are ignored.
		double[] a = new double[11];
		for (int i = 0; i < a.length; i++) {
			a[i] = Double.parseDouble(args[i]);
		}
		// Must run before tjkUtil.init(), which sizes its rows from the diagonal. The round count
		// is truncated toward zero.
		Universe.init(a[0], a[1], (int) a[2]);
		tjkUtil.init();
		System.out.println("turns per row: " + tjkUtil.distArrayForward[0].length);
		for (int v = 0; v < tjkUtil.distArrayForward.length; v++) {
			System.out.println("v=" + v + " forward:  " + Arrays.toString(Arrays.copyOf(tjkUtil.distArrayForward[v], 10)));
			System.out.println("v=" + v + " backward: " + Arrays.toString(Arrays.copyOf(tjkUtil.distArrayBackward[v], 10)));
		}
		System.out.println("halfLife(" + a[3] + "): " + Arrays.toString(tjkUtil.halfLife(a[3])));
		System.out.println("circleLineIntersect: "
				+ Arrays.toString(tjkUtil.circleLineIntersect(a[4], a[5], a[6], a[7], a[8], a[9], a[10])));
	}

}
