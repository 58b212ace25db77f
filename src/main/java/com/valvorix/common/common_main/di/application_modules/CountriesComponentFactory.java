/*
 * First step of countries wiring. ApplicationModule.provideCountriesComponent combines the shared
 * utils, settings and network components into the CountriesDependencies that
 * CountriesApiComponentFactory later consumes. get() resolves the three providers in the order
 * utils, settings, network on every call. The static provideCountries turns a null module result
 * into a NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.countries.di.CountriesDependencies;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CountriesComponentFactory implements Factory<CountriesDependencies> {
  private final ApplicationModule module;

  private final Provider<AppComponent> utilsComponent;

  private final Provider<SettingsComponent> settingsComponent;

  private final Provider<NetworkComponent> networkComponent;

  /**
   * Keeps references only. Nothing is resolved at construction.
   */
  public CountriesComponentFactory(ApplicationModule module, Provider<AppComponent> utilsComponent,
      Provider<SettingsComponent> settingsComponent, Provider<NetworkComponent> networkComponent) {
    this.module = module;
    this.utilsComponent = utilsComponent;
    this.settingsComponent = settingsComponent;
    this.networkComponent = networkComponent;
  }

  @Override
  public CountriesDependencies get() {
    // Settings is resolved before network here, the reverse of the discussions factory. If one
    // provider throws, the later ones are skipped.
    return provideCountries(module, utilsComponent.get(), settingsComponent.get(), networkComponent.get());
  }

  public static CountriesDependencies provideCountries(ApplicationModule instance,
      AppComponent utilsComponent, SettingsComponent settingsComponent,
      NetworkComponent networkComponent) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountriesComponent(utilsComponent, settingsComponent, networkComponent));
  }

  /**
   * Same parameter order as the constructor.
   */
  public static CountriesComponentFactory create(ApplicationModule module, Provider<AppComponent> utilsComponent,
      Provider<SettingsComponent> settingsComponent, Provider<NetworkComponent> networkComponent) {
    return new CountriesComponentFactory(module, utilsComponent, settingsComponent, networkComponent);
  }
}
