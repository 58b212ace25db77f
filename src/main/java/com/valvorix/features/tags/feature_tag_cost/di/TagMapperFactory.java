/*
 * Turns a ResourceManager into a TournamentTagMapper by delegating to the module's
 * provideTagTournamentInformationUIMapper. get() supplies the manager from its provider, and the
 * static method makes the module call.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

import com.valvorix.common.common_ui.presentation.mapper.tag.TournamentTagMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the TournamentTagMapper binding. This class keeps no instance, so every
 * get() goes back to the module.
 */
public final class TagMapperFactory implements Factory {
    private final TagCostModule module;
    private final Provider resourceManagerProvider;

    public TagMapperFactory(TagCostModule tagCostModule, Provider resourceManagerProvider) {
        this.module = tagCostModule;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static TagMapperFactory create(TagCostModule tagCostModule, Provider resourceManagerProvider) {
        return new TagMapperFactory(tagCostModule, resourceManagerProvider);
    }

    /**
     * checkNotNullFromProvides passes a non-null mapper through and throws a NullPointerException
     * when the module returns null.
     */
    public static TournamentTagMapper provideTagMapper(TagCostModule tagCostModule, ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(tagCostModule.provideTagTournamentInformationUIMapper(resourceManager));
    }

    @Override
    public TournamentTagMapper get() {
        // The cast is needed because resourceManagerProvider is a raw Provider, and the provider
        // is queried anew on each call.
        return provideTagMapper(this.module, (ResourceManager) this.resourceManagerProvider.get());
    }
}
