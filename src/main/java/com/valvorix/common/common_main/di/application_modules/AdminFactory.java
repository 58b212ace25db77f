/*
 * Builds an AdminApi by resolving a NetworkComponent and an AppComponent from their providers and
 * passing both to ApplicationModule.provideAdminComponent. No instance is kept here, so each get()
 * runs the module method again.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.admin.di.AdminApi;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.core_network.di.NetworkComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdminFactory implements Factory<AdminApi> {
  private final ApplicationModule module;

  private final Provider<NetworkComponent> networkProvider;

  private final Provider<AppComponent> utilsProvider;

  public AdminFactory(ApplicationModule module, Provider<NetworkComponent> networkProvider,
      Provider<AppComponent> utilsProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.utilsProvider = utilsProvider;
  }

  public static AdminApi provideAdmin(ApplicationModule instance,
      NetworkComponent network, AppComponent utils) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null AdminApi never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideAdminComponent(network, utils));
  }

  public static AdminFactory create(ApplicationModule module, Provider<NetworkComponent> networkProvider,
      Provider<AppComponent> utilsProvider) {
    return new AdminFactory(module, networkProvider, utilsProvider);
  }

  @Override
  public AdminApi get() {
    // Providers are resolved network first, then utils, following Java's left-to-right evaluation
    // of arguments.
    return provideAdmin(module, networkProvider.get(), utilsProvider.get());
  }
}
