package content;

/** The position and font size that BhagavadgitaActivity carries across a configuration change. */
public class RetainedState {

	private int chapterIndex, shlokaNumber, fontSize;

	public int getChapterIndex() {
		return chapterIndex;
	}

	public void setChapterIndex(int chapterIndex) {
		this.chapterIndex = chapterIndex;
	}

	public int getShlokaNumber() {
		return shlokaNumber;
	}

	public void setShlokaNumber(int shlokaNumber) {
		this.shlokaNumber = shlokaNumber;
	}

	public int getFontSize() {
		return fontSize;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}
}
