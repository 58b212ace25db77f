/*
 * Supplies a MatchSquadTeamsShortInfoUIMapper, one of the four inputs SquadUiModelMapperFactory
 * passes on, through MatchSquadProvidersModule.provideResourceMapper with a ResourceManager. get
 * and the static provideResourceMapper share one path, so the null check applies to both.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.match.feature_match_squad.presentation.mapper.MatchSquadTeamsShortInfoUIMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SquadResourceMapperFactory implements Factory {
  private final MatchSquadProvidersModule module;

  private final Provider resourceManagerProvider;

  public SquadResourceMapperFactory(MatchSquadProvidersModule module, Provider resourceManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public MatchSquadTeamsShortInfoUIMapper get() {
    // The cast assumes resourceManagerProvider yields a ResourceManager; any other type fails here
    // with ClassCastException.
    return provideResourceMapper(module, (ResourceManager) resourceManagerProvider.get());
  }

  public static SquadResourceMapperFactory create(MatchSquadProvidersModule module,
      Provider resourceManagerProvider) {
    return new SquadResourceMapperFactory(module, resourceManagerProvider);
  }

  public static MatchSquadTeamsShortInfoUIMapper provideResourceMapper(MatchSquadProvidersModule instance,
      ResourceManager resourceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourceMapper(resourceManager));
  }
}
