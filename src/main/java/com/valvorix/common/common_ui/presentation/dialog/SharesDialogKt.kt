/*
 * Shows a Material bottom-sheet dialog whose body is Compose content, and supplies two 400dp sheet
 * bodies: a link-sharing panel and a loading placeholder. The public functions only forward to
 * private ones. showSharesDialog builds the dialog, sets a Compose view that runs the caller's
 * content with the dialog as receiver, and shows it. The sheet frame is made transparent and
 * reconfigured when the dialog is shown, and the caller's onDismiss runs when it is dismissed.
 * copyText places plain text on the system clipboard.
 */
package com.valvorix.common.common_ui.presentation.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.RoundedButton
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer
import com.valvorix.common.common_ui.presentation.compose.extensions.createComposeView
import com.valvorix.common.common_ui.presentation.compose.getColor
import compose.AppTypography
import compose.ThemeColors

/**
 * Public entry to the share panel; every callback is passed straight through to DialogView.
 */
@Composable
fun ShowDialogView(
    modifier: Modifier = Modifier,
    state: ShareWidgetsDialogState,
    onShare: () -> Unit,
    onCopy: () -> Unit,
    onSaveImage: () -> Unit,
    onClose: () -> Unit,
) {
    DialogView(
        modifier = modifier,
        state = state,
        onShare = onShare,
        onCopy = onCopy,
        onSaveImage = onSaveImage,
        onClose = onClose,
    )
}

@Composable
fun ShowProgress(
    modifier: Modifier = Modifier,
) {
    Progress(modifier = modifier)
}

fun copyText(context: Context, text: String) {
    context.setClipboardText(text)
}

fun showSharesDialog(
    context: Context,
    onDismiss: () -> Unit,
    content: @Composable BottomSheetDialog.() -> Unit,
) {
    context.showDialog(onDismiss, content)
}

@Composable
private fun DialogView(
    modifier: Modifier = Modifier,
    state: ShareWidgetsDialogState,
    onShare: () -> Unit,
    onCopy: () -> Unit,
    onSaveImage: () -> Unit,
    onClose: () -> Unit,
) {
    // The column has a fixed 400dp height with only its top corners rounded, so it reads as a
    // sheet rising from the bottom edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(400.dp)
            .background(
                color = ThemeColors.background.getColor(),
                shape = RoundedCornerShape(
                    topStart = 24.dp,
                    topEnd = 24.dp,
                ),
            )
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VerticalSpacer(16.dp)
        Text(
            text = state.link,
            color = ThemeColors.text.getColor(),
        )
        // The weighted spacer takes whatever height the column has left over, which pushes the
        // buttons to the bottom of the 400dp area.
        Spacer(modifier = modifier.weight(1f))
        RoundedButton(
            text = stringResource(StringResourceIds.copied),
            onClick = onClose,
        )
        RoundedButton(
            text = stringResource(StringResourceIds.share),
            onClick = onShare,
        )
        // The save-image button appears only when state.image is non-empty; with an empty image
        // the panel shows three buttons.
        if (state.image.isNotEmpty()) {
            RoundedButton(
                text = stringResource(StringResourceIds.saveImage),
                onClick = onSaveImage,
            )
        }
        RoundedButton(
            text = stringResource(StringResourceIds.copy),
            onClick = onCopy,
        )
    }
}

/**
 * Matches DialogView's height, rounded corners and background, so swapping one for the other keeps
 * the sheet the same size.
 */
@Composable
private fun Progress(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                shape = RoundedCornerShape(
                    topStart = 24.dp,
                    topEnd = 24.dp,
                ),
                color = ThemeColors.background.getColor(),
            )
            .height(400.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(StringResourceIds.loading),
            color = ThemeColors.text.getColor(),
            style = AppTypography.body,
        )
    }
}

private fun Context.setClipboardText(text: String) {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE).requireValue() as ClipboardManager
    // Only the text matters for pasting; the clip's label is left empty.
    val clip = ClipData.newPlainText("", text)
    clipboardManager.setPrimaryClip(clip)
}

private fun Context.showDialog(
    onDismiss: () -> Unit,
    content: @Composable BottomSheetDialog.() -> Unit,
) {
    BottomSheetDialog(this).apply {
        // A transparent window lets the rounded top corners drawn by Compose show through instead
        // of a square background.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The sheet setup runs each time the dialog is shown.
        setOnShowListener { setupBottomSheet(this) }
        setOnDismissListener { onDismissCallback(onDismiss = onDismiss, it) }
        // The content lambda receives the dialog as its receiver, so it can call dismiss itself.
        setContentView(
            createComposeView(context) {
                content()
            }
        )
        // Both listeners are attached before show, so the show listener fires on this first show.
        show()
    }
}

/**
 * Looks up Material's sheet container by id; if it is not found, the safe call skips all changes.
 */
private fun setupBottomSheet(dialog: BottomSheetDialog) = (
    dialog
        .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        ?.apply {
            setBackgroundResource(android.R.color.transparent)
            with(BottomSheetBehavior.from(this)) {
                // With skipCollapsed set, the sheet goes straight to hidden when dragged down
                // instead of stopping at a collapsed height.
                skipCollapsed = true
                // MATCH_PARENT is -1, which is the same value BottomSheetBehavior uses for its
                // automatic peek height.
                peekHeight = FrameLayout.LayoutParams.MATCH_PARENT
            }
        }
    )


/**
 * The DialogInterface argument is ignored; only the caller's callback runs, whatever closed the
 * dialog.
 */
private fun onDismissCallback(
    onDismiss: () -> Unit,
    it: DialogInterface?,
) {
    onDismiss()
}
