/*
 * Constrains an event icon to a fixed 24 by 24 dp box centered in its parent; because it is a
 * singleton object, one instance serves every use.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object EventIconConstraints : (ConstrainScope.() -> Unit) {
    override fun invoke(iconScope: ConstrainScope) {
        iconScope.apply {
            centerHorizontallyTo(parent)
            centerVerticallyTo(parent)
            width = Dimension.value(24.dp)
            height = Dimension.value(24.dp)
        }
    }
}
