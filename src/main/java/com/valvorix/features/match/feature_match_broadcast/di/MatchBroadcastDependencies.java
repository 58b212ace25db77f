/*
 * Declares what the match broadcast feature needs from outside. The component reads each accessor
 * through its own provider on every get(), so an implementation may be called many times and must
 * not return null, or checkNotNullFromComponent throws.
 */
package com.valvorix.features.match.feature_match_broadcast.di;

import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.ArticleSource;
import com.valvorix.module_injector.ModuleInjector;

public interface MatchBroadcastDependencies extends ModuleInjector {

    /**
     * The three ad accessors are told apart by return type: header, footer and plain banner, in
     * that order.
     */
    GetHeaderBannerAdInteractor getAds();

    GetFooterBannerAdInteractor getAdsConfig();

    GetBannerAdInteractor getAdsDomain();

    ResourceManager getResourceManager();

    NavigationRouter getNavigation();

    ArticleSource getNetwork();

    ResultHandler getResultHandler();

    AnalyticsTracker getAnalytics();
}
