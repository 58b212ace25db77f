/*
 * Builds an AppLinkHandler from a NavigationRouter, an Android Context, a DeepLinkHandler and an
 * AppTypeHolder through CommonMainModule.provideAppLinksHandler. The DeepLinkHandler is the type
 * AppLinksHandlerFactory builds, and that factory also takes an AppTypeHolder. So resolving this
 * handler can cause the app type to be asked for twice.
 */
package com.valvorix.common.common_main.di.common_main_module;

import android.content.Context;

import com.valvorix.common.common_main.navigation.app_links.AppLinkHandler;
import com.valvorix.common.common_main.navigation.app_links.DeepLinkHandler;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.core.core_navigation_api.NavigationRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppLinksNavigatorFactory implements Factory<AppLinkHandler> {
  private final CommonMainModule component;

  private final Provider<NavigationRouter> navigationApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DeepLinkHandler> appLinksProvider;

  private final Provider<AppTypeHolder> appTypeProvider;

  /**
   * Only stores the four providers. They all have different type arguments, so putting them in the
   * wrong order does not compile.
   */
  public AppLinksNavigatorFactory(CommonMainModule component,
      Provider<NavigationRouter> navigationApiProvider, Provider<Context> contextProvider,
      Provider<DeepLinkHandler> appLinksProvider, Provider<AppTypeHolder> appTypeProvider) {
    this.component = component;
    this.navigationApiProvider = navigationApiProvider;
    this.contextProvider = contextProvider;
    this.appLinksProvider = appLinksProvider;
    this.appTypeProvider = appTypeProvider;
  }

  public static AppLinksNavigatorFactory create(CommonMainModule component,
      Provider<NavigationRouter> navigationApiProvider, Provider<Context> contextProvider,
      Provider<DeepLinkHandler> appLinksProvider, Provider<AppTypeHolder> appTypeProvider) {
    return new AppLinksNavigatorFactory(component, navigationApiProvider, contextProvider, appLinksProvider, appTypeProvider);
  }

  /**
   * For callers that already hold all four inputs. The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static AppLinkHandler provideAppLinksNavigator(CommonMainModule instance,
      NavigationRouter navigationApi, Context context, DeepLinkHandler appLinks,
      AppTypeHolder appType) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppLinksHandler(navigationApi, context, appLinks, appType));
  }

  @Override
  public AppLinkHandler get() {
    return provideAppLinksNavigator(component, navigationApiProvider.get(), contextProvider.get(), appLinksProvider.get(), appTypeProvider.get());
  }
}
