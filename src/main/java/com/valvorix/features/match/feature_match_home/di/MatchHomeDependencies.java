/*
 * Declares what the match home graph needs from outside the feature: navigation, date and resource
 * helpers, data sources, ad, admin, settings and user interactors, analytics and sharing.
 * MatchHomeComponent calls every getter here, mostly inside providers that run only when a binding
 * is requested, and turns any null return into a NullPointerException. Extending ModuleInjector
 * lets an implementation also be used wherever that type is expected.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor;
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor;
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor;
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor;
import com.valvorix.common.common_bl.ads.domain.GetBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetBettingOddsAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor;
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowSuspendedHintInteractor;
import com.valvorix.common.common_bl.settings.domain.SetSettingsPendingInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.source.ArticleSource;
import com.valvorix.core.core_network.source.ProfileUpdateSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor;
import com.valvorix.module_injector.ModuleInjector;

/**
 * Read getters by return type, not name: getAdsConfig returns the footer banner interactor and
 * getAdminRepository the temporary ban interactor.
 */
public interface MatchHomeDependencies extends ModuleInjector {
   DateUtils getDateProvider();

   NavigationRouter getNavigation();

   GetCurrentUserInfoInteractor getUserRepository();

   EventMediator getEventMediator();

   AuthNotificationController getAuthNotification();

   GetFooterBannerAdInteractor getAdsConfig();

   GetBettingOddsAdInteractor getAdsSettings();

   ResultHandler getResultHandler();

   ArticleSource getNetworkSource();

   /**
    * Feeds most mapper and source factories in the component, so it is requested whenever any of
    * them builds a value.
    */
   ResourceManager getResourceManager();

   DeleteUserPostInteractor getAdminDomain();

   PermanentlyBanUserInteractor getAdminEntity();

   AddReactionsToContentInteractor getAdminUseCase();

   GetBannerAdInteractor getAdsRepository();

   GetHeaderBannerAdInteractor getAdsUseCase();

   SetSettingsPendingInteractor getSettingsInteractor();

   CheckShouldShowSuspendedHintInteractor getSettingsRepository();

   /**
    * Unlike the others, read directly in injectFragment on every injection rather than through a
    * provider.
    */
   ImageShareHandler getShareTool();

   SettingsLocalSource getMainSettings();

   ProfileUpdateSource getRemoteSource();

   AnalyticsTracker getAnalyticsTracker();

   ComplaintsInteractor getComplaintsInteractor();

   TemporaryBanUserInteractor getAdminRepository();
}
