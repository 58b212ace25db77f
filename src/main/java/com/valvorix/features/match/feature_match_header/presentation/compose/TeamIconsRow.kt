package com.valvorix.features.match.feature_match_header.presentation.compose

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.t
import androidx.compose.material.IconKt
import androidx.compose.runtime.i
import androidx.compose.runtime.k
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.e
import com.valvorix.common.common_resources.c
import com.valvorix.common.common_ui.presentation.compose.getColor
import compose.ThemeColors
import compose.ThemeDimens
import com.valvorix.features.match.feature_match_header.presentation.models.MatchHeaderUIModel

/**
 * FlowRow content that draws one icon for each of the home team's red cards.
 */
internal class TeamIconsRow(
    private val model: MatchHeaderUIModel,
) : (t, i, Int) -> Unit {

    override fun invoke(flowRowScope: t, composer: i, changed: Int) {
        FlowRowContent(flowRowScope, composer, changed)
    }

    /**
     * Example of the skip test: changed = 16 passes the bit check, while 17 or 0 fail it and
     * always redraw.
     */
    fun FlowRowContent(flowRowScope: t, composer: i, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed and 0x11) == 16 && composer.b()) {
            composer.k()
        } else {
            if (k.H()) {
                k.Q(411262433, changed, -1, "com.valvorix.features.match.feature_match_header.presentation.compose.MatchHeaderTeams.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MatchHeaderViews.kt:512)")
            }
            val count = model.homeRedCardsNumber
            // A count of 0 or below gives an empty range, so nothing is drawn; a count of 3 draws
            // three icons.
            for (index in 0 until count) {
                // Painter and color are fetched inside the loop, so they are fetched once per
                // icon.
                val painter: Painter = e.c(c.x1, composer, 0)
                val color = getColor(ThemeColors.a.I(), composer, ThemeDimens.c)
                IconKt.a(painter, null, SizeKt.q(Modifier.a, androidx.compose.ui.unit.i.i(15)), color, composer, 432, 0)
            }
            if (k.H()) {
                k.P()
            }
        }
    }
}
