package com.peltedex.scorpius.views.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.Animatable;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

/**
 * Shows a GIF drawable resource and plays its frames while the view is shown. When the platform
 * cannot decode the GIF as a movie, it is shown as the image drawable the platform decodes,
 * played when that drawable is animatable.
 */
public class GifImageView extends AppCompatImageView {

    private Movie movie;
    private long movieStart;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads the GIF with the given drawable resource id and starts playing it from its first frame.
     */
    @SuppressWarnings("deprecation")
    public void setGifImageResource(int resId) {
        movie = null;
        try (InputStream in = getResources().openRawResource(resId)) {
            Movie m = Movie.decodeStream(in);
            if (m != null && m.width() > 0 && m.height() > 0) {
                movie = m;
            }
        } catch (Throwable e) {
            movie = null;
        }
        movieStart = 0;
        if (movie == null) {
            // The platform may decode the GIF as an animated drawable instead: play it.
            setImageResource(resId);
            if (getDrawable() instanceof Animatable) {
                ((Animatable) getDrawable()).start();
            }
        } else {
            setImageDrawable(null);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(
                resolveSize(movie.width() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(movie.height() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Movie m = movie;
        if (m == null) {
            super.onDraw(canvas);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = m.duration() > 0 ? m.duration() : 1000;
        m.setTime((int) ((now - movieStart) % duration));
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(w / m.width(), h / m.height());
        if (scale <= 0f) {
            scale = 1f;
        }
        canvas.save();
        canvas.translate(getPaddingLeft() + (w - m.width() * scale) / 2f, getPaddingTop() + (h - m.height() * scale) / 2f);
        canvas.scale(scale, scale);
        m.draw(canvas, 0f, 0f);
        canvas.restore();
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
