/*
 * Holds one cached composable lambda that places the unread-circle indicator inside a Box, with
 * the Box's measure policy, locals and modifier set on its layout node.
 */
package com.valvorix.features.match.feature_match_main.presentation.screen

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.f
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.k
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.c
import androidx.compose.ui.node.ComposeUiNode
import com.valvorix.common.common_ui.presentation.compose.common.chat.UnreadCircleIndicator
import androidx.compose.runtime.internal.b

internal object ComposableSingletons {
    /**
     * The integer 680663930 is also passed to k.Q below, so both calls refer to this lambda;
     * change them together.
     */
    val lambda1 = b.c(680663930, false, { composer: i, invocation: Int ->
        if (invocation and 3 != 2 || !composer.b()) {
            // The k.Q call here and k.P after the content are both guarded by k.H(), so they
            // happen together or not at all.
            if (k.H()) {
                k.Q(
                    680663930,
                    invocation,
                    -1,
                    "com.valvorix.features.match.feature_match_main.presentation.screen.ComposableSingletons\$MatchMainFragmentKt.lambda-1.<anonymous> (MatchMainFragment.kt:187)"
                )
            }
            // baseModifier is the root for both the padded Box modifier and the indicator's own
            // modifier.
            val baseModifier = Modifier.a_4
            // Emits a Box layout node that holds the unread indicator.
            val modifier = PaddingKt.m(
                SizeKt.d(
                    baseModifier,
                    0.0f,
                    1,
                    null
                ),
                androidx.compose.ui.unit.i.i(1),
                0.0f,
                0.0f,
                0.0f,
                14,
                null
            )
            val measurePolicy = BoxKt.h(c.a_4.o(), false)
            val compositeKeyHash = g.a(composer, 0)
            val localMap = composer.d()
            val materializedModifier = ComposedModifierKt.e(composer, modifier)
            val nodeCompanion = ComposeUiNode.Y7
            val factory = nodeCompanion.a()
            if (composer.y() !is f) {
                g.c()
            }
            // composer.i() here and composer.g() after the indicator bracket the Box content; keep
            // them paired when editing what lies between.
            composer.i()
            // Only one of these runs: composer.P(factory) when composer.w() is true, composer.e()
            // otherwise.
            if (composer.w()) {
                composer.P(factory)
            } else {
                composer.e()
            }
            val updater = Updater.a(composer)
            Updater.c(updater, measurePolicy, nodeCompanion.c())
            Updater.c(updater, localMap, nodeCompanion.e())
            val setCompositeKeyHash = nodeCompanion.b()
            // updater.D and updater.c run only when updater.w() is true or the stored value
            // differs from compositeKeyHash, so an unchanged hash skips both calls.
            if (updater.w() || updater.J() != compositeKeyHash) {
                updater.D(compositeKeyHash)
                updater.c(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.c(updater, materializedModifier, nodeCompanion.d())
            val boxScope = BoxScopeInstance.a
            // The indicator's modifier starts from the plain baseModifier, not the Box's padded
            // modifier, so the Box padding and the indicator offset are set independently.
            UnreadCircleIndicator(
                OffsetKt.c(
                    baseModifier,
                    0.0f,
                    androidx.compose.ui.unit.i.i(14),
                    1,
                    null
                ), composer, 6, 0
            )
            composer.g()
            if (k.H()) {
                k.P()
            }
        } else {
            composer.k()
        }
    })
}
