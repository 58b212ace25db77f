/*
 * Supplies a PostsFeedUIMapper built by FeatureMatchHomeModule.providePostsFeedUIMapper from one
 * ResourceManager, in the same shape as NewsFeedMapperFactory.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.feed.PostsFeedUIMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PostsFeedMapperFactory implements Factory {

    private final FeatureMatchHomeModule module;
    private final Provider resourceManagerProvider;

    public PostsFeedMapperFactory(FeatureMatchHomeModule module, Provider resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static PostsFeedMapperFactory create(FeatureMatchHomeModule module, Provider resourceManagerProvider) {
        return new PostsFeedMapperFactory(module, resourceManagerProvider);
    }

    public static PostsFeedUIMapper providePostsFeedMapper(FeatureMatchHomeModule module, ResourceManager resourceManager) {
        // Static entry point that needs no factory instance. The module's result passes through
        // Preconditions.checkNotNullFromProvides and is cast to PostsFeedUIMapper.
        return Preconditions.checkNotNullFromProvides(module.providePostsFeedUIMapper(resourceManager));
    }

    @Override
    public PostsFeedUIMapper get() {
        // The ResourceManager provider is called on every get, so the module is asked for a mapper
        // each time. A provider of the wrong type throws ClassCastException here.
        return providePostsFeedMapper(module, (ResourceManager) resourceManagerProvider.get());
    }
}
