/*
 * Produces a NewsRepository by resolving a MatchEventsSource and a SettingsLocalSource from two
 * providers and passing them to NewsModule.provideNewsRepository; the static method serves callers
 * that already hold both values.
 */
package com.valvorix.features.content.feature_content_news.di;

import com.valvorix.core.core_network.source.MatchEventsSource;
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.features.content.feature_content_news.domain.repository.NewsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsRepositoryFactory implements Factory {
    private final NewsModule module;
    private final Provider networkSource;
    private final Provider mainSettings;

    public NewsRepositoryFactory(NewsModule module, Provider networkSource, Provider mainSettings) {
        this.module = module;
        this.networkSource = networkSource;
        this.mainSettings = mainSettings;
    }

    public static NewsRepositoryFactory create(NewsModule module, Provider networkSource, Provider mainSettings) {
        return new NewsRepositoryFactory(module, networkSource, mainSettings);
    }

    /**
     * The MatchEventsSource parameter is named matchEventsSource, but it receives the value from the
     * networkSource provider; arguments go network first and settings second, in the order
     * NewsModule.provideNewsRepository takes them.
     */
    public static NewsRepository provideNewsRepository(NewsModule module, MatchEventsSource matchEventsSource,
            SettingsLocalSource settingsLocalSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNewsRepository(matchEventsSource, settingsLocalSource));
    }

    @Override
    public NewsRepository get() {
        return provideNewsRepository(module, (MatchEventsSource) networkSource.get(),
                (SettingsLocalSource) mainSettings.get());
    }
}
