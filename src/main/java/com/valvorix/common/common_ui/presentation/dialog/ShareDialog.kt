/*
 * Shows a share dialog through showSharesDialog whose content shows a progress indicator or the
 * dialog view, depending on state.value.progress. Because the state is read inside the content
 * lambda, the branch and the copied link come from the current state value. The caller's share
 * callback runs before dismiss is called.
 */
package com.valvorix.common.common_ui.presentation.dialog

import android.content.Context
import androidx.compose.runtime.MutableState

class ShareDialog {
    fun showWithImageSharing(
        viewContext: Context,
        state: MutableState<ShareWidgetsDialogState>,
        onShareClick: () -> Unit,
        onSaveToGalleryClick: () -> Unit,
        onDismiss: () -> Unit
    ) {
        showSharesDialog(
            context = viewContext,
            onDismiss = onDismiss,
            content = {
                if (state.value.progress) {
                    ShowProgress()
                } else {
                    // Here only share and close call dismiss, while saving to the gallery passes
                    // the caller's callback through unchanged.
                    ShowDialogView(
                        state = state.value,
                        onShare = {
                            onShareClick()
                            dismiss()
                        },
                        onClose = {
                            dismiss()
                        },
                        onSaveImage = onSaveToGalleryClick,
                        onCopy = {
                            copyText(viewContext, state.value.link)
                        }
                    )
                }
            }
        )
    }

}
