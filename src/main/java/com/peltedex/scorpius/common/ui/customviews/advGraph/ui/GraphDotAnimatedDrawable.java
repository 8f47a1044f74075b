/*
 * Draws a white filled oval of fixed intrinsic size and animates a "selected" transition for a
 * host view. The host view's scale goes from 1.0 to 1.7 on both axes, the paint colour blends from
 * white to the green resource, and the paint's stroke width shrinks by one pixel. All four
 * animators are built once in the constructor. animateIncrementation runs them forward and
 * animateDecrementation reverses them, so the transition can be toggled repeatedly. The two value
 * animators report through onAnimationUpdate, which writes the current value into the shared Paint
 * and invalidates the host view.
 */
package com.peltedex.scorpius.common.ui.customviews.advGraph.ui;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.peltedex.scorpius.R;

public class GraphDotAnimatedDrawable extends ShapeDrawable implements ValueAnimator.AnimatorUpdateListener {

    private static final String TAG = GraphDotAnimatedDrawable.class.getSimpleName();

    private Context mContext;
    /**
     * Host view: its scaleX and scaleY properties are animated directly, and it is invalidated on
     * each paint change.
     */
    private View mGraphDotView;

    private ValueAnimator mStrokeColorValueAnimator;
    private ValueAnimator mStrokeWidthValueAnimator;

    private ObjectAnimator mScaleXValueAnimator;
    private ObjectAnimator mScaleYValueAnimator;

    /**
     * Scale factors for the host view; 1.7 means the dot ends 70% larger after
     * animateIncrementation.
     */
    private static final float SCALE_FROM = 1.0f;
    private static final float SCALE_TO = 1.7f;

    public GraphDotAnimatedDrawable(Context context, View view) {
        super(new OvalShape());

        mContext = context;
        mGraphDotView = view;
        init();
    }

    private void init() {
        // getDimensionPixelSize rounds to whole pixels; the value is kept as a float because both
        // the Paint stroke width and the width animator take floats.
        float strokeWidth = mContext.getResources().getDimensionPixelSize(R.dimen.graph_dot_line_size);
        int intrinsicSize = mContext.getResources().getDimensionPixelSize(R.dimen._20sdp);
        int animationDuration = mContext.getResources()
                .getInteger(R.integer.graph_dot_animated_animation_duration);

        getPaint().setStyle(Paint.Style.FILL);
        getPaint().setStrokeWidth(strokeWidth);
        getPaint().setColor(Color.WHITE);

        setIntrinsicWidth(intrinsicSize);
        setIntrinsicHeight(intrinsicSize);

        // The scale is applied to the host view by property name, not to this drawable's bounds,
        // so the whole view grows including its padding.
        mScaleXValueAnimator = ObjectAnimator.ofFloat(mGraphDotView, "scaleX", SCALE_FROM, SCALE_TO);
        mScaleXValueAnimator.setDuration(animationDuration);
        mScaleYValueAnimator = ObjectAnimator.ofFloat(mGraphDotView, "scaleY", SCALE_FROM, SCALE_TO);
        mScaleYValueAnimator.setDuration(animationDuration);

        mStrokeColorValueAnimator = ValueAnimator.ofInt(
                ContextCompat.getColor(mContext, android.R.color.white),
                ContextCompat.getColor(mContext, R.color.green));
        // Without ArgbEvaluator, ofInt would interpolate the packed colour int as one number and
        // produce wrong intermediate colours; the evaluator blends each channel separately.
        mStrokeColorValueAnimator.setEvaluator(new ArgbEvaluator());
        mStrokeColorValueAnimator.setDuration(animationDuration);
        mStrokeColorValueAnimator.addUpdateListener(this);

        // The width runs from the dimension down by exactly one pixel, e.g. 6 to 5.
        mStrokeWidthValueAnimator = ValueAnimator.ofFloat(strokeWidth, strokeWidth - 1);
        mStrokeWidthValueAnimator.setDuration(animationDuration);
        mStrokeWidthValueAnimator.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // One listener serves both value animators, so an identity check picks which paint
        // property this frame updates; the scale animators are not registered here.
        if (valueAnimator == mStrokeColorValueAnimator) {
            Integer value = (Integer) valueAnimator.getAnimatedValue();
            getPaint().setColor(value);
        } else if (valueAnimator == mStrokeWidthValueAnimator) {
            Float value = (Float) valueAnimator.getAnimatedValue();
            getPaint().setStrokeWidth(value);
        }

        // The paint is only read when the host view redraws, so the view must be invalidated for
        // the new values to show.
        mGraphDotView.invalidate();
    }

    public void animateIncrementation() {
        mScaleXValueAnimator.start();
        mScaleYValueAnimator.start();
        mStrokeColorValueAnimator.start();
        mStrokeWidthValueAnimator.start();
    }

    public void animateDecrementation() {
        // reverse() turns a running animator around from its current value; an idle one plays its
        // full duration from end back to start.
        mScaleXValueAnimator.reverse();
        mScaleYValueAnimator.reverse();
        mStrokeColorValueAnimator.reverse();
        mStrokeWidthValueAnimator.reverse();
    }
}
