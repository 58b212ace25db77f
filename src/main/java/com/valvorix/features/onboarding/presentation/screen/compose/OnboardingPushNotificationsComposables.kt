/*
 * Supplies the push-notifications button label as one composable lambda, created once and returned
 * by the getter. It runs in a RowScope, matching a row content slot such as a Button's, and is
 * styled with the theme's button text color and typography.
 */
package com.valvorix.features.onboarding.presentation.screen.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.themeColor
import compose.AppTypography
import compose.ThemeColors

object OnboardingPushNotificationsComposables {
    private val pushNotificationsLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResourceIds.pushNotificationsButtonText),
            color = themeColor(ThemeColors.buttonTextColor()),
            style = AppTypography.buttonTextStyle(),
        )
    }

    fun getPushNotificationsLambda() = pushNotificationsLambda
}
