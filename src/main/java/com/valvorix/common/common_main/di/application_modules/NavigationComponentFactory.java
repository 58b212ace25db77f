/*
 * Wraps a Cicerone Router into the NavigationInnerApi through
 * CiceroneModule.provideInnerNavigation. It resolves the router and calls the module afresh on
 * each get().
 */
package com.valvorix.common.common_main.di.application_modules;

import com.github.terrakok.cicerone.Router;
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NavigationComponentFactory implements Factory<NavigationInnerApi> {
  private final CiceroneModule module;

  private final Provider<Router> routerProvider;

  /**
   * Stores references only, so a null module fails when get() runs, not here.
   */
  public NavigationComponentFactory(CiceroneModule module, Provider<Router> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public NavigationInnerApi get() {
    return provideNavigation(module, routerProvider.get());
  }

  public static NavigationInnerApi provideNavigation(CiceroneModule instance, Router router) {
    // Throws NullPointerException if provideInnerNavigation returns null. Otherwise returns its
    // value unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideInnerNavigation(router));
  }

  public static NavigationComponentFactory create(CiceroneModule module, Provider<Router> routerProvider) {
    return new NavigationComponentFactory(module, routerProvider);
  }
}
