package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.ui.semantics.n
import androidx.constraintlayout.compose.v
import androidx.constraintlayout.compose.y

// Extracted semantics block for inlined ConstraintLayout
class InlinedConstraintLayoutSemanticsBlock(
    private val measurer: v
) : Function1<n, Unit> {
    /**
     * Depends only on the measurer given at construction and the scope passed in.
     */
    override fun invoke(semantics: n): Unit {
        y.a(semantics, measurer)
    }
}
