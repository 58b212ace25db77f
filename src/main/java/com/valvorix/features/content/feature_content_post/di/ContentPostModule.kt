/*
 * Tells Dagger how to build the post screen's objects from types supplied elsewhere in the graph.
 * No provider method carries a scope annotation, so each injection point gets a fresh instance.
 * Two chains meet here. providePostRepository feeds the PostRepository parameter of
 * providePostInteractor. The four mapper providers feed providePostScreenState, which assembles
 * the PostContentReducer.
 */
package com.valvorix.features.content.feature_content_post.di

import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_ui.presentation.mapper.best_posts.BestPostsUIMapper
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
import com.valvorix.features.content.feature_content_post.data.repository.PostRepositoryImpl
import com.valvorix.features.content.feature_content_post.domain.interactor.analytics.PostAnalyticsInteractor
import com.valvorix.features.content.feature_content_post.domain.interactor.analytics.PostAnalyticsInteractorImpl
import com.valvorix.features.content.feature_content_post.domain.interactor.post.PostInteractor
import com.valvorix.features.content.feature_content_post.domain.interactor.post.PostInteractorImpl
import com.valvorix.features.content.feature_content_post.domain.repository.PostRepository
import com.valvorix.features.content.feature_content_post.presentation.mapper.PostContentMapper
import com.valvorix.features.content.feature_content_post.presentation.screen.PostContentReducer
import dagger.Module
import dagger.Provides

@Module
internal class ContentPostModule {

    /**
     * Builds a new AppInstallModalController on every request and needs no dependencies.
     */
    @Provides
    fun provideUiControl(): AppInstallModalController = AppInstallModalController()

    @Provides
    fun provideBestPostsUIMapper(resourceManager: ResourceManager): BestPostsUIMapper = BestPostsUIMapper(resourceManager)

    /**
     * Dagger matches providers by return type, not by method name. So this method supplies the
     * CommentTagsMapper that providePostScreenState receives as commentFiltersUIMapper.
     */
    @Provides
    fun provideCommentFiltersUIMapper(appTypeHolder: AppTypeHolder, resourceManager: ResourceManager): CommentTagsMapper =
        CommentTagsMapper(appTypeHolder, resourceManager)

    @Provides
    fun provideCommentUIMapper(appTypeHolder: AppTypeHolder): CommentItemsMapper = CommentItemsMapper(appTypeHolder)

    /**
     * This is likewise the only PostContentMapper provider, and the reducer receives it as
     * contentBlockerUIMapper.
     */
    @Provides
    fun provideContentBlockerUIMapper(): PostContentMapper = PostContentMapper()

    @Provides
    fun provideAnalyticsInteractor(analytics: AnalyticsTracker): PostAnalyticsInteractor = PostAnalyticsInteractorImpl(analytics)

    /**
     * PostInteractorImpl takes its arguments by position, and there matchWidgetCreator comes
     * before dispatcherProvider, unlike the order of this method's parameters. Keep that order in
     * step when either list changes.
     */
    @Provides
    fun providePostInteractor(
        embedInteractor: EmbedInteractor,
        postRepository: PostRepository,
        userDataLocalSource: UserDataLocalSource,
        adsManager: AdsManager,
        dispatcherProvider: CoroutineDispatchers,
        matchWidgetCreator: MatchWidgetCreator,
        getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor
    ): PostInteractor = PostInteractorImpl(
        embedInteractor,
        postRepository,
        userDataLocalSource,
        adsManager,
        matchWidgetCreator,
        dispatcherProvider,
        getCurrentUserInfoInteractor
    )

    /**
     * The three sources come from outside this module. UserDataLocalSource is also handed
     * separately to providePostInteractor, so the interactor and the repository each hold it.
     */
    @Provides
    fun providePostRepository(
        contentDetailNetworkSource: MatchEventsSource,
        settingsLocalSource: SettingsLocalSource,
        userDataLocalSource: UserDataLocalSource,
    ): PostRepository = PostRepositoryImpl(
        contentDetailNetworkSource,
        settingsLocalSource,
        userDataLocalSource,
    )

    /**
     * Builds the reducer from the four mapper providers above, passed by position in this order:
     * best posts, post content, comment tags, comment items.
     */
    @Provides
    fun providePostScreenState(
        bestPostsUIMapper: BestPostsUIMapper,
        contentBlockerUIMapper: PostContentMapper,
        commentFiltersUIMapper: CommentTagsMapper,
        commentUIMapper: CommentItemsMapper,
    ): PostContentReducer = PostContentReducer(
        bestPostsUIMapper,
        contentBlockerUIMapper,
        commentFiltersUIMapper,
        commentUIMapper
    )
}
