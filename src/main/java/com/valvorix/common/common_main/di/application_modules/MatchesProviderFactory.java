/*
 * Supplies a MatchesComponent by taking MatchesDependencies from its provider and passing it to
 * ApplicationApisModule.provideMatchesApi. The static provideMatches applies the null check and
 * also accepts a value already read from the provider. create only wraps the constructor.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.matches.di.MatchesComponent;
import com.valvorix.common.common_bl.matches.di.MatchesDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchesProviderFactory implements Factory<MatchesComponent> {
  private final ApplicationApisModule module;

  private final Provider<MatchesDependencies> entryPoint;

  public MatchesProviderFactory(ApplicationApisModule module,
      Provider<MatchesDependencies> entryPoint) {
    this.module = module;
    this.entryPoint = entryPoint;
  }

  @Override
  public MatchesComponent get() {
    // Reads the dependencies and calls the module again on each invocation, because no instance is
    // cached here.
    return provideMatches(module, entryPoint.get());
  }

  public static MatchesProviderFactory create(ApplicationApisModule module,
      Provider<MatchesDependencies> entryPoint) {
    return new MatchesProviderFactory(module, entryPoint);
  }

  public static MatchesComponent provideMatches(ApplicationApisModule instance,
      MatchesDependencies entryPoint) {
    return Preconditions.checkNotNullFromProvides(instance.provideMatchesApi(entryPoint));
  }
}
