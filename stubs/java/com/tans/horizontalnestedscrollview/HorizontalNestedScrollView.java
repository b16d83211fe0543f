// Stand-in for com.tans.horizontalnestedscrollview.HorizontalNestedScrollView, a library no registry serves: a HorizontalScrollView for the layouts that name it.
package com.tans.horizontalnestedscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class HorizontalNestedScrollView extends HorizontalScrollView {
    public HorizontalNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
