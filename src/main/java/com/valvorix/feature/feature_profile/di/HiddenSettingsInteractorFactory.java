/*
 * Supplies a GetHiddenSettingsInteractor. Its get method takes a String from providerOne and a
 * SettingsRepository from providerTwo. It passes them in that order to the module's
 * CheckEnabledCustomEnvInteractor method, which is invoked again on every get.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.GetHiddenSettingsInteractor;
import com.valvorix.feature.feature_profile.domain.repository.SettingsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HiddenSettingsInteractorFactory implements Factory {
  private final FeatureProfileModule component;

  /**
   * Supplies the String passed as appVersion; the raw type means a wrong binding only fails on the
   * cast.
   */
  private final Provider providerOne;

  private final Provider providerTwo;

  public HiddenSettingsInteractorFactory(FeatureProfileModule component, Provider providerOne,
      Provider providerTwo) {
    this.component = component;
    this.providerOne = providerOne;
    this.providerTwo = providerTwo;
  }

  /**
   * Arguments are positional: the String provider first, the SettingsRepository provider second.
   */
  public static HiddenSettingsInteractorFactory create(FeatureProfileModule component,
      Provider providerOne, Provider providerTwo) {
    return new HiddenSettingsInteractorFactory(component, providerOne, providerTwo);
  }

  public static GetHiddenSettingsInteractor provideHiddenSettings(FeatureProfileModule instance,
      String appVersion, SettingsRepository settingsRepository) {
    // Null results from the module are rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.CheckEnabledCustomEnvInteractor(appVersion, settingsRepository));
  }

  @Override
  public GetHiddenSettingsInteractor get() {
    // Both providers are queried afresh each call; no instance is kept between calls.
    return provideHiddenSettings(component, (String) providerOne.get(), (SettingsRepository) providerTwo.get());
  }
}
