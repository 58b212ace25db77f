/*
 * Builds a CommentItemsMapper from the module's provideCommentUIMapper with only an app type
 * holder as input; the component creates one in its second wiring pass and feeds it into the
 * combined comment state mapper.
 */
package com.valvorix.features.feature_comments.di;

import com.valvorix.common.common_ui.presentation.mapper.comment.CommentItemsMapper;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommentViewMapperFactory implements Factory<CommentItemsMapper> {
  private final FeatureCommentsModule module;

  private final Provider<AppTypeHolder> appTypeHolderProvider;

  public CommentViewMapperFactory(FeatureCommentsModule module,
      Provider<AppTypeHolder> appTypeHolderProvider) {
    this.module = module;
    this.appTypeHolderProvider = appTypeHolderProvider;
  }

  public static CommentItemsMapper provideCommentViewMapper(FeatureCommentsModule instance,
      AppTypeHolder appTypeHolder) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommentUIMapper(appTypeHolder));
  }

  public static CommentViewMapperFactory create(FeatureCommentsModule module,
      Provider<AppTypeHolder> appTypeHolderProvider) {
    return new CommentViewMapperFactory(module, appTypeHolderProvider);
  }

  /**
   * Reads the app type holder provider and calls the module on every get; no result is kept, and a
   * null from the module throws NullPointerException.
   */
  @Override
  public CommentItemsMapper get() {
    return provideCommentViewMapper(module, appTypeHolderProvider.get());
  }
}
