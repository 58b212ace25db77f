/*
 * Supplies a DiscussionsRepository built from four inputs. Its get method resolves a LiveSource, a
 * ResultHandler, a SettingsLocalSource and a UserDataLocalSource from providers one to four in
 * that order. It then passes them to the module's discussionsRepository method, repeating that
 * call on each get.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_network.source.LiveSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.feature.feature_profile.domain.repository.DiscussionsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileRepositoryFactory implements Factory {
  private final FeatureProfileModule component;

  /**
   * Positional: providerOne gives the LiveSource, providerTwo the ResultHandler, providerThree the
   * SettingsLocalSource and providerFour the UserDataLocalSource. The raw types defer any mismatch
   * to the casts in get.
   */
  private final Provider providerOne;

  private final Provider providerTwo;

  private final Provider providerThree;

  private final Provider providerFour;

  public ProfileRepositoryFactory(FeatureProfileModule component, Provider providerOne,
      Provider providerTwo, Provider providerThree, Provider providerFour) {
    this.component = component;
    this.providerOne = providerOne;
    this.providerTwo = providerTwo;
    this.providerThree = providerThree;
    this.providerFour = providerFour;
  }

  /**
   * Pass providers in the same order the constructor stores them. Swapping two still compiles but
   * throws ClassCastException on the first get.
   */
  public static ProfileRepositoryFactory create(FeatureProfileModule component,
      Provider providerOne, Provider providerTwo, Provider providerThree,
      Provider providerFour) {
    return new ProfileRepositoryFactory(component, providerOne, providerTwo, providerThree, providerFour);
  }

  /**
   * Static and stateless, so it can be used with already resolved sources and no factory.
   */
  public static DiscussionsRepository provideProfileRepository(
      FeatureProfileModule instance, LiveSource liveSource, ResultHandler resultHandler,
      SettingsLocalSource settingsLocalSource, UserDataLocalSource userDataLocalSource) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // repository is never null.
    return Preconditions.checkNotNullFromProvides(instance.discussionsRepository(liveSource, resultHandler, settingsLocalSource, userDataLocalSource));
  }

  @Override
  public DiscussionsRepository get() {
    // All four providers are queried anew on every call, so two gets may return two different
    // repositories unless the module reuses one.
    return provideProfileRepository(component, (LiveSource) providerOne.get(), (ResultHandler) providerTwo.get(), (SettingsLocalSource) providerThree.get(), (UserDataLocalSource) providerFour.get());
  }
}
