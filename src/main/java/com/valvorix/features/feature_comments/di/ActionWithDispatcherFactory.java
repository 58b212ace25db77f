/*
 * Supplies a SendCommentInteractor, the only action factory here that needs CoroutineDispatchers
 * as well as the CommentRepository. Both providers are recorded at construction and resolved,
 * repository first, each time `get` is called. FeatureCommentsModule then builds the interactor
 * through the static proxy.
 */
package com.valvorix.features.feature_comments.di;

import com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.features.feature_comments.domain.repository.CommentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActionWithDispatcherFactory implements Factory {
  private final FeatureCommentsModule component;

  private final Provider repositoryProvider;

  private final Provider dispatchersProvider;

  public ActionWithDispatcherFactory(FeatureCommentsModule component, Provider repositoryProvider,
      Provider dispatchersProvider) {
    this.component = component;
    this.repositoryProvider = repositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static ActionWithDispatcherFactory create(FeatureCommentsModule component,
      Provider repositoryProvider, Provider dispatchersProvider) {
    return new ActionWithDispatcherFactory(component, repositoryProvider, dispatchersProvider);
  }

  /**
   * The argument order, repository then dispatchers, must match provideSendCommentInteractor.
   * Callers that hold both objects can call this without a factory instance.
   */
  public static SendCommentInteractor proxyProvideActionWithDispatcher(
      FeatureCommentsModule instance, CommentRepository repository, CoroutineDispatchers dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.provideSendCommentInteractor(repository, dispatchers));
  }

  @Override
  public SendCommentInteractor get() {
    // Both casts assume correct wiring, and nothing is kept between calls.
    return proxyProvideActionWithDispatcher(component, (CommentRepository) repositoryProvider.get(),
        (CoroutineDispatchers) dispatchersProvider.get());
  }
}
