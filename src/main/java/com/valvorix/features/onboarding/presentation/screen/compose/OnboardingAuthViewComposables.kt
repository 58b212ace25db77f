/*
 * Holds two composable lambdas for the onboarding auth view: a small tinted list icon and the auth
 * button's label. Both are created once when the object is initialised and returned by plain
 * getters, so every caller receives the same lambda instances.
 */
package com.valvorix.features.onboarding.presentation.screen.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.themeColor
import compose.AppTypography
import compose.ThemeColors

object OnboardingAuthViewComposables {
    /**
     * The String parameter is never read. Every call draws the same 16 dp icon, tinted with the
     * theme's icon color, with a null content description.
     */
    private val authImageLambda: @Composable (String) -> Unit = {
        Image(
            painter = painterResource(DrawableIds.authListIcon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(themeColor(ThemeColors.iconTint())),
        )
    }

    /**
     * Has a RowScope receiver so it can fill a row content slot. The label comes from a string
     * resource and uses the theme's button color and typography.
     */
    private val authButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResourceIds.authButtonText),
            color = themeColor(ThemeColors.buttonTextColor()),
            style = AppTypography.buttonTextStyle(),
        )
    }

    fun getAuthImageLambda() = authImageLambda

    fun getAuthButtonLambda() = authButtonLambda
}
