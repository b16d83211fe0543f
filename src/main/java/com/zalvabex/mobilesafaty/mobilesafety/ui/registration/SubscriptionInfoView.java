/*
 * Custom LinearLayout whose subscription data-binding attribute is routed to setSubscription with
 * the bound Subscription.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.registration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;

public class SubscriptionInfoView extends LinearLayout {
    public SubscriptionInfoView(Context context) {
        super(context);
        init();
    }

    public SubscriptionInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SubscriptionInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    /**
     * Static so data binding can call it for any SubscriptionInfoView carrying the attribute.
     */
    @BindingAdapter("subscription")
    public static void subscriptionInfoViewSubscription(SubscriptionInfoView subscriptionInfoView, Subscription subscription) {
        subscriptionInfoView.setSubscription(subscription);
    }

    public void setSubscription(Subscription subscription) {

    }
}
