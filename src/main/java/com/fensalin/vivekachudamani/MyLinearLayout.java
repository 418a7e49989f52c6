/*
 * Watches touches passing through this layout with a GestureDetector and turns the first mostly
 * horizontal scroll of each gesture into one verse step on the hosting activity. onDown arms a
 * flag, and onScroll steps once and disarms it.
 */
package com.fensalin.vivekachudamani;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout implements GestureDetector.OnGestureListener {
	public GestureDetector gestureDetector;
	private boolean swipeArmed;
	private Context context;
	public MyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Kept for the later cast to BhagavadgitaActivity, so this layout must be inflated by that
		// activity.
		this.context = context;
		gestureDetector = new GestureDetector(context, this);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		super.onInterceptTouchEvent(ev);
		// Every listener callback here returns false.
		return gestureDetector.onTouchEvent(ev);
	}

	@Override
	public boolean onScroll(MotionEvent me1, MotionEvent me2, float distanceX,
			float distanceY) {
		// check for up down
		if (swipeArmed) {
			// Vertical drift over 10 px skips this scroll event but leaves the flag armed, so a
			// flatter later event in the same gesture can still step.
			if (Math.abs(me1.getRawY() - me2.getRawY()) > 10.0f) {
				return false;
			}
		
			// check for left or right
			if (me1.getRawX() > me2.getRawX()) {
				// swiped left
				((BhagavadgitaActivity) context).nextShloka();
		
			} else {
				// swiped right	
				((BhagavadgitaActivity) context).previousShloka();
		
			}
			swipeArmed = false;
		}
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// makes it only fire once
		swipeArmed = true;
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;

	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		return false;
	}
}
