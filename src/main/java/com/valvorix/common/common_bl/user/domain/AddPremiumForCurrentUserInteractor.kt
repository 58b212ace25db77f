package com.valvorix.common.common_bl.user.domain

import com.valvorix.common.common_models.domain.Result2

/** Binds a billing profile (its premium) to the signed-in user. */
interface AddPremiumForCurrentUserInteractor {
    suspend fun execute(profileId: String): Result2<Unit>
}
