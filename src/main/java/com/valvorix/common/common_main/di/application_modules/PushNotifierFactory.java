/*
 * Assembles the PushSettingsInteractor by passing a PushSettingsRepository, the AppComponent, the
 * SettingsComponent and a FirebaseAppInitializer to PushModule.providePushSettingsInteractor. The
 * repository slot takes the type that PushEventHandlerFactory supplies. Providers are stored at
 * construction and read only when get() runs; the static providePushNotifier then calls the module
 * and refuses a null result.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_main.push.PushSettingsRepository;
import com.valvorix.common.common_main.push.PushSettingsInteractor;
import com.valvorix.common.common_main.push.firebase.FirebaseAppInitializer;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PushNotifierFactory implements Factory<PushSettingsInteractor> {
  private final PushModule component;

  /**
   * Yields the PushSettingsRepository that becomes the module's first argument.
   */
  private final Provider<PushSettingsRepository> pushEventProvider;

  private final Provider<AppComponent> utilsProvider;

  private final Provider<SettingsComponent> settingsProvider;

  /**
   * Its value is passed through untouched; this factory does not initialise anything itself and
   * only hands the object to the module.
   */
  private final Provider<FirebaseAppInitializer> firebaseProvider;

  public PushNotifierFactory(PushModule component, Provider<PushSettingsRepository> pushEventProvider,
      Provider<AppComponent> utilsProvider, Provider<SettingsComponent> settingsProvider,
      Provider<FirebaseAppInitializer> firebaseProvider) {
    this.component = component;
    this.pushEventProvider = pushEventProvider;
    this.utilsProvider = utilsProvider;
    this.settingsProvider = settingsProvider;
    this.firebaseProvider = firebaseProvider;
  }

  public static PushNotifierFactory create(PushModule component,
      Provider<PushSettingsRepository> pushEventProvider, Provider<AppComponent> utilsProvider,
      Provider<SettingsComponent> settingsProvider, Provider<FirebaseAppInitializer> firebaseProvider) {
    return new PushNotifierFactory(component, pushEventProvider, utilsProvider, settingsProvider, firebaseProvider);
  }

  public static PushSettingsInteractor providePushNotifier(PushModule instance,
      PushSettingsRepository pushEventHandler, AppComponent appComponent,
      SettingsComponent settingsComponent, FirebaseAppInitializer firebaseAppInitializer) {
    // Throws a NullPointerException if the module returns null; the four arguments get no other
    // validation here.
    return Preconditions.checkNotNullFromProvides(instance.providePushSettingsInteractor(pushEventHandler, appComponent, settingsComponent, firebaseAppInitializer));
  }

  @Override
  public PushSettingsInteractor get() {
    // Providers resolve in argument order. The PushSettingsRepository, and whatever it needs, is
    // therefore obtained before the FirebaseAppInitializer.
    return providePushNotifier(component, pushEventProvider.get(), utilsProvider.get(), settingsProvider.get(), firebaseProvider.get());
  }
}
