/*
 * Produces a CommentRepository from the module, given a content reaction source and a result
 * handler. The component uses it two ways: the instance made through create backs its unscoped
 * repository provider, and the static method serves getVoteAction and getDeleteAction directly.
 */
package com.valvorix.features.feature_comments.di;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_network.source.ContentReactionSource;
import com.valvorix.features.feature_comments.domain.repository.CommentRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommentsRepositoryFactory implements Factory<CommentRepository> {
  private final FeatureCommentsModule module;

  private final Provider<ContentReactionSource> networkSourceProvider;

  private final Provider<ResultHandler> resultHandlerProvider;

  public CommentsRepositoryFactory(FeatureCommentsModule module,
      Provider<ContentReactionSource> networkSourceProvider, Provider<ResultHandler> resultHandlerProvider) {
    this.module = module;
    this.networkSourceProvider = networkSourceProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  /**
   * Checks the module's result and throws NullPointerException on null, so a null repository never
   * reaches the interactors.
   */
  public static CommentRepository provideCommentsRepository(FeatureCommentsModule instance,
      ContentReactionSource networkSource, ResultHandler resultHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommentRepository(networkSource, resultHandler));
  }

  public static CommentsRepositoryFactory create(FeatureCommentsModule module,
      Provider<ContentReactionSource> networkSourceProvider,
      Provider<ResultHandler> resultHandlerProvider) {
    return new CommentsRepositoryFactory(module, networkSourceProvider, resultHandlerProvider);
  }

  /**
   * Reads both providers on every call and caches nothing, so each get asks the module for a
   * repository again.
   */
  @Override
  public CommentRepository get() {
    return provideCommentsRepository(module, networkSourceProvider.get(), resultHandlerProvider.get());
  }
}
