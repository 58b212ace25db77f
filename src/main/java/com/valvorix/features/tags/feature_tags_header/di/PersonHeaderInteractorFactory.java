/*
 * Supplies GetTagPersonHeaderInteractor instances on demand. get reads a TagsHeaderRepository from
 * the stored provider and hands it to TagsHeaderModule.providePersonHeaderInteractor. Nothing is
 * cached here, so each get runs the provider and the module method again.
 */
package com.valvorix.features.tags.feature_tags_header.di;

import com.valvorix.features.tags.feature_tags_header.domain.interactor.GetTagPersonHeaderInteractor;
import com.valvorix.features.tags.feature_tags_header.domain.repository.TagsHeaderRepository;

public final class PersonHeaderInteractorFactory implements dagger.internal.Factory {

    private final TagsHeaderModule module;
    private final dagger.internal.Provider tagsHeaderRepositoryProvider;

    public PersonHeaderInteractorFactory(
            TagsHeaderModule module,
            dagger.internal.Provider tagsHeaderRepositoryProvider) {

        this.module = module;
        this.tagsHeaderRepositoryProvider = tagsHeaderRepositoryProvider;
    }

    public static PersonHeaderInteractorFactory create(
            TagsHeaderModule module,
            dagger.internal.Provider tagsHeaderRepositoryProvider) {

        return new PersonHeaderInteractorFactory(module, tagsHeaderRepositoryProvider);
    }

    /**
     * Static entry that applies the module method to a given repository. A null result from the
     * module becomes a NullPointerException through checkNotNullFromProvides.
     */
    public static GetTagPersonHeaderInteractor provideInteractor(
            TagsHeaderModule module,
            TagsHeaderRepository tagsHeaderRepository) {

        return dagger.internal.Preconditions.checkNotNullFromProvides(
                module.providePersonHeaderInteractor(tagsHeaderRepository));
    }

    @Override
    public GetTagPersonHeaderInteractor get() {
        // The cast is needed because the raw provider returns Object; a non-repository value
        // throws ClassCastException here.
        return provideInteractor(
                module,
                (TagsHeaderRepository) tagsHeaderRepositoryProvider.get()
        );
    }
}
