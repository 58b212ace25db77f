/*
 * Builds the MainActivityInteractor from eight dependencies, each held as a Provider, by calling
 * CommonMainModule.provideMainActivityInteractor. Constructing the factory only stores the module
 * and the providers. No dependency is resolved until get() runs, and then each provider is asked
 * once per call. The static provideMainInteractor does the same work for callers that already hold
 * the resolved objects. Its parameters follow the module method's order.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor;
import com.valvorix.common.common_main.domain.interactor.MainActivityInteractor;
import com.valvorix.common.common_main.push.PushSettingsInteractor;
import com.valvorix.common.common_utils.coroutines.MainDispatchers;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common.common_utils.language.LanguageRepository;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_remote_settings.di.RemoteSettingsDependencies;
import com.valvorix.core.core_settings.di.SettingsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainInteractorFactory implements Factory<MainActivityInteractor> {
  /**
   * The module that builds the interactor; it is final, so it stays the same for the life of this
   * factory.
   */
  private final CommonMainModule component;

  private final Provider<AnalyticsApi> analyticsComponentProvider;

  private final Provider<PushSettingsInteractor> pushManagerProvider;

  private final Provider<RemoteSettingsDependencies> remoteSettingsComponentProvider;

  private final Provider<AppComponent> commonUtilsComponentProvider;

  private final Provider<SettingsComponent> settingsComponentProvider;

  private final Provider<MainDispatchers> coroutinesProvider;

  private final Provider<LanguageRepository> languageProvider;

  private final Provider<HasUserActivePremiumInteractor> subscriptionsInteractorProvider;

  /**
   * Only stores the providers and calls none of them. Every provider has a different type
   * argument, so swapping two of them fails to compile instead of wiring the wrong object.
   */
  public MainInteractorFactory(CommonMainModule component,
      Provider<AnalyticsApi> analyticsComponentProvider,
      Provider<PushSettingsInteractor> pushManagerProvider,
      Provider<RemoteSettingsDependencies> remoteSettingsComponentProvider,
      Provider<AppComponent> commonUtilsComponentProvider,
      Provider<SettingsComponent> settingsComponentProvider,
      Provider<MainDispatchers> coroutinesProvider, Provider<LanguageRepository> languageProvider,
      Provider<HasUserActivePremiumInteractor> subscriptionsInteractorProvider) {
    this.component = component;
    this.analyticsComponentProvider = analyticsComponentProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.remoteSettingsComponentProvider = remoteSettingsComponentProvider;
    this.commonUtilsComponentProvider = commonUtilsComponentProvider;
    this.settingsComponentProvider = settingsComponentProvider;
    this.coroutinesProvider = coroutinesProvider;
    this.languageProvider = languageProvider;
    this.subscriptionsInteractorProvider = subscriptionsInteractorProvider;
  }

  /**
   * Has the same parameter list as the constructor. Adding a dependency means changing this
   * method, the constructor, the static provide method and get() together.
   */
  public static MainInteractorFactory create(CommonMainModule component,
      Provider<AnalyticsApi> analyticsComponentProvider,
      Provider<PushSettingsInteractor> pushManagerProvider,
      Provider<RemoteSettingsDependencies> remoteSettingsComponentProvider,
      Provider<AppComponent> commonUtilsComponentProvider,
      Provider<SettingsComponent> settingsComponentProvider,
      Provider<MainDispatchers> coroutinesProvider, Provider<LanguageRepository> languageProvider,
      Provider<HasUserActivePremiumInteractor> subscriptionsInteractorProvider) {
    return new MainInteractorFactory(component, analyticsComponentProvider, pushManagerProvider, remoteSettingsComponentProvider, commonUtilsComponentProvider, settingsComponentProvider, coroutinesProvider, languageProvider, subscriptionsInteractorProvider);
  }

  /**
   * Passes the eight values through in the same order. The module's return value goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static MainActivityInteractor provideMainInteractor(CommonMainModule instance,
      AnalyticsApi analyticsComponent, PushSettingsInteractor pushManager,
      RemoteSettingsDependencies remoteSettingsComponent, AppComponent commonUtilsComponent,
      SettingsComponent settingsComponent, MainDispatchers coroutines,
      LanguageRepository language, HasUserActivePremiumInteractor subscriptionsInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainActivityInteractor(analyticsComponent, pushManager, remoteSettingsComponent, commonUtilsComponent, settingsComponent, coroutines, language, subscriptionsInteractor));
  }

  @Override
  public MainActivityInteractor get() {
    return provideMainInteractor(component, analyticsComponentProvider.get(), pushManagerProvider.get(), remoteSettingsComponentProvider.get(), commonUtilsComponentProvider.get(), settingsComponentProvider.get(), coroutinesProvider.get(), languageProvider.get(), subscriptionsInteractorProvider.get());
  }
}
