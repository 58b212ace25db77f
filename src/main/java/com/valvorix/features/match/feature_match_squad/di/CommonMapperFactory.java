/*
 * Supplies a PersonNameUIMapper by calling MatchSquadProvidersModule.provideCommonMapper, which
 * takes no inputs. Both get and the static provideCommonMapper go through the same module call,
 * and a null result fails with a NullPointerException from Dagger's Preconditions.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonMapperFactory implements Factory {
  private final MatchSquadProvidersModule module;

  public CommonMapperFactory(MatchSquadProvidersModule module) {
    this.module = module;
  }

  @Override
  public PersonNameUIMapper get() {
    // The module is called again on every get, because this factory stores no instance; whether
    // the same mapper comes back each time depends on the module.
    return provideCommonMapper(module);
  }

  public static CommonMapperFactory create(MatchSquadProvidersModule module) {
    return new CommonMapperFactory(module);
  }

  public static PersonNameUIMapper provideCommonMapper(MatchSquadProvidersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommonMapper());
  }
}
