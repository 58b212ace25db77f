/*
 * Builds and immediately shows anchored popup menus for content actions, plus two confirmation
 * dialogs. Each popup function inflates a menu resource into a PopupMenu and adjusts some items.
 * It then installs a listener that routes the clicked item id to one of the caller's lambdas,
 * calls show(), and returns the PopupMenu through apply. The menus keep no state beyond the
 * callbacks captured by their listeners.
 */
package com.valvorix.common.common_ui.presentation.extensions

import android.app.AlertDialog
import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.MenuIds
import com.valvorix.common.common_ui.ViewIds

fun Context.createOwnerMenu(
    anchorView: View,
    reportClickListener: () -> Unit,
    onDeleteClick: () -> Unit,
    onEditClick: () -> Unit
) = PopupMenu(this, anchorView).apply {
    // The inflated resource must hold reportItem, deleteItem and editItem for all three callbacks
    // to be reachable; any other id falls through the when and does nothing.
    menuInflater.inflate(MenuIds.ownerMenu, menu)
    setForceShowIcon(true)
    setOnMenuItemClickListener { item ->
        when (item.itemId) {
            ViewIds.reportItem -> reportClickListener()
            ViewIds.deleteItem -> onDeleteClick()
            ViewIds.editItem -> onEditClick()
        }
        // Returning true marks the click as handled, even for an item id the when does not match.
        true
    }
    show()
}

fun Context.createReportMenu(anchorView: View, reportClickListener: () -> Unit) =
    PopupMenu(this, anchorView).apply {
        menuInflater.inflate(MenuIds.reportMenu, menu)
        setForceShowIcon(true)
        // Every item in reportMenu triggers reportClickListener, because item ids are not checked
        // here.
        setOnMenuItemClickListener {
            reportClickListener()
            true
        }
        show()
    }

fun Context.createCommentMenu(
    anchorView: View,
    onCopyClick: () -> Unit,
    onComplainClick: () -> Unit,
    onAddLikesToCommentClick: () -> Unit,
    onSubtractLikesFromCommentClick: () -> Unit,
    onTemporaryBanClick: () -> Unit,
    onPermanentBanClick: () -> Unit,
    onDeleteCommentClick: () -> Unit,
    onEditCommentClick: () -> Unit,
    canEdit: Boolean
) = PopupMenu(this, anchorView).apply {
    menuInflater.inflate(MenuIds.commentMenu, menu)
    // Tints the whole delete title with the error colour by spanning from 0 to title.length; if
    // the inflated menu has no deleteItem, findItem gives null and the tint is skipped.
    menu.findItem(ViewIds.deleteItem)?.let { item ->
        val title = SpannableString(item.title)
        val colorError = getColor(ColorIds.errorColor)
        title.setSpan(
            ForegroundColorSpan(colorError),
            0,
            title.length,
            0
        )
        item.title = title
    }
    // The safe call makes this a no-op when the menu has no editItem; otherwise the edit entry is
    // hidden unless canEdit is true.
    menu.findItem(ViewIds.editItem)?.isVisible = canEdit
    setOnMenuItemClickListener { item ->
        when (item.itemId) {
            ViewIds.copyItem -> onCopyClick()
            ViewIds.complainItem -> onComplainClick()
            ViewIds.addLikesItem -> onAddLikesToCommentClick()
            ViewIds.subtractLikesItem -> onSubtractLikesFromCommentClick()
            ViewIds.temporaryBanItem -> onTemporaryBanClick()
            ViewIds.permanentBanItem -> onPermanentBanClick()
            ViewIds.editItem -> onEditCommentClick()
            ViewIds.deleteItem -> onDeleteCommentClick()
        }
        true
    }
    show()
}

