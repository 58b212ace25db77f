package com.valvorix.features.match.feature_match_header.presentation.compose

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentBottomConstraints : (ConstrainScope) -> Unit {

    /**
     * Same body as ParentConstraints: both links use targets from constrainScope.parent.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
