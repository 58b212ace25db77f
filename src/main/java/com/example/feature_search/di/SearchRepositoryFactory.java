/*
 * Creates the SearchRepository from four inputs, the content source, search source, result handler
 * and main settings, by calling SearchModule.provideRepository. The constructor and create store
 * the four providers in a fixed order, and get resolves all four on each call. The static
 * provideRepository accepts ready instances for use without providers. In the component, this
 * repository sits under both search interactors.
 */
package com.example.feature_search.di;

import com.example.feature_search.domain.repository.SearchRepository;
import com.valvorix.common.common_utils.result_handler.ResultHandler;
import com.valvorix.core.core_network.source.ConfigSource;
import com.valvorix.core.core_network.source.FavoriteSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchRepositoryFactory implements Factory {
    private final SearchModule module;

    private final Provider contentSourceProvider;

    private final Provider searchSourceProvider;

    private final Provider resultHandlerProvider;

    private final Provider mainSettingsProvider;

    /**
     * Parameter order is positional and must match the component's call: content, search, result
     * handler, main settings. A swapped pair would only show up as a ClassCastException in get.
     */
    public SearchRepositoryFactory(final SearchModule module,
            final Provider contentSourceProvider,
            final Provider searchSourceProvider,
            final Provider resultHandlerProvider,
            final Provider mainSettingsProvider) {
        this.module = module;
        this.contentSourceProvider = contentSourceProvider;
        this.searchSourceProvider = searchSourceProvider;
        this.resultHandlerProvider = resultHandlerProvider;
        this.mainSettingsProvider = mainSettingsProvider;
    }

    public static SearchRepositoryFactory create(SearchModule module, Provider contentSourceProvider,
            Provider searchSourceProvider, Provider resultHandlerProvider, Provider mainSettingsProvider) {
        return new SearchRepositoryFactory(module, contentSourceProvider, searchSourceProvider, resultHandlerProvider, mainSettingsProvider);
    }

    public static SearchRepository provideRepository(SearchModule instance,
            FavoriteSource contentSource, ConfigSource searchSource, ResultHandler resultHandler,
            SettingsLocalSource mainSettings) {
        return Preconditions.checkNotNullFromProvides(instance.provideRepository(contentSource, searchSource, resultHandler, mainSettings));
    }

    @Override
    public SearchRepository get() {
        // Providers are resolved left to right, so the content source getter runs first, and a
        // failing getter stops the call before the module is reached.
        return provideRepository(this.module, (FavoriteSource)this.contentSourceProvider.get(), (ConfigSource)this.searchSourceProvider.get(), (ResultHandler)this.resultHandlerProvider.get(), (SettingsLocalSource)this.mainSettingsProvider.get());
    }
}
