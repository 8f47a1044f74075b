/*
 * A text view that plays the fade_in animation once it is constructed and again on every text
 * change. Animation is gated on view, which stays null until init runs, so any setText call from
 * the superclass constructor shows no fade.
 */
package com.peltedex.scorpius.views.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.peltedex.scorpius.R;

/**
 * A TextView which implements a text-fade-in effect when the text is changed.
 */
public class FadeInTextView extends AppCompatTextView {

    private View view;
    private Animation fadeInAnimation;

    // Required by default for any class that extends View
    public FadeInTextView(Context context, AttributeSet attrs) {
        // call super-class constructor
        super(context, attrs);

        // init must run first, because it loads the animation that handleAttrs starts.
        init();

        handleAttrs(attrs);
    }

    private void handleAttrs(AttributeSet attrs) {
        startAnimation(fadeInAnimation);
    }

    private void init() {
        // Once init runs, getRootView returns at least this view, so view is non-null and
        // animations are allowed from then on.
        view = getRootView();

        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // The text is replaced first, so the fade applies to the new text.
        startAnimation(fadeInAnimation);
    }

    @Override
    public void startAnimation(Animation animation) {
        if (view != null) {
            super.startAnimation(animation);
        }
    }
}
