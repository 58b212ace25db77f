/*
 * Supplies the RankStatsMapper that RankStatsMapperFactory consumes, built by
 * MatchSquadProvidersModule.provideRankStatsUiMapper from a ResourceManager alone. get resolves
 * the ResourceManager provider and forwards it to the static method, which rejects a null result.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RankStatsUiMapperFactory implements Factory {
  private final MatchSquadProvidersModule module;

  private final Provider resourceManagerProvider;

  public RankStatsUiMapperFactory(MatchSquadProvidersModule module, Provider resourceManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public RankStatsMapper get() {
    // Each get does a fresh ResourceManager lookup and a fresh module call.
    return provideRankStatsUiMapper(module, (ResourceManager) resourceManagerProvider.get());
  }

  public static RankStatsUiMapperFactory create(MatchSquadProvidersModule module,
      Provider resourceManagerProvider) {
    return new RankStatsUiMapperFactory(module, resourceManagerProvider);
  }

  public static RankStatsMapper provideRankStatsUiMapper(MatchSquadProvidersModule instance,
      ResourceManager resourceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideRankStatsUiMapper(resourceManager));
  }
}
