package com.peltedex.scorpius.common.ui.customviews.advGraph.graph.listener;

import android.view.View;

/**
 * Movement is never vetoed. Moves in progress and completed moves both go to onMove, told apart by
 * the flag.
 */
public abstract class GraphQEditorDotTouchListener extends AbstractMovableItemTouchListener {

	private final static String TAG = "GraphQEditorDotTouchListener";

	/*
		Constraint limits given when the instance of the class is created. The view will only be movable within these points
		if the value differs to the default of -1.
	 */
	public GraphQEditorDotTouchListener(int minX, int maxX, int minY, int maxY) {
		/*
			Let the parent class initialise all the constraint limits
		 */
		super(minX, maxX, minY, maxY);
	}
	
	@Override
	protected void onMoveTo(float x, float y) {
		onMove(x, y, false);
	}

	@Override
	protected void onMoveComplete(float x, float y) {
		onMove(x, y, true);
	}

	@Override
	protected boolean allowMoveToNewTranslationXandYValues(View view, float newX, float newY) {
		return true;
	}

	protected abstract void onMove(float x, float y, boolean moveCompleted);

}
