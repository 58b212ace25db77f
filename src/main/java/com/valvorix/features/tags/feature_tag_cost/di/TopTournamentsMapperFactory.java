/*
 * get() obtains a ResourceManager from its provider and passes it, with the stored module, to the
 * static provideTopTournamentsMapper. That method calls the module's method of the same name and
 * passes the result through Dagger's null check. The class stores only the module and the
 * provider.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.top_tournaments.mapper.TopCostTournamentsUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies TopCostTournamentsUIMapper, which TopTournamentsStateFactory consumes through its mapper
 * provider.
 */
public final class TopTournamentsMapperFactory implements Factory {
    private final TagCostModule module;
    private final Provider resourceManagerProvider;

    public TopTournamentsMapperFactory(TagCostModule tagCostModule, Provider resourceManagerProvider) {
        this.module = tagCostModule;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static TopTournamentsMapperFactory create(TagCostModule tagCostModule, Provider resourceManagerProvider) {
        return new TopTournamentsMapperFactory(tagCostModule, resourceManagerProvider);
    }

    public static TopCostTournamentsUIMapper provideTopTournamentsMapper(TagCostModule tagCostModule, ResourceManager resourceManager) {
        // A null from the module becomes a NullPointerException here rather than being injected.
        return Preconditions.checkNotNullFromProvides(tagCostModule.provideTopTournamentsMapper(resourceManager));
    }

    @Override
    public TopCostTournamentsUIMapper get() {
        // The cast is required because the provider is raw.
        return provideTopTournamentsMapper(this.module, (ResourceManager) this.resourceManagerProvider.get());
    }
}
