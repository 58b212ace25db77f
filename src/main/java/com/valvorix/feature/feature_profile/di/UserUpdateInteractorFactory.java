/*
 * Supplies a GetUserPostsByStatusInteractor. Its get method reads UserActions from its one
 * provider and passes it to the module's UserUpdateInteractor method, building the result again on
 * each get.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserPostsByStatusInteractor;
import com.valvorix.feature.feature_profile.domain.interactor.user.UserActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserUpdateInteractorFactory implements Factory {
  private final FeatureProfileModule component;

  /**
   * Must provide UserActions; a wrong binding surfaces only as a ClassCastException inside get.
   */
  private final Provider providerOne;

  public UserUpdateInteractorFactory(FeatureProfileModule component, Provider providerOne) {
    this.component = component;
    this.providerOne = providerOne;
  }

  public static UserUpdateInteractorFactory create(FeatureProfileModule component,
      Provider providerOne) {
    return new UserUpdateInteractorFactory(component, providerOne);
  }

  /**
   * Static, so the interactor can be built from a module and UserActions with no factory instance.
   */
  public static GetUserPostsByStatusInteractor provideUserUpdate(FeatureProfileModule instance,
      UserActions actions) {
    // A null from the module method raises NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.UserUpdateInteractor(actions));
  }

  @Override
  public GetUserPostsByStatusInteractor get() {
    return provideUserUpdate(component, (UserActions) providerOne.get());
  }
}
