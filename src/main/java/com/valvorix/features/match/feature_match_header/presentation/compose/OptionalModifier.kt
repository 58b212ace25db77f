package com.valvorix.features.match.feature_match_header.presentation.compose

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.i
import androidx.compose.runtime.k
import androidx.compose.ui.Modifier

internal object OptionalModifier : (Modifier, i, Int) -> Modifier {

    /**
     * The result depends only on the passed modifier and a fixed 0; changed is read only by the
     * k.H()-guarded call.
     */
    override fun invoke(modifier: Modifier, composer: i, changed: Int): Modifier {
        composer.q(407317941)
        if (k.H()) {
            k.Q(407317941, changed, -1, "com.valvorix.features.match.feature_match_header.presentation.compose.MatchHeaderContent.<anonymous>.<anonymous>.<anonymous> (MatchHeaderViews.kt:191)")
        }
        val result = SizeKt.i(modifier, androidx.compose.ui.unit.i.i(0))
        if (k.H()) {
            k.P()
        }
        composer.n()
        return result
    }
}
