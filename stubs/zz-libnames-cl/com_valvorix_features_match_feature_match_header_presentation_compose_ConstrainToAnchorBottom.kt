package com.valvorix.features.match.feature_match_header.presentation.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainToAnchorBottom(
    private val anchor: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    /**
     * Mirror of ConstrainToAnchor: here the first link uses the anchor and the second uses
     * constrainScope.parent.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(anchor.bottom)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
