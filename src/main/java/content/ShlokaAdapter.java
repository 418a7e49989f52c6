package content;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** Lists the shlokas of one set, numbered as the activity's shloka button numbers them. */
public class ShlokaAdapter extends ArrayAdapter<String> {

	private final Typeface typeface;

	public ShlokaAdapter(Context context, Typeface typeface) {
		super(context, android.R.layout.simple_list_item_1);
		this.typeface = typeface;
	}

	/** Points the list at the set with this 0-based index. */
	public void setChapter(int chapterIndex) {
		clear();
		int count = new ScriptureData().getShlokaSet(chapterIndex).getShlokaCount();
		for (int position = 0; position < count; position++) {
			add("Shloka " + (chapterIndex * 50 + position + 1));
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setTypeface(typeface);
		return row;
	}
}
