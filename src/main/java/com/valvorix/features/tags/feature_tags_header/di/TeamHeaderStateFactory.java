/*
 * Builds the TeamHeaderStateReducer by fetching a TeamTagsMapper from its provider and passing it
 * to TagsHeaderModule.provideTeamState.
 */
package com.valvorix.features.tags.feature_tags_header.di;

import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.mapper.TeamTagsMapper;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.state.TeamHeaderStateReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TeamHeaderStateFactory implements Factory<TeamHeaderStateReducer> {
    private final TagsHeaderModule module;

    private final Provider<TeamTagsMapper> mapperProvider;

    public TeamHeaderStateFactory(TagsHeaderModule module, Provider<TeamTagsMapper> mapperProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
    }

    public static TeamHeaderStateFactory create(TagsHeaderModule module,
            Provider<TeamTagsMapper> mapperProvider) {
        return new TeamHeaderStateFactory(module, mapperProvider);
    }

    /**
     * Static entry for callers that already hold the mapper; it does not use mapperProvider.
     */
    public static TeamHeaderStateReducer provideTeamState(TagsHeaderModule module,
            TeamTagsMapper mapper) {
        return Preconditions.checkNotNullFromProvides(module.provideTeamState(mapper));
    }

    @Override
    public TeamHeaderStateReducer get() {
        // The mapper is resolved on every get(), and this factory caches neither the mapper nor
        // the reducer.
        return provideTeamState(module, mapperProvider.get());
    }
}
