package com.valvorix.common.common_bl.comments.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.user.UserCommentsDataModel

/** A page of a user's comments (the profile's comments tab). */
interface CommentsInteractor {
    suspend fun getUserComments(userId: String, page: Int, pageSize: Int): Result2<UserCommentsDataModel>
}
