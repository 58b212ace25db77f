/*
 * Publishes the layout's Measurer through semantics, storing it as the designInfoProvider
 * property.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

// Extracted semantics block for inlined ConstraintLayout
class InlinedConstraintLayoutSemanticsBlock(
    private val measurer: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver): Unit {
        // The Measurer itself is stored, not a copy of any measured data.
        semantics.designInfoProvider = measurer
    }
}
