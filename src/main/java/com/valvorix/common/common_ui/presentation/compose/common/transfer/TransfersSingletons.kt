/*
 * Groups the leading and trailing 8 dp spacer lambdas for lazy rows under one object, reusing the
 * top-level values.
 */
package com.valvorix.common.common_ui.presentation.compose.common.transfer

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object TransfersSingletons {

    val leadingSpacer: @Composable LazyItemScope.() -> Unit = TournamentTabsLeadingSpacer
    val trailingSpacer: @Composable LazyItemScope.() -> Unit = TournamentTabsTrailingSpacer

}
