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
    private final Provider embedInteractor;
    private final Provider newsRepository;
    private final Provider userDataLocalSource;
    private final Provider adsManager;
    private final Provider matchWidgetCreator;
    private final Provider coroutineDispatchers;
    private final Provider getCurrentUserInfoInteractor;

    /**
     * Only keeps the providers and calls none of them, so nothing is built until get runs; the
     * argument order must match create and the casts in get.
     */
    public NewsInteractorFactory(
            NewsModule module,
            Provider embedInteractor,
            Provider newsRepository,
            Provider userDataLocalSource,
            Provider adsManager,
            Provider matchWidgetCreator,
            Provider coroutineDispatchers,
            Provider getCurrentUserInfoInteractor) {
        this.module = module;
        this.embedInteractor = embedInteractor;
        this.newsRepository = newsRepository;
        this.userDataLocalSource = userDataLocalSource;
        this.adsManager = adsManager;
        this.matchWidgetCreator = matchWidgetCreator;
        this.coroutineDispatchers = coroutineDispatchers;
        this.getCurrentUserInfoInteractor = getCurrentUserInfoInteractor;
    }

    public static NewsInteractorFactory create(
            NewsModule module,
            Provider embedInteractor,
            Provider newsRepository,
            Provider userDataLocalSource,
            Provider adsManager,
            Provider matchWidgetCreator,
            Provider coroutineDispatchers,
            Provider getCurrentUserInfoInteractor) {
        return new NewsInteractorFactory(
                module,
                embedInteractor,
                newsRepository,
                userDataLocalSource,
                adsManager,
                matchWidgetCreator,
                coroutineDispatchers,
                getCurrentUserInfoInteractor);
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
        return dagger.internal.Preconditions.checkNotNullFromProvides(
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
                (EmbedInteractor) embedInteractor.get(),
                (NewsRepository) newsRepository.get(),
                (UserDataLocalSource) userDataLocalSource.get(),
                (AdsManager) adsManager.get(),
                (MatchWidgetCreator) matchWidgetCreator.get(),
                (CoroutineDispatchers) coroutineDispatchers.get(),
                (GetCurrentUserInfoInteractor) getCurrentUserInfoInteractor.get());
    }
}
