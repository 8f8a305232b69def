/*
 * Returns a pseudo-random int from start to end, both included, for whole-number bounds.
 */
package app.quest.restlessghost;

class RandomUtil {
	private RandomUtil() {
	}

	public static int randomInRange(double start, double end) {
		return (int) ((Math.random() * (end - start + 1)) + start);
	}
}
