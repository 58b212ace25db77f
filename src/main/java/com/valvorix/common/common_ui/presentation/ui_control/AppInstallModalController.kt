/*
 * Shows an app-install modal by hosting a Compose view inside a FrameLayout owned by the caller.
 * The container is cleared and made visible when shown, then cleared and hidden again on dismiss.
 */
package com.valvorix.common.common_ui.presentation.ui_control

import android.widget.FrameLayout
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.valvorix.common.common_models.domain.AppBadgeModel
import com.valvorix.common.common_ui.presentation.compose.common.AppInstallModelView
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState

class AppInstallModalController {

    fun showView(
        rootContainer: FrameLayout,
        onDownload: (model: AppBadgeModel) -> Unit,
        appModel: AppBadgeModel
    ) {
        // Clears any earlier content so repeated calls never stack modals.
        rootContainer.removeAllViews()
        rootContainer.setVisibilityState(isVisible = true)
        val responseView = ComposeView(rootContainer.context)
        responseView.setContent {
            // Remembered per container so recompositions reuse the same dismiss lambda.
            val onDismiss = remember(rootContainer) {
                {
                    rootContainer.removeAllViews()
                    rootContainer.setVisibilityState(isVisible = false)
                }
            }
            AppInstallModelView(appModel, onDismiss) { onDownload(appModel) }
        }
        rootContainer.addView(responseView)
    }
}
