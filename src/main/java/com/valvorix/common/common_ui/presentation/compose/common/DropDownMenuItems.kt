/*
 * Provides drop-down menu entries for delete, temporary ban, permanent ban, report, edit, add
 * likes and subtract likes. Each entry is a DropdownMenuItem that forwards its click to the given
 * callback and labels itself through DropdownItemText with a localized string. Callers place these
 * inside a menu of their own, and none of the entries holds state or closes the menu itself.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.getColor
import compose.AppTypography
import compose.ThemeColors

/**
 * The caller's onClick is passed straight through, so any menu closing or confirmation has to
 * happen inside it. The same holds for every entry below.
 */
@Composable
fun DropDownMenuDelete(onClick: () -> Unit) {
    DropdownMenuItem(
        onClick = onClick,
        content = { DropdownItemText(stringResource(id = StringResourceIds.delete_lower)) },
    )
}

@Composable
fun DropDownMenuTemporaryBan(onClick: () -> Unit) {
    DropdownMenuItem(
        onClick = onClick,
        content = { DropdownItemText(stringResource(id = StringResourceIds.temporary_ban_lower)) },
    )
}

@Composable
fun DropDownMenuPermanentBan(onClick: () -> Unit) {
    DropdownMenuItem(
        onClick = onClick,
        content = { DropdownItemText(stringResource(id = StringResourceIds.permanent_ban_lower)) },
    )
}

@Composable
fun DropDownMenuReport(onClick: () -> Unit) {
    DropdownMenuItem(
        onClick = onClick,
        content = { DropdownItemText(stringResource(id = StringResourceIds.report_lower)) },
    )
}

@Composable
fun DropDownMenuEdit(onClick: () -> Unit) {
    DropdownMenuItem(
        onClick = onClick,
        content = { DropdownItemText(stringResource(id = StringResourceIds.edit)) },
    )
}

@Composable
fun DropDownMenuAddLikes(onClick: () -> Unit) {
    DropdownMenuItem(
        onClick = onClick,
        content = { DropdownItemText(stringResource(StringResourceIds.add_likes)) },
    )
}

@Composable
fun DropDownMenuSubtractLikes(onClick: () -> Unit) {
    DropdownMenuItem(
        onClick = onClick,
        content = { DropdownItemText(stringResource(StringResourceIds.subtract_likes)) },
    )
}

/** The label of a drop-down menu item. */
@Composable
fun DropdownItemText(text: String) {
    // All seven entries above route their labels through here, so a change to this style or color
    // alters every one of them at once.
    Text(text = text, style = AppTypography.dropdownMenuItem(), color = ThemeColors.dropdownMenuText().getColor())
}
