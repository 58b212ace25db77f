/*
 * Supplies a RankStatsMapper from FeatureTagTableModule.provideRankStatsUiMapper, which needs only
 * a ResourceManager. Construction stores the module and the provider. Each get fetches the
 * resource manager and calls the module again, with no caching.
 */
package com.valvorix.features.tags.feature_tag_table.di;

import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RankStatsMapperFactory implements Factory {
    private final FeatureTagTableModule module;
    private final Provider resourceManagerProvider;

    public RankStatsMapperFactory(FeatureTagTableModule module, Provider resourceManagerProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static RankStatsMapperFactory create(FeatureTagTableModule module, Provider resourceManagerProvider) {
        return new RankStatsMapperFactory(module, resourceManagerProvider);
    }

    /**
     * Throws NullPointerException when the module hands back null instead of a mapper.
     */
    public static RankStatsMapper provideRankStatsMapper(FeatureTagTableModule instance, ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideRankStatsUiMapper(resourceManager));
    }

    @Override
    public RankStatsMapper get() {
        // In TableComponent this provider forwards to TableDependencies.resourceManager, so each
        // call reaches that getter exactly once.
        return provideRankStatsMapper(this.module, (ResourceManager) this.resourceManagerProvider.get());
    }
}
