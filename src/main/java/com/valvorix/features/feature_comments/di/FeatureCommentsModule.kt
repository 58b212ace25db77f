/*
 * Dagger module that builds the comments feature's mappers, state reducer, input controller,
 * repositories and interactors. Network sources, ResultHandler, ResourceManager, AppTypeHolder and
 * the other inputs it does not provide itself must be supplied from outside this module. Data
 * flows from the network sources through the two repositories into the interactors, and the two
 * mappers feed the state reducer. No provider carries a scope annotation, so Dagger builds a fresh
 * instance for every injection point.
 */
package com.valvorix.features.feature_comments.di

import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor
import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor
import com.example.feature_comments_api.domain.interactor.comments.CommentsInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentItemsMapper
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentTagsMapper
import com.valvorix.common.common_ui.presentation.ui_control.AppInstallModalController
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_network.source.CommentsFeedSource
import com.valvorix.core.core_network.source.ContentReactionSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feature_comments.data.repository.CommentRepositoryImpl
import com.valvorix.features.feature_comments.data.repository.CommentsFeedRepositoryImpl
import com.valvorix.features.feature_comments.domain.interactor.action.CommentRemoveInteractorImpl
import com.valvorix.features.feature_comments.domain.interactor.action.CommentReplyInteractorImpl
import com.valvorix.features.feature_comments.domain.interactor.action.SendCommentInteractorImpl
import com.valvorix.features.feature_comments.domain.interactor.analytics.CommentsAnalyticsInteractorImpl
import com.valvorix.features.feature_comments.domain.interactor.comments.CommentsFeedInteractorImpl
import com.valvorix.features.feature_comments.domain.repository.CommentRepository
import com.valvorix.features.feature_comments.domain.repository.CommentsFeedRepository
import com.valvorix.features.feature_comments.presentation.screen.comments.CommentInputController
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsStateReducer
import dagger.Module
import dagger.Provides

@Module
internal class FeatureCommentsModule {

    /**
     * The reducer receives the item and tag mappers from provideCommentUIMapper and
     * provideCommentFiltersUIMapper below, so changing either mapper's constructor changes what
     * reaches it.
     */
    @Provides
    fun provideCommentsStateReducer(
        commentUIMapper: CommentItemsMapper,
        commentFiltersUIMapper: CommentTagsMapper,
    ): CommentsStateReducer = CommentsStateReducer(
        commentUIMapper = commentUIMapper,
        commentFiltersUIMapper = commentFiltersUIMapper,
    )

    @Provides
    fun provideCommentInputController(
        resourceManager: ResourceManager,
    ): CommentInputController = CommentInputController(
        resourceManager = resourceManager,
    )

    @Provides
    fun provideCommentUIMapper(
        appTypeHolder: AppTypeHolder,
    ): CommentItemsMapper = CommentItemsMapper(
        appTypeHolder = appTypeHolder,
    )

    @Provides
    fun provideCommentFiltersUIMapper(
        appTypeHolder: AppTypeHolder,
        resourceManager: ResourceManager,
    ): CommentTagsMapper = CommentTagsMapper(
        appTypeHolder = appTypeHolder,
        resourceManager = resourceManager,
    )

    /**
     * The feed interactor reads from the CommentsFeedRepository built by
     * provideCommentsRepository, and also takes the user store, dispatchers and the current-user
     * interactor, which come from outside this module.
     */
    @Provides
    fun provideCommentsInteractor(
        commentsFeedRepository: CommentsFeedRepository,
        userDataLocalSource: UserDataLocalSource,
        dispatcherProvider: CoroutineDispatchers,
        getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor
    ): CommentsInteractor = CommentsFeedInteractorImpl(
        commentsFeedRepository = commentsFeedRepository,
        userDataLocalSource = userDataLocalSource,
        dispatcherProvider = dispatcherProvider,
        getCurrentUserInfoInteractor = getCurrentUserInfoInteractor
    )

    /**
     * The delete and edit interactors both wrap the CommentRepository from
     * provideCommentRepository, the same repository the send interactor uses.
     */
    @Provides
    fun provideDeleteCommentInteractor(
        commentRepository: CommentRepository,
    ): DeleteCommentInteractor = CommentReplyInteractorImpl(
        commentRepository = commentRepository,
    )

    @Provides
    fun provideEditCommentInteractor(
        commentRepository: CommentRepository,
    ): EditCommentInteractor = CommentRemoveInteractorImpl(
        commentRepository = commentRepository,
    )

    /**
     * CommentRepository talks to ContentReactionSource, while the feed repository below uses
     * CommentsFeedSource; both share the ResultHandler supplied from outside.
     */
    @Provides
    fun provideCommentRepository(
        commentNetworkSource: ContentReactionSource,
        resultHandler: ResultHandler,
    ): CommentRepository = CommentRepositoryImpl(
        commentNetworkSource = commentNetworkSource,
        resultHandler = resultHandler,
    )

    /**
     * Every request of the repository built here includes the user id read from
     * UserDataLocalSource, so that source must be available wherever this module is used.
     */
    @Provides
    fun provideCommentsRepository(
        commentsNetworkSource: CommentsFeedSource,
        userDataLocalSource: UserDataLocalSource,
        resultHandler: ResultHandler,
    ): CommentsFeedRepository = CommentsFeedRepositoryImpl(
        commentsNetworkSource = commentsNetworkSource,
        userDataLocalSource = userDataLocalSource,
        resultHandler = resultHandler,
    )

    /**
     * The send interactor additionally takes CoroutineDispatchers, unlike the delete and edit
     * interactors, which get only the repository.
     */
    @Provides
    fun provideSendCommentInteractor(
        commentRepository: CommentRepository,
        dispatcherProvider: CoroutineDispatchers,
    ): SendCommentInteractor = SendCommentInteractorImpl(
        commentRepository = commentRepository,
        dispatcherProvider = dispatcherProvider,
    )

    /**
     * Wraps the AnalyticsTracker supplied from outside this module; the analytics interactor needs
     * nothing else provided here.
     */
    @Provides
    fun provideCommentsAnalyticsInteractor(
        analytics: AnalyticsTracker,
    ): CommentsAnalyticsInteractor = CommentsAnalyticsInteractorImpl(
        analytics = analytics,
    )

    /**
     * Takes no arguments, and since the method is unscoped each injection gets its own
     * AppInstallModalController rather than a shared one.
     */
    @Provides
    fun provideUiControlState(): AppInstallModalController = AppInstallModalController()
}
