/*
 * Supplies a GetEditableProfileInteractor. Its get method takes a UserActions from its single
 * provider and passes it to the module's UserSettingsInteractor method, calling it again on every
 * get.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.feature.feature_profile.domain.interactor.edit.GetEditableProfileInteractor;
import com.valvorix.feature.feature_profile.domain.interactor.user.UserActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileEditInteractorFactory implements Factory {
  private final FeatureProfileModule component;

  /**
   * Must yield UserActions; another type fails as a ClassCastException at the cast in get.
   */
  private final Provider providerOne;

  public ProfileEditInteractorFactory(FeatureProfileModule component, Provider providerOne) {
    this.component = component;
    this.providerOne = providerOne;
  }

  public static ProfileEditInteractorFactory create(FeatureProfileModule component,
      Provider providerOne) {
    return new ProfileEditInteractorFactory(component, providerOne);
  }

  /**
   * Static, so the interactor can be built from a module and UserActions with no factory instance.
   */
  public static GetEditableProfileInteractor provideProfileEdit(FeatureProfileModule instance,
      UserActions actions) {
    // A null from the module method raises NullPointerException rather than becoming a null
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.UserSettingsInteractor(actions));
  }

  @Override
  public GetEditableProfileInteractor get() {
    return provideProfileEdit(component, (UserActions) providerOne.get());
  }
}
