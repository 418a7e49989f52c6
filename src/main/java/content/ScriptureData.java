package content;

/**
 * The shlokas, grouped in sets. This is a short sample written for the project: each line names
 * its set and number.
 */
public class ScriptureData {

	private static final ShlokaSet[] SHLOKA_SETS = {
			new ShlokaSet("ShlokaSet 1, shloka 1", "ShlokaSet 1, shloka 2", "ShlokaSet 1, shloka 3"),
			new ShlokaSet("ShlokaSet 2, shloka 1", "ShlokaSet 2, shloka 2"),
			new ShlokaSet("ShlokaSet 3, shloka 1", "ShlokaSet 3, shloka 2", "ShlokaSet 3, shloka 3",
					"ShlokaSet 3, shloka 4") };

	/** 0-based. */
	public ShlokaSet getShlokaSet(int index) {
		return SHLOKA_SETS[index];
	}

	public int getShlokaSetCount() {
		return SHLOKA_SETS.length;
	}
}
