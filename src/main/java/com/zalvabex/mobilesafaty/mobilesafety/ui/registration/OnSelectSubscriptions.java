/*
 * Callback contract for being told which subscription plan was picked.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.registration;

import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;

public interface OnSelectSubscriptions {

    void onSelectSubscription(Subscription subscription);

}
