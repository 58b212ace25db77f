/*
 * Supplies a ClearHiddenSettingsInteractor. Its get method resolves a SettingsRepository from
 * providerOne and an Android Context from providerTwo. It passes them in that order to the
 * module's CopyCurrentPushTokenInteractor method, calling it anew on every get.
 */
package com.valvorix.feature.feature_profile.di;

import android.content.Context;
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.ClearHiddenSettingsInteractor;
import com.valvorix.feature.feature_profile.domain.repository.SettingsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HiddenSettingsWithContextFactory implements Factory {
  private final FeatureProfileModule component;

  /**
   * Yields the SettingsRepository; the Context comes from providerTwo, and the raw types defer any
   * mismatch to the casts.
   */
  private final Provider providerOne;

  private final Provider providerTwo;

  public HiddenSettingsWithContextFactory(FeatureProfileModule component, Provider providerOne,
      Provider providerTwo) {
    this.component = component;
    this.providerOne = providerOne;
    this.providerTwo = providerTwo;
  }

  /**
   * Order matters: the repository provider first and the Context provider second, as the module
   * method takes them.
   */
  public static HiddenSettingsWithContextFactory create(FeatureProfileModule component,
      Provider providerOne, Provider providerTwo) {
    return new HiddenSettingsWithContextFactory(component, providerOne, providerTwo);
  }

  public static ClearHiddenSettingsInteractor provideHiddenSettingsWithContext(
      FeatureProfileModule instance, SettingsRepository settingsRepository, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.CopyCurrentPushTokenInteractor(settingsRepository, context));
  }

  @Override
  public ClearHiddenSettingsInteractor get() {
    // Both providers are read on every call; nothing here holds the Context or the result
    // afterwards.
    return provideHiddenSettingsWithContext(component, (SettingsRepository) providerOne.get(), (Context) providerTwo.get());
  }
}
