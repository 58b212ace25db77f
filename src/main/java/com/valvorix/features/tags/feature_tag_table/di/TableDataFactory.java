/*
 * Builds the TableScreenItemsMapper that TableStateFactory takes as its content creator. It
 * gathers a TableContentMapper, a MatchTeaserMapper, a RankStatsMapper and a ResourceManager from
 * four providers. get resolves all four and passes them to the static provideContentCreator.
 * provideContentCreator forwards them in the same order to
 * FeatureTagTableModule.provideTableContentCreator and returns that result. Construction and
 * create only store references; no dependency is touched until get runs.
 */
package com.valvorix.features.tags.feature_tag_table.di;

import com.valvorix.common.common_ui.presentation.mapper.matches.MatchTeaserMapper;
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsMapper;
import com.valvorix.common.common_ui.presentation.mapper.table.TableContentMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tag_table.presentation.screen.content_creator.TableScreenItemsMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TableDataFactory implements Factory {
    private final FeatureTagTableModule module;
    private final Provider tableMapperProvider;
    private final Provider matchesMapperProvider;
    private final Provider rankStatsMapperProvider;
    private final Provider resourceManagerProvider;

    /**
     * Only assigns fields; providers are read later, in get.
     */
    public TableDataFactory(
            FeatureTagTableModule module,
            Provider tableMapperProvider,
            Provider matchesMapperProvider,
            Provider rankStatsMapperProvider,
            Provider resourceManagerProvider
    ) {
        this.module = module;
        this.tableMapperProvider = tableMapperProvider;
        this.matchesMapperProvider = matchesMapperProvider;
        this.rankStatsMapperProvider = rankStatsMapperProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    /**
     * Static entry point equivalent to the constructor, so callers can build the factory without
     * new.
     */
    public static TableDataFactory create(FeatureTagTableModule module, Provider tableMapperProvider, Provider matchesMapperProvider, Provider rankStatsMapperProvider, Provider resourceManagerProvider) {
        return new TableDataFactory(module, tableMapperProvider, matchesMapperProvider, rankStatsMapperProvider, resourceManagerProvider);
    }

    public static TableScreenItemsMapper provideContentCreator(FeatureTagTableModule module, TableContentMapper tableMapper, MatchTeaserMapper matchesMapper, RankStatsMapper rankStatsMapper, ResourceManager resourceManager) {
        // Parameter order here mirrors provideTableContentCreator exactly: table mapper, matches
        // mapper, rank stats mapper, resource manager.
        return Preconditions.checkNotNullFromProvides(module.provideTableContentCreator(tableMapper, matchesMapper, rankStatsMapper, resourceManager));
    }

    @Override
    public TableScreenItemsMapper get() {
        // Each raw provider yields Object, cast to the type provideContentCreator expects. A
        // mismatched binding surfaces as ClassCastException at this line, not at construction.
        return provideContentCreator(module, (TableContentMapper) this.tableMapperProvider.get(), (MatchTeaserMapper) this.matchesMapperProvider.get(), (RankStatsMapper) this.rankStatsMapperProvider.get(), (ResourceManager) this.resourceManagerProvider.get());
    }
}
