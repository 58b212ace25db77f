/*
 * Builds a TournamentTransfersReducer from a TransfersComponent and three provided collaborators:
 * a TagTransfersItemBuilder, a TournamentTransfersUIMapper and a TransferNewsMapper. The first two
 * are the types that TransfersPresentationFactory and TournamentTransfersUIMapperFactory return,
 * so those factories can serve as these providers. On every call, get() resolves the providers and
 * passes them to provideReducer, which asks the component and rejects a null reducer.
 */
package com.valvorix.features.tags.feature_tag_transfers.di;

import com.valvorix.features.tags.feature_tag_transfers.presentation.TagTransfersItemBuilder;
import com.valvorix.features.tags.feature_tag_transfers.presentation.news.mapper.TransferNewsMapper;
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.mapper.TournamentTransfersUIMapper;
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.reducer.TournamentTransfersReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TournamentTransfersReducerFactory implements Factory {
    private final TransfersComponent component;
    /**
     * Supplies the TagTransfersItemBuilder that is handed to the component as the presentation
     * argument.
     */
    private final Provider presentationProvider;
    private final Provider mapperProvider;
    private final Provider newsMapperProvider;

    public TournamentTransfersReducerFactory(TransfersComponent component, Provider presentationProvider, Provider mapperProvider, Provider newsMapperProvider) {
        this.component = component;
        this.presentationProvider = presentationProvider;
        this.mapperProvider = mapperProvider;
        this.newsMapperProvider = newsMapperProvider;
    }

    public static TournamentTransfersReducerFactory create(TransfersComponent component, Provider presentationProvider, Provider mapperProvider, Provider newsMapperProvider) {
        return new TournamentTransfersReducerFactory(component, presentationProvider, mapperProvider, newsMapperProvider);
    }

    public static TournamentTransfersReducer provideReducer(TransfersComponent component, TagTransfersItemBuilder presentation, TournamentTransfersUIMapper mapper, TransferNewsMapper newsMapper) {
        return Preconditions.checkNotNullFromProvides(component.provideTournamentTransfersReducer(presentation, mapper, newsMapper));
    }

    @Override
    public TournamentTransfersReducer get() {
        // Providers are read in argument order: item builder, then UI mapper, then news mapper. A
        // provider yielding the wrong type throws ClassCastException at its cast, before any later
        // provider is read.
        return provideReducer(this.component, (TagTransfersItemBuilder) this.presentationProvider.get(), (TournamentTransfersUIMapper) this.mapperProvider.get(), (TransferNewsMapper) this.newsMapperProvider.get());
    }
}
