/*
 * Second step of countries wiring. The CountriesDependencies built by CountriesComponentFactory
 * are turned into a CountriesApi through AppComponentsModule.provideCountries, with one lookup and
 * one module call per get() and no caching.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.countries.di.CountriesApi;
import com.valvorix.common.common_bl.countries.di.CountriesDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CountriesApiComponentFactory implements Factory<CountriesApi> {
  private final AppComponentsModule module;

  private final Provider<CountriesDependencies> dependencyProvider;

  public CountriesApiComponentFactory(AppComponentsModule module, Provider<CountriesDependencies> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public CountriesApi get() {
    // A throwing dependency provider stops the call before the module is reached.
    return provideCountriesApi(module, dependencyProvider.get());
  }

  public static CountriesApi provideCountriesApi(AppComponentsModule instance,
      CountriesDependencies dependency) {
    // Rejects a null module result with NullPointerException, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideCountries(dependency));
  }

  public static CountriesApiComponentFactory create(AppComponentsModule module,
      Provider<CountriesDependencies> dependencyProvider) {
    return new CountriesApiComponentFactory(module, dependencyProvider);
  }
}
