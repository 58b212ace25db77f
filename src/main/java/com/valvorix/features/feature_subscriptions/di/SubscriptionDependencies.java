/*
 * Lists the outside objects the subscription component reads through its providers; each one is
 * fetched anew, and null-checked, on every provider get.
 */
package com.valvorix.features.feature_subscriptions.di;

import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionPaywallInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionViewConfigurationInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetUserActiveSubscriptionPeriodsInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.SubscriptionPurchasedInteractor;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.module_injector.ModuleInjector;

/**
 * Classes needed in the Subscription component
 */
public interface SubscriptionDependencies extends ModuleInjector {

    SubscriptionPurchasedInteractor getSubscriptionRepository();

    /**
     * Used, together with getResourceManager, only to build the subscription title mapper.
     */
    AppTypeHolder getAppTypeHolder();

    ResourceManager getResourceManager();

    NavigationRouter getNavigation();

    GetSubscriptionPaywallInteractor getSubscriptionChecker();

    GetSubscriptionViewConfigurationInteractor getUseCase();

    /**
     * Its value reaches the view model through the provider field named routerProvider.
     */
    GetUserActiveSubscriptionPeriodsInteractor getRouter();

    /**
     * Used only to build SubscriptionActions and never given to the view model directly.
     */
    AnalyticsTracker getAnalytics();

    EventMediator getEventMediator();
}
