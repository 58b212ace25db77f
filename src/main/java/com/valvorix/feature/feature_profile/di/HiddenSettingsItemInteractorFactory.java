/*
 * Supplies an OpenHiddenSettingsInteractor from a single String. Its get method reads that String
 * from providerOne and passes it to the module's QaEnvInteractor method each time it is called.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.OpenHiddenSettingsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HiddenSettingsItemInteractorFactory implements Factory {
  private final FeatureProfileModule component;

  /**
   * Must yield a String; any other type throws ClassCastException at the cast in get.
   */
  private final Provider providerOne;

  public HiddenSettingsItemInteractorFactory(FeatureProfileModule component, Provider providerOne) {
    this.component = component;
    this.providerOne = providerOne;
  }

  public static HiddenSettingsItemInteractorFactory create(FeatureProfileModule component,
      Provider providerOne) {
    return new HiddenSettingsItemInteractorFactory(component, providerOne);
  }

  /**
   * Static, so the interactor can be built from a module and an appVersion string without a
   * factory.
   */
  public static OpenHiddenSettingsInteractor provideHiddenSettingsItem(FeatureProfileModule instance,
      String appVersion) {
    // Guards against a null module result by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.QaEnvInteractor(appVersion));
  }

  @Override
  public OpenHiddenSettingsInteractor get() {
    return provideHiddenSettingsItem(component, (String) providerOne.get());
  }
}
