/*
 * Supplies a DeleteCommentInteractor by handing FeatureCommentsModule a CommentRepository, which
 * is pulled from the stored provider on each `get`. The edit and send factories here take the same
 * CommentRepository type.
 */
package com.valvorix.features.feature_comments.di;

import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor;
import com.valvorix.features.feature_comments.domain.repository.CommentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActionInteractorFactory implements Factory {
  private final FeatureCommentsModule component;

  private final Provider repositoryProvider;

  public ActionInteractorFactory(FeatureCommentsModule component, Provider repositoryProvider) {
    this.component = component;
    this.repositoryProvider = repositoryProvider;
  }

  public static ActionInteractorFactory create(FeatureCommentsModule component,
      Provider repositoryProvider) {
    return new ActionInteractorFactory(component, repositoryProvider);
  }

  public static DeleteCommentInteractor proxyProvideActionInteractor(FeatureCommentsModule instance,
      CommentRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteCommentInteractor(repository));
  }

  @Override
  public DeleteCommentInteractor get() {
    // Each call performs a new repository lookup and a new module call. The cast assumes the
    // provider yields a CommentRepository.
    return proxyProvideActionInteractor(component, (CommentRepository) repositoryProvider.get());
  }
}
