package com.valvorix.common.common_ui.presentation.compose.common.transfer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace

/**
 * Same content as TournamentTabsLeadingSpacer, kept as a separate lambda.
 */
internal val TournamentTabsTrailingSpacer: @Composable LazyItemScope.() -> Unit = {
    HorizontalSpace(8.dp)
}
