/*
 * Supplies TeamHeaderInteractor instances on demand. get reads a TagsHeaderRepository from the
 * stored provider and passes it to TagsHeaderModule.provideTeamHeaderInteractor. There is no
 * caching here, so every get repeats both calls.
 */
package com.valvorix.features.tags.feature_tags_header.di;

import com.valvorix.features.tags.feature_tags_header.domain.interactor.TeamHeaderInteractor;
import com.valvorix.features.tags.feature_tags_header.domain.repository.TagsHeaderRepository;

public final class TeamHeaderInteractorFactory implements dagger.internal.Factory {

    private final TagsHeaderModule module;
    private final dagger.internal.Provider tagsHeaderRepositoryProvider;

    public TeamHeaderInteractorFactory(TagsHeaderModule module, dagger.internal.Provider tagsHeaderRepositoryProvider) {
        this.module = module;
        this.tagsHeaderRepositoryProvider = tagsHeaderRepositoryProvider;
    }

    public static TeamHeaderInteractorFactory create(TagsHeaderModule module, dagger.internal.Provider tagsHeaderRepositoryProvider) {
        return new TeamHeaderInteractorFactory(module, tagsHeaderRepositoryProvider);
    }

    /**
     * Static form of the module call; checkNotNullFromProvides turns a null from the module into a
     * NullPointerException.
     */
    public static TeamHeaderInteractor provideInteractor(TagsHeaderModule module, TagsHeaderRepository tagsHeaderRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTeamHeaderInteractor(tagsHeaderRepository));
    }

    @Override
    public TeamHeaderInteractor get() {
        // The raw provider yields Object, so the repository is cast here and a wrong type fails
        // with ClassCastException.
        return provideInteractor(module, (TagsHeaderRepository) tagsHeaderRepositoryProvider.get());
    }
}
