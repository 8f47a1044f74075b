package com.peltedex.scorpius.common.ui.customviews.advGraph.graph.listener;

import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Drags a view by changing its translation and clamps it to the given limits. A touch counts as a
 * click only if the finger stays within 5 px on both axes and lifts before 500 ms.
 */
public abstract class AbstractMovableItemTouchListener implements View.OnTouchListener {

	private final static String TAG = "AbstractMovableItemTouchListener";
	private static final int INVALID_POINTER_ID = -1;
	private static final int INVALID_POINTER_INDEX = -1;
	private float mStartX;
	private float mStartY;
	private float mStartRawX;
	private float mStartRawY;
	private static final int CLICK_ACTION_THRESHOLD = 5;

	//Constraint limits given when the instance of the class is created. The view will only be movable within these points
	//if the value differs to the default of -1.
	private int mMinX = -1;
	private int mMinY = -1;
	private int mMaxX = -1;
	private int mMaxY = -1;

	private float mPrevX;
	private float mPrevY;
	/**
	 * [ List of pointer IDs.  Used to retrieve the current pointer index ]
	 * The MotionEvent class provides a method to query the position of any pointer, even those that are not within the bounds of the view.
	 * In order to retrieve the pointer event for a particular pointer, you need to keep track of the pointer id.
	 */
	private int mActivePointerId = INVALID_POINTER_ID;
	private boolean mClickDelayEnded;
	private Timer mClickTimer;
	private long mStartTime = Calendar.getInstance().getTimeInMillis();

	/***
	 * Constructor
	 * @param minX - the minimum constraint of the X position
	 * @param maxX - the maximum constraint of the X position
	 * @param minY - the minimum constraint of the Y position
	 * @param maxY - the maximum constraint of the Y position
	 */

	public AbstractMovableItemTouchListener(int minX, int maxX, int minY, int maxY) {
		super();
		this.mMinX = minX;
		this.mMaxX = maxX;
		this.mMinY = minY;
		this.mMaxY = maxY;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {

		int action = motionEvent.getAction();
		// Get the pointer event ID associated with this event
		int actionMasked = action & MotionEvent.ACTION_MASK;
		int newPointerIndex = 0;

		switch (actionMasked) {
			case MotionEvent.ACTION_DOWN:
				mPrevX = motionEvent.getX();
				mPrevY = motionEvent.getY();
				mStartX = motionEvent.getX();
				mStartY = motionEvent.getY();
				mStartRawX = motionEvent.getRawX();
				mStartRawY = motionEvent.getRawY();
				mClickDelayEnded = false;
				// Every ACTION_DOWN creates a new Timer. The flag is set from that timer's own
				// thread, not the UI thread.
				mClickTimer = new Timer();

				mClickTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						mClickDelayEnded = true;
					}
				}, 500);// set delay to consider if user click but didn't mean to

