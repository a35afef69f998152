/*
 * Checks tjkUtil's per-speed distance tables, halfLife weights and circleLineIntersect results
 * against an 800 by 600, 35-round Universe. Every test depends on setUp setting Universe first,
 * since tjkUtil reads its size and round count from that static state.
 */
package tjk.utils;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import tjk.universe.Universe;

public class tjkUtilTest {

	static final double E = 1e-9;

	@Before
	public void setUp() {
		// halfLife caches statically, so every test uses the same number of rounds.
		Universe.init(800, 600, 35);
	}

	@Test
	public void initSizesRowsFromDiagonal() {
		tjkUtil.init();
		// diagonal 1000 / power-3 bullet speed 11 = 90 turns, plus 5
		assertEquals(9, tjkUtil.distArrayForward.length);
		assertEquals(95, tjkUtil.distArrayForward[8].length);
		assertEquals(95, tjkUtil.distArrayBackward[0].length);
	}

	@Test
	public void rowsSpeedUpForwardAndBrakeThenReverseBackward() {
		tjkUtil.init();
		// Row 6 forward gains one unit of speed per turn (steps 6, 7, 8) and then holds at 8.
		assertArrayEquals(new double[] { 0, 6, 13, 21, 29, 37 }, Arrays.copyOf(tjkUtil.distArrayForward[6], 6), E);
		// Row 8 backward steps shrink by 2 per turn (8, 6, 4, 2, 0), then grow negative by 1 per
		// turn once the direction reverses.
		assertArrayEquals(new double[] { 0, 8, 14, 18, 20, 20, 19, 17, 14, 10, 5, -1 },
				Arrays.copyOf(tjkUtil.distArrayBackward[8], 12), E);
	}

	@Test
	public void halfLifeGivesWeightPerRound() {
		double[] w = tjkUtil.halfLife(2);
		// One weight for each of the 35 rounds plus index 0.
		assertEquals(36, w.length);
		assertEquals(1, w[0], E);
		assertEquals(0.5, w[2], E);
		assertEquals(0.25, w[4], E);
	}

	@Test
	public void halfLifeSharesArraysWithinAnEighth() {
		double[] w = tjkUtil.halfLife(5);
		assertSame(w, tjkUtil.halfLife(5.1));
		assertNotSame(w, tjkUtil.halfLife(5.2));
	}

	@Test(expected = IndexOutOfBoundsException.class)
	public void halfLifeOfZeroThrows() {
		tjkUtil.halfLife(0);
	}

	@Test
	public void segmentCrossingCircleGivesTwoPoints() {
		// The line y=0 meets the radius-2 circle at x = 5 ± 2, so the points (3,0) then (7,0)
		// follow the leading 1.
		assertArrayEquals(new double[] { 1, 3, 0, 7, 0 }, tjkUtil.circleLineIntersect(0, 0, 10, 0, 5, 0, 2), E);
	}

	@Test
	public void segmentMissingOrInsideGivesNoneAndEndingInsideGivesOne() {
		// The line y=5 passes 5 from the centre, beyond radius 2; the second segment lies wholly
		// inside the circle.
		assertArrayEquals(new double[] { -1 }, tjkUtil.circleLineIntersect(0, 5, 10, 5, 5, 0, 2), E);
		assertArrayEquals(new double[] { -1 }, tjkUtil.circleLineIntersect(4, 0, 6, 0, 5, 0, 2), E);
		assertArrayEquals(new double[] { 1, 3, 0 }, tjkUtil.circleLineIntersect(0, 0, 5, 0, 5, 0, 2), E);
		assertArrayEquals(new double[] { 1, 7, 0 }, tjkUtil.circleLineIntersect(5, 0, 10, 0, 5, 0, 2), E);
	}

}
