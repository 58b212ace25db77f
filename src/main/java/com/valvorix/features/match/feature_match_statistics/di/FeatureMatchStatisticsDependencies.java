/*
 * Lists the nine objects the statistics component takes from its host: navigation, a network
 * source with its result handler, date and resource helpers, analytics, and the three banner
 * interactors. DaggerMatchStatisticsComponent calls these getters inside provider lambdas, so each
 * may be called again on every provider invocation.
 */
package com.valvorix.features.match.feature_match_statistics.di;

import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.ArticleSource;
import com.valvorix.module_injector.ModuleInjector;

/**
 * What the host hands to the statistics component: the inputs of MatchStatisticsModule and of the
 * view model factory.
 */
public interface FeatureMatchStatisticsDependencies extends ModuleInjector {
    NavigationRouter getNavigationRouter();

    /**
     * Feeds the statistics repository together with getResultHandler().
     */
    ArticleSource getMatchNetworkSource();

    ResultHandler getResultHandler();

    DateUtils getDateUtils();

    ResourceManager getResourceManager();

    AnalyticsTracker getAnalyticsTracker();

    /**
     * Serves the in-list widget banner, apart from the header and footer ones.
     */
    GetBannerAdInteractor getBannerAdInteractor();

    GetHeaderBannerAdInteractor getHeaderBannerAdInteractor();

    GetFooterBannerAdInteractor getFooterBannerAdInteractor();
}
