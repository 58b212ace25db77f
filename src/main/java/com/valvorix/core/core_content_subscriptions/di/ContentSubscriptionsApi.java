/*
 * Exposes one accessor, getInteractor, for obtaining the component's ContentSubscriptionManager.
 */
package com.valvorix.core.core_content_subscriptions.di;

import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager;

public interface ContentSubscriptionsApi {
    ContentSubscriptionManager getInteractor();
}
