/*
 * Supplies a SendHiddenSettingRequestInteractor. Its get method resolves a
 * NetworkSettingsLocalSource from providerOne and a ResultHandler from providerTwo. It passes
 * both, in that order, to the module's GetIsAdEnabledInteractor method, and every get repeats that
 * call.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource;
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.SendHiddenSettingRequestInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HiddenSettingsNetworkInteractorFactory implements Factory {
  private final FeatureProfileModule component;

  /**
   * Must yield a NetworkSettingsLocalSource; the second provider must yield a ResultHandler, and a
   * mismatch fails only at the casts.
   */
  private final Provider providerOne;

  private final Provider providerTwo;

  public HiddenSettingsNetworkInteractorFactory(FeatureProfileModule component, Provider providerOne,
      Provider providerTwo) {
    this.component = component;
    this.providerOne = providerOne;
    this.providerTwo = providerTwo;
  }

  /**
   * Keep the provider order as is: the local source first and the result handler second, matching
   * the module method's parameters.
   */
  public static HiddenSettingsNetworkInteractorFactory create(FeatureProfileModule component,
      Provider providerOne, Provider providerTwo) {
    return new HiddenSettingsNetworkInteractorFactory(component, providerOne, providerTwo);
  }

  /**
   * Static and stateless, taking already resolved dependencies, so it can be used without
   * constructing a factory.
   */
  public static SendHiddenSettingRequestInteractor provideHiddenSettingsNetwork(
      FeatureProfileModule instance, NetworkSettingsLocalSource networkSettingsLocalSource,
      ResultHandler resultHandler) {
    // A null return from the module method surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.GetIsAdEnabledInteractor(networkSettingsLocalSource, resultHandler));
  }

  @Override
  public SendHiddenSettingRequestInteractor get() {
    // Queries both providers on each call and keeps no result, so reuse depends on whoever holds
    // this factory.
    return provideHiddenSettingsNetwork(component, (NetworkSettingsLocalSource) providerOne.get(), (ResultHandler) providerTwo.get());
  }
}
