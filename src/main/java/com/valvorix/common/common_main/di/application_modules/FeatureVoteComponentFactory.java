/*
 * Supplies the FeatureVoteCoreComponent by passing an AppComponent, a NetworkComponent and a
 * SettingsComponent to the module's provideVoteCoreComponent. get() resolves the three providers,
 * casts their values and calls the static provideFeatureVoteCore. That method throws
 * NullPointerException if the module returns null.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.feature_vote_core.di.FeatureVoteCoreComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureVoteComponentFactory implements Factory {
  private final ApplicationModule module;

  private final Provider appComponentProvider;

  private final Provider networkComponentProvider;

  private final Provider settingsProvider;

  public FeatureVoteComponentFactory(ApplicationModule module, Provider appComponentProvider,
      Provider networkComponentProvider, Provider settingsProvider) {
    this.module = module;
    this.appComponentProvider = appComponentProvider;
    this.networkComponentProvider = networkComponentProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Takes providers in the constructor's order: app component, then network, then settings.
   */
  public static FeatureVoteComponentFactory create(ApplicationModule module,
      Provider appComponentProvider, Provider networkComponentProvider, Provider settingsProvider) {
    return new FeatureVoteComponentFactory(module, appComponentProvider, networkComponentProvider, settingsProvider);
  }

  public static FeatureVoteCoreComponent provideFeatureVoteCore(ApplicationModule instance,
      AppComponent appComponent, NetworkComponent network, SettingsComponent settings) {
    return Preconditions.checkNotNullFromProvides(instance.provideVoteCoreComponent(appComponent, network, settings));
  }

  @Override
  public FeatureVoteCoreComponent get() {
    // Nothing is cached, so every call asks each provider and the module again.
    return provideFeatureVoteCore(module, (AppComponent) appComponentProvider.get(), (NetworkComponent) networkComponentProvider.get(), (SettingsComponent) settingsProvider.get());
  }
}
