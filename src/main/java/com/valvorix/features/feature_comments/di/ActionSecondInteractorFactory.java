/*
 * Supplies an EditCommentInteractor from FeatureCommentsModule, using a CommentRepository that is
 * resolved from the stored provider each time `get` runs. Creating the factory through `create` or
 * the constructor only records the module and the provider.
 */
package com.valvorix.features.feature_comments.di;

import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor;
import com.valvorix.features.feature_comments.domain.repository.CommentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ActionSecondInteractorFactory implements Factory {
  private final FeatureCommentsModule component;

  private final Provider repositoryProvider;

  public ActionSecondInteractorFactory(FeatureCommentsModule component,
      Provider repositoryProvider) {
    this.component = component;
    this.repositoryProvider = repositoryProvider;
  }

  public static ActionSecondInteractorFactory create(FeatureCommentsModule component,
      Provider repositoryProvider) {
    return new ActionSecondInteractorFactory(component, repositoryProvider);
  }

  public static EditCommentInteractor proxyProvideActionSecondInteractor(
      FeatureCommentsModule instance, CommentRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditCommentInteractor(repository));
  }

  @Override
  public EditCommentInteractor get() {
    // Resolves the repository and then delegates to the static proxy. A provider of any other type
    // fails at this cast with ClassCastException.
    return proxyProvideActionSecondInteractor(component, (CommentRepository) repositoryProvider.get());
  }
}
