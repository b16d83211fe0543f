/*
 * Draws an image inline in text, centred vertically between the font's ascent and descent rather
 * than sitting on the baseline. getSize reports the image width while keeping the text's font
 * metrics for the line. draw shifts the canvas so the middle of the image meets the middle of the
 * text. Both get the drawable through a weakly cached lookup.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.value;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CentredImageSpan extends ImageSpan {

    private WeakReference<Drawable> mDrawableRef;

    public CentredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CentredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getCachedDrawable();
        Rect rect = drawable.getBounds();
        // Copying the paint's metrics keeps the line as tall as the text, so a tall image does not
        // make the line taller.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;

            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getCachedDrawable();

        canvas.save();

        int imageHeight = drawable.getIntrinsicHeight();
        int fontDescent = paint.getFontMetricsInt().descent;
        int fontAscent = paint.getFontMetricsInt().ascent;
        // For example, with bottom 100, bounds bottom 20, image height 20, descent 8 and ascent
        // -28, the shift is 100 - 20 + (20 - 8 - 28) / 2 = 72.
        int transY = bottom - drawable.getBounds().bottom +  //align bottom to bottom
                (imageHeight - fontDescent + fontAscent) / 2; //align center
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    // Redefined locally because it is a private member from DynamicDrawableSpan
    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        // Fetches again from getDrawable when nothing is cached yet or the weak reference has been
        // cleared by the garbage collector.
        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }
}
