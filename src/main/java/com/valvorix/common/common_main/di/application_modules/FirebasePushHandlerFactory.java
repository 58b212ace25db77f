/*
 * Obtains a FirebaseTestAppOptionProvider from PushModule.provideFirebaseOptionProvider, passing
 * it the AppTypeHolder taken from the injected Provider. get() resolves the holder at call time
 * and forwards it to the static providePushHandler, where a null module result is turned into a
 * NullPointerException.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_main.push.firebase.FirebaseTestAppOptionProvider;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FirebasePushHandlerFactory implements Factory<FirebaseTestAppOptionProvider> {
  private final PushModule component;

  private final Provider<AppTypeHolder> appTypeHolderProvider;

  public FirebasePushHandlerFactory(PushModule component,
      Provider<AppTypeHolder> appTypeHolderProvider) {
    this.component = component;
    this.appTypeHolderProvider = appTypeHolderProvider;
  }

  public static FirebasePushHandlerFactory create(PushModule component,
      Provider<AppTypeHolder> appTypeHolderProvider) {
    return new FirebasePushHandlerFactory(component, appTypeHolderProvider);
  }

  public static FirebaseTestAppOptionProvider providePushHandler(PushModule instance,
      AppTypeHolder appTypeHolder) {
    // The module method called here is provideFirebaseOptionProvider, which differs from this
    // static method's own name; search by the module method when tracing where the object is made.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseOptionProvider(appTypeHolder));
  }

  @Override
  public FirebaseTestAppOptionProvider get() {
    return providePushHandler(component, appTypeHolderProvider.get());
  }
}
