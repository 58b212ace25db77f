/*
 * Holds one composable lambda that draws the localized button label in themed color and
 * typography, and hands out that same instance.
 */
package com.valvorix.core.core_auth.presentation.screen.email_verification.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valvorix.common.common_strings.Strings
import com.valvorix.common.common_ui.presentation.compose.getColor
import compose.AppColors
import compose.AppTypography

internal object ButtonContentHolder {
    /**
     * Created once when the object initializes, so every call to getButtonContent returns this
     * same lambda instance.
     */
    private val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = Strings.buttonLabel),
            color = getColor(AppColors.buttonText),
            style = AppTypography.button,
        )
    }

    fun getButtonContent(): @Composable RowScope.() -> Unit {
        return buttonContent
    }
}
