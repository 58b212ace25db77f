/*
 * Builds PostInteractor objects by handing seven collaborators to
 * ContentPostModule.providePostInteractor. One of them is a PostRepository, the type
 * PostRepositoryFactory builds. The constructor and create only store the providers, and nothing
 * is resolved until get. get pulls each provider once per call, then delegates to the static
 * providePostInteractor. UserDataLocalSource is needed both here and by PostRepositoryFactory, so
 * a change to how it is provided affects both.
 */
package com.valvorix.features.content.feature_content_post.di;

import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.core.core_ads.domain.AdsManager;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.content.feature_content_core.domain.interactor.EmbedInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.match_widget.MatchWidgetCreator;
import com.valvorix.features.content.feature_content_post.domain.interactor.post.PostInteractor;
import com.valvorix.features.content.feature_content_post.domain.repository.PostRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostInteractorFactory implements Factory<PostInteractor> {

  private final ContentPostModule module;

  private final Provider<EmbedInteractor> contentInteractorProvider;

  /**
   * The repository provider is only called inside get, so the repository is built or fetched only
   * when a PostInteractor is requested.
   */
  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<UserDataLocalSource> userSettingsProvider;

  private final Provider<AdsManager> adsRepositoryProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private final Provider<MatchWidgetCreator> matchWidgetInteractorProvider;

  private final Provider<GetCurrentUserInfoInteractor> userInteractorProvider;

  /**
   * All seven provider types differ, so a misordered argument list fails to compile instead of
   * silently crossing dependencies.
   */
  public PostInteractorFactory(ContentPostModule module,
      Provider<EmbedInteractor> contentInteractorProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<UserDataLocalSource> userSettingsProvider,
      Provider<AdsManager> adsRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<MatchWidgetCreator> matchWidgetInteractorProvider,
      Provider<GetCurrentUserInfoInteractor> userInteractorProvider) {
    this.module = module;
    this.contentInteractorProvider = contentInteractorProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.matchWidgetInteractorProvider = matchWidgetInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  public static PostInteractorFactory create(ContentPostModule module,
      Provider<EmbedInteractor> contentInteractorProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<UserDataLocalSource> userSettingsProvider,
      Provider<AdsManager> adsRepositoryProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider,
      Provider<MatchWidgetCreator> matchWidgetInteractorProvider,
      Provider<GetCurrentUserInfoInteractor> userInteractorProvider) {
    return new PostInteractorFactory(module, contentInteractorProvider, postRepositoryProvider, userSettingsProvider, adsRepositoryProvider, coroutineDispatchersProvider, matchWidgetInteractorProvider, userInteractorProvider);
  }

  /**
   * Usable with dependencies that are already resolved, bypassing the providers. The argument
   * order matches the module's providePostInteractor. checkNotNullFromProvides throws a
   * NullPointerException if that method returns null.
   */
  public static PostInteractor providePostInteractor(ContentPostModule instance,
      EmbedInteractor contentInteractor, PostRepository postRepository,
      UserDataLocalSource userSettings, AdsManager adsRepository,
      CoroutineDispatchers coroutineDispatchers, MatchWidgetCreator matchWidgetInteractor,
      GetCurrentUserInfoInteractor userInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.providePostInteractor(contentInteractor, postRepository, userSettings, adsRepository, coroutineDispatchers, matchWidgetInteractor, userInteractor));
  }

  /**
   * Each call resolves all seven providers in field order, contentInteractor through
   * userInteractor, then builds through the module again. Two calls therefore mean fourteen
   * provider lookups and two module calls. Any sharing of the result depends on how the module or
   * the caller scopes it.
   */
  @Override
  public PostInteractor get() {
    return providePostInteractor(module, contentInteractorProvider.get(), postRepositoryProvider.get(), userSettingsProvider.get(), adsRepositoryProvider.get(), coroutineDispatchersProvider.get(), matchWidgetInteractorProvider.get(), userInteractorProvider.get());
  }
}
