/*
 * Builds the TournamentTagsMapper from two inputs, a ResourceManager and DateUtils, which it
 * passes to TagsHeaderModule.provideTournamentMapper. It is the only header mapper shown that
 * needs date handling in addition to resources.
 */
package com.valvorix.features.tags.feature_tags_header.di;

import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.mapper.TournamentTagsMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TournamentHeaderMapperFactory implements Factory<TournamentTagsMapper> {
    private final TagsHeaderModule module;

    private final Provider<ResourceManager> resourceManagerProvider;

    /**
     * Kept alongside resourceManagerProvider; both are required, and both are resolved together in
     * get().
     */
    private final Provider<DateUtils> dateProvider;

    public TournamentHeaderMapperFactory(TagsHeaderModule module,
            Provider<ResourceManager> resourceManagerProvider, Provider<DateUtils> dateProvider) {
        this.module = module;
        this.resourceManagerProvider = resourceManagerProvider;
        this.dateProvider = dateProvider;
    }

    public static TournamentHeaderMapperFactory create(TagsHeaderModule module,
            Provider<ResourceManager> resourceManagerProvider, Provider<DateUtils> dateProvider) {
        return new TournamentHeaderMapperFactory(module, resourceManagerProvider, dateProvider);
    }

    /**
     * Argument order matters: the resource manager comes first and the date utility second,
     * matching the module method.
     */
    public static TournamentTagsMapper provideTournamentMapper(TagsHeaderModule module,
            ResourceManager resourceManager, DateUtils date) {
        return Preconditions.checkNotNullFromProvides(module.provideTournamentMapper(resourceManager, date));
    }

    @Override
    public TournamentTagsMapper get() {
        // Both providers are called on every get(), resource manager first, and no resolved value
        // is stored.
        return provideTournamentMapper(module, resourceManagerProvider.get(), dateProvider.get());
    }
}
