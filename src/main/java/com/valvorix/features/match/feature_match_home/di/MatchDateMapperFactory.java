/*
 * Supplies a MeetingsHistoryUIMapper built by
 * FeatureMatchHomeModule.provideMeetingsHistoryUIMapper from a DateUtils and a ResourceManager,
 * both fetched from providers each time get runs.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.mapper.match.MeetingsHistoryUIMapper;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchDateMapperFactory implements Factory {
    private final FeatureMatchHomeModule module;
    /**
     * Both fields are raw providers that hold no values themselves, and nothing is resolved until
     * get.
     */
    private final Provider dateUtilsProvider;
    private final Provider resourceManagerProvider;

    public MatchDateMapperFactory(FeatureMatchHomeModule module, Provider dateUtilsProvider, Provider resourceManagerProvider) {
        this.module = module;
        this.dateUtilsProvider = dateUtilsProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    public static MatchDateMapperFactory create(FeatureMatchHomeModule module, Provider dateUtilsProvider, Provider resourceManagerProvider) {
        return new MatchDateMapperFactory(module, dateUtilsProvider, resourceManagerProvider);
    }

    public static MeetingsHistoryUIMapper provideDateMapper(FeatureMatchHomeModule module, DateUtils dateUtils, ResourceManager resourceManager) {
        // Static entry point that needs no factory instance. It passes DateUtils before
        // ResourceManager to the module and routes the result through Preconditions.checkNotNullFromProvides before the
        // cast.
        return Preconditions.checkNotNullFromProvides(module.provideMeetingsHistoryUIMapper(dateUtils, resourceManager));
    }

    @Override
    public MeetingsHistoryUIMapper get() {
        // A provider that returns anything but the expected type fails here with
        // ClassCastException.
        return provideDateMapper(module, (DateUtils) dateUtilsProvider.get(), (ResourceManager) resourceManagerProvider.get());
    }
}
