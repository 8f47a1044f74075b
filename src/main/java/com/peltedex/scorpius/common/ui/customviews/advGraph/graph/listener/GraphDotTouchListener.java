package com.peltedex.scorpius.common.ui.customviews.advGraph.graph.listener;

import android.view.View;

import com.peltedex.scorpius.common.ui.customviews.advGraph.ui.GraphDotView;

/**
 * Turns drags into onMove calls, flagged as complete on release. It also reports when the dot's
 * centre passes a neighbouring dot's centre.
 */
public abstract class GraphDotTouchListener extends AbstractMovableItemTouchListener {
	private final static String TAG = "GraphDotTouchListener";
	private GraphDotView mGraphDotView;
	private GraphDotView mLeftCompanion;
	private GraphDotView mRightCompanion;
	
	/***
	 * listener of when the dot overlaps/scrolls over/into a companion's view
	 */
	private OnDotOverlappedACompanionListener mOnDotOverlappedACompanionListener;
	
	/*
		Constraint limits given when the instance of the class is created. The view will only be movable within these points
		if the value differs to the default of -1.
	 */
	public GraphDotTouchListener(int minX, int maxX, int minY, int maxY) {
		/*
			Let the parent class initialise all the constraint limits
		 */
		super(minX, maxX, minY, maxY);
	}

	/***
	 * Let the display dot representation of this instance of the class be known.
	 * @param graphDotView - the view dot representation of this instance of the class.
	 */
	public void setGraphDotView(GraphDotView graphDotView) {
		mGraphDotView = graphDotView;
	}
	
	/***
	 * Sets the view of the left and right companion of this instance of this listener.
	 * These companions are view movables that must not have a higher or lower X than the
	 * current dot view. It has to be in between these companions at all times.
	 * @param leftCompanion - the left companion
	 * @param rightCompanion - the right companion
	 */
	public void setGraphCompanions(GraphDotView leftCompanion, GraphDotView rightCompanion) {
		mLeftCompanion = leftCompanion;
		mRightCompanion = rightCompanion;
	}
	
	public void setOnDotOverlappedACompanionListener(OnDotOverlappedACompanionListener listener) {
		mOnDotOverlappedACompanionListener = listener;
	}
	
	/***
	 * This needs to be called by the parent so that we can detect if the current dot view is scrolling
	 * into its left or right companion's view.
	 * 
	 */
	@Override
	protected boolean allowMoveToNewTranslationXandYValues(View view, float newX, float newY) {
		// Overlap is only reported, never prevented, so the move always goes ahead.
		detectCompanionOverlap(view, newX);
		return true;
	}
	
	@Override
	protected void onMoveTo(float x, float y) {
		onMove(x, y, false);
	}
	
	@Override
	protected void onMoveComplete(float x, float y) {
		onMove(x, y, true);
	}
	
	protected abstract void onMove(float x, float y, boolean moveComplete);
	
	/***
	 * Detects if the current dot view is overlapping/scrolling into its left
	 * or right companion's view.
	 * @param view - the current dot view
	 * @param newX - the new X position of the dot is going to move too
	 */
	private void detectCompanionOverlap(View view, float newX) {
		// Compares horizontal centres, using translation plus half the width with int division.
		// The left check runs first, so if both overlap only the left one is reported. A null
		// companion is skipped.
		if (mLeftCompanion != null
				&& (mLeftCompanion.getTranslationX() + (mLeftCompanion.getWidth() / 2)) > (newX + (view.getWidth() / 2))) {
			onDotOverlappedALeftCompanion();
		} else if (mRightCompanion != null
				&& (newX + (view.getWidth() / 2)) > (mRightCompanion.getTranslationX() + (mRightCompanion.getWidth() / 2))) {
			onDotOverlappedARightCompanion();
		}
	}
	
	/***
	 * This is fired when the current dot view is overlapping into its left
	 * companion's view.
	 */
	private void onDotOverlappedALeftCompanion() {
		if (mOnDotOverlappedACompanionListener != null) {
			// Passes whatever dot was given to setGraphDotView, which is null if that was never
			// called.
			mOnDotOverlappedACompanionListener.onDotOverlappedALeftCompanion(mGraphDotView);
		}
	}
	
	/***
	 * This is fired when the current dot view is overlapping into its right
	 * companion's view.
	 */
	private void onDotOverlappedARightCompanion() {
		if (mOnDotOverlappedACompanionListener != null) {
			mOnDotOverlappedACompanionListener.onDotOverlappedARightCompanion(mGraphDotView);
		}
	}
	
	public interface OnDotOverlappedACompanionListener {
		/***
		 * Called when a dot view is overlapping into its left companion's view.
		 * @param dot - the current dot view when this occurs
		 */
		void onDotOverlappedALeftCompanion(GraphDotView dot);
		
		/***
		 * Called when a dot view is overlapping into its right companion's view.
		 * @param dot - the current dot view when this occurs
		 */
		void onDotOverlappedARightCompanion(GraphDotView dot);
	}
}
