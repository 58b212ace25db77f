/*
 * Supplies the FirebaseAppInitializer by passing the app's AppInitialData, a Context and a
 * FirebaseTestAppOptionProvider to PushModule.provideFirebaseProvider. get() resolves the three
 * providers in that order on every call and hands them, with the module, to the static
 * provideFirebasePush. That method turns a null result into a NullPointerException. The
 * FirebaseTestAppOptionProvider type taken here is the same one ProfilePushComponentFactory takes.
 */
package com.valvorix.common.common_main.di.application_modules;

import android.content.Context;

import com.valvorix.common.common_main.push.firebase.FirebaseAppInitializer;
import com.valvorix.common.common_main.push.firebase.FirebaseTestAppOptionProvider;
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FirebasePushComponentFactory implements Factory<FirebaseAppInitializer> {
  private final PushModule module;

  private final Provider<AppInitialData> appInitializeProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the FirebaseTestAppOptionProvider, passed on as the pushData argument.
   */
  private final Provider<FirebaseTestAppOptionProvider> pushProvider;

  public FirebasePushComponentFactory(PushModule module, Provider<AppInitialData> appInitializeProvider,
      Provider<Context> contextProvider, Provider<FirebaseTestAppOptionProvider> pushProvider) {
    this.module = module;
    this.appInitializeProvider = appInitializeProvider;
    this.contextProvider = contextProvider;
    this.pushProvider = pushProvider;
  }

  @Override
  public FirebaseAppInitializer get() {
    // If resolving AppInitialData throws, neither the context nor the option provider is asked and
    // the module is not called.
    return provideFirebasePush(module, appInitializeProvider.get(), contextProvider.get(), pushProvider.get());
  }

  public static FirebaseAppInitializer provideFirebasePush(PushModule instance,
      AppInitialData appInitialData, Context context, FirebaseTestAppOptionProvider pushData) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseProvider(appInitialData, context, pushData));
  }

  public static FirebasePushComponentFactory create(PushModule module,
      Provider<AppInitialData> appInitializeProvider, Provider<Context> contextProvider,
      Provider<FirebaseTestAppOptionProvider> pushProvider) {
    return new FirebasePushComponentFactory(module, appInitializeProvider, contextProvider, pushProvider);
  }
}
