package com.valvorix.common.common_bl.user.domain

import com.valvorix.common.common_models.domain.Result2

/** The signed-in user's id; empty when nobody is signed in. */
interface GetCurrentUserIdInteractor {
    suspend fun execute(): Result2<String>
}
