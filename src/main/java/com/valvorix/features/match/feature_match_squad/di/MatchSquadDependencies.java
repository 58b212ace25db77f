/*
 * Lists the services the squad component takes from outside the feature. DaggerMatchSquadComponent
 * reads each getter through an adapter provider every time a binding that needs it is resolved. It
 * reads getShare directly, once per fragment injection. On both paths, a null return throws
 * NullPointerException.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowSuspendedHintInteractor;
import com.valvorix.common.common_bl.settings.domain.SetSettingsPendingInteractor;
import com.valvorix.common.common_bl.teams.domain.TeamPopularLineupInteractor;
import com.valvorix.common.common_bl.teams.domain.TeamRankingInteractor;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.ArticleSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.module_injector.ModuleInjector;

public interface MatchSquadDependencies extends ModuleInjector {
    ArticleSource getNetworkSource();

    /**
     * Returns a TeamRankingInteractor, which goes straight to the view-model factory.
     */
    TeamRankingInteractor getTeamsRepository();

    TeamPopularLineupInteractor getTeamsUseCase();

    CheckShouldShowSuspendedHintInteractor getSettingsUseCase();

    ResultHandler getResultHandler();

    AnalyticsTracker getAnalytics();

    ResourceManager getResourceManager();

    /**
     * Returns a SetSettingsPendingInteractor, which is also handed to the view-model factory.
     */
    SetSettingsPendingInteractor getSettingsRepository();

    SettingsLocalSource getMainSettings();

    NavigationRouter getNavigationApi();

    /**
     * The footer and header banner interactors both go straight to the view-model factory, without
     * any module processing.
     */
    GetFooterBannerAdInteractor getAdsDomain();

    GetHeaderBannerAdInteractor getAdsInteractor();

    ImageShareHandler getShare();
}
