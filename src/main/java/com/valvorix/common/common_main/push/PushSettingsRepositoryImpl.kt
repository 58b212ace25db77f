package com.valvorix.common.common_main.push

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.PushSettingsSource

class PushSettingsRepositoryImpl(
    private val pushSettingsSource: PushSettingsSource,
    private val resultHandler: ResultHandler,
) : PushSettingsRepository {

    override suspend fun sendNewsSettings(token: String, language: String, on: Boolean): Result2<Any?> =
        resultHandler.catchingResult { pushSettingsSource.setPushEnabled(token, on, language) }

    override suspend fun sendMatchesSettings(token: String, language: String, on: Boolean, isSignedIn: Boolean): Result2<Any?> =
        resultHandler.catchingResult { pushSettingsSource.setPushMatchesEnabled(token, language, on, isSignedIn) }

    override suspend fun sendSocialSettings(token: String, language: String, on: Boolean, isSignedIn: Boolean): Result2<Boolean> =
        resultHandler.catchingResult { pushSettingsSource.setPushSocialEnabled(token, language, on, isSignedIn) as Boolean }
}
