/*
 * Supplies NewsApi by taking NewsDependencies from its provider and passing it to
 * ApplicationApisModule.provideNewsApi, with the static provideNews enforcing a non-null result.
 * create is a plain wrapper around the constructor.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.news.di.NewsApi;
import com.valvorix.common.common_bl.news.di.NewsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NewsProviderFactory implements Factory<NewsApi> {
  private final ApplicationApisModule module;

  private final Provider<NewsDependencies> entryPoint;

  public NewsProviderFactory(ApplicationApisModule module,
      Provider<NewsDependencies> entryPoint) {
    this.module = module;
    this.entryPoint = entryPoint;
  }

  @Override
  public NewsApi get() {
    // Every call reads the provider again and asks the module again, so nothing is reused between
    // calls.
    return provideNews(module, entryPoint.get());
  }

  public static NewsProviderFactory create(ApplicationApisModule module,
      Provider<NewsDependencies> entryPoint) {
    return new NewsProviderFactory(module, entryPoint);
  }

  public static NewsApi provideNews(ApplicationApisModule instance, NewsDependencies entryPoint) {
    // A null from provideNewsApi becomes a NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsApi(entryPoint));
  }
}
