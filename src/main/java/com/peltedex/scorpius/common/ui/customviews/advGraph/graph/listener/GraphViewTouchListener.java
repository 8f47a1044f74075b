package com.peltedex.scorpius.common.ui.customviews.advGraph.graph.listener;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.SimplePoint;
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphDotView;
import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphLineView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Drags all ten dots up or down together, but only when the touch starts near a point of the line.
 */
public abstract class GraphViewTouchListener implements View.OnTouchListener {

	private static final String TAG = "GraphViewTouchListener";
	private static final int CLICK_ACTION_THRESHOLD = 5;
	private static final int INVALID_POINTER_INDEX = -1;
	public static final int INVALID_POINTER_ID = -1;
	private boolean mTouchedWithinLineBoundaries;
	private GraphDotView mDot1;
	private GraphDotView mDot2;
	private GraphDotView mDot3;
	private GraphDotView mDot4;
	private GraphDotView mDot5;
	private GraphDotView mDot6;
	private GraphDotView mDot7;
	private GraphDotView mDot8;
	private GraphDotView mDot9;
	private GraphDotView mDot10;
	private float mStartY;
	private float mStartX;
	private float mPrevX;
	private float mPrevY;
	
	//Constraint limits. This view will only be movable within these points
	//if the value differs to the default of -1.
	private int mMinY = -1;
	private int mMaxY = -1;
	int mActivePointerId = INVALID_POINTER_ID;
	private Timer mClickTimer;
	private boolean mClickDelayEnded;
	private GraphLineView mGraphLineView;

	public void setGraphLineView(GraphLineView graphLineView) {
		mGraphLineView = graphLineView;
	}

