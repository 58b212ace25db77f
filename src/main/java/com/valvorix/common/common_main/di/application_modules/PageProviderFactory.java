/*
 * Produces PageDependencies from a PageApi. get reads the PageApi provider and passes the value to
 * ApplicationApisModule.providePageApi, and the static providePage rejects a null result. Here the
 * input is the Api type and the output is the Dependencies type.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.page.di.PageApi;
import com.valvorix.common.common_bl.page.di.PageDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PageProviderFactory implements Factory<PageDependencies> {
  private final ApplicationApisModule module;

  /**
   * Source of the PageApi that providePageApi turns into PageDependencies.
   */
  private final Provider<PageApi> entryPoint;

  public PageProviderFactory(ApplicationApisModule module,
      Provider<PageApi> entryPoint) {
    this.module = module;
    this.entryPoint = entryPoint;
  }

  @Override
  public PageDependencies get() {
    return providePage(module, entryPoint.get());
  }

  public static PageProviderFactory create(ApplicationApisModule module,
      Provider<PageApi> entryPoint) {
    return new PageProviderFactory(module, entryPoint);
  }

  public static PageDependencies providePage(ApplicationApisModule instance, PageApi entryPoint) {
    return Preconditions.checkNotNullFromProvides(instance.providePageApi(entryPoint));
  }
}
