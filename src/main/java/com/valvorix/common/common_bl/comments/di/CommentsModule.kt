/*
 * Tells Dagger how to build the comments domain graph: the repository wraps CommentsFeedSource
 * with ResultHandler, and both interactors are built on that CommentsRepository, so they share one
 * data path.
 */
package com.valvorix.common.common_bl.comments.di

import com.valvorix.common.common_bl.comments.data.CommentsRepositoryImpl
import com.valvorix.common.common_bl.comments.domain.CommentsInteractor
import com.valvorix.common.common_bl.comments.domain.CommentsRepository
import com.valvorix.common.common_bl.comments.domain.GetCommentsFiltersInfoInteractor
import com.valvorix.common.common_bl.comments.domain.GetCommentsFiltersInfoInteractorImpl
import com.valvorix.common.common_bl.comments.domain.GetCommentsInteractorImpl
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.CommentsFeedSource
import dagger.Provides

internal class CommentsModule() {

    /**
     * The implementation takes the feed source first and the handler second, the reverse of this
     * method's parameter order.
     */
    @Provides
    fun provideCommentsRepository(
        resultHandler: ResultHandler,
        commentsNetworkSource: CommentsFeedSource
    ): CommentsRepository = CommentsRepositoryImpl(commentsNetworkSource, resultHandler)

    /**
     * Binds the interface to GetCommentsFiltersInfoInteractorImpl, which zips three repository
     * loads into one result.
     */
    @Provides
    fun provideGetCommentsFiltersInfoInteractor(
        repository: CommentsRepository
    ): GetCommentsFiltersInfoInteractor = GetCommentsFiltersInfoInteractorImpl(repository)

    @Provides
    fun provideGetCommentsInteractor(
        repository: CommentsRepository
    ): CommentsInteractor = GetCommentsInteractorImpl(repository)
}