	public void setDots(GraphDotView dot1, GraphDotView dot2, GraphDotView dot3, GraphDotView dot4, GraphDotView dot5,
						GraphDotView dot6, GraphDotView dot7, GraphDotView dot8, GraphDotView dot9, GraphDotView dot10) {
		mDot1 = dot1;
		mDot2 = dot2;
		mDot3 = dot3;
		mDot4 = dot4;
		mDot5 = dot5;
		mDot6 = dot6;
		mDot7 = dot7;
		mDot8 = dot8;
		mDot9 = dot9;
		mDot10 = dot10;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int newPointerIndex = 0;
		// The pointer index bits are decoded for every action, but they are only used for
		// ACTION_POINTER_UP.
		int action = event.getAction();
		// Get the pointer event ID associated with this event
		int actionMasked = action & MotionEvent.ACTION_MASK;
		// Get the index of the pointer that left the touch sensor
		final int pointerIndex2 = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

		switch(actionMasked) {
		case MotionEvent.ACTION_CANCEL:
			mActivePointerId = INVALID_POINTER_ID;
			break;
		case MotionEvent.ACTION_UP:
			mActivePointerId = INVALID_POINTER_ID;

			// Local coordinates are reliable here because only the dots are translated, not the
			// view that receives the touches.
			float x = event.getX();
			float y = event.getY();
			
			//Check if it was a click event
			if (isAClick(mStartX, x, mStartY, y)) {
				// The final movement is reported only for touches that started near the line,
				// whether the gesture was a click or a drag.
				if (!onClick() && mTouchedWithinLineBoundaries) {
					onVerticalPointMovement(true);
				}
			} else if (mTouchedWithinLineBoundaries) {
				onVerticalPointMovement(true);
			}
			
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			break;
		case MotionEvent.ACTION_POINTER_UP:
			final int id = event.getPointerId(pointerIndex2);
			if (id == mActivePointerId) {
				// If Active is removed, select a new one
				// If the pointer that left was the active pointer, select a
				// new active pointer. We will then retrieve the X/Y coordinates
				// of this new pointer to prevent a "jumping" effect
				newPointerIndex = pointerIndex2 == 0 ? 1 : 0;
				mPrevX = event.getX(newPointerIndex);
				mPrevY = event.getY(newPointerIndex);
				mActivePointerId = event.getPointerId(newPointerIndex);
			}
			break;
		case MotionEvent.ACTION_DOWN:

			mPrevX = event.getX();
			mPrevY = event.getY();
			mStartX = event.getX();
			mStartY = event.getY();
			// mStartX and mStartY must be set before this call, because the hit test reads them.
			mTouchedWithinLineBoundaries = isWithinLineBoundaries();
			mClickDelayEnded = false;
			mClickTimer = new Timer();

			//A touch held for more than half a second is no longer treated as a click.
			mClickTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					mClickDelayEnded = true;
				}
			}, 500);
			/*
				 * Update the mActivePointerId with the associated pointer ID of this event. This
				 * will be the FIRST pointer and ALWAYS "0". So we are really just initialising
				 * the variable to "0".
				 */
			mActivePointerId = event.getPointerId(0);
			break;
		case MotionEvent.ACTION_MOVE:
			// Get the index of the pointer associated with the key in mActivePointerId.
			int pointerIndex3 = event.findPointerIndex(mActivePointerId);

			if (pointerIndex3 != INVALID_POINTER_INDEX && mTouchedWithinLineBoundaries) {
				// Get the coordinates of the current event
				float currX = event.getX(pointerIndex3);
				float currY = event.getY(pointerIndex3);
				// Store the current X and Y values as the last known X and Y value once the dots have moved
				Log.d(TAG, "onTouch - move - currY: " + currY + ". mPrevX:" + mPrevX + ", mPrevY: " + mPrevY);
				// The previous position advances only when the move is applied. If a move is
				// rejected, the dots stay put until the finger comes back within range.
				if (adjustTranslation(currY - mPrevY)) {
					mPrevX = currX;
					mPrevY = currY;
				}
			}
			break;
		}

		return true;
	}

	private boolean adjustTranslation(float dy) {
		// Only mDot1 is checked for null, so once it is set, all ten dots must be non-null.
		if (mDot1 == null) {
			return false;
		}

		// The first dot's limits are used for every dot.
		mMinY = mDot1.getMinY();
		mMaxY = mDot1.getMaxY();

		float val1, val2, val3, val4, val5, val6, val7, val8, val9, val10;
		val1 = getNewY(mDot1, dy);
		val2 = getNewY(mDot2, dy);
		val3 = getNewY(mDot3, dy);
		val4 = getNewY(mDot4, dy);
		val5 = getNewY(mDot5, dy);
		val6 = getNewY(mDot6, dy);
		val7 = getNewY(mDot7, dy);
		val8 = getNewY(mDot8, dy);
		val9 = getNewY(mDot9, dy);
		val10 = getNewY(mDot10, dy);

		// All or nothing: if any dot would go out of bounds, none move, so the dots keep their
		// spacing relative to each other.
		if (!isOutOfBounds(val1) && !isOutOfBounds(val2) && !isOutOfBounds(val3) && !isOutOfBounds(val4) && !isOutOfBounds(val5) && !isOutOfBounds(val6)
				&& !isOutOfBounds(val7) && !isOutOfBounds(val8) && !isOutOfBounds(val9) && !isOutOfBounds(val10)) {
			mDot1.setTranslationY(val1);
			mDot2.setTranslationY(val2);
			mDot3.setTranslationY(val3);
			mDot4.setTranslationY(val4);
			mDot5.setTranslationY(val5);
			mDot6.setTranslationY(val6);
			mDot7.setTranslationY(val7);
			mDot8.setTranslationY(val8);
			mDot9.setTranslationY(val9);
			mDot10.setTranslationY(val10);

			onVerticalPointMovement(false);
			return true;
		}
		return false;
	}

	private float getNewY (View view, float delta) {
		return view.getTranslationY() + delta;
	}

	public boolean isOutOfBounds(float value) {
		// Both limits are inclusive.
		if (value < mMinY || value > mMaxY) {
			return true;
		}
		return false;
	}

	
	public abstract void onVerticalPointMovement(boolean finalMoveComplete);

	public boolean onClick() {
		return false;
	}
	
	boolean isAClick(float startX, float endX, float startY, float endY) {
		float differenceX = Math.abs(startX - endX);
		float differenceY = Math.abs(startY - endY);
		if (differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD || mClickDelayEnded) {			
			return false;
		}
		return true;
	}

	public boolean isWithinLineBoundaries() {
		if (mGraphLineView != null) {
			SimplePoint[] linePoints = mGraphLineView.getLinePointsArrays();
			if (linePoints != null) {
				float touchedX = mStartX;
				float touchedY = mStartY;
				// The hit box is a square around each line point, with the boundaries excluded.
				// For example, centerY 300 gives a 30 px radius, so the square is 60 px wide.
				int mActualTouchRadius = mGraphLineView.getGraphDetails().getCenterY() / 10;
				for (int index = 0; index < linePoints.length; index++) {
					// Line points are converted to view coordinates so they can be compared with
					// the touch position.
					float actualX = mGraphLineView.getViewX(linePoints[index].x);
					float actualY = mGraphLineView.getTranslatedViewY(linePoints[index].y);
					if (touchedX > actualX - mActualTouchRadius && touchedX < actualX + mActualTouchRadius) {
						if (touchedY > actualY - mActualTouchRadius && touchedY < actualY + mActualTouchRadius) {							
							return true;
						}
					}
				}
			}
		}
		return false;
	}

}
