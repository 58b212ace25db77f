/*
 * Supplies TournamentHeaderInteractor instances on demand. get takes a TagsHeaderRepository from
 * the stored provider and passes it to TagsHeaderModule.provideTournamentHeaderInteractor. Nothing
 * is cached, so each get calls the provider and the module method again.
 */
package com.valvorix.features.tags.feature_tags_header.di;

import com.valvorix.features.tags.feature_tags_header.domain.interactor.TournamentHeaderInteractor;
import com.valvorix.features.tags.feature_tags_header.domain.repository.TagsHeaderRepository;

public final class TournamentHeaderInteractorFactory implements dagger.internal.Factory {

    private final TagsHeaderModule module;
    private final dagger.internal.Provider tagsHeaderRepositoryProvider;

    public TournamentHeaderInteractorFactory(TagsHeaderModule module, dagger.internal.Provider tagsHeaderRepositoryProvider) {
        this.module = module;
        this.tagsHeaderRepositoryProvider = tagsHeaderRepositoryProvider;
    }

    public static TournamentHeaderInteractorFactory create(TagsHeaderModule module, dagger.internal.Provider tagsHeaderRepositoryProvider) {
        return new TournamentHeaderInteractorFactory(module, tagsHeaderRepositoryProvider);
    }

    /**
     * Static form of the module call, usable without a factory; a null from the module throws
     * NullPointerException through checkNotNullFromProvides.
     */
    public static TournamentHeaderInteractor provideInteractor(TagsHeaderModule module, TagsHeaderRepository tagsHeaderRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTournamentHeaderInteractor(tagsHeaderRepository));
    }

    @Override
    public TournamentHeaderInteractor get() {
        // The cast is needed because the raw provider returns Object; any other type fails here
        // with ClassCastException.
        return provideInteractor(module, (TagsHeaderRepository) tagsHeaderRepositoryProvider.get());
    }
}
