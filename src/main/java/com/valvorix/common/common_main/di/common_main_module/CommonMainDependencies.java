/*
 * Lists the objects a holder of this interface can obtain. These include dispatchers, ads and
 * subscription interactors, settings, auth, language, network and navigation pieces, and an
 * Android Context. It extends ModuleInjector, so an implementation also takes on that interface's
 * contract. Getter names often differ from their return types; for example, getSettingsRepository
 * returns a ClearSettingsInteractor, so rely on the type. Every getter takes no arguments, and
 * none depends on another being called first.
 */
package com.valvorix.common.common_main.di.common_main_module;

import android.content.Context;

import com.valvorix.common.common_bl.ads.domain.GetCatfishAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetCatfishPromoImageLinkInteractor;
import com.valvorix.common.common_bl.ads.domain.GetVideoAdInteractor;
import com.valvorix.common.common_bl.chats.domen.ChatSource;
import com.valvorix.common.common_bl.settings.domain.CheckNetworkMonitorEnabledInteractor;
import com.valvorix.common.common_bl.settings.domain.ClearSettingsInteractor;
import com.valvorix.common.common_bl.settings.domain.GetLocalOnboardingActivationCounterInteractor;
import com.valvorix.common.common_bl.settings.domain.SettingsDomain;
import com.valvorix.common.common_bl.subscriptions.domain.DisposeSubscriptionManagerInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProfileIdInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetUserCancelledSubscriptionInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.SendRealTrialSubscriptionEventInteractor;
import com.valvorix.common.common_bl.user.domain.AddUserInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.common.common_utils.auth.notification.AuthNotifier;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.coroutines.MainDispatchers;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeDetector;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.language.LanguageManager;
import com.valvorix.common.common_utils.language.LanguageRepository;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_ads.presentation.control.AdContainerControl;
import com.valvorix.core.core_ads.presentation.control.AdsController;
import com.valvorix.core.core_ads.presentation.control.ViewTrackListener;
import com.valvorix.core.core_ads.presentation.control.VisibilityControl;
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor;
import com.valvorix.core.core_auth.domain.interactor.auth.AuthRepository;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider;
import com.valvorix.module_injector.ModuleInjector;

public interface CommonMainDependencies extends ModuleInjector {
  /**
   * Same type as the MainDispatchers input of MainInteractorFactory.
   */
  MainDispatchers getMainDispatchers();

  FacebookDataProvider getFacebookInteractor();

  SendRealTrialSubscriptionEventInteractor getSubscriptionsStatusChecker();

  AppTypeHolder getAppTypeHolder();

  ChatSource getChatsRepository();

  GetCatfishPromoImageLinkInteractor getAdsLinkInteractor();

  GetUserCancelledSubscriptionInteractor getSubscriptionsInteractor();

  GetVideoAdInteractor getVideoAdInteractor();

  RemoteConfigSource getRemoteSettingsStore();

  SettingsDomain getSettingsTelemetry();

  VisibilityControl getAdsControl();

  ViewTrackListener getAdsTrackListener();

  AppInitialData getAppInitializer();

  AdsController getAdsController();

  GetCatfishAdInteractor getCatfishAdvertisementInteractor();

  ClearSettingsInteractor getSettingsRepository();

  DarkModeDetector getDarkModeDetector();

  CheckNetworkMonitorEnabledInteractor getSettingsInteractor();

  DisposeSubscriptionManagerInteractor getDisposeSubscriptionManagerInteractor();

  AdContainerControl getNestedScrollController();

  GetSubscriptionProfileIdInteractor getSubscriptionInformationInjector();

  AuthInteractor getAuthStateInteractor();

  LanguageManager getLanguageManager();

  /**
   * Same type as the LanguageRepository input of MainInteractorFactory.
   */
  LanguageRepository getLanguageRepository();

  GetLocalOnboardingActivationCounterInteractor getSettingsStore();

  /**
   * Android Context, the same type AppLinksNavigatorFactory takes.
   */
  Context getContext();

  GetCurrentUserInfoInteractor getUserRepository();

  /**
   * ResultHandler, which SettingsInteractorFactory2, MainSettingsUseCaseFactory and
   * MainSettingsCheckFactory all take.
   */
  ResultHandler getResultHandler();

  /**
   * AdsComponent, the only input of both AdsDomainFactory and AdsDomainServiceFactory.
   */
  AdsComponent getCoreAdsComponent();

  /**
   * AppComponent, which MainInteractorFactory and ScreensCounterFactory both take.
   */
  AppComponent getCommonUtilsComponent();

  /**
   * DateUtils, the only input of NetworkLogMapperFactory.
   */
  DateUtils getDateProvider();

  HasUserActivePremiumInteractor getHasUserActivePremiumInteractor();

  /**
   * EventMediator, the first input of NetworkMonitorUIControllerFactory.
   */
  EventMediator getEventMediator();

  /**
   * SettingsLocalSource, which MainSettingsInteractorFactory, MainSettingsUseCaseFactory and
   * MainSettingsCheckFactory take.
   */
  SettingsLocalSource getMainSettingsLocalSource();

  ResourceManager getResourceManager();

  NetworkComponent getNetworkDi();

  HeaderInterceptorProvider getNetworkInterceptor();

  AuthRepository getAuthRepository();

  AuthNotifier getAuthNotifier();

  SettingsComponent getSettingsComponent();

  RemoteSettingsDependencies getRemoteSettingsComponent();

  /**
   * NavigationRouter, the first input of AppLinksNavigatorFactory.
   */
  NavigationRouter getNavigationApi();

  com.github.terrakok.cicerone.NavigatorHolder getRouter();

  AddUserInteractor getUserInteractor();

  /**
   * AnalyticsApi, which AnalyticsInteractorFactory and MainInteractorFactory take.
   */
  AnalyticsApi getAnalyticsComponent();
}
