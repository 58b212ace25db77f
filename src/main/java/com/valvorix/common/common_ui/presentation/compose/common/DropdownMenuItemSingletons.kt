package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Cached composable lambdas used as the contents of dropdown menu items.
 */
internal object DropdownMenuItemSingletons {
    val lambda1 = composableLambdaInstance(-837354972, false, DropdownMenuItemLambda1)
    val lambda2 = composableLambdaInstance(-764685961, false, DropdownMenuItemLambda2)
    val lambda3 = composableLambdaInstance(-1554157638, false, DropdownMenuItemLambda3)
    val lambda4 = composableLambdaInstance(268636909, false, DropdownMenuItemLambda4)
    val lambda5 = composableLambdaInstance(-365391997, false, DropdownMenuItemLambda5)
    val lambda6 = composableLambdaInstance(965133268, false, DropdownMenuItemLambda6)
    val lambda7 = composableLambdaInstance(1175780831, false, DropdownMenuItemLambda7)
}
