/*
 * Builds a MatchHeaderUIMapper from a ResourceManager, DateUtils and MatchPollUIMapper through the
 * module's provideMatchHeaderUIMapper. It sits between the three source providers and
 * MatchHeaderStateFactory, which asks it for a mapper each time a state reducer is built. Nothing
 * is cached: every get resolves all three inputs again and calls the module once.
 */
package com.valvorix.features.match.feature_match_header.di;

import com.valvorix.common.common_ui.presentation.mapper.match.MatchPollUIMapper;
import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.match.feature_match_header.presentation.mapper.MatchHeaderUIMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchHeaderMapperFactory implements Factory {
    private final Provider dateProvider;
    private final Provider matchMapperProvider;
    private final MatchHeaderModule module;
    private final Provider resourceManagerProvider;

    /**
     * The parameter order is resource manager, date, then poll mapper; because the Provider types
     * are raw, swapped arguments still compile and fail only with a ClassCastException in get.
     */
    public MatchHeaderMapperFactory(MatchHeaderModule matchHeaderModule, Provider resourceManagerProvider, Provider dateProvider, Provider matchMapperProvider) {
        this.module = matchHeaderModule;
        this.resourceManagerProvider = resourceManagerProvider;
        this.dateProvider = dateProvider;
        this.matchMapperProvider = matchMapperProvider;
    }

    public static MatchHeaderMapperFactory create(MatchHeaderModule matchHeaderModule, Provider resourceManagerProvider, Provider dateProvider, Provider matchMapperProvider) {
        return new MatchHeaderMapperFactory(matchHeaderModule, resourceManagerProvider, dateProvider, matchMapperProvider);
    }

    public static MatchHeaderUIMapper provideMapper(MatchHeaderModule matchHeaderModule, ResourceManager resourceManager, DateUtils dateUtils, MatchPollUIMapper matchPollUIMapper) {
        return Preconditions.checkNotNullFromProvides(matchHeaderModule.provideMatchHeaderUIMapper(resourceManager, dateUtils, matchPollUIMapper));
    }

    @Override // javax.inject.Provider
    public MatchHeaderUIMapper get() {
        // Inputs are resolved left to right before the module is called.
        return provideMapper(this.module, (ResourceManager) this.resourceManagerProvider.get(), (DateUtils) this.dateProvider.get(), (MatchPollUIMapper) this.matchMapperProvider.get());
    }
}
