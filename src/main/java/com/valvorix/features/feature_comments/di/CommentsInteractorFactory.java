/*
 * Builds a CommentsInteractor through FeatureCommentsModule from four dependencies: the comments
 * feed repository, local user data, coroutine dispatchers and the current-user interactor. The
 * four providers are captured at construction, through `create` or the constructor. `get` resolves
 * each one in turn and then delegates to the static proxy, which passes the module's result
 * through Preconditions.checkNotNullFromProvides. The factory keeps nothing between calls, so whether instances are
 * shared depends on the module and the providers.
 */
package com.valvorix.features.feature_comments.di;

import com.example.feature_comments_api.domain.interactor.comments.CommentsInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.feature_comments.domain.repository.CommentsFeedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommentsInteractorFactory implements Factory {
  private final FeatureCommentsModule component;

  private final Provider repositoryProvider;

  private final Provider userSettingsProvider;

  private final Provider dispatchersProvider;

  private final Provider currentUserProvider;

  public CommentsInteractorFactory(FeatureCommentsModule component, Provider repositoryProvider,
      Provider userSettingsProvider, Provider dispatchersProvider, Provider currentUserProvider) {
    this.component = component;
    this.repositoryProvider = repositoryProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.currentUserProvider = currentUserProvider;
  }

  /**
   * The argument order here must match provideCommentsInteractor: repository, user settings,
   * dispatchers, current user. Callers that already hold these objects can call this without
   * building a factory.
   */
  public static CommentsInteractor proxyProvideInteractor(FeatureCommentsModule instance,
      CommentsFeedRepository repository, UserDataLocalSource userSettings,
      CoroutineDispatchers dispatchers, GetCurrentUserInfoInteractor currentUser) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommentsInteractor(repository, userSettings, dispatchers, currentUser));
  }

  public static CommentsInteractorFactory create(FeatureCommentsModule component,
      Provider repositoryProvider, Provider userSettingsProvider,
      Provider dispatchersProvider, Provider currentUserProvider) {
    return new CommentsInteractorFactory(component, repositoryProvider, userSettingsProvider, dispatchersProvider, currentUserProvider);
  }

  @Override
  public CommentsInteractor get() {
    // Providers are resolved in field order on every call. Each cast assumes its provider was
    // wired with the matching type, so a mismatched provider fails here with ClassCastException
    // and not at construction.
    return proxyProvideInteractor(component, (CommentsFeedRepository) repositoryProvider.get(),
        (UserDataLocalSource) userSettingsProvider.get(),
        (CoroutineDispatchers) dispatchersProvider.get(),
        (GetCurrentUserInfoInteractor) currentUserProvider.get());
  }
}
