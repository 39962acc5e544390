package net.ZaldeVel.sim.model;

/**
 * Takes the stick curves of the four idle-up sets (1, 2, 3, autorotation, index 0 to 3): expo, dual
 * rate and dead band of nick, roll and yaw, and the five-point pitch and throttle curves of each
 * set. Without the pitch curves, the ones held stay.
 */
public interface CurveSender
{
	/**
	 * Each per-axis array holds one entry for each of the four sets, and each curve row holds the
	 * five points.
	 */
	void sendCurves(int[] nickExpo, int[] nickDualRate, int[] nickDeadBand, int[] rollExpo, int[] rollDualRate,
			int[] rollDeadBand, int[] yawExpo, int[] yawDualRate, int[] yawDeadBand, int[][] pitchCurves,
			int[][] throttleCurves);

	void sendCurves(int[] nickExpo, int[] nickDualRate, int[] nickDeadBand, int[] rollExpo, int[] rollDualRate,
			int[] rollDeadBand, int[] yawExpo, int[] yawDualRate, int[] yawDeadBand, int[][] throttleCurves);
}
