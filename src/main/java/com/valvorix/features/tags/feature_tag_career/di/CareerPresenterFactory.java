/*
 * Builds a CareerStateReducer by taking one value from each of six providers and passing them, in
 * a fixed order, to CareerModule.provideStateReducer. The constructor and create only store the
 * module and the providers, and nothing is resolved until get runs. Every get call asks all six
 * providers again and then applies the same non-null check as the static provideStateReducer.
 * Callers that already hold the six mappers can use that static method directly and skip the
 * providers.
 */
package com.valvorix.features.tags.feature_tag_career.di;

import com.valvorix.features.tags.feature_tag_career.presentation.screen.CareerStateReducer;
import com.valvorix.features.tags.feature_tag_career.presentation.screen.RenderItemsCombiner;
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.CareerPitchMapper;
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.CareerTrophiesMapper;
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.InjuryMapper;
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.PlayHistoryMapper;
import com.valvorix.features.tags.feature_tag_career.presentation.screen.mapper.TransferHistoryListUIMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CareerPresenterFactory implements Factory {
    private final CareerModule module;
    /**
     * These raw providers are cast in get. The cast order decides what each one must supply:
     * headerMapperProvider a CareerPitchMapper, statsMapperProvider an InjuryMapper,
     * formatMapperProvider a CareerTrophiesMapper and screenDataProvider a RenderItemsCombiner.
     */
    private final Provider careerMapperProvider;
    private final Provider transferHistoryMapperProvider;
    private final Provider headerMapperProvider;
    private final Provider statsMapperProvider;
    private final Provider formatMapperProvider;
    private final Provider screenDataProvider;

    public CareerPresenterFactory(
        CareerModule module,
        Provider careerMapperProvider,
        Provider transferHistoryMapperProvider,
        Provider headerMapperProvider,
        Provider statsMapperProvider,
        Provider formatMapperProvider,
        Provider screenDataProvider
    ) {
        this.module = module;
        this.careerMapperProvider = careerMapperProvider;
        this.transferHistoryMapperProvider = transferHistoryMapperProvider;
        this.headerMapperProvider = headerMapperProvider;
        this.statsMapperProvider = statsMapperProvider;
        this.formatMapperProvider = formatMapperProvider;
        this.screenDataProvider = screenDataProvider;
    }

    /**
     * Throws NullPointerException if the module returns null, so a reducer returned from here is
     * never null. The arguments are passed in the same order they arrive.
     */
    public static CareerStateReducer provideStateReducer(
        CareerModule module,
        PlayHistoryMapper careerMapper,
        TransferHistoryListUIMapper transferHistoryMapper,
        CareerPitchMapper pitchMapper,
        InjuryMapper injuryMapper,
        CareerTrophiesMapper trophiesMapper,
        RenderItemsCombiner renderItemsCombiner
    ) {
        return Preconditions.checkNotNullFromProvides(
            module.provideStateReducer(
                careerMapper,
                transferHistoryMapper,
                pitchMapper,
                injuryMapper,
                trophiesMapper,
                renderItemsCombiner
            )
        );
    }

    public static CareerPresenterFactory create(
        CareerModule module,
        Provider careerMapperProvider,
        Provider transferHistoryMapperProvider,
        Provider headerMapperProvider,
        Provider statsMapperProvider,
        Provider formatMapperProvider,
        Provider screenDataProvider
    ) {
        return new CareerPresenterFactory(
            module,
            careerMapperProvider,
            transferHistoryMapperProvider,
            headerMapperProvider,
            statsMapperProvider,
            formatMapperProvider,
            screenDataProvider
        );
    }

    @Override
    public CareerStateReducer get() {
        // Because the providers are raw, a provider bound to the wrong type is caught only here,
        // as a ClassCastException at runtime.
        return provideStateReducer(
            module,
            (PlayHistoryMapper) careerMapperProvider.get(),
            (TransferHistoryListUIMapper) transferHistoryMapperProvider.get(),
            (CareerPitchMapper) headerMapperProvider.get(),
            (InjuryMapper) statsMapperProvider.get(),
            (CareerTrophiesMapper) formatMapperProvider.get(),
            (RenderItemsCombiner) screenDataProvider.get()
        );
    }
}
