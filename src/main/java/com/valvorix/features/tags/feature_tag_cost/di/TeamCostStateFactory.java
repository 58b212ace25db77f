/*
 * Supplies a ScreenStateReducer: get() resolves the TeamCostUIMapper provider and passes the
 * mapper to TagCostModule.provideTeamCostState, so each reducer request also triggers a mapper
 * request.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.mapper.TeamCostUIMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.state.ScreenStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TeamCostStateFactory implements Factory<ScreenStateReducer> {
  private final TagCostModule module;

  private final Provider<TeamCostUIMapper> teamCostScreenMapperProvider;

  public TeamCostStateFactory(TagCostModule module,
      Provider<TeamCostUIMapper> teamCostScreenMapperProvider) {
    this.module = module;
    this.teamCostScreenMapperProvider = teamCostScreenMapperProvider;
  }

  /**
   * No reducer is cached, so callers that need one shared reducer must keep the result themselves.
   */
  @Override
  public ScreenStateReducer get() {
    return provideTeamCostState(module, teamCostScreenMapperProvider.get());
  }

  public static TeamCostStateFactory create(TagCostModule module,
      Provider<TeamCostUIMapper> teamCostScreenMapperProvider) {
    return new TeamCostStateFactory(module, teamCostScreenMapperProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static ScreenStateReducer provideTeamCostState(TagCostModule instance,
      TeamCostUIMapper teamCostUIMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideTeamCostState(teamCostUIMapper));
  }
}
