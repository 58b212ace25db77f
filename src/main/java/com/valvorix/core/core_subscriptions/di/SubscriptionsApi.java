/*
 * Contract with one accessor through which callers obtain the SubscriptionsManager.
 */
package com.valvorix.core.core_subscriptions.di;

import com.valvorix.core.core_subscriptions.domain.SubscriptionsManager;

public interface SubscriptionsApi {
    SubscriptionsManager getSubscriptionsManager();
}
