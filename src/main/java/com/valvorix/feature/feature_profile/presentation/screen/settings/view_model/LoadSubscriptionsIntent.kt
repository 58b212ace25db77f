/*
 * Fills the subscription part of the settings state. It reads the remote config status, fetches a
 * variant type only when needed, and passes the login flag and variant to the state reducer in one
 * reduce.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings.view_model

import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsAction
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<ProfileSettingsState, ProfileSettingsAction>.loadSubscriptionsIntent(model: ProfileSettingsViewModel, isLoggedIn: Boolean) {
    // A null from getOrNull counts as false, so in that case the variant type is still loaded.
    val isConfigEnabled = model.subscriptionRemoteConfigStatusInteractor.execute().getOrNull() ?: false
    // The variant type is only loaded when the config status is not true
    val subscriptionVariantType = if (!isConfigEnabled) {
        model.subscriptionSettingsVariantInteractor.execute()
    } else {
        null
    }
    reduce {
        model.stateReducer.setSubscriptions(state, isLoggedIn, subscriptionVariantType)
    }
}
