/*
 * Creates a SearchInteractor from the search repository through
 * SearchModule.provideSearchInteractor. The instance form keeps a repository provider and resolves
 * it on each get, while the static form takes a ready repository; both paths end in the same
 * module call.
 */
package com.example.feature_search.di;

import com.example.feature_search.domain.repository.SearchRepository;
import com.example.feature_search_api.interactor.search.SearchInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchInteractorFactory implements Factory {
    private final SearchModule module;

    private final Provider repositoryProvider;

    public SearchInteractorFactory(SearchModule module, Provider repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static SearchInteractorFactory create(SearchModule module, Provider repositoryProvider) {
        return new SearchInteractorFactory(module, repositoryProvider);
    }

    public static SearchInteractor provideSearchInteractor(SearchModule instance,
            SearchRepository repository) {
        // The module method does the building; its result passes through Preconditions.checkNotNullFromProvides and is
        // cast to SearchInteractor.
        return Preconditions.checkNotNullFromProvides(instance.provideSearchInteractor(repository));
    }

    @Override
    public SearchInteractor get() {
        return provideSearchInteractor(this.module, (SearchRepository)this.repositoryProvider.get());
    }
}
