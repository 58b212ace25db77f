/*
 * Builds PostRepository objects by calling ContentPostModule.providePostRepository with a network
 * match-events source and two local settings sources. Providers are stored at construction, so
 * construction triggers no lookups. They are resolved in get in a fixed order: network first, then
 * main settings, then user settings. The repository produced here is the type
 * PostInteractorFactory takes as one of its inputs.
 */
package com.valvorix.features.content.feature_content_post.di;

import com.valvorix.core.core_network.source.MatchEventsSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.content.feature_content_post.domain.repository.PostRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostRepositoryFactory implements Factory<PostRepository> {

  private final ContentPostModule module;

  private final Provider<MatchEventsSource> networkSourceProvider;

  private final Provider<SettingsLocalSource> mainSettingsProvider;

  private final Provider<UserDataLocalSource> userSettingsProvider;

  public PostRepositoryFactory(ContentPostModule module,
      Provider<MatchEventsSource> networkSourceProvider,
      Provider<SettingsLocalSource> mainSettingsProvider,
      Provider<UserDataLocalSource> userSettingsProvider) {
    this.module = module;
    this.networkSourceProvider = networkSourceProvider;
    this.mainSettingsProvider = mainSettingsProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  public static PostRepositoryFactory create(ContentPostModule module,
      Provider<MatchEventsSource> networkSourceProvider,
      Provider<SettingsLocalSource> mainSettingsProvider,
      Provider<UserDataLocalSource> userSettingsProvider) {
    return new PostRepositoryFactory(module, networkSourceProvider, mainSettingsProvider, userSettingsProvider);
  }

  /**
   * Argument order mirrors the module method: network source, main settings, user settings.
   * checkNotNullFromProvides throws a NullPointerException rather than letting a null repository
   * reach callers.
   */
  public static PostRepository providePostRepository(ContentPostModule instance,
      MatchEventsSource networkSource, SettingsLocalSource mainSettings,
      UserDataLocalSource userSettings) {
    return Preconditions.checkNotNullFromProvides(instance.providePostRepository(networkSource, mainSettings, userSettings));
  }

  /**
   * Every get reaches the module again; nothing here keeps the previous repository.
   */
  @Override
  public PostRepository get() {
    return providePostRepository(module, networkSourceProvider.get(), mainSettingsProvider.get(), userSettingsProvider.get());
  }
}
