/*
 * Suspending use case that takes one boolean flag; the outcome comes back as a Result2.
 */
package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_bl.settings.domain.SettingsDomain
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.user.UserAuthProviderType
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.result_api.failure
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.runWithResult
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource

/**
 * Unlike its neighbours, takes an argument, and its result comes back as a String inside Result2,
 * not as a date type.
 */
interface DateInteractor {
    /**
     * The flag is given on each call, so one instance can serve both values of ignoreDayLimit;
     * what it changes is up to the implementation.
     */
    suspend fun execute(ignoreDayLimit: Boolean): Result2<String>
}
