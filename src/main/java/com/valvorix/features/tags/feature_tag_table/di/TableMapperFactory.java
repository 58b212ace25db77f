/*
 * Supplies a TableContentMapper by calling FeatureTagTableModule.provideTableFiltersUiMapper with
 * a ResourceManager and a PlayoffDuelMapper. Unlike the other mapper factories, it depends on
 * another mapper's provider, so one get also triggers that provider's get. With TableComponent's
 * wiring, one request makes two resourceManager calls and one dateUtils call on TableDependencies,
 * plus one module call for the duel mapper and one for this mapper.
 */
package com.valvorix.features.tags.feature_tag_table.di;

import com.valvorix.common.common_ui.presentation.mapper.playoff_duel.PlayoffDuelMapper;
import com.valvorix.common.common_ui.presentation.mapper.table.TableContentMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TableMapperFactory implements Factory {
    private final FeatureTagTableModule module;
    private final Provider resourceManagerProvider;
    private final Provider playoffDuelMapperProvider;

    public TableMapperFactory(FeatureTagTableModule module, Provider resourceManagerProvider, Provider playoffDuelMapperProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
        this.playoffDuelMapperProvider = playoffDuelMapperProvider;
    }

    public static TableMapperFactory create(FeatureTagTableModule module, Provider resourceManagerProvider, Provider playoffDuelMapperProvider) {
        return new TableMapperFactory(module, resourceManagerProvider, playoffDuelMapperProvider);
    }

    public static TableContentMapper provideTableMapper(FeatureTagTableModule instance, ResourceManager resourceManager, PlayoffDuelMapper playoffDuelMapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideTableFiltersUiMapper(resourceManager, playoffDuelMapper));
    }

    @Override
    public TableContentMapper get() {
        // Java evaluates the arguments left to right. The ResourceManager is fetched first, so a
        // failure in that provider stops the duel mapper from being built at all.
        return provideTableMapper(this.module, (ResourceManager) this.resourceManagerProvider.get(), (PlayoffDuelMapper) this.playoffDuelMapperProvider.get());
    }
}
