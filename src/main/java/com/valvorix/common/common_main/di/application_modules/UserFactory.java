/*
 * Produces a UserComponent from UserDependencies by delegating to
 * ApplicationApisModule.provideUserApi and rejecting a null result with a NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_bl.user.di.UserDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class UserFactory implements Factory<UserComponent> {
  private final ApplicationApisModule module;

  private final Provider<UserDependencies> userProvider;

  public UserFactory(ApplicationApisModule module, Provider<UserDependencies> userProvider) {
    this.module = module;
    this.userProvider = userProvider;
  }

  public static UserFactory create(ApplicationApisModule module,
      Provider<UserDependencies> userProvider) {
    return new UserFactory(module, userProvider);
  }

  public static UserComponent provideUser(ApplicationApisModule instance,
      UserDependencies user) {
    // The module method called is provideUserApi, and its result is returned typed as
    // UserComponent.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(user));
  }

  @Override
  public UserComponent get() {
    // Resolves the user dependencies and calls the module again on each call; this class stores no
    // UserComponent.
    return provideUser(module, userProvider.get());
  }
}
