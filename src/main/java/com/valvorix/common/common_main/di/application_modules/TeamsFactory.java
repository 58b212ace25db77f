/*
 * Exposes TeamsApi by passing a resolved TeamsBlComponent to ApplicationApisModule.provideTeamsApi
 * and refusing a null result.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.teams.di.TeamsApi;
import com.valvorix.common.common_bl.teams.di.TeamsBlComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TeamsFactory implements Factory<TeamsApi> {
  private final ApplicationApisModule module;

  private final Provider<TeamsBlComponent> teamsProvider;

  /**
   * Keeps the provider unresolved, so no TeamsBlComponent is created until get() runs.
   */
  public TeamsFactory(ApplicationApisModule module, Provider<TeamsBlComponent> teamsProvider) {
    this.module = module;
    this.teamsProvider = teamsProvider;
  }

  public static TeamsFactory create(ApplicationApisModule module,
      Provider<TeamsBlComponent> teamsProvider) {
    return new TeamsFactory(module, teamsProvider);
  }

  public static TeamsApi provideTeams(ApplicationApisModule instance, TeamsBlComponent teams) {
    return Preconditions.checkNotNullFromProvides(instance.provideTeamsApi(teams));
  }

  @Override
  public TeamsApi get() {
    // Each call resolves the component again and builds again through the module. A failure in the
    // provider is thrown from here.
    return provideTeams(module, teamsProvider.get());
  }
}
