package com.valvorix.features.match.feature_match_header.presentation.compose

import androidx.constraintlayout.compose.e

internal object ParentConstraints : (e) -> Unit {

    /**
     * Same body as ParentBottomConstraints: both links use targets from constrainScope.h().
     */
    override fun invoke(constrainScope: e) {
        constrainScope.i().a(constrainScope.h().d())
        constrainScope.g().a(constrainScope.h().c())
    }
}
