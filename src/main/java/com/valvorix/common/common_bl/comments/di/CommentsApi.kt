/*
 * Declares the two comments interactors, which the builder's Impl makes anew on each read.
 */
package com.valvorix.common.common_bl.comments.di

import com.valvorix.common.common_bl.comments.domain.CommentsInteractor
import com.valvorix.common.common_bl.comments.domain.GetCommentsFiltersInfoInteractor

interface CommentsApi {
    val getCommentsFiltersInfoInteractor: GetCommentsFiltersInfoInteractor
    val commentsInteractor: CommentsInteractor
}
