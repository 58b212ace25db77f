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
        // The content lambda reads state.value, so it switches between progress and dialog view
        // whenever the state changes.
        showSharesDialog(
            viewContext = viewContext,
            onDismiss = onDismiss,
            content = { buttonDialog ->
                if (state.value.progress) {
                    ShowProgress()
                } else {
                    // Share and cancel close the dialog. Save-to-gallery and copy-link keep it
                    // open.
                    ShowDialogView(
                        state = state.value,
                        onShareClick = {
                            onShareClick()
                            buttonDialog.dismiss()
                        },
                        onCancelClick = {
                            buttonDialog.dismiss()
                        },
                        onSaveToGalleryClick = onSaveToGalleryClick,
                        onShareLinkClick = {
                            viewContext.copyText(state.value.link)
                        }
                    )
                }
            }
        )
    }

}
