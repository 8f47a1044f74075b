/*
 * Draws the grid behind a graph: thirteen vertical lines, a set of decorative horizontal lines and
 * one main horizontal line, each drawn onto the shared canvas. Line positions come from a
 * GraphDetails object, which setMicrophoneFLag creates and which picks between two vertical
 * layouts. onDraw recomputes positions only when the canvas height changes or reevaluateDimensions
 * was called, then notifies the listener. It draws the enabled line groups on every pass. The
 * display toggles only change flags and call invalidate, so their effect shows on the next onDraw.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.common.ui.customviews.advGraph.graph.GraphDetails;

public class GraphView extends View {
    private DrawableLine mHorizontalLine;
    private VerticalLine mLeftVerticalLine;
    private VerticalLine mRightVerticalLine;
    /**
     * Stays null until setMicrophoneFLag runs, and onDraw dereferences it, so that call has to
     * come before the view is first drawn.
     */
    private GraphDetails mGraphDetails;
    private boolean mDisplayVerticalLines = false;
    private boolean mDisplayHorizontalLines = false;
    /**
     * Cleared at the start of each recompute and set once every line has new coordinates;
     * hasBeenDrawn exposes it.
     */
    private boolean mHaveCoordinatesBeenSetOnLines = false;
    private boolean mReevaluateDimensions = false;
    private HorizontalLines mHorizontalDecoratorLines;
    private OnNewDrawListener mOnNewDrawListener;
    /**
     * Starting at 0 makes the first onDraw with a non-zero canvas height compute coordinates; a
     * zero-height first canvas skips this until the height changes or reevaluateDimensions is
     * called.
     */
    private int mPreviousCanvasHeight = 0;
    /**
     * Eleven middle lines exist, but the microphone layout assigns coordinates only to
     * middleVerticalLine1 through middleVerticalLine9.
     */
    private VerticalLine middleVerticalLine1;
    private VerticalLine middleVerticalLine10;
    private VerticalLine middleVerticalLine11;
    private VerticalLine middleVerticalLine2;
    private VerticalLine middleVerticalLine3;
    private VerticalLine middleVerticalLine4;
    private VerticalLine middleVerticalLine5;
    private VerticalLine middleVerticalLine6;
    private VerticalLine middleVerticalLine7;
    private VerticalLine middleVerticalLine8;
    private VerticalLine middleVerticalLine9;

    private boolean isMicrophone = false;
    private boolean hideHorizontalLine = false;

    public GraphView(Context context) {
        super(context);
        init();
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Returns null until setMicrophoneFLag has been called.
     */
    public GraphDetails getGraphDetails() {
        return mGraphDetails;
    }

    public boolean hasBeenDrawn() {
        return mHaveCoordinatesBeenSetOnLines;
    }

    public void setOnNewDrawListener(OnNewDrawListener onNewDrawListener) {
        mOnNewDrawListener = onNewDrawListener;
    }

    /**
     * The mode is passed straight to the decorator lines, but they are drawn only while
     * setDisplayHorizontalLines(true) is in effect.
     */
    public void setShowEvenlyDistributedHorizontalLines(boolean showEvenlyDistributedHorizontalLines) {
        mHorizontalDecoratorLines.setShowEvenlyDistributedLines(showEvenlyDistributedHorizontalLines);
        invalidate();
    }

    public boolean displayVerticalLines() {
        return mDisplayVerticalLines;
    }

    public void setDisplayVerticalLines(boolean displayVerticalLines) {
        mDisplayVerticalLines = displayVerticalLines;
        invalidate();
    }

    public boolean displayHorizontalLines() {
        return mDisplayHorizontalLines;
    }

    public void setDisplayHorizontalLines(boolean displayHorizontalLines) {
        mDisplayHorizontalLines = displayHorizontalLines;
        invalidate();
    }

    /**
     * Every line object is created up front, so drawGridLines can draw any of them without null
     * checks even before coordinates exist.
     */
    private void init() {
        mLeftVerticalLine = new VerticalLine(getContext());
        middleVerticalLine1 = new VerticalLine(getContext());
        middleVerticalLine2 = new VerticalLine(getContext());
        middleVerticalLine3 = new VerticalLine(getContext());
        middleVerticalLine4 = new VerticalLine(getContext());
        middleVerticalLine5 = new VerticalLine(getContext());
        middleVerticalLine6 = new VerticalLine(getContext());
        middleVerticalLine7 = new VerticalLine(getContext());
        middleVerticalLine8 = new VerticalLine(getContext());
        middleVerticalLine9 = new VerticalLine(getContext());
        middleVerticalLine10 = new VerticalLine(getContext());
        middleVerticalLine11 = new VerticalLine(getContext());
        mRightVerticalLine = new VerticalLine(getContext());
        mHorizontalLine = new DrawableLine(getContext(), R.drawable.horizontal_gradient_line, R.integer.graph_middle_y);
        mHorizontalDecoratorLines = new HorizontalLines(getContext());
    }

    /**
     * Forces onDraw to rebuild the coordinates on the next pass even if the canvas height has not
     * changed.
     */
    public void reevaluateDimensions() {
        mReevaluateDimensions = true;
        invalidate();
    }

    /**
     * Controls only the main horizontal line; the decorator lines follow setDisplayHorizontalLines
     * instead.
     */
    public void hideHorizontalLine(boolean hideX) {
        hideHorizontalLine = hideX;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mReevaluateDimensions || mPreviousCanvasHeight != canvas.getHeight()) {
            mPreviousCanvasHeight = canvas.getHeight();
            mHaveCoordinatesBeenSetOnLines = false;
            // GraphDetails must see the current view values before it is asked for line
            // coordinates, so this call comes first.
            mGraphDetails.onViewValuesChanged(this);
            if (isMicrophone) {
                setLineMicrophoneCoordinates();
            } else {
                setLineCoordinates();
            }
            mReevaluateDimensions = false;
        }
        drawGridLines(canvas);
    }

    private void setLineCoordinates() {
        mLeftVerticalLine.setCoordinates(mGraphDetails.getVerticalLineCoordinates(true,0, false, false));
        middleVerticalLine1.setCoordinates(mGraphDetails.getVerticalLineCoordinates(false,1, false,false));
        middleVerticalLine2.setCoordinates(mGraphDetails.getVerticalLineCoordinates(false,2, false,false));
        middleVerticalLine3.setCoordinates(mGraphDetails.getVerticalLineCoordinates(false,3, true,false));
        middleVerticalLine4.setCoordinates(mGraphDetails.getVerticalLineCoordinates(false,4, true,false));
        middleVerticalLine5.setCoordinates(mGraphDetails.getVerticalLineCoordinates(false,5, false,false));
        middleVerticalLine6.setCoordinates(mGraphDetails.getVerticalLineCoordinates(false,6, false,false));
        middleVerticalLine7.setCoordinates(mGraphDetails.getVerticalLineCoordinates(false,7, true,false));
        middleVerticalLine8.setCoordinates(mGraphDetails.getVerticalLineCoordinates(false,8, true,false));
        middleVerticalLine9.setCoordinates(mGraphDetails.getVerticalLineCoordinates(false,9, false,false));
        middleVerticalLine10.setCoordinates(mGraphDetails.getVerticalLineCoordinates(false, 10, false,false));
        middleVerticalLine11.setCoordinates(mGraphDetails.getVerticalLineCoordinates(false,11, true,false));
        mRightVerticalLine.setCoordinates(mGraphDetails.getVerticalLineCoordinates(false,12, true,true));
        mHorizontalLine.setCoordinates(mGraphDetails.getHorizontalLineCoordinates());
        mHorizontalDecoratorLines.setCoordinates(mGraphDetails.getHorizontalDecoratorLinesCoordinates());
        mHaveCoordinatesBeenSetOnLines = true;
        // Runs inside onDraw before drawGridLines, so the listener is told about the new
        // coordinates before this pass has drawn the lines.
        if (mOnNewDrawListener != null) {
            mOnNewDrawListener.onDrawWithNewCoordinatesComplete();
        }
    }

    /**
     * Microphone layout with indices 0 to 10, where index 10 goes to the right line;
     * middleVerticalLine10 and middleVerticalLine11 get no coordinates here, so drawGridLines
     * draws them with whatever coordinates they already hold.
     */
    private void setLineMicrophoneCoordinates() {
        mLeftVerticalLine.setCoordinates(mGraphDetails.getVerticalLineMicrophoneCoordinates(true, 0, false, false));
        middleVerticalLine1.setCoordinates(mGraphDetails.getVerticalLineMicrophoneCoordinates(false,1, true,false));
        middleVerticalLine2.setCoordinates(mGraphDetails.getVerticalLineMicrophoneCoordinates(false,2, false,false));
        middleVerticalLine3.setCoordinates(mGraphDetails.getVerticalLineMicrophoneCoordinates(false,3, true,false));
        middleVerticalLine4.setCoordinates(mGraphDetails.getVerticalLineMicrophoneCoordinates(false,4, true,false));
        middleVerticalLine5.setCoordinates(mGraphDetails.getVerticalLineMicrophoneCoordinates(false,5, false,false));
        middleVerticalLine6.setCoordinates(mGraphDetails.getVerticalLineMicrophoneCoordinates(false,6, false,false));
        middleVerticalLine7.setCoordinates(mGraphDetails.getVerticalLineMicrophoneCoordinates(false,7, true,false));
        middleVerticalLine8.setCoordinates(mGraphDetails.getVerticalLineMicrophoneCoordinates(false,8, true,false));
        middleVerticalLine9.setCoordinates(mGraphDetails.getVerticalLineMicrophoneCoordinates(false,9, true,false));
        mRightVerticalLine.setCoordinates(mGraphDetails.getVerticalLineMicrophoneCoordinates(false,10, true,true));
        mHorizontalLine.setCoordinates(mGraphDetails.getHorizontalLineCoordinates());
        mHorizontalDecoratorLines.setCoordinates(mGraphDetails.getHorizontalDecoratorLinesCoordinates());

        mHaveCoordinatesBeenSetOnLines = true;
        if (mOnNewDrawListener != null) {
            mOnNewDrawListener.onDrawWithNewCoordinatesComplete();
        }
    }

    /**
     * Replaces the GraphDetails instance without calling invalidate or setting
     * mReevaluateDimensions, so the new instance is first given view values at the next onDraw
     * where the height differs or after reevaluateDimensions. A null argument throws when it is
     * unboxed.
     */
    void setMicrophoneFLag(Boolean isMicrophoneFlag) {
        isMicrophone = isMicrophoneFlag;
        mGraphDetails = new GraphDetails(getResources(),isMicrophone);
    }

    /**
     * Draw order sets the stacking: vertical lines first, then the decorator lines, then the main
     * horizontal line on top.
     */
    private void drawGridLines(Canvas canvas) {
        if (displayVerticalLines()) {
            mLeftVerticalLine.onDraw(canvas);
            middleVerticalLine1.onDraw(canvas);
            middleVerticalLine2.onDraw(canvas);
            middleVerticalLine3.onDraw(canvas);
            middleVerticalLine4.onDraw(canvas);
            middleVerticalLine5.onDraw(canvas);
            middleVerticalLine6.onDraw(canvas);
            middleVerticalLine7.onDraw(canvas);
            middleVerticalLine8.onDraw(canvas);
            middleVerticalLine9.onDraw(canvas);
            middleVerticalLine10.onDraw(canvas);
            middleVerticalLine11.onDraw(canvas);
            mRightVerticalLine.onDraw(canvas);
        }

        if (displayHorizontalLines()) {
            mHorizontalDecoratorLines.onDraw(canvas);
        }

        if (!hideHorizontalLine) {
            mHorizontalLine.onDraw(canvas);
        }
    }

    public interface OnNewDrawListener {
        void onDrawWithNewCoordinatesComplete();
    }
}
