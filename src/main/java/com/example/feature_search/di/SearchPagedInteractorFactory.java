/*
 * Creates a PagedSearchInteractor from the search repository via
 * SearchModule.providePagedInteractor. It mirrors SearchInteractorFactory: it uses the same module
 * and the same repository provider, but a different module method and result type, and it resolves
 * the repository on every get.
 */
package com.example.feature_search.di;

import com.example.feature_search.domain.repository.SearchRepository;
import com.example.feature_search_api.interactor.search.PagedSearchInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchPagedInteractorFactory implements Factory {
    private final SearchModule module;

    private final Provider repositoryProvider;

    public SearchPagedInteractorFactory(SearchModule module, Provider repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static SearchPagedInteractorFactory create(SearchModule module, Provider repositoryProvider) {
        return new SearchPagedInteractorFactory(module, repositoryProvider);
    }

    public static PagedSearchInteractor providePagedInteractor(SearchModule instance,
            SearchRepository repository) {
        return Preconditions.checkNotNullFromProvides(instance.providePagedInteractor(repository));
    }

    @Override
    public PagedSearchInteractor get() {
        // Each get resolves the repository anew before calling the module; the component wraps
        // this factory with DoubleCheck.c.
        return providePagedInteractor(this.module, (SearchRepository)this.repositoryProvider.get());
    }
}
