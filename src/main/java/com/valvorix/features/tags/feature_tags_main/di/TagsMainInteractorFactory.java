/*
 * Supplies the TagsMainInteractor by resolving a TagsMainRepository from its provider and passing
 * it to TagsMainModule.provideInteractor. In the main component that provider is a
 * TagsMainRepositoryFactory, so a single get() here also builds a full repository from its
 * sources.
 */
package com.valvorix.features.tags.feature_tags_main.di;

import com.valvorix.features.tags.feature_tags_main.domain.interactor.TagsMainInteractor;
import com.valvorix.features.tags.feature_tags_main.domain.repository.TagsMainRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagsMainInteractorFactory implements Factory<TagsMainInteractor> {
    private final TagsMainModule module;

    private final Provider<TagsMainRepository> repositoryProvider;

    public TagsMainInteractorFactory(TagsMainModule module,
            Provider<TagsMainRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static TagsMainInteractorFactory create(TagsMainModule module,
            Provider<TagsMainRepository> repositoryProvider) {
        return new TagsMainInteractorFactory(module, repositoryProvider);
    }

    /**
     * Static path for callers that already hold a repository; no provider is involved.
     */
    public static TagsMainInteractor provideInteractor(TagsMainModule module,
            TagsMainRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideInteractor(repository));
    }

    @Override
    public TagsMainInteractor get() {
        // The repository is resolved first on every call, so any failure while building it
        // surfaces here before the module is reached.
        return provideInteractor(module, repositoryProvider.get());
    }
}
