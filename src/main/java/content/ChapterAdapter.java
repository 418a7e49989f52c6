/*
 * Builds one "ShlokaSet N" row per set, counted from 1, when constructed, and draws every row in
 * the given typeface.
 */
package content;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** Lists the shloka sets, one row "ShlokaSet N" each. */
public class ChapterAdapter extends ArrayAdapter<String> {

	private final Typeface typeface;

	public ChapterAdapter(Context context, Typeface typeface) {
		super(context, android.R.layout.simple_list_item_1);
		this.typeface = typeface;
		int count = new ScriptureData().getShlokaSetCount();
		for (int set = 1; set <= count; set++) {
			add("ShlokaSet " + set);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// simple_list_item_1 is a lone TextView, so the cast holds, and recycled rows get the
		// typeface set again on each call.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setTypeface(typeface);
		return row;
	}
}
