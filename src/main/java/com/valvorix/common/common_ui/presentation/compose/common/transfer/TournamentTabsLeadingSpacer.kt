/*
 * Provides a lazy-list item lambda that inserts 8 dp of horizontal space, used as leading padding
 * before tournament tabs.
 */
package com.valvorix.common.common_ui.presentation.compose.common.transfer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace

internal val TournamentTabsLeadingSpacer: @Composable LazyItemScope.() -> Unit = {
    HorizontalSpace(8.dp)
}
