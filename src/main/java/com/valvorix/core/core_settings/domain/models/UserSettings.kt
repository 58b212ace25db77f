/*
 * Immutable snapshot of sign-in, premium, ads, token, notification and sport-selection state.
 */
package com.valvorix.core.core_settings.domain.models

class UserSettings(
	val isSignedIn: Boolean,
	val isPremium: Boolean,
	val isAdsDisabled: Boolean,
	val token: String,
	val isNotificationsEnabled: Boolean,
	val isSportsSelected: Boolean
)
