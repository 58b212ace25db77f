package com.valvorix.common.common_ui.presentation.compose.common.transfer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace

/**
 * Same content as TransfersItemLambda1, kept as a separate lambda.
 */
internal val TransfersItemLambda2: @Composable LazyItemScope.() -> Unit = {
    HorizontalSpace(8.dp)
}
