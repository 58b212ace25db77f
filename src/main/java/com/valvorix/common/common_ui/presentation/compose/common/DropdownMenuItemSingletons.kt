/*
 * Holds each dropdown menu item's content as one composable lambda instance. Each instance is
 * created when the object is first accessed and is then shared by every caller, rather than
 * rebuilt on each use.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Cached composable lambdas used as the contents of dropdown menu items.
 */
internal object DropdownMenuItemSingletons {
    /**
     * Each entry passes a fixed integer key, false for the tracked flag, and one row-scoped
     * content lambda from this package.
     */
    val deleteItem = composableLambdaInstance(-837354972, false, DeleteMenuItemContent)
    val temporaryBanItem = composableLambdaInstance(-764685961, false, TemporaryBanMenuItemContent)
    val permanentBanItem = composableLambdaInstance(-1554157638, false, PermanentBanMenuItemContent)
    val reportItem = composableLambdaInstance(268636909, false, ReportMenuItemContent)
    val editItem = composableLambdaInstance(-365391997, false, EditMenuItemContent)
    val addLikesItem = composableLambdaInstance(965133268, false, AddLikesMenuItemContent)
    val subtractLikesItem = composableLambdaInstance(1175780831, false, SubtractLikesMenuItemContent)
}
