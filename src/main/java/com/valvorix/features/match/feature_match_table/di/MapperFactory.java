/*
 * Dagger factory for the friendly-tables mapper. get() pulls a TableUiMapper from the stored
 * provider and hands it, through provideMapper, to the module's
 * provideFriendlyTeamsStandingsUIMapper. Nothing is cached, so every get() asks the provider and
 * the module again.
 */
package com.valvorix.features.match.feature_match_table.di;

import com.valvorix.common.common_ui.presentation.mapper.match.MatchFriendlyTablesMapper;
import com.valvorix.common.common_ui.presentation.mapper.table.TableUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MapperFactory implements Factory {
    private final FeatureMatchTableModule module;
    private final Provider tableUiMapperProvider;

    public MapperFactory(FeatureMatchTableModule featureMatchTableModule, Provider tableUiMapperProvider) {
        this.module = featureMatchTableModule;
        this.tableUiMapperProvider = tableUiMapperProvider;
    }

    public static MapperFactory create(FeatureMatchTableModule featureMatchTableModule, Provider tableUiMapperProvider) {
        return new MapperFactory(featureMatchTableModule, tableUiMapperProvider);
    }

    public static MatchFriendlyTablesMapper provideMapper(FeatureMatchTableModule featureMatchTableModule, TableUiMapper tableUiMapper) {
        // checkNotNullFromProvides throws if the module method returns null, so a null mapper
        // never leaves this factory.
        return Preconditions.checkNotNullFromProvides(featureMatchTableModule.provideFriendlyTeamsStandingsUIMapper(tableUiMapper));
    }

    @Override
    public MatchFriendlyTablesMapper get() {
        return provideMapper(this.module, (TableUiMapper) this.tableUiMapperProvider.get());
    }
}
