/*
 * Supplies an AdsBlComponent on demand for Dagger. It pulls an AppComponent, an AdsComponent, a
 * SettingsComponent and a Context from four stored providers and passes them to the
 * ApplicationModule. Control runs from get() through the static provideAdsBl into the module's
 * provideAdsComponent, and no result is kept between calls.
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;
import com.valvorix.common.common_bl.ads.di.AdsBlComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdsBlComponentFactory implements Factory {
  private final ApplicationModule module;

  /**
   * The providers are raw Provider types, so get() casts each one's result. A provider that yields
   * another type fails there with ClassCastException.
   */
  private final Provider appComponentProvider;

  private final Provider adsComponentProvider;

  private final Provider settingsProvider;

  private final Provider contextProvider;

  public AdsBlComponentFactory(ApplicationModule module,
      Provider appComponentProvider, Provider adsComponentProvider, Provider settingsProvider,
      Provider contextProvider) {
    this.module = module;
    this.appComponentProvider = appComponentProvider;
    this.adsComponentProvider = adsComponentProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Can be called without a factory instance when the four values are already resolved. A null
   * result from the module throws NullPointerException instead of being returned.
   */
  public static AdsBlComponent provideAdsBl(ApplicationModule instance, AppComponent appComponent,
      AdsComponent adsComponent, SettingsComponent settings, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdsComponent(appComponent, adsComponent, settings, context));
  }

  public static AdsBlComponentFactory create(ApplicationModule module,
      Provider appComponentProvider, Provider adsComponentProvider, Provider settingsProvider,
      Provider contextProvider) {
    return new AdsBlComponentFactory(module, appComponentProvider, adsComponentProvider, settingsProvider, contextProvider);
  }

  @Override
  public AdsBlComponent get() {
    // Java evaluates arguments left to right, so on every call the providers are asked in field
    // order.
    return provideAdsBl(module, (AppComponent) appComponentProvider.get(), (AdsComponent) adsComponentProvider.get(), (SettingsComponent) settingsProvider.get(), (Context) contextProvider.get());
  }
}
