/*
 * Supplies the MatchPollUIMapper that MatchHeaderMapperFactory builds into the header UI mapper,
 * and needs no input other than the module. Each get calls provideMatchPollUIMapper again and
 * throws NullPointerException if it returns null.
 */
package com.valvorix.features.match.feature_match_header.di;

import com.valvorix.common.common_ui.presentation.mapper.match.MatchPollUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchHeaderMatchMapperFactory implements Factory {
    private final MatchHeaderModule module;

    public MatchHeaderMatchMapperFactory(MatchHeaderModule matchHeaderModule) {
        this.module = matchHeaderModule;
    }

    public static MatchHeaderMatchMapperFactory create(MatchHeaderModule matchHeaderModule) {
        return new MatchHeaderMatchMapperFactory(matchHeaderModule);
    }

    /**
     * The static form lets a caller get the mapper from a module without creating this factory.
     */
    public static MatchPollUIMapper provideMatchMapper(MatchHeaderModule matchHeaderModule) {
        return Preconditions.checkNotNullFromProvides(matchHeaderModule.provideMatchPollUIMapper());
    }

    @Override // javax.inject.Provider
    public MatchPollUIMapper get() {
        return provideMatchMapper(this.module);
    }
}
