/*
 * Shows one verse at a time from ScriptureData in a scroll view. The shared position state is a
 * 0-based chapter (ShlokaSet) index and a 1-based verse number. Swipes on the main layout, the
 * public nextShloka and previousShloka methods, and the two list dialogs all move that position.
 * Each then refreshes the chapter button, the verse button and the verse text, and scrolls back to
 * the top. ShlokaAdapter is kept pointed at the current chapter, so its count gives the chapter's
 * length for wrap-around. After a configuration change, position and font size come from a
 * retained instance; otherwise they come from private preferences written on Back.
 */
package com.fensalin.vivekachudamani;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import content.ChapterAdapter;
import content.CustomTypefaceSpan;
import content.R;
import content.RetainedState;
import content.ScriptureData;
import content.ShlokaAdapter;

public class BhagavadgitaActivity extends Activity {

	/**
	 * Static, so one adapter pair is shared by every instance of this activity; onCreate replaces
	 * both each time it runs.
	 */
	private static ChapterAdapter chapterAdapter;
	private static ShlokaAdapter shlokaAdapter;
	/**
	 * Loaded once in onCreate and reused for the verse text, buttons, dialog titles, both adapters
	 * and the span-based menu and about text.
	 */
	private Typeface typeface; // sanksrit unicode font
	private TextView shlokaText;
	private Button chapterButton, shlokaButton,aboutButton;
	private ScriptureData scriptureData;
	/**
	 * touchStartX holds the x of the last ACTION_DOWN until the matching ACTION_UP; fontSize is
	 * the dip size applied to the verse text.
	 */
	private int chapterIndex, shlokaNumber, fontSize, touchStartX, fontFactor=0;
	private SharedPreferences preferences;
	private SharedPreferences.Editor preferencesEditor;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		MobileAds.initialize(getApplicationContext());
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		((AdView) findViewById(R.id.adView))
				.loadAd(adRequestBuilder.build());
		
		// make the scroll view display first
		ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
		// Jumps to the top and then scrolls smoothly to 0,0, so the verse starts from its first
		// line; the same pair follows every change of verse below.
		scrollView.fullScroll(scrollView.FOCUS_UP);
		scrollView.smoothScrollTo(0, 0);

