/*
 * Second step of discussions wiring. The DiscussionsDependencies built by
 * DiscussionsComponentFactory become a DiscussionsBlComponent through
 * AppComponentsModule.provideDiscussions. That component is what ChatFeedComponentFactory takes as
 * discussionsComponent.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent;
import com.valvorix.common.common_bl.discussions.di.DiscussionsDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DiscussionsApiComponentFactory implements Factory<DiscussionsBlComponent> {
  private final AppComponentsModule module;

  private final Provider<DiscussionsDependencies> dependencyProvider;

  public DiscussionsApiComponentFactory(AppComponentsModule module, Provider<DiscussionsDependencies> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public DiscussionsBlComponent get() {
    // Each call resolves the dependencies and invokes the module again. Nothing is cached.
    return provideDiscussionsApi(module, dependencyProvider.get());
  }

  public static DiscussionsApiComponentFactory create(AppComponentsModule module,
      Provider<DiscussionsDependencies> dependencyProvider) {
    return new DiscussionsApiComponentFactory(module, dependencyProvider);
  }

  public static DiscussionsBlComponent provideDiscussionsApi(AppComponentsModule instance,
      DiscussionsDependencies dependency) {
    // A null from provideDiscussions becomes a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDiscussions(dependency));
  }
}
