/*
 * Resolves a ThemeDimens pair to its dark or light variant. Dark is chosen when either the system
 * theme or isDarkModeEnabled reports dark mode.
 */
package com.valvorix.common.common_ui.presentation.compose

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.valvorix.common.common_utils.ui.dark_mode.isDarkModeEnabled
import compose.ThemeDimens

@Composable
fun ThemeDimens.getColor(): Color {
    return colorResource(
        id = if (isSystemInDarkTheme() || isDarkModeEnabled()) dark else light
    )
}

@Composable
fun ThemeDimens.getRes(): Int {
    return if (isSystemInDarkTheme() || isDarkModeEnabled()) dark else light
}
