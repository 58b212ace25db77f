/*
 * Supplies a GetRulesInteractor. Its get method resolves an AppTypeHolder, a SettingsRepository
 * and a ResultHandler from providers one to three, in that order. It passes them to the module's
 * RulesUrlInteractor method and builds the result again on every get.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.feature.feature_profile.domain.interactor.rules.GetRulesInteractor;
import com.valvorix.feature.feature_profile.domain.repository.SettingsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileRulesInteractorFactory implements Factory {
  private final FeatureProfileModule component;

  /**
   * providerOne gives the AppTypeHolder, providerTwo the SettingsRepository and providerThree the
   * ResultHandler; this order must match the casts in get.
   */
  private final Provider providerOne;

  private final Provider providerTwo;

  private final Provider providerThree;

  public ProfileRulesInteractorFactory(FeatureProfileModule component, Provider providerOne,
      Provider providerTwo, Provider providerThree) {
    this.component = component;
    this.providerOne = providerOne;
    this.providerTwo = providerTwo;
    this.providerThree = providerThree;
  }

  /**
   * Arguments are positional and unchecked until get, so a swapped pair fails only at runtime with
   * ClassCastException.
   */
  public static ProfileRulesInteractorFactory create(FeatureProfileModule component,
      Provider providerOne, Provider providerTwo, Provider providerThree) {
    return new ProfileRulesInteractorFactory(component, providerOne, providerTwo, providerThree);
  }

  /**
   * Static, so a module instance and three resolved dependencies suffice to build the interactor.
   */
  public static GetRulesInteractor provideProfileRules(FeatureProfileModule instance,
      AppTypeHolder appTypeHolder, SettingsRepository settingsRepository,
      ResultHandler resultHandler) {
    // A null module result is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.RulesUrlInteractor(appTypeHolder, settingsRepository, resultHandler));
  }

  @Override
  public GetRulesInteractor get() {
    return provideProfileRules(component, (AppTypeHolder) providerOne.get(), (SettingsRepository) providerTwo.get(), (ResultHandler) providerThree.get());
  }
}
