/*
 * Dagger factory building a MatchBestPlayersStatsMapper from a ResourceManager via the module's
 * provideMatchBestPlayersStatsWidgetUIMapper. MatchHomeComponent stores it as
 * matchHomeLocalSourceProvider and passes it as the last argument to MatchHomeRepositoryFactory.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.match.MatchBestPlayersStatsMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchStatsMapperFactory implements Factory<MatchBestPlayersStatsMapper> {
  private final FeatureMatchHomeModule module;

  private final Provider<ResourceManager> resourceManagerProvider;

  public MatchStatsMapperFactory(FeatureMatchHomeModule module,
      Provider<ResourceManager> resourceManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static MatchStatsMapperFactory create(FeatureMatchHomeModule module,
      Provider<ResourceManager> resourceManagerProvider) {
    return new MatchStatsMapperFactory(module, resourceManagerProvider);
  }

  public static MatchBestPlayersStatsMapper provideMapper(FeatureMatchHomeModule module,
      ResourceManager resourceManager) {
    // Throws NullPointerException if the module returns null rather than letting a null mapper
    // reach the repository.
    return Preconditions.checkNotNullFromProvides(module.provideMatchBestPlayersStatsWidgetUIMapper(resourceManager));
  }

  @Override
  public MatchBestPlayersStatsMapper get() {
    // Fetches the resource manager and calls the module on every call; nothing is cached.
    return provideMapper(module, resourceManagerProvider.get());
  }
}
