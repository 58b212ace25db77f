/*
 * Produces the CommentsFeedRepository that CommentsInteractorFactory consumes, by passing a
 * network comments source, local user data and a ResultHandler to FeatureCommentsModule. Providers
 * are stored at construction and resolved only when `get` runs, so creating the factory does not
 * yet create any dependency.
 */
package com.valvorix.features.feature_comments.di;

import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_network.source.CommentsFeedSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.feature_comments.domain.repository.CommentsFeedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommentsFeedRepositoryFactory implements Factory {
  private final FeatureCommentsModule component;

  private final Provider networkSourceProvider;

  private final Provider userSettingsProvider;

  private final Provider resultHandlerProvider;

  public CommentsFeedRepositoryFactory(FeatureCommentsModule component, Provider networkSourceProvider,
      Provider userSettingsProvider, Provider resultHandlerProvider) {
    this.component = component;
    this.networkSourceProvider = networkSourceProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  /**
   * Static entry for callers that already hold the three objects. The parameter order (network
   * source, user settings, result handler) mirrors provideCommentsRepository.
   */
  public static CommentsFeedRepository proxyProvideRepository(FeatureCommentsModule instance,
      CommentsFeedSource networkSource, UserDataLocalSource userSettings,
      ResultHandler resultHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommentsRepository(networkSource, userSettings, resultHandler));
  }

  public static CommentsFeedRepositoryFactory create(FeatureCommentsModule component,
      Provider networkSourceProvider, Provider userSettingsProvider,
      Provider resultHandlerProvider) {
    return new CommentsFeedRepositoryFactory(component, networkSourceProvider, userSettingsProvider, resultHandlerProvider);
  }

  @Override
  public CommentsFeedRepository get() {
    // All three providers are resolved again on each call before delegating. A provider wired with
    // the wrong type fails at its cast with ClassCastException.
    return proxyProvideRepository(component, (CommentsFeedSource) networkSourceProvider.get(),
        (UserDataLocalSource) userSettingsProvider.get(),
        (ResultHandler) resultHandlerProvider.get());
  }
}
