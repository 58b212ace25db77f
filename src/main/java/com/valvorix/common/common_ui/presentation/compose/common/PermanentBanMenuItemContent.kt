/*
 * Defines the text-only content of one dropdown menu item, drawing a localized label in the
 * regular menu text colour and the shared menu item text style.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.getColor
import compose.AppTypography
import compose.ThemeColors

/**
 * DropdownMenuItemSingletons wraps it as permanentBanItem, and the RowScope receiver lets it be
 * placed straight into a menu item row.
 */
internal val PermanentBanMenuItemContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = StringResourceIds.dropdownItem3Label),
        color = ThemeColors.menuItemTextColor().getColor(),
        style = AppTypography.menuItemTextStyle(),
    )
}
