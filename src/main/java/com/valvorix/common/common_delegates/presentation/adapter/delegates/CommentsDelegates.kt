/*
 * Builds adapter delegates that give each comment-list item type its own view. Parent comments and
 * comment responses use a card with a menu button, the header and empty state inflate fixed
 * layouts, and tag filters, comments from other apps and the content blocker are drawn with
 * Compose inside a host view. Each factory takes callbacks, so the list owner decides what report,
 * like, block, delete and click actions do. On response cards, the report entry replaces the
 * comment menu with a reason picker, and the menu button is briefly disabled after each tap.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.R
import com.valvorix.common.common_delegates.databinding.ItemComposeViewBinding
import com.valvorix.common.common_delegates.databinding.LargeCardBinding
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.comments.CommentContentBlocker
import com.valvorix.common.common_models.domain.comments.CommentResponseModel
import com.valvorix.common.common_models.domain.comments.CommentsHeaderItem
import com.valvorix.common.common_models.domain.comments.ParentCommentModel
import com.valvorix.common.common_ui.presentation.compose.common.comments.renderCommentFromOtherApp
import com.valvorix.common.common_ui.presentation.compose.common.comments.renderTagFilters
import com.valvorix.common.common_ui.presentation.compose.common.content_blocker.commentContentBlockerView
import com.valvorix.common.common_ui.presentation.extensions.createCommentMenu
import com.valvorix.common.common_ui.presentation.extensions.createShareMenu
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentFromOtherAppUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentTagsFiltersUIModel

object CommentsDelegates {
    /**
     * Only the menu button is wired here. Its tap opens a reason picker, and the chosen reason is
     * sent with the id of the comment currently bound to this holder.
     */
    fun parentComment(
        onReportClick: (commentId: String, reason: String) -> Unit,
    ) = adapterDelegateViewBinding<ParentCommentModel, Any, LargeCardBinding>(
        { inflater, parent -> LargeCardBinding.inflate(inflater, parent, false) }
    ) {
        // Holds the popup from the latest tap, one per view holder.
        var menuPopup: PopupWindow? = null
        with(binding) {
            menu.setOnClickListener {
                // Lets the user pick a report reason for this comment
                menuPopup = context.createShareMenu(menu) { reason -> onReportClick(item.id, reason) }
            }
        }
    }

    /**
     * Every menu action reads item when the button is tapped, not when the holder is created, so a
     * recycled holder acts on the comment it shows now.
     */
    fun commentResponse(
        onReportClick: (commentId: String, reason: String) -> Unit,
        onHideReport: (commentId: String, reason: String) -> Unit,
        onCommentClick: (commentId: String?) -> Unit,
        onLikeClick: (commentId: String?) -> Unit,
        onBlockUserClick: (commentId: String, userId: String) -> Unit,
        onDeleteClick: (commentId: String) -> Unit,
    ) = adapterDelegateViewBinding<CommentResponseModel, Any, LargeCardBinding>(
        { inflater, parent -> LargeCardBinding.inflate(inflater, parent, false) }
    ) {
        var menuPopup: PopupWindow? = null
        with(binding) {
            menu.setOnClickListener { view ->
                menuPopup = showCommentMenu(
                    context,
                    menu,
                    item,
                    onCommentClick,
                    onHideReport,
                    onLikeClick,
                    onBlockUserClick,
                    onDeleteClick,
                ) {
                    // The report entry does not report directly. It opens a second popup to pick a
                    // reason, and that popup then becomes menuPopup.
                    menuPopup = context.createShareMenu(menu) { reason -> onReportClick(item.id, reason) }
                }
                // Block repeated taps on the menu button for a short while
                view.isEnabled = false
                // The same lambda instance must be posted and removed, because removeCallbacks
                // only cancels the exact Runnable that was posted.
                val enableView = { view.isEnabled = true }
                // A tap at 0 ms leaves the button disabled until about 500 ms, which blocks a
                // double tap from opening two menus.
                view.postDelayed(enableView, 500L)
                // When the view is not in a window, the pending re-enable is cancelled at once.
                if (!view.isAttachedToWindow) {
                    view.removeCallbacks(enableView)
                } else {
                    // Otherwise this listener cancels the pending re-enable if the view leaves the
                    // window, then unregisters itself so it runs once per tap.
                    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) = Unit

                        override fun onViewDetachedFromWindow(v: View) {
                            view.removeOnAttachStateChangeListener(this)
                            view.removeCallbacks(enableView)
                        }
                    })
                }
            }
        }
    }

    /**
     * The header and empty-state rows only inflate a fixed layout and bind no data.
     */
    fun commentHeaderModel() = adapterDelegate<CommentsHeaderItem, Any>(R.layout.item_comments_header) { }

    fun empty() = adapterDelegate<EmptyItem, Any>(R.layout.item_comments_empty) { }

    fun commentsTagsFilters(
        onClick: (Any) -> Unit,
    ) = adapterDelegateViewBinding<CommentTagsFiltersUIModel, Any, ItemComposeViewBinding>(
        { inflater, parent -> ItemComposeViewBinding.inflate(inflater, parent, false) }
    ) {
        // Content is set on every bind, so a recycled host view redraws with the new item's
        // filters. Click events go to onClick unchanged.
        bind {
            binding.root.setContent {
                renderTagFilters(item.filters, onClick)
            }
        }
    }

    fun commentsFromOtherApp(
        onClick: (Any) -> Unit,
    ) = adapterDelegateViewBinding<CommentFromOtherAppUIModel, Any, ItemComposeViewBinding>(
        { inflater, parent -> ItemComposeViewBinding.inflate(inflater, parent, false) }
    ) {
        // Content is replaced on each bind so the host view always renders the currently bound
        // item.
        bind {
            binding.root.setContent {
                renderCommentFromOtherApp(item, onClick)
            }
        }
    }

    fun commentContentBlocker(
        onClick: () -> Unit,
    ) = adapterDelegateViewBinding<CommentContentBlocker, Any, ItemComposeViewBinding>(
        { inflater, parent -> ItemComposeViewBinding.inflate(inflater, parent, false) }
    ) {
        // The blocker view takes no item data, only the click callback.
        bind {
            binding.root.setContent {
                commentContentBlockerView(onClick)
            }
        }
    }

    /**
     * Passes every argument to createCommentMenu in the same order. The last lambda takes no
     * arguments because the caller already knows which comment to report.
     */
    private fun showCommentMenu(
        context: Context,
        anchor: ImageView,
        comment: CommentResponseModel,
        onCommentClick: (commentId: String?) -> Unit,
        onHideReport: (commentId: String, reason: String) -> Unit,
        onLikeClick: (commentId: String?) -> Unit,
        onBlockUserClick: (commentId: String, userId: String) -> Unit,
        onDeleteClick: (commentId: String) -> Unit,
        onReportClick: () -> Unit,
    ): PopupWindow = context.createCommentMenu(
        anchor,
        comment,
        onCommentClick,
        onHideReport,
        onLikeClick,
        onBlockUserClick,
        onDeleteClick,
        onReportClick,
    )
}