fun Context.createPostMenu(
    anchorView: View,
    onComplainClick: () -> Unit,
    onDeletePostClick: () -> Unit,
    onAddLikesToCommentClick: () -> Unit,
    onSubtractLikesFromCommentClick: () -> Unit,
    onTemporaryBanClick: () -> Unit,
    onPermanentBanClick: () -> Unit,
    onEditPostClick: () -> Unit = {},
    canEdit: Boolean = false,
) = PopupMenu(this, anchorView).apply {
    menuInflater.inflate(MenuIds.postMenu, menu)
    menu.findItem(ViewIds.deleteItem)?.let { item ->
        val title = SpannableString(item.title)
        val colorError = getColor(ColorIds.errorColor)
        title.setSpan(
            ForegroundColorSpan(colorError),
            0,
            title.length,
            0
        )
        item.title = title
    }
    // With the default canEdit of false the edit entry stays hidden, so the default empty
    // onEditPostClick is not reached.
    menu.findItem(ViewIds.editItem)?.isVisible = canEdit
    setOnMenuItemClickListener { item ->
        when (item.itemId) {
            ViewIds.complainItem -> onComplainClick()
            ViewIds.addLikesItem -> onAddLikesToCommentClick()
            ViewIds.subtractLikesItem -> onSubtractLikesFromCommentClick()
            ViewIds.temporaryBanItem -> onTemporaryBanClick()
            ViewIds.permanentBanItem -> onPermanentBanClick()
            ViewIds.editItem -> onEditPostClick()
            ViewIds.deleteItem -> onDeletePostClick()
        }
        true
    }
    show()
}

fun Context.createTimedOwnerMenu(
    anchorView: View,
    isOwner: Boolean,
    createdAtMillis: Long,
    reportClickListener: () -> Unit,
    onDeleteClick: () -> Unit,
    onEditClick: () -> Unit
) = PopupMenu(this, anchorView).apply {
    // Non-owners get reportMenu instead, so only reportItem can reach the shared listener below.
    if (isOwner) {
        menuInflater.inflate(MenuIds.timedOwnerMenu, menu)
        // Editing is only offered within 15 minutes of creation
        if (System.currentTimeMillis() - createdAtMillis > 15 * 60 * 1000) {
            // 15 * 60 * 1000 is 900000 ms; an item created 16 minutes ago gives a difference of
            // 960000 and loses its edit entry. A createdAtMillis later than the current clock
            // gives a negative difference and keeps it.
            menu.removeItem(ViewIds.editItem)
        }
        menu.findItem(ViewIds.deleteItem)?.let { item ->
            val title = SpannableString(item.title)
            val colorError = getColor(ColorIds.errorColor)
            title.setSpan(
                ForegroundColorSpan(colorError),
                0,
                title.length,
                0
            )
            item.title = title
        }
    } else {
        menuInflater.inflate(MenuIds.reportMenu, menu)
    }
    setForceShowIcon(true)
    setOnMenuItemClickListener { item ->
        when (item.itemId) {
            ViewIds.reportItem -> reportClickListener()
            ViewIds.deleteItem -> onDeleteClick()
            ViewIds.editItem -> onEditClick()
        }
        true
    }
    show()
}

fun Context.createShareMenu(
    anchorView: View,
    reportClickListener: (String) -> Unit
) = PopupMenu(this, anchorView).apply {
    menuInflater.inflate(MenuIds.shareMenu, menu)
    setForceShowIcon(true)
    setOnMenuItemClickListener {
        // The callback receives the clicked item's displayed title as a string, so changing menu
        // titles or their translations changes the value passed.
        reportClickListener(it.title.toString())
        true
    }
    show()
}

fun Context.showConfirmDialog(onConfirm: () -> Unit) {
    AlertDialog.Builder(this)
        .setTitle(StringResourceIds.confirmDialogTitle)
        .setCancelable(true)
        .setPositiveButton(StringResourceIds.confirmButtonText) { dialog, which ->
            dialog.dismiss()
            // The dialog is dismissed before onConfirm runs; the negative button and cancelling
            // never call onConfirm.
            onConfirm()
        }
        .setNegativeButton(StringResourceIds.cancelButtonText) { dialog, which ->
            dialog.dismiss()
        }
        .show()
}

/**
 * Same flow as showConfirmDialog, differing only in the title resource.
 */
fun Context.showDeleteConfirmDialog(onConfirm: () -> Unit) {
    AlertDialog.Builder(this)
        .setTitle(StringResourceIds.deleteConfirmDialogTitle)
        .setCancelable(true)
        .setPositiveButton(StringResourceIds.confirmButtonText) { dialog, which ->
            dialog.dismiss()
            onConfirm()
        }
        .setNegativeButton(StringResourceIds.cancelButtonText) { dialog, which ->
            dialog.dismiss()
        }
        .show()
}
