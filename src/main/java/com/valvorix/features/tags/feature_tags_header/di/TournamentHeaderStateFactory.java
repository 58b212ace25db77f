/*
 * Builds the TournamentHeaderStateReducer by fetching a TournamentTagsMapper from its provider and
 * passing it to TagsHeaderModule.provideTournamentState. The reducer therefore depends only on the
 * mapper.
 */
package com.valvorix.features.tags.feature_tags_header.di;

import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.mapper.TournamentTagsMapper;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.state.TournamentHeaderStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TournamentHeaderStateFactory implements Factory<TournamentHeaderStateReducer> {
    private final TagsHeaderModule module;

    private final Provider<TournamentTagsMapper> mapperProvider;

    public TournamentHeaderStateFactory(TagsHeaderModule module,
            Provider<TournamentTagsMapper> mapperProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
    }

    public static TournamentHeaderStateFactory create(TagsHeaderModule module,
            Provider<TournamentTagsMapper> mapperProvider) {
        return new TournamentHeaderStateFactory(module, mapperProvider);
    }

    /**
     * Static entry for callers that already hold the mapper; the provider field is not read here.
     */
    public static TournamentHeaderStateReducer provideTournamentState(TagsHeaderModule module,
            TournamentTagsMapper mapper) {
        return Preconditions.checkNotNullFromProvides(module.provideTournamentState(mapper));
    }

    @Override
    public TournamentHeaderStateReducer get() {
        // Each get() resolves the mapper again and builds the reducer from it, with nothing cached
        // in this class.
        return provideTournamentState(module, mapperProvider.get());
    }
}
