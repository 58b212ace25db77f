/*
 * Supplies a MainFeedApi by taking a MainFeedDependencies value from its provider and passing it
 * to ApplicationApisModule.provideMainFeedApi. The static create and provideMainFeed methods let
 * callers build the factory, or make the module call directly, without an instance.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.main_feed.di.MainFeedApi;
import com.valvorix.common.common_bl.main_feed.di.MainFeedDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainFeedProviderFactory implements Factory<MainFeedApi> {
  private final ApplicationApisModule module;

  private final Provider<MainFeedDependencies> entryPoint;

  public MainFeedProviderFactory(ApplicationApisModule module,
      Provider<MainFeedDependencies> entryPoint) {
    this.module = module;
    this.entryPoint = entryPoint;
  }

  @Override
  public MainFeedApi get() {
    // Each call takes the dependencies from the provider again and asks the module again, because
    // nothing is cached here.
    return provideMainFeed(module, entryPoint.get());
  }

  public static MainFeedProviderFactory create(ApplicationApisModule module,
      Provider<MainFeedDependencies> entryPoint) {
    return new MainFeedProviderFactory(module, entryPoint);
  }

  public static MainFeedApi provideMainFeed(ApplicationApisModule instance,
      MainFeedDependencies entryPoint) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainFeedApi(entryPoint));
  }
}
