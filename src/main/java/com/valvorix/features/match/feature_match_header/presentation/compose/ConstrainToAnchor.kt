package com.valvorix.features.match.feature_match_header.presentation.compose

import androidx.constraintlayout.compose.e
import androidx.constraintlayout.compose.f

internal class ConstrainToAnchor(
    private val anchor: f,
) : (e) -> Unit {

    /**
     * Only the second link uses the anchor; the first still follows constrainScope.h().
     */
    override fun invoke(constrainScope: e) {
        constrainScope.i().a(constrainScope.h().d())
        constrainScope.g().a(anchor.d())
    }
}
