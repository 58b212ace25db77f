/*
 * Sets the rate-us banner closed session number inside the nested user profile, then rebuilds that
 * profile and sets it back into settings.
 */
package com.valvorix.core.core_settings.data.main_settings

import com.valvorix.core.core_settings.Settings

internal fun setRateUsBannerClosedSessionNumberUpdate(number: Int, settings: Settings): Settings =
    settings.toBuilder().setUserProfile(
        settings.userProfile.toBuilder()
            .setRateUsBannerClosedSessionNumber(number)
            .build()
    ).build()
