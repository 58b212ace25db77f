/*
 * Lists twelve argument-free getters, each returning a different subscriptions interactor type.
 * ComponentImpl in SubscriptionsComponents overrides methods with these names and return types. It
 * builds each result on request from its SubscriptionsBlComponent through a static factory. Choose
 * a getter by the type it returns, since no getter takes arguments to select behaviour.
 */
package com.valvorix.common.common_bl.subscriptions.di;

import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.DisposeSubscriptionManagerInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionPaywallInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProfileIdInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionRemoteConfigStatusInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionSettingsVariantInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionViewConfigurationInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetUserActiveSubscriptionPeriodsInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetUserCancelledSubscriptionInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.SendRealTrialSubscriptionEventInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionPurchasedInteractor;

/**
 * Each call may yield a newly built interactor; the interface promises nothing about reuse.
 */
public interface SubscriptionsApi {
    public abstract GetSubscriptionProfileIdInteractor getSubscriptionsObserver();
    public abstract CheckShouldShowTopBarSubscriptionButtonInteractor getSubscriptionRepository();
    /**
     * In ComponentImpl this is the only getter built from all five upstream dependencies.
     */
    public abstract SendRealTrialSubscriptionEventInteractor getSubscriptionsSyncUseCase();
    public abstract GetUserActiveSubscriptionPeriodsInteractor getSubscriptionsCache();
    public abstract DisposeSubscriptionManagerInteractor getSubscriptionsStore();
    public abstract GetSubscriptionSettingsVariantInteractor getSubscriptionsLoader();
    public abstract SubscriptionPurchasedInteractor getSubscriptionsUpdater();
    public abstract HasUserActivePremiumInteractor getSubscriptionsFilter();
    /**
     * In ComponentImpl this is built from remote config and the result handler, without the
     * subscriptions manager.
     */
    public abstract GetSubscriptionRemoteConfigStatusInteractor getSubscriptionsRemoteSource();
    public abstract GetUserCancelledSubscriptionInteractor getSubscriptionsResultHandler();
    public abstract GetSubscriptionViewConfigurationInteractor getSubscriptionsMapper();
    public abstract GetSubscriptionPaywallInteractor getSubscriptionsValidator();
}
