/*
 * Exposes the popular-lineup legend composable as a field of an internal object, pointing at the
 * same top-level lambda value.
 */
package com.valvorix.common.common_ui.presentation.compose.common.team

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

internal object TeamLineupSingletons {

    @OptIn(ExperimentalLayoutApi::class)
    val legendContent: @Composable FlowRowScope.() -> Unit = TeamPopularLineupLegendContent
}
