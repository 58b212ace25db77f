/*
 * Produces the MatchHeaderStateReducer at the end of the mapper chain by passing a
 * MatchHeaderUIMapper from its provider into the module's provideState. The component hands this
 * factory to the view model factory as mapperProvider, so each reducer get also rebuilds a UI
 * mapper through MatchHeaderMapperFactory.
 */
package com.valvorix.features.match.feature_match_header.di;

import com.valvorix.features.match.feature_match_header.presentation.mapper.MatchHeaderUIMapper;
import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchHeaderStateFactory implements Factory {
    private final Provider mapperProvider;
    private final MatchHeaderModule module;

    public MatchHeaderStateFactory(MatchHeaderModule matchHeaderModule, Provider mapperProvider) {
        this.module = matchHeaderModule;
        this.mapperProvider = mapperProvider;
    }

    public static MatchHeaderStateFactory create(MatchHeaderModule matchHeaderModule, Provider mapperProvider) {
        return new MatchHeaderStateFactory(matchHeaderModule, mapperProvider);
    }

    public static MatchHeaderStateReducer provideState(MatchHeaderModule matchHeaderModule, MatchHeaderUIMapper matchHeaderUIMapper) {
        return Preconditions.checkNotNullFromProvides(matchHeaderModule.provideState(matchHeaderUIMapper));
    }

    @Override // javax.inject.Provider
    public MatchHeaderStateReducer get() {
        // A null from provideState throws NullPointerException, and the cast fails if
        // mapperProvider yields some other type.
        return provideState(this.module, (MatchHeaderUIMapper) this.mapperProvider.get());
    }
}
