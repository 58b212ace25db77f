/*
 * Assembles a NewsInteractor from seven collaborators. get reads each one from its own provider
 * and casts it to the type the module method expects. It then passes them through the static
 * provideNewsInteractor into NewsModule.provideNewsInteractor. Nothing is cached, so every get
 * resolves all seven providers again and asks the module for a new result. Providers are matched
 * to parameters by position, not by name.
 */
package com.valvorix.features.content.feature_content_news.di;

import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor;
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.core.core_ads.domain.AdsManager;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;
import com.valvorix.features.content.feature_content_core.domain.interactor.EmbedInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.match_widget.MatchWidgetCreator;
import com.valvorix.features.content.feature_content_news.domain.interactor.news.NewsInteractor;
import com.valvorix.features.content.feature_content_news.domain.repository.NewsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewsInteractorFactory implements Factory {
    private final NewsModule module;
    /**
     * Field names differ from the types they supply, as the casts in get show: coreInteractor
     * yields EmbedInteractor, userSettings yields UserDataLocalSource, adsManager yields
     * AdsManager, matchWidgetInteractor yields MatchWidgetCreator and userDomain yields
     * GetCurrentUserInfoInteractor.
     */
    private final Provider coreInteractor;
    private final Provider newsRepository;
    private final Provider userSettings;
    private final Provider adsManager;
    private final Provider matchWidgetInteractor;
    private final Provider coroutineDispatchers;
    private final Provider userDomain;

    /**
     * Only keeps the providers and calls none of them, so nothing is built until get runs; the
     * argument order must match create and the casts in get.
     */
    public NewsInteractorFactory(
            NewsModule module,
            Provider coreInteractor,
            Provider newsRepository,
            Provider userSettings,
            Provider adsManager,
            Provider matchWidgetInteractor,
            Provider coroutineDispatchers,
            Provider userDomain) {
        this.module = module;
        this.coreInteractor = coreInteractor;
        this.newsRepository = newsRepository;
        this.userSettings = userSettings;
        this.adsManager = adsManager;
        this.matchWidgetInteractor = matchWidgetInteractor;
        this.coroutineDispatchers = coroutineDispatchers;
        this.userDomain = userDomain;
    }

    public static NewsInteractorFactory create(
            NewsModule module,
            Provider coreInteractor,
            Provider newsRepository,
            Provider userSettings,
            Provider adsManager,
            Provider matchWidgetInteractor,
            Provider coroutineDispatchers,
            Provider userDomain) {
        return new NewsInteractorFactory(
                module,
                coreInteractor,
                newsRepository,
                userSettings,
                adsManager,
                matchWidgetInteractor,
                coroutineDispatchers,
                userDomain);
    }

    /**
     * Static entry that takes values already resolved, so component code can build the interactor
     * without a factory instance; the module's result passes through Preconditions.checkNotNullFromProvides before
     * the cast.
     */
    public static NewsInteractor provideNewsInteractor(
            NewsModule module,
            EmbedInteractor embedInteractor,
            NewsRepository newsRepository,
            UserDataLocalSource userDataLocalSource,
            AdsManager adsRepository,
            MatchWidgetCreator matchWidgetCreator,
            CoroutineDispatchers coroutineDispatchers,
            GetCurrentUserInfoInteractor getCurrentUserInfoInteractor) {
        return (NewsInteractor) dagger.internal.Preconditions.checkNotNullFromProvides(
                module.provideNewsInteractor(
                        embedInteractor,
                        newsRepository,
                        userDataLocalSource,
                        adsRepository,
                        matchWidgetCreator,
                        coroutineDispatchers,
                        getCurrentUserInfoInteractor));
    }

    @Override
    public NewsInteractor get() {
        // Each provider's get is called in parameter order; a provider that returns an object of
        // the wrong type fails here with a ClassCastException, before the module is reached.
        return provideNewsInteractor(
                module,
                (EmbedInteractor) coreInteractor.get(),
                (NewsRepository) newsRepository.get(),
                (UserDataLocalSource) userSettings.get(),
                (AdsManager) adsManager.get(),
                (MatchWidgetCreator) matchWidgetInteractor.get(),
                (CoroutineDispatchers) coroutineDispatchers.get(),
                (GetCurrentUserInfoInteractor) userDomain.get());
    }
}
