/*
 * Turns AppDependencies into the AppComponent via AppComponentsModule.provideCommonUtils. That
 * AppComponent is the type several factories in this package take as utilsComponent.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common.common_utils.di.AppDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommonUtilsComponentFactory implements Factory<AppComponent> {
  private final AppComponentsModule module;

  /**
   * Supplies AppDependencies, resolved again on every get().
   */
  private final Provider<AppDependencies> dispatcherProvider;

  public CommonUtilsComponentFactory(AppComponentsModule module, Provider<AppDependencies> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AppComponent get() {
    return provideCommonUtils(module, dispatcherProvider.get());
  }

  public static AppComponent provideCommonUtils(AppComponentsModule instance,
      AppDependencies dispatcher) {
    // Throws NullPointerException when the module returns null. Otherwise passes the AppComponent
    // through.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonUtils(dispatcher));
  }

  public static CommonUtilsComponentFactory create(AppComponentsModule module,
      Provider<AppDependencies> dispatcherProvider) {
    return new CommonUtilsComponentFactory(module, dispatcherProvider);
  }
}
