/*
 * Supplies a ResetHiddenSettingsInteractor built from two inputs. Its get method resolves a String
 * from providerOne and a SettingsRepository from providerTwo. It passes them in that order to the
 * module's GetCurrentCustomEnvInteractor method, recomputing on every call.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.ResetHiddenSettingsInteractor;
import com.valvorix.feature.feature_profile.domain.repository.SettingsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HiddenSettingsCheckInteractorFactory implements Factory {
  private final FeatureProfileModule component;

  /**
   * Yields the String that becomes the appVersion argument; swapping it with providerTwo compiles
   * but fails at the casts in get.
   */
  private final Provider providerOne;

  private final Provider providerTwo;

  public HiddenSettingsCheckInteractorFactory(FeatureProfileModule component, Provider providerOne,
      Provider providerTwo) {
    this.component = component;
    this.providerOne = providerOne;
    this.providerTwo = providerTwo;
  }

  /**
   * Provider order is positional: the first must give a String and the second a
   * SettingsRepository, matching the module parameters.
   */
  public static HiddenSettingsCheckInteractorFactory create(FeatureProfileModule component,
      Provider providerOne, Provider providerTwo) {
    return new HiddenSettingsCheckInteractorFactory(component, providerOne, providerTwo);
  }

  public static ResetHiddenSettingsInteractor provideHiddenSettingsCheck(FeatureProfileModule instance,
      String appVersion, SettingsRepository settingsRepository) {
    // A null from the module method becomes a NullPointerException, so the binding is never null.
    return Preconditions.checkNotNullFromProvides(instance.GetCurrentCustomEnvInteractor(appVersion, settingsRepository));
  }

  @Override
  public ResetHiddenSettingsInteractor get() {
    // Resolves both providers on each call, first the String and then the repository, and caches
    // nothing.
    return provideHiddenSettingsCheck(component, (String) providerOne.get(), (SettingsRepository) providerTwo.get());
  }
}
