/*
 * Image view that shows a TooltipOverlayDrawable styled by a style resource, and exposes a margin
 * read from the global_padding dimension. Each constructor leads to init, which chooses the
 * drawable's style.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.tooltip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalvabex.mobilesafaty.mobilesafety.R;

public class TooltipOverlay extends AppCompatImageView {

    private int mMargins;
    public TooltipOverlay(Context context) {
        this(context, (AttributeSet) null);
    }
    public TooltipOverlay(Context context, AttributeSet attrs) {
        // The overlay's default style is passed here as defStyleAttr, and the three-argument
        // constructor then builds the drawable with ToolTipLayoutDefaultStyle.
        this(context, attrs, R.style.ToolTipOverlayDefaultStyle);
    }
    public TooltipOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
         init(context, R.style.ToolTipLayoutDefaultStyle);
    }

    public TooltipOverlay(Context context, AttributeSet attrs, int defStyleAttr,
                          int defStyleRes) {
        // defStyleRes is not handed to the superclass; it only selects the style of the drawable
        // in init.
        super(context, attrs, defStyleAttr);

        init(context, defStyleRes);
    }

    private void init(Context context, int theme) {
        setImageDrawable(new TooltipOverlayDrawable(context, theme));

        // getDimensionPixelOffset truncates the dimension to whole pixels.
        mMargins = getContext().getResources().getDimensionPixelOffset(R.dimen.global_padding);
    }

    public int getLayoutMargins() {
        return mMargins;
    }
}
