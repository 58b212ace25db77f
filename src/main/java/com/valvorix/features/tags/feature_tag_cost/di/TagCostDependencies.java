/*
 * Lists the fourteen outside services the tag cost component needs; the caller passes one
 * implementation to ComponentProvider.Builder.dependencies. The component does not call these
 * getters while it is being built: each one is wrapped in an adapter and read, and checked for
 * null, on every get().
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.CountrySource;
import com.valvorix.core.core_network.source.ProfileSource;
import com.valvorix.core.core_network.source.StatsSource;
import com.valvorix.module_injector.ModuleInjector;

/**
 * Extends ModuleInjector, so an implementation must meet that contract too and return a non-null
 * object from each getter below.
 */
public interface TagCostDependencies extends ModuleInjector {
    /**
     * Together with the stats source, the country source and the result handler, feeds the
     * repository factory.
     */
    ProfileSource getProfileSource();

    StatsSource getStatsSource();

    CountrySource getCountrySource();

    ResultHandler getResultHandler();

    EventMediator getEventMediator();

    NavigationRouter getNavigationRouter();

    AnalyticsTracker getAnalyticsTracker();

    DateUtils getDateUtils();

    /**
     * Read by most mapper factories, so a null here fails the first screen mapper that is built.
     */
    ResourceManager getResourceManager();

    GetFooterBannerAdInteractor getFooterBannerAdInteractor();

    GetHeaderBannerAdInteractor getHeaderBannerAdInteractor();

    HasUserActivePremiumInteractor getHasUserActivePremiumInteractor();

    GetCurrentUserInfoInteractor getCurrentUserInfoInteractor();

    GetUnreadDiscussionsCountInteractor getUnreadDiscussionsCountInteractor();
}
