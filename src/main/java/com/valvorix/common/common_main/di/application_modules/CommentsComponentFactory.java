/*
 * Builds the comments feature's FeatureCommentsComponentApi from its FeatureCommentsDependencies
 * through AppComponentsModule.provideFeatureComments. Each get() makes one dependency lookup and
 * one module call, with nothing cached.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.features.feature_comments.di.FeatureCommentsComponentApi;
import com.valvorix.features.feature_comments.di.FeatureCommentsDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommentsComponentFactory implements Factory<FeatureCommentsComponentApi> {
  private final AppComponentsModule module;

  /**
   * Supplies the dependencies object the comments component is built from. It is resolved anew on
   * each get().
   */
  private final Provider<FeatureCommentsDependencies> dependencyProvider;

  /**
   * No checks at construction. A null module fails only when get() runs.
   */
  public CommentsComponentFactory(AppComponentsModule module, Provider<FeatureCommentsDependencies> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public FeatureCommentsComponentApi get() {
    return provideComments(module, dependencyProvider.get());
  }

  public static CommentsComponentFactory create(AppComponentsModule module,
      Provider<FeatureCommentsDependencies> dependencyProvider) {
    return new CommentsComponentFactory(module, dependencyProvider);
  }

  public static FeatureCommentsComponentApi provideComments(AppComponentsModule instance,
      FeatureCommentsDependencies dependency) {
    // A null from provideFeatureComments becomes a NullPointerException here, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureComments(dependency));
  }
}
