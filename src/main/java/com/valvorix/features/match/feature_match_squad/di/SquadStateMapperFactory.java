/*
 * Dagger factory for SquadExpandedGroupTypeResolver, which the module builds with no inputs. The
 * component passes it to SquadStateFactory together with the squad UI model and match UI mappers.
 */
package com.valvorix.features.match.feature_match_squad.di;

import com.valvorix.common.common_ui.presentation.mapper.match.squad.SquadExpandedGroupTypeResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SquadStateMapperFactory implements Factory {
    private final MatchSquadProvidersModule module;

    public SquadStateMapperFactory(MatchSquadProvidersModule module) {
        this.module = module;
    }

    public static SquadStateMapperFactory create(MatchSquadProvidersModule module) {
        return new SquadStateMapperFactory(module);
    }

    public static SquadExpandedGroupTypeResolver provideSquadStateMapper(MatchSquadProvidersModule module) {
        // A null from the module fails here with NullPointerException, instead of later in the
        // squad state.
        return Preconditions.checkNotNullFromProvides(module.provideSquadStateMapper());
    }

    @Override
    public SquadExpandedGroupTypeResolver get() {
        return provideSquadStateMapper(this.module);
    }
}
