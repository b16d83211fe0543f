/*
 * Callback that hands one ESubscriptionFeatures value to the implementer through select.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions;

import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures;

public interface SubscriptionWrapperInterface {
    void select(ESubscriptionFeatures feature);
}
