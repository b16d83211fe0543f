/*
 * A row view for one subscription feature: a title, an icon and a details line inflated from
 * item_subscription_feature. Every constructor calls init, so the child references are set before
 * setFeature or setDetails run. setFeature fills both texts and dims the title and icon when the
 * feature is not marked visible. setDetails shows or hides the details line and switches the title
 * font between museo700 and museo300.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.zalvabex.mobilesafaty.mobilesafety.R;

public class ViewFeachSubscription extends RelativeLayout {
    private TextView txt, details;
    private View icon;
    private static final float TRANSPARENT_ALPHA = 0.6f;
    private static final float VISIBLE_ALPHA = 1f;

    public ViewFeachSubscription(Context context) {
        super(context);
        init();
    }

    public ViewFeachSubscription(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewFeachSubscription(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // lookups below search them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_subscription_feature, this);
        txt = view.findViewById(R.id.tv_subs_desc);
        icon = view.findViewById(R.id.iv_subs_desc);
        details = view.findViewById(R.id.tv_subs_details);
    }

    public void setDetails(boolean visible) {
        details.setVisibility(visible ? View.VISIBLE : View.GONE);
        txt.setTypeface(ResourcesCompat.getFont(getContext(),
                visible ? R.font.museo700 : R.font.museo300));
    }

    public void setFeature(String title, String desc, boolean visible) {
        txt.setText(title);
        details.setText(desc);
        // Features not marked visible are drawn at 0.6 alpha; the details text keeps its own
        // alpha.
        float alpha = visible ? VISIBLE_ALPHA : TRANSPARENT_ALPHA;
        txt.setAlpha(alpha);
        icon.setAlpha(alpha);
    }
}
