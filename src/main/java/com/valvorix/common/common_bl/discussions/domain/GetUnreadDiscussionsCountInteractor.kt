package com.valvorix.common.common_bl.discussions.domain

import com.valvorix.common.common_models.domain.Result2

/** How many of the signed-in user's discussions have unread comments. */
interface GetUnreadDiscussionsCountInteractor {
    suspend fun execute(): Result2<Int>
}
