package com.valvorix.features.match.feature_match_header.presentation.compose

import androidx.constraintlayout.compose.e

internal object ParentBottomConstraints : (e) -> Unit {

    /**
     * Same body as ParentConstraints: both links use targets from constrainScope.h().
     */
    override fun invoke(constrainScope: e) {
        constrainScope.i().a(constrainScope.h().d())
        constrainScope.g().a(constrainScope.h().c())
    }
}
