/*
 * Supplies a MatchTeaserMapper by passing a DateUtils and a ResourceManager, each fetched from its
 * own provider, to FeatureTagTableModule.provideMatchTeaserUiMapper. The constructor and create
 * only store references. All work happens in get, which calls both providers and the module again
 * on every request, because nothing here caches the mapper.
 */
package com.valvorix.features.tags.feature_tag_table.di;

import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchesMapperFactory implements Factory {
    private final FeatureTagTableModule module;
    private final Provider dateProvider;
    private final Provider resourceManagerProvider;

    /**
     * The date provider comes before the resource manager, the reverse of
     * PlayoffDuelMapperFactory. The raw Provider types let a swapped pair compile, and it fails
     * only when get casts the results, with ClassCastException.
     */
    public MatchesMapperFactory(FeatureTagTableModule module, Provider dateProvider, Provider resourceManagerProvider) {
        this.module = module;
        this.dateProvider = dateProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static MatchesMapperFactory create(FeatureTagTableModule module, Provider dateProvider, Provider resourceManagerProvider) {
        return new MatchesMapperFactory(module, dateProvider, resourceManagerProvider);
    }

    /**
     * Needs no factory instance. checkNotNullFromProvides throws NullPointerException if the
     * module returns null instead of a mapper.
     */
    public static MatchTeaserMapper provideMatchesMapper(FeatureTagTableModule instance, DateUtils dateUtils, ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideMatchTeaserUiMapper(dateUtils, resourceManager));
    }

    @Override
    public MatchTeaserMapper get() {
        return provideMatchesMapper(this.module, (DateUtils) this.dateProvider.get(), (ResourceManager) this.resourceManagerProvider.get());
    }
}