		chapterIndex = 0;
		shlokaNumber = 1;
		// Base size; a stored FontFactor is added to it below, and a retained or stored FontValue
		// replaces the result.
		fontSize = 23;
		SeekBar fontSeekBar = (SeekBar)findViewById(R.id.fontSeekBar);
		fontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Progress values 0 to 2 are ignored, so a size set through the bar is never below
				// 23 + 3 = 26 dip.
				if(progress < 3) return;
				fontFactor = progress;
				// The displayed size fontSize becomes the base 23 plus fontFactor, so Back keeps it.
				// For example, 23 + 5 gives 28 dip.
				fontSize = 23 + fontFactor;
				shlokaText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
				// preferences is assigned further down in onCreate; this callback runs only when
				// the bar moves, by which time it is set.
				preferencesEditor = preferences.edit();
				preferencesEditor.putInt("FontFactor", fontFactor);
				preferencesEditor.commit();
			}
		});
		typeface = Typeface.createFromAsset(getAssets(), "fonts/sanskrit_font");
		shlokaText = (TextView) findViewById(R.id.shlokaText);
		shlokaText.setTypeface(typeface);
		chapterAdapter = new ChapterAdapter(this, typeface);
		shlokaAdapter = new ShlokaAdapter(this, typeface);
		preferences = getPreferences(MODE_PRIVATE);
		preferencesEditor = preferences.edit();

		// With a saved factor of 5 the size becomes 23 + 5 = 28; without one the factor is set to
		// 3 but the size stays 23.
		if( preferences.contains("FontFactor")){
			fontFactor = preferences.getInt("FontFactor", 3);
			fontSize+=fontFactor;
		} else{
			fontFactor=3;
		}
		// need to restore object state here
		final RetainedState retainedState = (RetainedState) getLastNonConfigurationInstance();
		// A retained instance exists only when the activity is being recreated after a
		// configuration change, and its values win over preferences.
		if (retainedState != null) {
			chapterIndex = retainedState.getChapterIndex();
			shlokaNumber = retainedState.getShlokaNumber();			
			fontSize = retainedState.getFontSize();

		} 
		else {
			// Each key is checked on its own, so a missing key leaves the value set above (chapter
			// 0, verse 1, or the size from the font step).
			if( preferences.contains("ChapterNumber")){
				chapterIndex = preferences.getInt("ChapterNumber", 0);
			}
			if( preferences.contains("ShlokaNumber")){
				shlokaNumber = preferences.getInt("ShlokaNumber", 1);
			}
			if( preferences.contains("FontValue")){
				fontSize = preferences.getInt("FontValue", 23);
			}
		}
		chapterAdapter.notifyDataSetChanged();
		// The shloka adapter must point at the current chapter before its count is used as the
		// chapter length by the swipe and step code.
		shlokaAdapter.setChapter(chapterIndex);
		shlokaAdapter.notifyDataSetChanged();

		// initialize button to show current chapter
		chapterButton = (Button) findViewById(R.id.chapterButton);
		// set typeface for chapter button
		chapterButton.setTypeface(typeface);
		// Shown 1-based: chapterIndex 0 reads ShlokaSet 1.
		chapterButton.setText("ShlokaSet "
				+ String.valueOf(chapterIndex + 1));
		
		// set chapter button listener
		chapterButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dialog id 1 is the chapter list built in onCreateDialog, 2 the verse list and 3
				// the about box.
				showDialog(1);
			}
		});

		// initialize buttons
		shlokaButton = (Button) findViewById(R.id.shlokaButton);
		shlokaButton.setTypeface(typeface);
		
		// The label number is chapterIndex * 50 + shlokaNumber; for example, chapter index 2 and
		// verse 7 give Shloka 107.
		shlokaButton.setText("Shloka "
				+ String.valueOf(chapterIndex * 50 + shlokaNumber));		
		shlokaButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(2);

			}
		});
		// initialize buttons
		aboutButton = (Button) findViewById(R.id.aboutButton);
				
		aboutButton.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialog(3);

			}
		});		
		// Must exist before the verse text is set just below and before any touch or dialog
		// callback reads it.
		scriptureData = new ScriptureData();

		// getShloka is 0-based, hence shlokaNumber - 1.
		shlokaText.setText(scriptureData.getShlokaSet(chapterIndex).getShloka(shlokaNumber - 1));
		shlokaText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize );
		// implement touch implementation
		View.OnTouchListener touchListener = new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only DOWN and UP change anything: the DOWN x is stored and compared with the UP
				// x.
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					touchStartX = (int) event.getX();
					break;

				case MotionEvent.ACTION_UP:
					int touchEndX = (int) event.getX();
					// A rightward drag (end x greater than start x) steps back; anything else,
					// including a tap with no movement, steps forward. For example, DOWN at 300
					// and UP at 100 gives 200, which is not below zero, so the next verse shows.
					if ((touchStartX - touchEndX) < 0) {
						// decrement the shloka number
						shlokaNumber--;
						if (shlokaNumber == 0) {
							// check if chapter index needs to be decremented
							chapterIndex--;
							if (chapterIndex == -1) {
								// Going back from verse 1 of the first set wraps to the last set.
								chapterIndex = chapterAdapter.getCount() - 1;
								chapterAdapter.notifyDataSetChanged();

							} else if (chapterIndex == -1) {
								// notify chapterAdapter that changes have been
								// made
								chapterIndex = chapterAdapter.getCount() - 1;
							}
							// Modify chapterIndex, notify shlokaAdapter
							// that changes have been made
							// set chapterButtonText to current chapterIndex
							shlokaAdapter.setChapter(chapterIndex);
							shlokaAdapter.notifyDataSetChanged();
							// Read after setChapter, so the count is that of the new chapter and
							// the view lands on its last verse.
							shlokaNumber = shlokaAdapter.getCount();
							chapterButton.setText("ShlokaSet "
									+ String.valueOf(chapterIndex + 1));
						}
					} else {
						shlokaNumber++;
						// Past the end of the current chapter, move to verse 1 of the next one,
						// wrapping from the last chapter to index 0.
						if (shlokaNumber > shlokaAdapter.getCount()) {
							// increment chapter index is possible
							chapterIndex++;
							if (chapterIndex >= chapterAdapter.getCount()) {
								// reset chapterIndex
								chapterIndex = 0;
							} else if (chapterIndex >= chapterAdapter.getCount()) {
								// reset chapterIndex
								chapterIndex = 0;
								
							}
							// Modify chapterIndex, notify shlokaAdapter
							// that changes have been made

							shlokaNumber = 1;
							chapterAdapter.notifyDataSetChanged();
							shlokaAdapter.setChapter(chapterIndex);
							shlokaAdapter.notifyDataSetChanged();
							// set chapterButtonText to current chapterIndex
							chapterButton.setText("ShlokaSet "
									+ String.valueOf(chapterIndex + 1));
						}
					}

					// engine on scroll view to avoid swiping motions from
					// affecting the scroll view
					ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
					scrollView.fullScroll(scrollView.FOCUS_UP);
					scrollView.smoothScrollTo(0, 0);

					shlokaButton.setText("Shloka "
							+ String.valueOf(chapterIndex * 50 + shlokaNumber));
					// then set the new text
					shlokaText.setText(scriptureData.getShlokaSet(chapterIndex).getShloka(
							shlokaNumber - 1));
					break;
				}
				ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
				scrollView.fullScroll(scrollView.FOCUS_UP);
				scrollView.smoothScrollTo(0, 0);
				// Every event reaching this listener, moved or not, is consumed and the view
				// scrolled back to the top.
				return true;
			}
		};

		scrollView.fullScroll(scrollView.FOCUS_UP);
		scrollView.smoothScrollTo(0, 0);

		RelativeLayout shlokaBody = (RelativeLayout) findViewById(R.id.mainLayout);
		// Touches anywhere on the main layout drive the verse stepping above.
		shlokaBody.setOnTouchListener(touchListener);
	}

	/**
	 * Steps forward one verse by the same rule as a leftward swipe: past the chapter's last verse
	 * it goes to verse 1 of the next chapter, and after the last chapter back to the first.
	 * MyLinearLayout calls it on a horizontal scroll.
	 */
	public void nextShloka(){
		shlokaNumber++;
		if (shlokaNumber > shlokaAdapter.getCount()) {
			// increment chapter index is possible
			chapterIndex++;
			if (chapterIndex >= chapterAdapter.getCount()) {
				// reset chapterIndex
				chapterIndex = 0;
				// notify chapterAdapter that changes have been
				// made
				chapterAdapter.notifyDataSetChanged();
			} else if (chapterIndex >= chapterAdapter.getCount()) {
				// reset chapterIndex
				chapterIndex = 0;
				// notify chapterAdapter that changes have been
				// made
				
			}
			shlokaNumber = 1;
			// Modify chapterIndex, notify shlokaAdapter
			// that changes have been made
			shlokaAdapter.setChapter(chapterIndex);
			shlokaAdapter.notifyDataSetChanged();
			// set chapterButtonText to current chapterIndex
			chapterButton.setText("ShlokaSet "
					+ String.valueOf(chapterIndex + 1));
		} 

		shlokaButton.setText("Shloka "
				+ String.valueOf(chapterIndex * 50 + shlokaNumber));
		
		// then set the new text
		shlokaText.setText(scriptureData.getShlokaSet(chapterIndex).getShloka(
				shlokaNumber - 1));

		// engine on scroll view to avoid swiping motions from
		// affecting the scroll view
		ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
		scrollView.fullScroll(scrollView.FOCUS_UP);
		scrollView.smoothScrollTo(0, 0);
		
	}
	/**
	 * Steps back one verse; from verse 1 it moves to the last verse of the previous chapter, and
	 * from the first chapter to the last. With 3 chapters, index 0 verse 1 becomes index 2 at that
	 * chapter's last verse.
	 */
	public void previousShloka(){
		shlokaNumber--;
		if (shlokaNumber == 0) {
			// check if chapter index needs to be decremented
			chapterIndex--;
			if (chapterIndex == -1) {
				chapterIndex = chapterAdapter.getCount() - 1;
				chapterAdapter.notifyDataSetChanged();

			} else if (chapterIndex == -1) {
				// notify chapterAdapter that changes have been
				// made
				chapterIndex = chapterAdapter.getCount() - 1;
			}
			// Modify chapterIndex, notify shlokaAdapter
			// that changes have been made
			// set chapterButtonText to current chapterIndex
			shlokaAdapter.setChapter(chapterIndex);
			shlokaAdapter.notifyDataSetChanged();
			// setChapter has already run, so getCount gives the new chapter's length.
			shlokaNumber = shlokaAdapter.getCount();
			chapterButton.setText("ShlokaSet "
					+ String.valueOf(chapterIndex + 1));
		} 

		shlokaButton.setText("Shloka "
				+ String.valueOf(chapterIndex * 50 + shlokaNumber));
		// then set the new text
		shlokaText.setText(scriptureData.getShlokaSet(chapterIndex).getShloka(
				shlokaNumber - 1));

		// engine on scroll view to avoid swiping motions from
		// affecting the scroll view
		ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
		scrollView.fullScroll(scrollView.FOCUS_UP);
		scrollView.smoothScrollTo(0, 0);
		
	}

	@Override
	public void onBackPressed() {
		// Back is the only place position and fontSize are written to preferences; onCreate reads
		// them under these same keys, while the font factor is written as the bar moves.
		preferencesEditor.putInt("ChapterNumber", chapterIndex);
		preferencesEditor.putInt("ShlokaNumber", shlokaNumber);
		preferencesEditor.putInt("FontValue", fontSize);
		preferencesEditor.commit();
		finish();
	}

	/**
	 * Hands position and font size to the next instance, which reads them through
	 * getLastNonConfigurationInstance in onCreate, so a rotation keeps the place without going
	 * through preferences.
	 */
	@Override
	public Object onRetainNonConfigurationInstance() {
		// saves state across configuration changes
		final RetainedState retainedState = new RetainedState();
		retainedState.setChapterIndex(chapterIndex);
		retainedState.setShlokaNumber(shlokaNumber);
		retainedState.setFontSize(fontSize);
		return retainedState;

	}

	// Options menu for application
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
		// need to clear the menu item
		closeOptionsMenu();
		// Clears the chosen item's title; onPrepareOptionsMenu sets both titles again before the
		// menu next shows.
		menuItem.setTitle("");
		return super.onMenuItemSelected(featureId, menuItem);
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Three 4-character groups separated by spaces make 14 characters, so the spans 0-4, 5-9
		// and 10-14 size each group at 15, 20 and 25 dip, while the typeface span covers the whole
		// string.
		String sanskritChant = "\u0936\u094D\u0930\u0940 \u0936\u094D\u0930\u0940 \u0936\u094D\u0930\u0940";
		Spannable sanskritSpannable = new SpannableString(sanskritChant);
		sanskritSpannable.setSpan( new CustomTypefaceSpan("",typeface), 0, sanskritChant.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sanskritSpannable.setSpan(new AbsoluteSizeSpan(15, true),0,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sanskritSpannable.setSpan(new AbsoluteSizeSpan(20, true),5,9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sanskritSpannable.setSpan(new AbsoluteSizeSpan(25, true),10,14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Needs the inflated menu to hold at least two items, since getItem(1) below reads the
		// second.
		menu.getItem(0).setTitle(sanskritSpannable);

		String daily = "\u0912\u0902";
		// Three copies of a 2-character unit joined by spaces give 8 characters; 0-2, 3-5 and 5-8
		// get 25, 20 and 15 dip, the reverse order of the first title.
		daily = daily + ' ' + daily + ' ' + daily;
		SpannableString dailyspannable = new SpannableString(daily);
		
		dailyspannable.setSpan( new CustomTypefaceSpan("", typeface ), 0, dailyspannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		dailyspannable.setSpan( new AbsoluteSizeSpan(15, true),5,8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		dailyspannable.setSpan( new AbsoluteSizeSpan(20, true),3,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		dailyspannable.setSpan( new AbsoluteSizeSpan(25, true),0,2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		menu.getItem(1).setTitle(dailyspannable);
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Runs the first time each id is passed to showDialog; the built dialog is then kept and
	 * reused, so its list listeners act on the current fields on later shows. Ids other than 1, 2
	 * and 3 return null.
	 */
	@Override
	protected Dialog onCreateDialog(int dialogNumber) {
		
		Dialog dialog = null;
		AlertDialog.Builder builder;

		View layout;
		if (1 == dialogNumber) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.chapter_dialog,
					(ViewGroup) findViewById(R.id.chapterDialogRoot));
			builder = new AlertDialog.Builder(this);

			// dialog title and list view
			TextView title = (TextView) layout.findViewById(R.id.chapterDialogTitle);
			title.setTypeface(typeface);
			title.setText("Select ShlokaSet");
			ListView listView = (ListView) layout.findViewById(R.id.chapterList);
			ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
			scrollView.fullScroll(scrollView.FOCUS_UP);
			scrollView.smoothScrollTo(0, 0);
			// set adapter to listview
			listView.setAdapter(chapterAdapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Choosing a chapter always starts it at verse 1.
					chapterIndex = position;
					shlokaNumber = 1;
					
					chapterButton.setText("ShlokaSet "+ String.valueOf(chapterIndex + 1));
					shlokaButton.setText("Shloka "+ String.valueOf(chapterIndex * 50 + shlokaNumber));
					// Repointing the shloka adapter here makes the verse dialog and the step code
					// use the chosen chapter.
					shlokaAdapter.setChapter(chapterIndex);
					shlokaAdapter.notifyDataSetChanged();
					shlokaText.setText(scriptureData.getShlokaSet(chapterIndex).getShloka(shlokaNumber - 1));
					
					ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
					scrollView.fullScroll(scrollView.FOCUS_UP);
					scrollView.smoothScrollTo(0, 0);
					dismissDialog(1);
				}
			});
		} else if (2 == dialogNumber) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.shloka_dialog,
					(ViewGroup) findViewById(R.id.shlokaDialogRoot));
			builder = new AlertDialog.Builder(this);

			// dialog title and list view
			TextView title = (TextView) layout.findViewById(R.id.shlokaDialogTitle);
			title.setTypeface(typeface);
			title.setText("Select Shloka");
			ListView listView = (ListView) layout.findViewById(R.id.shlokaList);
			ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
			scrollView.fullScroll(scrollView.FOCUS_UP);
			scrollView.smoothScrollTo(0, 0);
			
			// set adapter to listview
			listView.setAdapter(shlokaAdapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// List positions are 0-based and verses 1-based: position 0 is verse 1.
					shlokaNumber = position + 1;
					shlokaButton.setText("Shloka "+ String.valueOf(chapterIndex * 50 + shlokaNumber));
					
					shlokaText.setText(scriptureData.getShlokaSet(chapterIndex).getShloka(shlokaNumber - 1));
					
					// engine on scroll view to avoid swiping motions from
					// affecting the scroll view
					ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
					scrollView.fullScroll(scrollView.FOCUS_UP);
					scrollView.smoothScrollTo(0, 0);
					dismissDialog(2);
				}
			});
			scrollView.smoothScrollTo(0, 0);
		} else if ( dialogNumber == 3 ) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			layout = inflater.inflate(R.layout.about_dialog,
					(ViewGroup) findViewById(R.id.aboutDialogRoot));
			builder = new AlertDialog.Builder(this);
		} else {
			return null;
		}
		// layout is assigned on each branch that reaches here, since other ids returned above.
		builder.setView(layout);
		dialog = builder.create();
		// Installs the dialog's views now, so that onPrepareDialog finds them on any host.
		dialog.create();

		return dialog;
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Runs on every show of the about dialog, so its text size follows the current fontSize, 2
		// dip smaller.
		if( id == 3 )
		{
			TextView aboutView = (TextView) dialog.findViewById(R.id.aboutText);
			aboutView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize - 2);

			String about = "\tThe timeless, crest jewel masterpiece of Advaita philosophy, Vivekachudamani has been an inspiring prakarana grantha for every bharateeya darshanabhilashi & would keep inspiring future generations too! The verses & meanings here are taken from "  ;
			about+="\nhttps://www.wisdomlib.org/hinduism/book/vivekachudamani\nwhere the translation by Swami Madhavananda is provided from the book. Any further corrections & suggestions are always welcome. Please contact me (Anand Rajagopalan) at : author@app.example";
			Spannable aboutText = new SpannableString(about);
			// Each typeface span starts where its piece of text begins in about and runs a fixed
			// number of characters (245 and 247). Editing either piece means updating its count,
			// as setSpan throws when an end passes the text length.
			aboutText.setSpan(new CustomTypefaceSpan("", typeface), about.indexOf("\tThe timeless, crest jewel masterpiece of Advaita philosophy, Vivekachudamani has been an inspiring prakarana grantha for every bharateeya darshanabhilashi & would keep inspiring future generations too! The verses & meanings here are taken from "), about.indexOf("\tThe timeless, crest jewel masterpiece of Advaita philosophy, Vivekachudamani has been an inspiring prakarana grantha for every bharateeya darshanabhilashi & would keep inspiring future generations too! The verses & meanings here are taken from ")+245,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			aboutText.setSpan(new CustomTypefaceSpan("", typeface), about.indexOf("\nhttps://www.wisdomlib.org/hinduism/book/vivekachudamani\nwhere the translation by Swami Madhavananda is provided from the book. Any further corrections & suggestions are always welcome. Please contact me (Anand Rajagopalan) at : author@app.example"),about.indexOf("\nhttps://www.wisdomlib.org/hinduism/book/vivekachudamani\nwhere the translation by Swami Madhavananda is provided from the book. Any further corrections & suggestions are always welcome. Please contact me (Anand Rajagopalan) at : author@app.example")+247,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			aboutText.setSpan(new StyleSpan(Typeface.BOLD_ITALIC ),about.indexOf(""), about.indexOf("")+0,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			aboutText.setSpan(new AbsoluteSizeSpan(fontSize - 7, true),about.indexOf(""), about.indexOf("") + 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			aboutView.setText(aboutText);
		}
		super.onPrepareDialog(id, dialog);
	}
}
