/*
 * Robolectric tests that drive BhagavadgitaActivity through swipes, taps, dialogs, the font seek
 * bar, Back, recreation and the options menu, against the sample data of three sets holding 3, 2
 * and 4 shlokas. Each test calls launch first, and the helpers then read the views. A test that
 * needs a second launch builds a new controller so that the new activity reads what the first one
 * stored in its preferences. Shloka labels are numbered (set - 1) * 50 + shloka.
 */
package com.fensalin.vivekachudamani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import content.CustomTypefaceSpan;
import content.R;
import content.ScriptureData;

@RunWith(RobolectricTestRunner.class)
public class BhagavadgitaActivityTest {

	/**
	 * Replaced by a fresh controller before a relaunch, since one controller drives one activity
	 * instance.
	 */
	private ActivityController<BhagavadgitaActivity> controller = Robolectric.buildActivity(BhagavadgitaActivity.class);
	private BhagavadgitaActivity activity;

	private void launch() {
		// setup runs the activity through create, start and resume and makes it visible, so the
		// views exist and are laid out before any lookup.
		activity = controller.setup().get();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Asserts both buttons' labels and the shloka shown (set and shloka counted from 1). */
	private void assertShowing(int set, int shloka) {
		assertEquals("ShlokaSet " + set, text(R.id.chapterButton));
		// For example, set 2, shloka 2 gives (2 - 1) * 50 + 2 = "Shloka 52", the same rule
		// ShlokaAdapter uses for its rows.
		assertEquals("Shloka " + ((set - 1) * 50 + shloka), text(R.id.shlokaButton));
		assertEquals(new ScriptureData().getShlokaSet(set - 1).getShloka(shloka - 1), text(R.id.shlokaText));
	}

	private float dip(float value) {
		// getTextSize returns pixels, so expected sizes in dp are converted with the display
		// metrics before they are compared.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
	}

	/** A touch at (x, y) past the view's top left corner that moves by (dx, dy), sent to the window. */
	private void drag(View view, float x, float y, float dx, float dy) {
		// lets the activity's smooth scroll to the top finish before the touch, as the frames that a
		// device draws meanwhile would (Robolectric draws none)
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Applies the scroller's current position now, so the location read next matches the
		// scrolled view.
		activity.findViewById(R.id.scrollView).computeScroll();
		int[] at = new int[2];
		// dispatchTouchEvent takes window coordinates, so the view-relative point is shifted by
		// the view's window position.
		view.getLocationInWindow(at);
		x += at[0];
		y += at[1];
		long time = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		// Four moves 10 ms apart, then the up at 50 ms; with dx = -120 the moves reach -30, -60,
		// -90 and -120 px.
		for (int step = 1; step <= 4; step++) {
			activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * step, MotionEvent.ACTION_MOVE,
					x + dx * step / 4, y + dy * step / 4, 0));
		}
		activity.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
	}

	private Dialog click(int buttonId) {
		activity.findViewById(buttonId).performClick();
		// The last dialog shown; the assertion fails the test if the click opened none or it is
		// already closed.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private SharedPreferences preferences() {
		return activity.getPreferences(Activity.MODE_PRIVATE);
	}

	@Test
	public void freshInstallOpensFirstShloka() {
		launch();
		assertShowing(1, 1);
		// A fresh install starts at a text size of 23 dp.
		assertEquals(dip(23), ((TextView) activity.findViewById(R.id.shlokaText)).getTextSize(), 0.01f);
	}

	@Test
	public void swipeOverShlokaTextMovesOneShloka() {
		launch();
		View scrollView = activity.findViewById(R.id.scrollView);
		// A 120 px drag to the left moves forward, and the same drag to the right moves back.
		drag(scrollView, 200, 20, -120, 0);
		assertShowing(1, 2);
		drag(scrollView, 60, 20, 120, 0);
		assertShowing(1, 1);
		// a drag that drifts more than 10 px up or down is no swipe
		drag(scrollView, 200, 20, -6, 40);
		// This drag moves 40 px vertically, well past the 10 px limit, so the shloka stays the
		// same.
		assertShowing(1, 1);
	}

	@Test
	public void touchOnBodyMovesAndWraps() {
		launch();
		View body = activity.findViewById(R.id.mainLayout);
		// the layout's padding holds no child view
		drag(body, 3, 200, 0, 0);
		// A touch on the padding with no horizontal movement moves forward.
		assertShowing(1, 2);
		drag(body, 3, 200, 50, 0);
		assertShowing(1, 1);
		// Going back from the first shloka of set 1 wraps to the last shloka of the last set,
		// which is shloka 4 of set 3.
		drag(body, 3, 200, 50, 0);
		assertShowing(3, 4);
		drag(body, 3, 200, -50, 0);
		// A leftward drag from the very last shloka wraps forward to the first.
		assertShowing(1, 1);
	}

	@Test
	public void setDialogOpensChosenSet() {
		launch();
		Dialog dialog = click(R.id.chapterButton);
		assertEquals("Select ShlokaSet", ((TextView) dialog.findViewById(R.id.chapterDialogTitle)).getText());
		ListView sets = dialog.findViewById(R.id.chapterList);
		assertEquals(3, sets.getAdapter().getCount());
		assertEquals("ShlokaSet 3", sets.getAdapter().getItem(2));
		// Picking the second row closes the dialog and opens that set at its first shloka.
		shadowOf(sets).performItemClick(1);
		assertFalse(dialog.isShowing());
		assertShowing(2, 1);

		ListView shlokas = click(R.id.shlokaButton).findViewById(R.id.shlokaList);
		assertEquals(2, shlokas.getAdapter().getCount());
		// The second row of set 2 is 1 * 50 + 1 + 1 = 52.
		assertEquals("Shloka 52", shlokas.getAdapter().getItem(1));
	}

	@Test
	public void shlokaDialogOpensChosenShloka() {
		launch();
		Dialog dialog = click(R.id.shlokaButton);
		assertEquals("Select Shloka", ((TextView) dialog.findViewById(R.id.shlokaDialogTitle)).getText());
		ListView shlokas = dialog.findViewById(R.id.shlokaList);
		assertEquals(3, shlokas.getAdapter().getCount());
		shadowOf(shlokas).performItemClick(1);
		assertFalse(dialog.isShowing());
		assertShowing(1, 2);
	}

	@Test
	public void nextAndPreviousWrapAcrossSets() {
		launch();
		for (int i = 0; i < 3; i++) {
			activity.nextShloka();
		}
		// Set 1 holds three shlokas, so three steps reach set 2, shloka 1, and five more pass
		// through set 2's second shloka to set 3, shloka 4.
		assertShowing(2, 1);
		for (int i = 0; i < 5; i++) {
			activity.nextShloka();
		}
		assertShowing(3, 4);
		activity.nextShloka();
		assertShowing(1, 1);
		activity.previousShloka();
		assertShowing(3, 4);
		activity.previousShloka();
		assertShowing(3, 3);
	}

	@Test
	public void aboutDialogShowsAboutText() {
		launch();
		TextView about = click(R.id.aboutButton).findViewById(R.id.aboutText);
		assertTrue(about.getText().toString().startsWith("\tThe timeless"));
		// The about text is shown at 21 dp, not at the shloka text size.
		assertEquals(dip(21), about.getTextSize(), 0.01f);
	}

	@Test
	public void fontSeekBarSetsAndStoresSize() {
		launch();
		TextView shloka = activity.findViewById(R.id.shlokaText);
		SeekBar seekBar = activity.findViewById(R.id.fontSeekBar);
		seekBar.setProgress(5);
		// Progress 5 gives 28 dp, which is 23 plus the factor, and the factor is stored under
		// "FontFactor".
		assertEquals(dip(28), shloka.getTextSize(), 0.01f);
		assertEquals(5, preferences().getInt("FontFactor", 0));
		seekBar.setProgress(2);
		// After progress 2 the size and the stored factor both stay at the values for 5.
		assertEquals(dip(28), shloka.getTextSize(), 0.01f);
		assertEquals(5, preferences().getInt("FontFactor", 0));

		// the next launch starts at the stored factor, and the seek bar's factor replaces it
		controller = Robolectric.buildActivity(BhagavadgitaActivity.class);
		launch();
		shloka = activity.findViewById(R.id.shlokaText);
		assertEquals(dip(28), shloka.getTextSize(), 0.01f);
		((SeekBar) activity.findViewById(R.id.fontSeekBar)).setProgress(6);
		assertEquals(dip(29), shloka.getTextSize(), 0.01f);
	}

	@Test
	public void backStoresPositionForNextLaunch() {
		launch();
		for (int i = 0; i < 4; i++) {
			activity.nextShloka();
		}
		((SeekBar) activity.findViewById(R.id.fontSeekBar)).setProgress(5);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// After four steps the position is set 2, shloka 2, and Back stores the size in dp, 28,
		// under "FontValue".
		assertEquals(28, preferences().getInt("FontValue", 0));

		controller = Robolectric.buildActivity(BhagavadgitaActivity.class);
		launch();
		assertShowing(2, 2);
		assertEquals(dip(28), ((TextView) activity.findViewById(R.id.shlokaText)).getTextSize(), 0.01f);
	}

	@Test
	public void rotationKeepsRetainedStateOverPreferences() {
		launch();
		// a position and size saved by an earlier Back
		preferences().edit().putInt("ChapterNumber", 0).putInt("ShlokaNumber", 1).putInt("FontValue", 30).commit();
		for (int i = 0; i < 4; i++) {
			activity.nextShloka();
		}
		// recreate simulates a configuration change; the retained position and the 23 dp size win
		// over the stored preferences.
		activity = controller.recreate().get();
		assertShowing(2, 2);
		assertEquals(dip(23), ((TextView) activity.findViewById(R.id.shlokaText)).getTextSize(), 0.01f);
	}

	@Test
	public void optionsMenuTitlesAreChantsAndComeBackAfterSelection() {
		launch();
		Menu menu = shadowOf(activity).getOptionsMenu();
		assertEquals(2, menu.size());
		Spanned chant = (Spanned) menu.getItem(0).getTitle();
		assertEquals("\u0936\u094D\u0930\u0940 \u0936\u094D\u0930\u0940 \u0936\u094D\u0930\u0940", chant.toString());
		// One typeface span covers the whole title, and the size spans are checked only over the
		// index ranges queried below.
		assertEquals(1, chant.getSpans(0, chant.length(), CustomTypefaceSpan.class).length);
		assertEquals(20, chant.getSpans(5, 9, AbsoluteSizeSpan.class)[0].getSize());
		Spanned daily = (Spanned) menu.getItem(1).getTitle();
		assertEquals("\u0912\u0902 \u0912\u0902 \u0912\u0902", daily.toString());
		assertEquals(15, daily.getSpans(6, 8, AbsoluteSizeSpan.class)[0].getSize());

		menu.performIdentifierAction(R.id.chantItem, 0);
		// Performing the first item empties its title, and onPrepareOptionsMenu sets the chant
		// back.
		assertEquals("", menu.getItem(0).getTitle().toString());
		activity.onPrepareOptionsMenu(menu);
		assertEquals(chant.toString(), menu.getItem(0).getTitle().toString());
	}
}
