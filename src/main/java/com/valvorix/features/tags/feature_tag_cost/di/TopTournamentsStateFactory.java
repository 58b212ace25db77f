/*
 * Produces TopCostTournamentsState in two steps: get() first resolves a TopCostTournamentsUIMapper
 * from mapperProvider, then the static provideTopTournamentsState hands that mapper to the
 * module's provideTopTournamentsState and rejects a null. Because the mapper is fetched before the
 * module is called, any failure while building the mapper surfaces first.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.features.tags.feature_tag_cost.presentation.screen.top_tournaments.mapper.TopCostTournamentsUIMapper;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.top_tournaments.state.TopCostTournamentsState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies TopCostTournamentsState built from the tournaments mapper. This class holds no
 * instance, so whether state is shared depends on the module and any scope around it.
 */
public final class TopTournamentsStateFactory implements Factory {
    private final TagCostModule module;
    private final Provider mapperProvider;

    public TopTournamentsStateFactory(TagCostModule tagCostModule, Provider mapperProvider) {
        this.module = tagCostModule;
        this.mapperProvider = mapperProvider;
    }

    public static TopTournamentsStateFactory create(TagCostModule tagCostModule, Provider mapperProvider) {
        return new TopTournamentsStateFactory(tagCostModule, mapperProvider);
    }

    /**
     * Static form for callers that already hold a mapper; checkNotNullFromProvides throws a
     * NullPointerException on a null state.
     */
    public static TopCostTournamentsState provideTopTournamentsState(TagCostModule tagCostModule, TopCostTournamentsUIMapper topTournamentsUIMapper) {
        return Preconditions.checkNotNullFromProvides(tagCostModule.provideTopTournamentsState(topTournamentsUIMapper));
    }

    @Override
    public TopCostTournamentsState get() {
        return provideTopTournamentsState(this.module, (TopCostTournamentsUIMapper) this.mapperProvider.get());
    }
}
