/*
 * Builds a DeepLinkHandler from a DeepLinkMatcher and an AppTypeHolder through
 * CommonMainModule.provideAppLinkParser. DeepLinkHandler is also an input of
 * AppLinksNavigatorFactory. When that factory's DeepLinkHandler provider leads here, its get()
 * runs this one first.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.navigation.app_links.DeepLinkHandler;
import com.valvorix.common.common_main.navigation.deep_link.DeepLinkMatcher;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppLinksHandlerFactory implements Factory<DeepLinkHandler> {
  private final CommonMainModule component;

  private final Provider<DeepLinkMatcher> deepLinkProvider;

  private final Provider<AppTypeHolder> appTypeProvider;

  public AppLinksHandlerFactory(CommonMainModule component,
      Provider<DeepLinkMatcher> deepLinkProvider, Provider<AppTypeHolder> appTypeProvider) {
    this.component = component;
    this.deepLinkProvider = deepLinkProvider;
    this.appTypeProvider = appTypeProvider;
  }

  /**
   * Passes the matcher and app type in that order. The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static DeepLinkHandler provideAppLinks(CommonMainModule instance,
      DeepLinkMatcher deepLink, AppTypeHolder appType) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppLinkParser(deepLink, appType));
  }

  public static AppLinksHandlerFactory create(CommonMainModule component,
      Provider<DeepLinkMatcher> deepLinkProvider, Provider<AppTypeHolder> appTypeProvider) {
    return new AppLinksHandlerFactory(component, deepLinkProvider, appTypeProvider);
  }

  @Override
  public DeepLinkHandler get() {
    return provideAppLinks(component, deepLinkProvider.get(), appTypeProvider.get());
  }
}
