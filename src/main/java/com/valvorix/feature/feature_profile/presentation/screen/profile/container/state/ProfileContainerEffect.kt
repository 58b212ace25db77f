/*
 * Closed set of profile container effects, so a when over them can be exhaustive.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.container.state

import com.valvorix.common.common_models.domain.ComplaintStatus

sealed interface ProfileContainerEffect {
    object Idle : ProfileContainerEffect

    data class ShowReportSuccessful(val status: ComplaintStatus) : ProfileContainerEffect

    /**
     * This is a plain class, not a data class, so two instances with the same value are not equal.
     */
    class ShowBooleanState(val value: Boolean) : ProfileContainerEffect
}
