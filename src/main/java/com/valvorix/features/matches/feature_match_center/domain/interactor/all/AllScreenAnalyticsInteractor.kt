package com.valvorix.features.matches.feature_match_center.domain.interactor.all

import com.valvorix.common.common_models.domain.Result2

/** Whether the all-matches screen should show the swipe menu hint (one suspending entry point). */
interface AllScreenAnalyticsInteractor {
    suspend fun execute(): Result2<Boolean>
}
