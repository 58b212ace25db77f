/*
 * Assembles the dependencies object for the common main module by handing provider values,
 * together with an AppModule, to AppModule.provideCommonMainModule. get() is the usual path: it
 * reads the providers, casts each result to the parameter type at the same position, and calls the
 * static provideCommonMainModule, which forwards the arguments unchanged and rejects a null
 * result. create and the constructor only store references, so no provider is touched until get()
 * runs. The only state is the set of final references fixed at construction, so one instance can
 * serve repeated get() calls.
 */
package ru.pelrorex.dinamokiev.di;

import android.content.Context;

import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.chats.di.ChatsApi;
import com.valvorix.common.common_bl.settings.di.SettingsApi;
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_main.di.common_main_module.CommonMainDependencies;
import com.valvorix.common.common_main.domain.models.MainFragmentStarter;
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common.common_utils.language.LanguageRepository;
import com.valvorix.common_tool.di.CommonToolApi;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_auth.di.AuthApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_network.source.AppPushSubscriptionsSettings;
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider;

/**
 * Builds a new CommonMainDependencies on every get() from the module and 21 providers. Nothing is
 * cached, so every provider is read each time.
 */
public final class CommonMainModuleFactory implements dagger.internal.Factory {
  /**
   * Holds the AppModule whose provideCommonMainModule builds the result; despite the field's name,
   * the AppComponent argument comes from utilsProvider.
   */
  private final AppModule appComponent;

  /**
   * Supplies the Context, the first argument after the module instance.
   */
  private final dagger.internal.Provider contextProvider;

  private final dagger.internal.Provider appInitializeProvider;

  /**
   * Supplies the NetworkComponent; networkSourceProvider supplies a different type,
   * AppPushSubscriptionsSettings, so the two are not interchangeable.
   */
  private final dagger.internal.Provider networkProvider;

  /**
   * Supplies core_settings' SettingsComponent; common_bl's SettingsApi comes from
   * settingsModuleProvider instead.
   */
  private final dagger.internal.Provider settingsProvider;

  /**
   * Despite its name, supplies the AppComponent argument, passed fifth.
   */
  private final dagger.internal.Provider utilsProvider;

  /**
   * Supplies the CommonToolApi argument, passed sixth.
   */
  private final dagger.internal.Provider toolProvider;

  private final dagger.internal.Provider remoteSettingsProvider;

  /**
   * Supplies core_ads' AdsComponent; the business-layer AdsBlApi comes from adsModuleProvider, so
   * swapping the two breaks the casts in get().
   */
  private final dagger.internal.Provider adsProvider;

  private final dagger.internal.Provider analyticsProvider;

  /**
   * Supplies the com.github.terrakok.cicerone.NavigatorHolder argument. NavigationRouter comes from
   * navigationApiProvider.
   */
  private final dagger.internal.Provider navigationProvider;

  private final dagger.internal.Provider navigationApiProvider;

  /**
   * Supplies the MainFragmentStarter argument, passed twelfth, rather than any domain models
   * object.
   */
  private final dagger.internal.Provider domainModelsProvider;

  /**
   * Supplies AppPushSubscriptionsSettings, passed thirteenth.
   */
  private final dagger.internal.Provider networkSourceProvider;

  private final dagger.internal.Provider facebookProvider;

  private final dagger.internal.Provider languageProvider;

  private final dagger.internal.Provider adsModuleProvider;

  /**
   * Supplies common_bl's SubscriptionsApi, not core_subscriptions' SubscriptionsApi used elsewhere.
   */
  private final dagger.internal.Provider subscriptionsProvider;

  /**
   * Supplies AuthApi, which the module receives as its authDependencies parameter.
   */
  private final dagger.internal.Provider authProvider;

  private final dagger.internal.Provider userProvider;

  /**
   * Despite its name, supplies common_bl's SettingsApi, passed twentieth.
   */
  private final dagger.internal.Provider settingsModuleProvider;

  private final dagger.internal.Provider chatsProvider;

  /**
   * Keeps each reference exactly as given, with no null or type checks; mistakes surface only when
   * get() reads or casts the value.
   */
  public CommonMainModuleFactory(AppModule appComponent, dagger.internal.Provider contextProvider,
      dagger.internal.Provider appInitializeProvider, dagger.internal.Provider networkProvider,
      dagger.internal.Provider settingsProvider, dagger.internal.Provider utilsProvider, dagger.internal.Provider toolProvider,
      dagger.internal.Provider remoteSettingsProvider, dagger.internal.Provider adsProvider,
      dagger.internal.Provider analyticsProvider, dagger.internal.Provider navigationProvider,
      dagger.internal.Provider navigationApiProvider, dagger.internal.Provider domainModelsProvider,
      dagger.internal.Provider networkSourceProvider, dagger.internal.Provider facebookProvider,
      dagger.internal.Provider languageProvider, dagger.internal.Provider adsModuleProvider,
      dagger.internal.Provider subscriptionsProvider, dagger.internal.Provider authProvider,
      dagger.internal.Provider userProvider, dagger.internal.Provider settingsModuleProvider,
      dagger.internal.Provider chatsProvider) {
    this.appComponent = appComponent;
    this.contextProvider = contextProvider;
    this.appInitializeProvider = appInitializeProvider;
    this.networkProvider = networkProvider;
    this.settingsProvider = settingsProvider;
    this.utilsProvider = utilsProvider;
    this.toolProvider = toolProvider;
    this.remoteSettingsProvider = remoteSettingsProvider;
    this.adsProvider = adsProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationProvider = navigationProvider;
    this.navigationApiProvider = navigationApiProvider;
    this.domainModelsProvider = domainModelsProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.facebookProvider = facebookProvider;
    this.languageProvider = languageProvider;
    this.adsModuleProvider = adsModuleProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.authProvider = authProvider;
    this.userProvider = userProvider;
    this.settingsModuleProvider = settingsModuleProvider;
    this.chatsProvider = chatsProvider;
  }

