/*
 * Dagger module that supplies the news feature's comment mappers, analytics and news interactors,
 * repository and content state reducer. No provider here has a scope, so each injection gets a new
 * instance. provideNewsRepository feeds provideNewsInteractor, and both comment mappers feed
 * provideNewsContentStateReducer. Every other input, such as the network source, settings, ads and
 * dispatchers, must come from the graph that uses this module.
 */
package com.valvorix.features.content.feature_content_news.di

import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentItemsMapper
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentTagsMapper
import com.valvorix.common.common_ui.presentation.ui_control.AppInstallModalController
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_network.source.MatchEventsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.content.feature_content_core.domain.interactor.EmbedInteractor
import com.valvorix.features.content.feature_content_core.domain.interactor.match_widget.MatchWidgetCreator
import com.valvorix.features.content.feature_content_news.data.repository.NewsRepositoryImpl
import com.valvorix.features.content.feature_content_news.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.features.content.feature_content_news.domain.interactor.analytics.AnalyticsInteractorImpl
import com.valvorix.features.content.feature_content_news.domain.interactor.news.NewsInteractor
import com.valvorix.features.content.feature_content_news.domain.interactor.news.NewsInteractorImpl
import com.valvorix.features.content.feature_content_news.domain.repository.NewsRepository
import com.valvorix.features.content.feature_content_news.presentation.screen.NewsContentStateReducer
import dagger.Module
import dagger.Provides

@Module
class NewsModule {

    /**
     * Takes no inputs; each injection gets a new controller.
     */
    @Provides
    fun provideUiControl(): AppInstallModalController = AppInstallModalController()

    /**
     * Passes the app type and resource manager straight through; the result becomes the first
     * argument of NewsContentStateReducer below.
     */
    @Provides
    fun provideCommentFiltersUIMapper(
        appTypeHolder: AppTypeHolder,
        resourceManager: ResourceManager,
    ): CommentTagsMapper = CommentTagsMapper(appTypeHolder, resourceManager)

    /**
     * Needs only the app type; it fills the reducer's second argument.
     */
    @Provides
    fun provideCommentUIMapper(appTypeHolder: AppTypeHolder): CommentItemsMapper =
        CommentItemsMapper(appTypeHolder)

    /**
     * Wraps the tracker so that news code reports events through AnalyticsInteractor rather than
     * calling the tracker directly.
     */
    @Provides
    fun provideAnalyticsInteractor(
        analytics: AnalyticsTracker,
    ): AnalyticsInteractor = AnalyticsInteractorImpl(analytics)

    /**
     * The arguments reach NewsInteractorImpl by position, so the order in the constructor call
     * must match its parameters. The repository comes from provideNewsRepository below.
     */
    @Provides
    fun provideNewsInteractor(
        embedInteractor: EmbedInteractor,
        newsRepository: NewsRepository,
        userDataLocalSource: UserDataLocalSource,
        adsManager: AdsManager,
        matchWidgetCreator: MatchWidgetCreator,
        dispatcherProvider: CoroutineDispatchers,
        getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    ): NewsInteractor = NewsInteractorImpl(
        embedInteractor,
        newsRepository,
        userDataLocalSource,
        adsManager,
        matchWidgetCreator,
        dispatcherProvider,
        getCurrentUserInfoInteractor,
    )

    /**
     * Binds the NewsRepository interface to NewsRepositoryImpl; both sources it needs come from
     * outside this module.
     */
    @Provides
    fun provideNewsRepository(
        contentDetailNetworkSource: MatchEventsSource,
        settingsLocalSource: SettingsLocalSource,
    ): NewsRepository = NewsRepositoryImpl(contentDetailNetworkSource, settingsLocalSource)

    /**
     * The tags mapper goes first, then the items mapper. Being unscoped, every request creates a
     * separate NewsContentStateReducer.
     */
    @Provides
    fun provideNewsContentStateReducer(
        commentUIMapper: CommentItemsMapper,
        commentFiltersUIMapper: CommentTagsMapper,
    ): NewsContentStateReducer = NewsContentStateReducer(commentFiltersUIMapper, commentUIMapper)
}
