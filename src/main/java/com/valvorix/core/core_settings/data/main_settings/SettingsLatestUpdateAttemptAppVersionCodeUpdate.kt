/*
 * Rebuilds this Settings with latestUpdateAttemptAppVersionCode set to code in a rebuilt
 * userProfile.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun Settings.withLatestUpdateAttemptAppVersionCode(code: Int): Settings = toBuilder()
    .setUserProfile(userProfile.toBuilder().setLatestUpdateAttemptAppVersionCode(code).build())
    .build()