  /**
   * Forwards all arguments after instance to the module in the same order and returns the result,
   * throwing NullPointerException through checkNotNullFromProvides if that result is null. Being
   * static, it needs neither a factory nor providers, so callers holding ready values can call it
   * directly.
   */
  public static CommonMainDependencies provideCommonMainModule(AppModule instance, Context context,
      AppInitialData appInitialData, NetworkComponent networkComponent,
      SettingsComponent settingsComponent, AppComponent appComponent, CommonToolApi commonToolApi,
      RemoteSettingsDependencies remoteSettings, AdsComponent adsApi,
      AnalyticsApi analyticsApi, com.github.terrakok.cicerone.NavigatorHolder cicerone, NavigationRouter navigationRouter,
      MainFragmentStarter starter, AppPushSubscriptionsSettings appPushSubscriptionsSettings,
      FacebookDataProvider facebookDataProvider, LanguageRepository languageRepository,
      AdsBlApi adsBlApi, SubscriptionsApi subscriptionsBlApi, AuthApi authDependencies,
      UserComponent userComponent, SettingsApi settingsApi, ChatsApi chatsApi) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCommonMainModule(context, appInitialData, networkComponent, settingsComponent, appComponent, commonToolApi, remoteSettings, adsApi, analyticsApi, cicerone, navigationRouter, starter, appPushSubscriptionsSettings, facebookDataProvider, languageRepository, adsBlApi, subscriptionsBlApi, authDependencies, userComponent, settingsApi, chatsApi));
  }

  /**
   * Equivalent to the constructor with the same argument order; because every provider shares the
   * same raw type, swapping two of them still compiles and only fails at a cast in get().
   */
  public static CommonMainModuleFactory create(AppModule appComponent,
      dagger.internal.Provider contextProvider, dagger.internal.Provider appInitializeProvider,
      dagger.internal.Provider networkProvider, dagger.internal.Provider settingsProvider,
      dagger.internal.Provider utilsProvider, dagger.internal.Provider toolProvider,
      dagger.internal.Provider remoteSettingsProvider, dagger.internal.Provider adsProvider,
      dagger.internal.Provider analyticsProvider, dagger.internal.Provider navigationProvider,
      dagger.internal.Provider navigationApiProvider, dagger.internal.Provider domainModelsProvider,
      dagger.internal.Provider networkSourceProvider, dagger.internal.Provider facebookProvider,
      dagger.internal.Provider languageProvider, dagger.internal.Provider adsModuleProvider,
      dagger.internal.Provider subscriptionsProvider, dagger.internal.Provider authProvider,
      dagger.internal.Provider userProvider, dagger.internal.Provider settingsModuleProvider,
      dagger.internal.Provider chatsProvider) {
    return new CommonMainModuleFactory(appComponent, contextProvider, appInitializeProvider, networkProvider, settingsProvider, utilsProvider, toolProvider, remoteSettingsProvider, adsProvider, analyticsProvider, navigationProvider, navigationApiProvider, domainModelsProvider, networkSourceProvider, facebookProvider, languageProvider, adsModuleProvider, subscriptionsProvider, authProvider, userProvider, settingsModuleProvider, chatsProvider);
  }

  @Override
  public CommonMainDependencies get() {
    // Each provider is read once per call, left to right in parameter order, and cast from Object.
    // If a cast fails with ClassCastException, the providers after it are not read and the module
    // is not called. For example, a navigationApiProvider that yielded a NavigatorHolder would
    // fail at the eleventh argument's cast to NavigationRouter, after the first ten providers were
    // already read.
    return provideCommonMainModule(appComponent, (Context)contextProvider.get(), (AppInitialData)appInitializeProvider.get(), (NetworkComponent)networkProvider.get(), (SettingsComponent)settingsProvider.get(), (AppComponent)utilsProvider.get(), (CommonToolApi)toolProvider.get(), (RemoteSettingsDependencies)remoteSettingsProvider.get(), (AdsComponent)adsProvider.get(), (AnalyticsApi)analyticsProvider.get(), (com.github.terrakok.cicerone.NavigatorHolder)navigationProvider.get(), (NavigationRouter)navigationApiProvider.get(), (MainFragmentStarter)domainModelsProvider.get(), (AppPushSubscriptionsSettings)networkSourceProvider.get(), (FacebookDataProvider)facebookProvider.get(), (LanguageRepository)languageProvider.get(), (AdsBlApi)adsModuleProvider.get(), (SubscriptionsApi)subscriptionsProvider.get(), (AuthApi)authProvider.get(), (UserComponent)userProvider.get(), (SettingsApi)settingsModuleProvider.get(), (ChatsApi)chatsProvider.get());
  }
}
