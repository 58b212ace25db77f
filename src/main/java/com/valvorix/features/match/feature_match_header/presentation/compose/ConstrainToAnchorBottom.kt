package com.valvorix.features.match.feature_match_header.presentation.compose

import androidx.constraintlayout.compose.e
import androidx.constraintlayout.compose.f

internal class ConstrainToAnchorBottom(
    private val anchor: f,
) : (e) -> Unit {

    /**
     * Mirror of ConstrainToAnchor: here the first link uses the anchor and the second uses
     * constrainScope.h().
     */
    override fun invoke(constrainScope: e) {
        constrainScope.i().a(anchor.c())
        constrainScope.g().a(constrainScope.h().c())
    }
}
