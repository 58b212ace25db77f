package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.valvorix.common.common_resources.DrawableIds

object CommonViewsSingletons {
    // Built once, and the same instance is returned to every caller.
    val iconLambda: @Composable () -> Unit = {
        Icon(painterResource(DrawableIds.icon), "")
    }
}
