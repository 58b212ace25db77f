/*
 * Produces the SettingsCoreDependencies binding. get() takes a Context, a LanguageRepository and
 * an AppComponent from the injected providers and hands them to
 * ApplicationModule.provideSettingsCoreComponent. The static create and provide methods let
 * callers build the factory, or call the module method directly with values they have already
 * resolved.
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common.common_utils.language.LanguageRepository;
import com.valvorix.core.core_settings.di.SettingsCoreDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CoreSettingsFactory implements Factory<SettingsCoreDependencies> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LanguageRepository> languageProvider;

  private final Provider<AppComponent> utilsProvider;

  public CoreSettingsFactory(ApplicationModule module, Provider<Context> contextProvider,
      Provider<LanguageRepository> languageProvider, Provider<AppComponent> utilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.languageProvider = languageProvider;
    this.utilsProvider = utilsProvider;
  }

  public static CoreSettingsFactory create(ApplicationModule module, Provider<Context> contextProvider,
      Provider<LanguageRepository> languageProvider, Provider<AppComponent> utilsProvider) {
    return new CoreSettingsFactory(module, contextProvider, languageProvider, utilsProvider);
  }

  /**
   * Takes resolved instances instead of providers, so it works without a factory instance. A null
   * result from the module throws a NullPointerException rather than being returned.
   */
  public static SettingsCoreDependencies provideCoreSettings(ApplicationModule instance,
      Context context, LanguageRepository language, AppComponent utils) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsCoreComponent(context, language, utils));
  }

  @Override
  public SettingsCoreDependencies get() {
    // Every call fetches values from all three providers in argument order. Whether those values
    // are the same objects each time depends on how the providers themselves behave.
    return provideCoreSettings(module, contextProvider.get(), languageProvider.get(), utilsProvider.get());
  }
}
