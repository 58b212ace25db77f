/*
 * Declares the subscription operations a caller can invoke: adding, cancelling, restoring,
 * updating or removing a subscription, and showing or hiding an error, each keyed by a String
 * value.
 */
package com.valvorix.features.feature_subscriptions.domain;

import com.valvorix.common.common_models.domain.subscriptions.PaywallProductModel;

public interface SubscriptionActions {

    void addSubscription(PaywallProductModel paywallProductModel, String value);

    void cancelSubscription(PaywallProductModel paywallProductModel, String value);

    void hideError(String value);

    void removeSubscription(String value);

    void restoreSubscription(PaywallProductModel paywallProductModel, String value);

    void showError(String value);

    void updateSubscription(PaywallProductModel paywallProductModel, String value);
}
