/*
 * Supplies a PlayoffDuelMapper by handing a ResourceManager and a DateUtils to
 * FeatureTagTableModule.providePlayoffDuelUiMapper. Each get fetches both values and calls the
 * module afresh. With TableComponent's wiring its result is also an input of TableMapperFactory,
 * so every TableContentMapper request reaches this get once.
 */
package com.valvorix.features.tags.feature_tag_table.di;

import com.valvorix.common.common_ui.presentation.mapper.playoff_duel.PlayoffDuelMapper;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlayoffDuelMapperFactory implements Factory {
    private final FeatureTagTableModule module;
    private final Provider resourceManagerProvider;
    private final Provider dateProvider;

    /**
     * Takes the resource manager provider before the date provider, unlike MatchesMapperFactory.
     * get casts the providers in this order, so a swapped pair throws ClassCastException there.
     */
    public PlayoffDuelMapperFactory(FeatureTagTableModule module, Provider resourceManagerProvider, Provider dateProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
        this.dateProvider = dateProvider;
    }

    public static PlayoffDuelMapperFactory create(FeatureTagTableModule module, Provider resourceManagerProvider, Provider dateProvider) {
        return new PlayoffDuelMapperFactory(module, resourceManagerProvider, dateProvider);
    }

    public static PlayoffDuelMapper providePlayoffDuelMapper(FeatureTagTableModule instance, ResourceManager resourceManager, DateUtils dateUtils) {
        return Preconditions.checkNotNullFromProvides(instance.providePlayoffDuelUiMapper(resourceManager, dateUtils));
    }

    @Override
    public PlayoffDuelMapper get() {
        return providePlayoffDuelMapper(this.module, (ResourceManager) this.resourceManagerProvider.get(), (DateUtils) this.dateProvider.get());
    }
}
