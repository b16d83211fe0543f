/*
 * Row view for one subscription. It is a LinearLayout that inflates its item layout into itself at
 * construction and keeps the name and reward TextViews. init(Subscription) later fills those from
 * the subscription's translations.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.SubscriptionLangValue;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ELang;

public class SubscriptionView extends LinearLayout {

    private TextView mTvName;
    private TextView mTvReward;

    /**
     * All three constructors run the same inflation, so the view works whether built from code or
     * from XML.
     */
    public SubscriptionView(Context context) {
        super(context);
        init();
    }

    public SubscriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SubscriptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With this as root, the inflated layout is attached under this view and the returned
        // group is this view itself.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.item_subscription, this);

        mTvName = (TextView) view.findViewById(R.id.tv_name);
        mTvReward = (TextView) view.findViewById(R.id.tv_reward);
    }

    /**
     * Fills the row with the localised name and reward, from any entry when the current language
     * has none. A zero reward shows the no-reward text.
     */
    public void init(@NonNull Subscription pSubscription) {
        // Looks up the translation for the current language; the next line falls back to the first
        // stored entry.
        SubscriptionLangValue mLang = (SubscriptionLangValue) pSubscription.getSubscriptionLangValue().where().equalTo("lang", ELang.getLang()).findFirst();
        if (mLang == null) mLang = pSubscription.getSubscriptionLangValue().where().findFirst();
        mTvName.setText(mLang.getName());
        mTvReward.setText(pSubscription.getRewardPriceRaw()==0.0f? App.getContext().getString(R.string.no_reward) : mLang.getRewardPrice());
    }
}
