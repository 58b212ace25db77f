/*
 * Creates the sports repository for injection from a session network source and the main settings
 * source, using the module's provideSportsRepository. A factory is built once with create. Each
 * get resolves both providers and goes through the static provideRepository, which rejects a null
 * module result.
 */
package com.valvorix.features.feed.feature_feed_post.di;

import com.valvorix.core.core_network.source.SessionSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.features.feed.feature_feed_post.domain.repository.SportsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContentRepositoryFactory implements Factory<SportsRepository> {
  private final FeedPostModule component;

  /**
   * Supplies the SessionSource that is passed to the module as its network argument.
   */
  private final Provider<SessionSource> apiSourceProvider;

  private final Provider<SettingsLocalSource> mainSettingsProvider;

  public ContentRepositoryFactory(FeedPostModule component,
      Provider<SessionSource> apiSourceProvider,
      Provider<SettingsLocalSource> mainSettingsProvider) {
    this.component = component;
    this.apiSourceProvider = apiSourceProvider;
    this.mainSettingsProvider = mainSettingsProvider;
  }

  public static ContentRepositoryFactory create(FeedPostModule component,
      Provider<SessionSource> apiSourceProvider, Provider<SettingsLocalSource> mainSettingsProvider) {
    return new ContentRepositoryFactory(component, apiSourceProvider, mainSettingsProvider);
  }

  public static SportsRepository provideRepository(FeedPostModule component,
      SessionSource network, SettingsLocalSource main) {
    return Preconditions.checkNotNullFromProvides(component.provideSportsRepository(network, main));
  }

  @Override
  public SportsRepository get() {
    // The provider order must match the parameters of provideRepository: the session source first,
    // the settings source second.
    return provideRepository(component, apiSourceProvider.get(),
        mainSettingsProvider.get());
  }
}
