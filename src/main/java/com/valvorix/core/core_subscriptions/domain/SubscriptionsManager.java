package com.valvorix.core.core_subscriptions.domain;

import android.content.Context;

import com.valvorix.common.common_models.domain.subscriptions.SubscriptionModel;

import kotlin.coroutines.Continuation;

public interface SubscriptionsManager {

    void init(Context context);
    void dispose();
    /**
     * The Continuation parameters mark Kotlin suspend functions. The Object returned is either the
     * result or the coroutine suspension marker.
     */
    Object loadSubscriptions(Continuation continuation);
    Object refreshSubscriptions(Continuation continuation);
    Object clearSubscriptions(Continuation continuation);
    Object setAutoRenew(boolean need, Continuation continuation);
    Object  saveSubscription(SubscriptionModel subscription, Continuation continuation);
    Object  updateSubscription(String id, String state, Continuation continuation);
    Object findSubscription(String productId, Continuation continuation);
    Object getActiveSubscriptions(Continuation continuation);

}
