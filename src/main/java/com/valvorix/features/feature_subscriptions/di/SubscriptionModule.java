/*
 * Abstract and empty; the subscription component instantiates SubscriptionModule2 instead.
 */
package com.valvorix.features.feature_subscriptions.di;

public abstract class SubscriptionModule {
}
