/*
 * Lists the objects a holder of this interface can obtain: dispatchers, ads and subscription
 * interactors, settings, auth, language, network and navigation pieces, and an Android Context.
 * It extends ModuleInjector, so the application registers it in the feature registry. Every getter
 * takes no arguments, and none depends on another being called first.
 */
package com.valvorix.common.common_main.di.common_main_module;

import android.content.Context;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.valvorix.common.common_bl.ads.domain.GetAppOpenAdInteractor;
import com.valvorix.common.common_bl.ads.domain.GetCatfishAdInteractor;
import com.valvorix.common.common_bl.ads.domain.LoadAppOpenAdInteractor;
import com.valvorix.common.common_bl.chats.domen.CheckUserHasUnreadMessagesInAllChatsInteractor;
import com.valvorix.common.common_bl.settings.domain.CheckNetworkMonitorEnabledInteractor;
import com.valvorix.common.common_bl.settings.domain.ClearSettingsInteractor;
import com.valvorix.common.common_bl.settings.domain.GetLocalOnboardingActivationCounterInteractor;
import com.valvorix.common.common_bl.settings.domain.SettingsDomain;
import com.valvorix.common.common_bl.subscriptions.domain.DisposeSubscriptionManagerInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionProfileIdInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.GetUserCancelledSubscriptionInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.SendRealTrialSubscriptionEventInteractor;
import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController;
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
import com.valvorix.core.core_ads.presentation.control.ActivityAdControl;
import com.valvorix.core.core_ads.presentation.control.AdContainerControl;
import com.valvorix.core.core_ads.presentation.control.VisibilityControl;
import com.valvorix.core.core_ads.presentation.control.WebAdControl;
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor;
import com.valvorix.core.core_auth.domain.interactor.auth.EmailSignInInteractor;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider;
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource;
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider;
import com.valvorix.module_injector.ModuleInjector;

/**
 * Getter names describe a role, not the return type. Several narrow: getUserDomain and
 * getChatsDomain each return a single interactor. Match getters to constructor arguments elsewhere
 * by return type.
 */
public interface CommonMainDependencies extends ModuleInjector {
  Context getApplicationContext();

  /**
   * Yields a DateUtils, whatever the name says about providing dates.
   */
  DateUtils getDateProvider();

  AddPremiumForCurrentUserInteractor getAddPremiumForCurrentUserInteractor();

  AppInitialData getAppInitialData();

  SendRealTrialSubscriptionEventInteractor getSendRealTrialSubscriptionEventInteractor();

  AuthInteractor getAuthInteractor();

  AppTypeHolder getAppTypeHolder();

  HasUserActivePremiumInteractor getHasUserActivePremiumInteractor();

  /**
   * Returns a HeaderInterceptorProvider, not an interceptor itself.
   */
  HeaderInterceptorProvider getNetworkInterceptor();

  GetUserCancelledSubscriptionInteractor getUserCancelledSubscriptionInteractor();

  EventMediator getEventMediator();

  /**
   * Hands out the whole NetworkComponent, the type the *ComponentImpl adapters take as
   * networkCoreApi, rather than a single network source.
   */
  NetworkComponent getNetworkApi();

  LoadAppOpenAdInteractor getLoadAppOpenAdInteractor();

  VisibilityControl getVisibilityControl();

  AuthNotificationController getAuthNotification();

  /**
   * The whole AnalyticsApi. Adapters call getAnalyticsTracker() on it to obtain the tracker.
   */
  AnalyticsApi getAnalyticsApi();

  LanguageManager getLanguageUtils();

  EmailSignInInteractor getEmailSignInInteractor();

  MainDispatchers getCoroutineDispatchers();

  /**
   * Despite the name, returns only a GetCurrentUserInfoInteractor.
   */
  GetCurrentUserInfoInteractor getUserDomain();

  /**
   * Its type matches the first input of CheckShouldShowOnboardingInteractorFactory, just as the
   * onboarding counter and remote config getters match the other two.
   */
  ClearSettingsInteractor getClearSettingsInteractor();

  CheckNetworkMonitorEnabledInteractor getCheckNetworkMonitorEnabledInteractor();

  WebAdControl getWebAdControl();

  GetLocalOnboardingActivationCounterInteractor getLocalOnboardingActivationCounterInteractor();

  NavigationRouter getAppNavigator();

  DarkModeDetector getDarkModeDetector();

  /**
   * Cicerone's NavigatorHolder, which keeps the active navigator, is separate from the
   * NavigationRouter that getAppNavigator returns.
   */
  NavigatorHolder getNavigatorHolder();

  LanguageRepository getLanguagesProvider();

  ActivityAdControl getActivityAdControl();

  AdsComponent getAdsCoreApi();

  SettingsComponent getSettingsCoreApi();

  GetSubscriptionProfileIdInteractor getSubscriptionProfileIdInteractor();

  /**
   * A single settings store, while getSettingsCoreApi returns the whole SettingsComponent.
   */
  SettingsLocalSource getMainSettings();

  ResultHandler getResultHandler();

  DisposeSubscriptionManagerInteractor getDisposeSubscriptionManagerInteractor();

  AdContainerControl getAdContainerControl();

  RemoteSettingsDependencies getRemoteSettingsApi();

  SettingsDomain getSettingsDomain();

  /**
   * AppComponent is the type each *ComponentImpl class in application_modules takes as
   * commonUtilsApi.
   */
  AppComponent getCommonUtilsApiRef();

  GetCatfishAdInteractor getCatfishAdInteractor();

  /**
   * Returns a CheckUserHasUnreadMessagesInAllChatsInteractor, not a wider chats domain.
   */
  CheckUserHasUnreadMessagesInAllChatsInteractor getChatsDomain();

  GetAppOpenAdInteractor getAppOpenAdInteractor();

  /**
   * Gives RemoteConfigSource directly. getRemoteSettingsApi instead returns
   * RemoteSettingsDependencies, on which the adapters call getRemoteConfigSource().
   */
  RemoteConfigSource getRemoteSettingsData();

  /**
   * Returns a FacebookDataProvider, whatever the name says about a data source.
   */
  FacebookDataProvider getFacebookDataSource();

  ResourceManager getResourceManager();
}
