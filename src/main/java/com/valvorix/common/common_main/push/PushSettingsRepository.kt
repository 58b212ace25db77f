package com.valvorix.common.common_main.push

import com.valvorix.common.common_models.domain.Result2

/** Sends this device's push settings (news, match events, social replies) for its token to the server. */
interface PushSettingsRepository {
    suspend fun sendNewsSettings(token: String, language: String, on: Boolean): Result2<Any?>
    suspend fun sendMatchesSettings(token: String, language: String, on: Boolean, isSignedIn: Boolean): Result2<Any?>

    /** Gives the social flag the server stored. */
    suspend fun sendSocialSettings(token: String, language: String, on: Boolean, isSignedIn: Boolean): Result2<Boolean>
}