				/***
				 * Update the mActivePointerId with the associated pointer ID of this event. This
				 * will be the FIRST pointer and ALWAYS "0". So we are really just initialising
				 * the variable to "0".
				 */
				mActivePointerId = motionEvent.getPointerId(0);
				break;
			case MotionEvent.ACTION_CANCEL:
				mActivePointerId = INVALID_POINTER_ID;
				break;
			case MotionEvent.ACTION_UP:
				// Get the index of the pointer associated with the key in mActivePointerId.
				// This value (pointerIndex) will be useful for retrieving the position
				// values.
				int pointerIndex = motionEvent.findPointerIndex(mActivePointerId);
				// Verify that the pointer index is valid
				if (pointerIndex != INVALID_POINTER_INDEX) {
					// Raw screen coordinates are used here because the view's own coordinates
					// shift as the drag moves the view.
					float x = motionEvent.getRawX();
					float y = motionEvent.getRawY();

					//Check if it was a click event
					if (isAClick(mStartRawX, x, mStartRawY, y)) {
						// If a subclass's onClick returns false, the tap is reported as a
						// completed move at the current translation.
						if (!onClick()) {							
							onMoveComplete(view.getTranslationX(), view.getTranslationY());
						}
					} else {
						/***
						 * Call the abstract method onMoveComplete to announce the X and Y position.
						 * (Note we use view.getTranslation[X or Y] is because this doesn't return
						 * its relative position to its PARENT. Which is what we need i.e. when
						 * we get the position of the DOT from the OnTouch method, it doesn't give
						 * the same position as view.getTranslation[X or Y]! ]
						 */
						onMoveComplete(view.getTranslationX(), view.getTranslationY());
					}
				}
				mActivePointerId = INVALID_POINTER_ID;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// Extract the index of the pointer that left the touch sensor
				final int pointerIndex2 = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				final int id = motionEvent.getPointerId(pointerIndex2);
				if (id == mActivePointerId) {
					// If Active is removed, select a new one
					// If the pointer that left was the active pointer, select a
					// new active pointer. We will then retrieve the X/Y coordinates
					// of this new pointer to prevent a "jumping" effect
					newPointerIndex = pointerIndex2 == 0 ? 1 : 0;
					mPrevX = motionEvent.getX(newPointerIndex);
					mPrevY = motionEvent.getY(newPointerIndex);
					mActivePointerId = motionEvent.getPointerId(newPointerIndex);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Get the index of the pointer associated with the key in mActivePointerId.
				int pointerIndex3 = motionEvent.findPointerIndex(mActivePointerId);

				// getX is local to the view, and the view moves with the finger. So dx and dy are
				// the offset from the point first grabbed, which is why mPrevX and mPrevY stay
				// fixed during a drag.
				if (pointerIndex3 != INVALID_POINTER_INDEX) {
					// Get the coordinates of the current event
					float x = motionEvent.getX(pointerIndex3);
					float y = motionEvent.getY(pointerIndex3);
					// Calculate the distance moved
					float dx = x - mPrevX;
					float dy = y - mPrevY;
					// Move the view
					adjustTranslation(view, dx, dy);
				}
				
				break;
		}

		// Every event is consumed so that the MOVE and UP events of the gesture keep arriving.
		return true;
	}

	/***
	 * Moves the given view to the new position in terms of the amount it has changed
	 * i.e. dx and dy.
	 * @param view
	 * @param dx
	 * @param dy
	 */
	private void adjustTranslation(View view, float dx, float dy) {
		float[] deltas = {dx, dy};
		// Maps the local delta through the view's rotation and scale into parent space. Vectors
		// are not shifted by translation.
		view.getMatrix().mapVectors(deltas);
		// Clamping always applies, even when a limit is -1, and the bounds are inclusive. The
		// minimum is checked first.
		float newX = view.getTranslationX() + deltas[0];
		float newY = view.getTranslationY() + deltas[1];

		//Clamp the new X and Y to the constraints.
		if (newX < mMinX) {
			newX = mMinX;
		} else if (newX > mMaxX) {
			newX = mMaxX;			
		}
		if (newY < mMinY) {
			newY = mMinY;
		} else if (newY > mMaxY) {
			newY = mMaxY;
		}
		
		// The subclass sees the clamped position and can veto it. If vetoed, the view does not
		// move and onMoveTo is not called.
		if(allowMoveToNewTranslationXandYValues(view, newX, newY)) {
			view.setTranslationX(newX);
			view.setTranslationY(newY);
			onMoveTo(newX, newY);
		}
	}

	protected abstract boolean allowMoveToNewTranslationXandYValues(View view, float newX, float newY);
	
	public boolean onClick() {
		return false;
	}
	
	/***
	 * Notifies that the move will continue but is not complete yet.
	 * @param x - the X position
	 * @param y - the Y position
	 */
	protected abstract void onMoveTo(float x, float y);
	
	private boolean hasDelayPassed() {
		if (Calendar.getInstance().getTimeInMillis() - mStartTime > 15) {
			mStartTime = Calendar.getInstance().getTimeInMillis();
			return true;
		}
		return false;
	}
	
	/***
	 * Notifies that the move is complete
	 * @param x - the X position
	 * @param y - the Y position
	 */
	protected abstract void onMoveComplete(float x, float y);

	private boolean isAClick(float startX, float endX, float startY, float endY) {
		float differenceX = Math.abs(startX - endX);
		float differenceY = Math.abs(startY - endY);
		// All three conditions must hold for a click: movement of at most 5 px on each axis, and
		// release before the 500 ms timer fires.
		if (differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD || mClickDelayEnded) {
			return false;
		}
		return true;
	}
	
}
