/*
 * Supplies a GetSettingsInteractor, the widest factory in this package at seven inputs. Its get
 * method resolves each provider in order and casts it to the matching parameter type. It passes
 * them to the module's SupportEmailModelInteractor method and makes that call again on every get,
 * keeping no instance.
 */
package com.valvorix.feature.feature_profile.di;

import android.content.Context;
import com.valvorix.common.common_bl.subscriptions.domain.GetUserActiveSubscriptionPeriodsInteractor;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.feature.feature_profile.domain.interactor.settings.GetSettingsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileSettingsInteractorFactory implements Factory {
  private final FeatureProfileModule component;

  /**
   * The seven providers map by position to Context, ResourceManager, UserDataLocalSource,
   * SettingsLocalSource, ResultHandler, AppTypeHolder and
   * GetUserActiveSubscriptionPeriodsInteractor. That is the order get casts them in and the module
   * method takes them.
   */
  private final Provider providerOne;

  private final Provider providerTwo;

  private final Provider providerThree;

  private final Provider providerFour;

  private final Provider providerFive;

  private final Provider providerSix;

  private final Provider providerSeven;

  /**
   * Stores the providers without resolving them, so no dependency is created until get is called.
   */
  public ProfileSettingsInteractorFactory(FeatureProfileModule component, Provider providerOne,
      Provider providerTwo, Provider providerThree, Provider providerFour,
      Provider providerFive, Provider providerSix, Provider providerSeven) {
    this.component = component;
    this.providerOne = providerOne;
    this.providerTwo = providerTwo;
    this.providerThree = providerThree;
    this.providerFour = providerFour;
    this.providerFive = providerFive;
    this.providerSix = providerSix;
    this.providerSeven = providerSeven;
  }

  /**
   * The providers must arrive in exactly the order listed for the fields. Because Provider is raw,
   * putting ResourceManager where Context belongs compiles and fails only at the cast in get.
   */
  public static ProfileSettingsInteractorFactory create(FeatureProfileModule component,
      Provider providerOne, Provider providerTwo, Provider providerThree,
      Provider providerFour, Provider providerFive, Provider providerSix,
      Provider providerSeven) {
    return new ProfileSettingsInteractorFactory(component, providerOne, providerTwo, providerThree, providerFour, providerFive, providerSix, providerSeven);
  }

  /**
   * Static and stateless: given the module and the seven resolved values, it builds the interactor
   * without a factory instance.
   */
  public static GetSettingsInteractor provideProfileSettings(FeatureProfileModule instance,
      Context context, ResourceManager resourceManager, UserDataLocalSource userDataLocalSource,
      SettingsLocalSource settingsLocalSource, ResultHandler resultHandler,
      AppTypeHolder appTypeHolder,
      GetUserActiveSubscriptionPeriodsInteractor getUserActiveSubscriptionPeriodsInteractor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.SupportEmailModelInteractor(context, resourceManager, userDataLocalSource, settingsLocalSource, resultHandler, appTypeHolder, getUserActiveSubscriptionPeriodsInteractor));
  }

  @Override
  public GetSettingsInteractor get() {
    // Calls get on all seven providers in order each time. Any provider that builds new objects
    // therefore does so on every call, and this factory keeps nothing between calls.
    return provideProfileSettings(component, (Context) providerOne.get(), (ResourceManager) providerTwo.get(), (UserDataLocalSource) providerThree.get(), (SettingsLocalSource) providerFour.get(), (ResultHandler) providerFive.get(), (AppTypeHolder) providerSix.get(), (GetUserActiveSubscriptionPeriodsInteractor) providerSeven.get());
  }
}
