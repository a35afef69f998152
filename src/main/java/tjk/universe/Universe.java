package tjk.universe;

/** The robot's picture of its battle: the battlefield's size and the number of rounds. */
public class Universe {

	// ================================== Fields ===========================================
	/** Battlefield width and height, in pixels */
	private static double battleFieldWidth, battleFieldHeight;
	/** Number of rounds in the battle */
	private static int numRounds;


	// ================================== Methods =======================================
	/** Call this at the robot's start, before tjkUtil.init(), with the robot's
	 * getBattleFieldWidth(), getBattleFieldHeight() and getNumRounds().
	 * @param battleFieldWidth - battlefield width
	 * @param battleFieldHeight - battlefield height
	 * @param numRounds - number of rounds in the battle
	 */
	public static void init(double battleFieldWidth, double battleFieldHeight, int numRounds) {
		// Until this runs, all three fields stay 0, so bfDiag() and getNumRounds() return 0.
		Universe.battleFieldWidth = battleFieldWidth;
		Universe.battleFieldHeight = battleFieldHeight;
		Universe.numRounds = numRounds;
	}

	/** @return the battlefield's diagonal, sqrt(width^2 + height^2) */
	public static double bfDiag() {
		// For 800 by 600: sqrt(640000 + 360000) = 1000. tjkUtil.init() derives its row length from
		// this.
		return Math.sqrt(battleFieldWidth * battleFieldWidth + battleFieldHeight * battleFieldHeight);
	}

	/** @return the number of rounds in the battle */
	public static int getNumRounds() {
		return numRounds;
	}

}
