package content;

/** The shlokas of one set. */
public class ShlokaSet {

	private final String[] shlokas;

	public ShlokaSet(String... shlokas) {
		this.shlokas = shlokas;
	}

	/** 0-based. */
	public String getShloka(int index) {
		return shlokas[index];
	}

	public int getShlokaCount() {
		return shlokas.length;
	}
}
