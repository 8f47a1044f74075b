/*
 * A clickable text span that opens its URI with an ACTION_VIEW intent and draws its text in a
 * given typeface and link colour with no underline. The context and accessibility flag are static,
 * so the most recently constructed span sets the colour and launching context for every instance.
 */
package com.peltedex.scorpius.views.customviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.peltedex.scorpius.R;

public class CustomTypefaceSpan extends ClickableSpan
{

    private final Typeface newType;
    private final Uri redirectURI;
    /**
     * Shared across all instances and overwritten by each constructor call.
     */
    private static Context context;
    private static boolean accessibilityMode;

    public CustomTypefaceSpan(Typeface type, Uri hw, Context context, boolean accessibilityMode)
    {
        newType = type;
        redirectURI = hw;
        CustomTypefaceSpan.context = context;
        CustomTypefaceSpan.accessibilityMode = accessibilityMode;
    }

    /**
     * Nothing happens on a click if no context has been set.
     */
    @Override
    public void onClick(View widget)
    {
        if (CustomTypefaceSpan.context != null) {
            Intent openURLIntent = new Intent(Intent.ACTION_VIEW, this.redirectURI);
            CustomTypefaceSpan.context.startActivity(openURLIntent);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        applyCustomTypeFace(ds, this.newType);
    }
    /**
     * Style bits that the old typeface had but the new one lacks are imitated: bold with fake
     * bold, italic with a skew. Example: old BOLD_ITALIC (3) and new BOLD (1) give 3 & ~1 = 2, so
     * only the italic skew is applied.
     */
    private static void applyCustomTypeFace(Paint paint, Typeface tf)
    {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null)
            oldStyle = 0;
        else
            oldStyle = old.getStyle();

        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        // Requires the static context to be set, since the colour is read from its resources.
        if (accessibilityMode) {
            paint.setColor(CustomTypefaceSpan.context.getResources().getColor(R.color.color_text_cyan));
        } else {
            paint.setColor(CustomTypefaceSpan.context.getResources().getColor(R.color.color_text_blue_bold));
        }
        paint.setUnderlineText(false);
        paint.setTypeface(tf);
    }
}
