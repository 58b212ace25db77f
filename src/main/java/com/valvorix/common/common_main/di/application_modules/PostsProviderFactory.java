/*
 * Supplies PostsComponent by taking PostsDependencies from its provider and passing it to
 * ApplicationApisModule.providePostsApi, with the static providePosts enforcing a non-null result.
 * create only wraps the constructor.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.posts.di.PostsComponent;
import com.valvorix.common.common_bl.posts.di.PostsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostsProviderFactory implements Factory<PostsComponent> {
  private final ApplicationApisModule module;

  private final Provider<PostsDependencies> entryPoint;

  public PostsProviderFactory(ApplicationApisModule module,
      Provider<PostsDependencies> entryPoint) {
    this.module = module;
    this.entryPoint = entryPoint;
  }

  @Override
  public PostsComponent get() {
    // Each call reads the dependencies again and asks the module again, because nothing is kept.
    return providePosts(module, entryPoint.get());
  }

  public static PostsProviderFactory create(ApplicationApisModule module,
      Provider<PostsDependencies> entryPoint) {
    return new PostsProviderFactory(module, entryPoint);
  }

  public static PostsComponent providePosts(ApplicationApisModule instance,
      PostsDependencies entryPoint) {
    // Throws a NullPointerException if providePostsApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePostsApi(entryPoint));
  }
}
