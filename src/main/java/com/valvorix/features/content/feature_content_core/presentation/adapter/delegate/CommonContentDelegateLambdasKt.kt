/*
 * Holds a single shared composable lambda that renders the unavailable-content view. It is created
 * once when the object loads, so every caller reuses the same instance.
 * (The Compose source of CommonContentDelegateLambdas.java and ContentDelegateLambda.java, which are
 * its compiled form and stay out of the build.)
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import androidx.compose.runtime.Composable
import com.valvorix.common.common_ui.presentation.compose.common.post.UnavailableContentView

object CommonContentDelegateLambdas {
    val contentLambda: @Composable () -> Unit = {
        UnavailableContentView()
    }
}
