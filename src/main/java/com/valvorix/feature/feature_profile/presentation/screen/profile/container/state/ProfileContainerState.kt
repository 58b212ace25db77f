/*
 * Immutable screen state for the profile container: only userId is required, every flag defaults
 * to false, and changes are made by copy() since all properties are vals.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.container.state

data class ProfileContainerState(
    val userId: String,
    val logoutIcon: Boolean = false,
    val reportIcon: Boolean = false,
    val settingsIcon: Boolean = false,
    val notificationsTab: Boolean = false,
    val authorized: Boolean = false,
    val selfProfile: Boolean = false,
    val showPremiumButton: Boolean = false,
    val alreadyAddedRootScreen: Boolean = false,
)
