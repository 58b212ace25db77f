/*
 * Builds the constraint block that places an event's content beside its icon. The content wraps
 * its width, is centered vertically in the parent, and sits 4 dp from one side of the referenced
 * icon.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventUIModel

internal class EventAlignmentConstraints(
    private val eventModel: MatchEventUIModel,
    private val iconRef: ConstrainedLayoutReference
) : ConstrainScope.() -> Unit {

    override fun invoke(alignmentScope: ConstrainScope) {
        with(alignmentScope) {
            width = Dimension.wrapContent
            centerVerticallyTo(parent)
            // Place the content on the icon's start side when the flag is set, otherwise after its end
            if (eventModel.isHomeTeam == true) {
                end.linkTo(iconRef.start, 4.dp)
            } else {
                start.linkTo(iconRef.end, 4.dp)
            }
        }
    }
}
