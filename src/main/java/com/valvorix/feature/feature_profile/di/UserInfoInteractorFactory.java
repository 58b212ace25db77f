/*
 * Supplies a GetUserByIdInteractor. Its get method resolves UserActions from providerOne and
 * passes it to the module's UserDataInteractor method, calling it anew on each get.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserByIdInteractor;
import com.valvorix.feature.feature_profile.domain.interactor.user.UserActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserInfoInteractorFactory implements Factory {
  private final FeatureProfileModule component;

  /**
   * Expected to yield UserActions; the raw Provider defers that check to the cast in get.
   */
  private final Provider providerOne;

  public UserInfoInteractorFactory(FeatureProfileModule component, Provider providerOne) {
    this.component = component;
    this.providerOne = providerOne;
  }

  public static UserInfoInteractorFactory create(FeatureProfileModule component,
      Provider providerOne) {
    return new UserInfoInteractorFactory(component, providerOne);
  }

  /**
   * Stateless and static, usable with any module instance and UserActions.
   */
  public static GetUserByIdInteractor provideUserInfo(FeatureProfileModule instance,
      UserActions actions) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.UserDataInteractor(actions));
  }

  @Override
  public GetUserByIdInteractor get() {
    return provideUserInfo(component, (UserActions) providerOne.get());
  }
}
