/*
 * Supplies SubscriptionDependencies from ApplicationModule.provideSubscriptionsFeatureComponent,
 * fed by five providers: subscriptions, the AppComponent, navigation, analytics and user. get()
 * resolves them in that order and hands them to the static provideSubscriptions, which null-checks
 * the module's result.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.features.feature_subscriptions.di.SubscriptionDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubscriptionsFeatureFactory implements Factory {
    private final ApplicationModule module;

    /**
     * Yields SubscriptionsApi, which is the first argument to the module method and the first
     * provider read by get().
     */
    private final Provider subscriptionsProvider;

    private final Provider utilsProvider;

    private final Provider navigationProvider;

    private final Provider analyticsProvider;

    private final Provider userProvider;

    /**
     * Stores the providers without resolving them, so building this factory calls no upstream code
     * and all the work waits for get().
     */
    public SubscriptionsFeatureFactory(ApplicationModule module, Provider subscriptionsProvider,
            Provider utilsProvider, Provider navigationProvider,
            Provider analyticsProvider, Provider userProvider) {
        this.module = module;
        this.subscriptionsProvider = subscriptionsProvider;
        this.utilsProvider = utilsProvider;
        this.navigationProvider = navigationProvider;
        this.analyticsProvider = analyticsProvider;
        this.userProvider = userProvider;
    }

    public static SubscriptionsFeatureFactory create(ApplicationModule module,
            Provider subscriptionsProvider, Provider utilsProvider,
            Provider navigationProvider, Provider analyticsProvider,
            Provider userProvider) {
        return new SubscriptionsFeatureFactory(module, subscriptionsProvider, utilsProvider, navigationProvider, analyticsProvider, userProvider);
    }

    public static SubscriptionDependencies provideSubscriptions(
            ApplicationModule instance, SubscriptionsApi subscriptions, AppComponent utils,
            NavigationRouter navigation, AnalyticsApi analytics, UserComponent user) {
        // The result of checkNotNullFromProvides is cast to SubscriptionDependencies, so a
        // non-null value of another type fails with ClassCastException rather than reaching
        // callers.
        return (SubscriptionDependencies) Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsFeatureComponent(subscriptions, utils, navigation, analytics, user));
    }

    @Override
    public SubscriptionDependencies get() {
        // Each get() makes five provider calls and one module call, and calling get() twice
        // repeats all six.
        return provideSubscriptions(module, (SubscriptionsApi) this.subscriptionsProvider.get(), (AppComponent) this.utilsProvider.get(), (NavigationRouter) this.navigationProvider.get(), (AnalyticsApi) this.analyticsProvider.get(), (UserComponent) this.userProvider.get());
    }
}
