/*
 * Supplies a GetCurrentUserInteractor. Its get method takes a UserActions from its single provider
 * and passes it to the module's ProfileInteractor method, which runs again on every get.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.feature.feature_profile.domain.interactor.user.GetCurrentUserInteractor;
import com.valvorix.feature.feature_profile.domain.interactor.user.UserActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserActionInteractorFactory implements Factory {
  private final FeatureProfileModule component;

  /**
   * Must yield UserActions; any other type throws ClassCastException at the cast in get.
   */
  private final Provider providerOne;

  public UserActionInteractorFactory(FeatureProfileModule component, Provider providerOne) {
    this.component = component;
    this.providerOne = providerOne;
  }

  public static UserActionInteractorFactory create(FeatureProfileModule component,
      Provider providerOne) {
    return new UserActionInteractorFactory(component, providerOne);
  }

  /**
   * Static, so a module and UserActions are enough to build the interactor without a factory.
   */
  public static GetCurrentUserInteractor provideUserAction(FeatureProfileModule instance,
      UserActions actions) {
    // A null module result fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.ProfileInteractor(actions));
  }

  @Override
  public GetCurrentUserInteractor get() {
    return provideUserAction(component, (UserActions) providerOne.get());
  }
}
