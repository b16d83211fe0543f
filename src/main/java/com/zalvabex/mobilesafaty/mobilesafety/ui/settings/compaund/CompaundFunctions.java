/*
 * Fills itself vertically with one FeaturesView per EFeatures value, in enum order, and forwards
 * each row's full-version request to a single parent callback that can be set at any time.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.settings.compaund;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EFeatures;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.features.FeaturesView;

public class CompaundFunctions extends LinearLayout {

    private FeaturesView.OnFullVersionDialog mOnFullVaersionDialogParent;
    private FeaturesView.OnFullVersionDialog mOnFullVaersionDialog;

    public CompaundFunctions(Context context) {
        super(context);
        initLayout();
    }

    public CompaundFunctions(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public CompaundFunctions(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    protected void initLayout() {
        setOrientation(VERTICAL);
        // Clears earlier children so that a repeated call does not duplicate rows.
        removeAllViews();
        for (int i = 0; i < EFeatures.values().length; i++) {
            FeaturesView view = new FeaturesView(getContext());
            view.init(EFeatures.values()[i]);
            // The lambda reads the parent field when it fires, not when it is built, so
            // setOnFullVersionDialog still works after the rows exist; while no parent is set,
            // requests are dropped.
            mOnFullVaersionDialog = () -> {
                if (mOnFullVaersionDialogParent != null) {
                    mOnFullVaersionDialogParent.onFullVersionDialogCallback();
                }
            };
            view.setOnFullVersionDialog(mOnFullVaersionDialog);
            addView(view);
        }
    }

    public void setOnFullVersionDialog(FeaturesView.OnFullVersionDialog dialog) {
        mOnFullVaersionDialogParent = dialog;
    }
}
