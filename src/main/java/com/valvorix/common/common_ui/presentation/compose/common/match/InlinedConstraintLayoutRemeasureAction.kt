/*
 * Forces the inlined ConstraintLayout to remeasure by changing a Boolean state and flagging the
 * constraint set.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

// Extracted remeasure action for inlined ConstraintLayout
class InlinedConstraintLayoutRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke(): Unit {
        // Toggling, e.g. false to true and back, makes every call a real value change.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Sets knownDirty on the constraint set.
        constraintSet.knownDirty = true
    }
}
