/*
 * Builds the MatchTeaserMapper by calling module.provideMatchTeaserUIMapper with a DateUtils and a
 * ResourceManager, each taken from its provider when get runs. In the component, dateProvider
 * receives timeUtilsProvider, and the result feeds both UI-mapper lambdas.
 */
package com.valvorix.features.tags.feature_tag_matches.di;

import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagMatchesMapper_Factory implements Factory {
    private final dagger.internal.Provider dateProvider;
    private final TagMatchesModule module;
    private final dagger.internal.Provider resourceManagerProvider;

    public TagMatchesMapper_Factory(TagMatchesModule tagMatchesModule, dagger.internal.Provider dateProvider, dagger.internal.Provider resourceManagerProvider) {
        this.module = tagMatchesModule;
        this.dateProvider = dateProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static TagMatchesMapper_Factory create(TagMatchesModule tagMatchesModule, dagger.internal.Provider dateProvider, dagger.internal.Provider resourceManagerProvider) {
        return new TagMatchesMapper_Factory(tagMatchesModule, dateProvider, resourceManagerProvider);
    }

    /**
     * Arguments go in the order DateUtils then ResourceManager, matching the constructor's
     * provider order; a null from the module throws here.
     */
    public static MatchTeaserMapper provideMapper(TagMatchesModule tagMatchesModule, DateUtils dateUtils, ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(tagMatchesModule.provideMatchTeaserUIMapper(dateUtils, resourceManager));
    }

    /**
     * Resolves both providers and calls the module on each call, so one get in the component makes
     * one dateUtils() and one resourceManager() call on the dependencies; nothing is kept between
     * calls.
     */
    @Override
    public MatchTeaserMapper get() {
        return provideMapper(this.module, (DateUtils) this.dateProvider.get(), (ResourceManager) this.resourceManagerProvider.get());
    }
}
