/*
 * Supplies a MatchSquadTeamsPopularLineupUIMapper by giving
 * MatchSquadProvidersModule.provideSquadMapper a TeamPopularLineupMapper and a ResourceManager.
 * get resolves both providers on each call. The static provideSquadMapper does the module call and
 * the null check, and can be used with ready-made arguments. Its output is the third input to
 * SquadUiModelMapperFactory.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.common.common_ui.presentation.mapper.team.TeamPopularLineupMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.match.feature_match_squad.presentation.mapper.MatchSquadTeamsPopularLineupUIMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TeamsPopularLineupMapperFactory implements Factory {
  private final MatchSquadProvidersModule module;

  /**
   * Must yield a TeamPopularLineupMapper, the type TeamUiMapperFactory supplies; get casts to it.
   */
  private final Provider teamMapperProvider;

  private final Provider resourceManagerProvider;

  public TeamsPopularLineupMapperFactory(MatchSquadProvidersModule module, Provider teamMapperProvider,
      Provider resourceManagerProvider) {
    this.module = module;
    this.teamMapperProvider = teamMapperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public MatchSquadTeamsPopularLineupUIMapper get() {
    // The team mapper provider is resolved before the ResourceManager provider, following Java's
    // left-to-right argument evaluation.
    return provideSquadMapper(module, (TeamPopularLineupMapper) teamMapperProvider.get(), (ResourceManager) resourceManagerProvider.get());
  }

  public static TeamsPopularLineupMapperFactory create(MatchSquadProvidersModule module, Provider teamMapperProvider,
      Provider resourceManagerProvider) {
    return new TeamsPopularLineupMapperFactory(module, teamMapperProvider, resourceManagerProvider);
  }

  public static MatchSquadTeamsPopularLineupUIMapper provideSquadMapper(MatchSquadProvidersModule instance,
      TeamPopularLineupMapper teamMapper, ResourceManager resourceManager) {
    // A null from the module becomes a NullPointerException here, before it can reach
    // SquadUiModelMapperFactory.
    return Preconditions.checkNotNullFromProvides(instance.provideSquadMapper(teamMapper, resourceManager));
  }
}
