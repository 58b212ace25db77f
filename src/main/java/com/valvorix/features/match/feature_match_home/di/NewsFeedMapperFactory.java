/*
 * Supplies a NewsFeedUIMapper built by FeatureMatchHomeModule.provideNewsFeedUIMapper from a
 * single ResourceManager.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.feed.NewsFeedUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NewsFeedMapperFactory implements Factory {

    private final FeatureMatchHomeModule module;
    private final Provider resourceManagerProvider;

    public NewsFeedMapperFactory(FeatureMatchHomeModule module, Provider resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static NewsFeedMapperFactory create(FeatureMatchHomeModule module, Provider resourceManagerProvider) {
        return new NewsFeedMapperFactory(module, resourceManagerProvider);
    }

    public static NewsFeedUIMapper provideNewsFeedMapper(FeatureMatchHomeModule module, ResourceManager resourceManager) {
        // Static, so a caller holding a module and a ResourceManager can build the mapper
        // directly. The module's result goes through Preconditions.checkNotNullFromProvides and is cast to
        // NewsFeedUIMapper.
        return Preconditions.checkNotNullFromProvides(module.provideNewsFeedUIMapper(resourceManager));
    }

    @Override
    public NewsFeedUIMapper get() {
        // The provider's get is called on every call, and each call asks the module for a mapper
        // again. A provider of the wrong type throws ClassCastException here.
        return provideNewsFeedMapper(module, (ResourceManager) resourceManagerProvider.get());
    }
}
