/*
 * Creates the search screen state updater from the UI mapper via SearchModule.provideScreenState.
 * get resolves the mapper provider on each call, and the static provideScreenState can be used
 * directly with a ready SearchUIMapper.
 */
package com.example.feature_search.di;

import com.example.feature_search.presentation.screen.mapper.SearchUIMapper;
import com.example.feature_search.presentation.screen.state.SearchScreenStateUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchStateFactory implements Factory {
    private final SearchModule module;

    private final Provider mapperProvider;

    public SearchStateFactory(SearchModule module, Provider mapperProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
    }

    public static SearchStateFactory create(SearchModule module, Provider mapperProvider) {
        return new SearchStateFactory(module, mapperProvider);
    }

    public static SearchScreenStateUpdater provideScreenState(SearchModule instance,
            SearchUIMapper mapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideScreenState(mapper));
    }

    @Override
    public SearchScreenStateUpdater get() {
        // In the component the mapper comes from an unwrapped SearchMapperFactory, so each get
        // here also calls provideMapper again.
        return provideScreenState(this.module, (SearchUIMapper)this.mapperProvider.get());
    }
}
