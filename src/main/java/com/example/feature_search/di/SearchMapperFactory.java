/*
 * Creates the SearchUIMapper from the ResourceManager via SearchModule.provideMapper. get resolves
 * the resource manager provider every time and then delegates to the static provideMapper, which
 * passes the module's result through Preconditions.checkNotNullFromProvides and casts it.
 */
package com.example.feature_search.di;

import com.example.feature_search.presentation.screen.mapper.SearchUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchMapperFactory implements Factory {
    private final SearchModule module;

    private final Provider resourceManagerProvider;

    public SearchMapperFactory(SearchModule module, Provider resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static SearchMapperFactory create(SearchModule module, Provider resourceManagerProvider) {
        return new SearchMapperFactory(module, resourceManagerProvider);
    }

    public static SearchUIMapper provideMapper(SearchModule instance,
            ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideMapper(resourceManager));
    }

    @Override
    public SearchUIMapper get() {
        // In the component this provider is the host's ResourceManagerProvider, and the mapper
        // built here feeds SearchStateFactory.
        return provideMapper(this.module, (ResourceManager)this.resourceManagerProvider.get());
    }
}
