/*
 * Creates TagCostDependencies for the tag cost feature through TagsModule.createTagCostApi, using
 * ten upstream components. The constructor and create only keep the module and the providers.
 * get() resolves every provider, casts each value and passes them through the static
 * provideTagCost. provideTagCost forwards them in the same order and refuses a null result, and it
 * can also be called directly with components already resolved.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent;
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.tags.feature_tag_cost.di.TagCostDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagCostFactory implements Factory {
    private final TagsModule module;
    private final Provider commonUtilsProvider;
    private final Provider analyticsProvider;
    private final Provider networkProvider;
    private final Provider settingsProvider;
    /**
     * Two ad sources are wired here: coreAdsProvider yields the core AdsComponent and
     * adsBlProvider yields the business-layer AdsBlApi. They go to the module as separate
     * arguments, core first.
     */
    private final Provider coreAdsProvider;
    private final Provider adsBlProvider;
    private final Provider navigationProvider;
    private final Provider subscriptionsProvider;
    private final Provider userProvider;
    private final Provider discussionsProvider;

    /**
     * All providers are raw and positional. The order here, from common utilities through
     * discussions, must match both the casts in get() and the parameter list of provideTagCost, or
     * get() fails with a ClassCastException.
     */
    public TagCostFactory(TagsModule module, Provider commonUtilsProvider, Provider analyticsProvider, Provider networkProvider, Provider settingsProvider, Provider coreAdsProvider, Provider adsBlProvider, Provider navigationProvider, Provider subscriptionsProvider, Provider userProvider, Provider discussionsProvider) {
        this.module = module;
        this.commonUtilsProvider = commonUtilsProvider;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
        this.coreAdsProvider = coreAdsProvider;
        this.adsBlProvider = adsBlProvider;
        this.navigationProvider = navigationProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.userProvider = userProvider;
        this.discussionsProvider = discussionsProvider;
    }

    public static TagCostFactory create(TagsModule module, Provider commonUtilsProvider, Provider analyticsProvider, Provider networkProvider, Provider settingsProvider, Provider coreAdsProvider, Provider adsBlProvider, Provider navigationProvider, Provider subscriptionsProvider, Provider userProvider, Provider discussionsProvider) {
        return new TagCostFactory(module, commonUtilsProvider, analyticsProvider, networkProvider, settingsProvider, coreAdsProvider, adsBlProvider, navigationProvider, subscriptionsProvider, userProvider, discussionsProvider);
    }

    public static TagCostDependencies provideTagCost(TagsModule module, AppComponent commonUtils, AnalyticsApi analytics, NetworkComponent network, SettingsComponent settings, AdsComponent coreAds, AdsBlApi adsBl, NavigationRouter navigation, SubscriptionsApi subscriptions, UserComponent user, DiscussionsBlComponent discussions) {
        // The module method is createTagCostApi rather than a provide-prefixed name.
        // checkNotNullFromProvides throws a NullPointerException if it returns null, and the cast
        // then narrows the value to TagCostDependencies.
        return (TagCostDependencies) Preconditions.checkNotNullFromProvides(module.createTagCostApi(commonUtils, analytics, network, settings, coreAds, adsBl, navigation, subscriptions, user, discussions));
    }

    @Override
    public TagCostDependencies get() {
        // Providers are queried left to right on every call, with no caching in this factory; an
        // exception from any provider ends the call before the module is reached.
        return provideTagCost(this.module, (AppComponent) this.commonUtilsProvider.get(), (AnalyticsApi) this.analyticsProvider.get(), (NetworkComponent) this.networkProvider.get(), (SettingsComponent) this.settingsProvider.get(), (AdsComponent) this.coreAdsProvider.get(), (AdsBlApi) this.adsBlProvider.get(), (NavigationRouter) this.navigationProvider.get(), (SubscriptionsApi) this.subscriptionsProvider.get(), (UserComponent) this.userProvider.get(), (DiscussionsBlComponent) this.discussionsProvider.get());
    }
}
