/*
 * Turns a remaining-milliseconds count into the countdown label by formatting it as mm:ss and
 * placing it into a localized template string.
 */
package com.valvorix.core.core_auth.presentation.screen.email_verification.state

import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class ProfileEmailVerificationStateReducer (
    private val dateFormat: DateUtils,
    private val resourceManager: ResourceManager,
){
    fun reduce(state: ProfileEmailVerificationScreenState, leftMillis: Long): ProfileEmailVerificationScreenState {
        var leftTimeString = ""
        // At zero or below, the label stays empty, so the countdown text disappears once the timer
        // has expired.
        if (leftMillis > 0) {
            leftTimeString = String.format(
                resourceManager.getString(StringResourceIds.profile_email_verification_time_left),
                dateFormat.formatTimestamp(
                    timestamp = leftMillis, outputFormat = "mm:ss"
                )
            )
        }
        return state.copy(
            timeLeft = leftTimeString
        )
    }
}
