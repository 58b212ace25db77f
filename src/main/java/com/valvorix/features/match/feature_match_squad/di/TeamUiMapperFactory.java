/*
 * Builds a TeamPopularLineupMapper through MatchSquadProvidersModule.provideTeamUiMapper. Every
 * get resolves the ResourceManager provider and passes the value to the static method, which
 * rejects a null result with a NullPointerException.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.common.common_ui.presentation.mapper.team.TeamPopularLineupMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies TeamPopularLineupMapper, the type TeamsPopularLineupMapperFactory takes as input, built only from a
 * ResourceManager.
 */
public final class TeamUiMapperFactory implements Factory {
  private final MatchSquadProvidersModule module;

  private final Provider resourceManagerProvider;

  public TeamUiMapperFactory(MatchSquadProvidersModule module, Provider resourceManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public TeamPopularLineupMapper get() {
    // This ResourceManager lookup is separate from the one TeamsPopularLineupMapperFactory makes;
    // both get the same object only if the provider returns a shared instance.
    return provideTeamUiMapper(module, (ResourceManager) resourceManagerProvider.get());
  }

  public static TeamUiMapperFactory create(MatchSquadProvidersModule module, Provider resourceManagerProvider) {
    return new TeamUiMapperFactory(module, resourceManagerProvider);
  }

  public static TeamPopularLineupMapper provideTeamUiMapper(MatchSquadProvidersModule instance,
      ResourceManager resourceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideTeamUiMapper(resourceManager));
  }
}
