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
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import com.google.android.material.imageview.ShapeableImageView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.LayoutIds
import com.valvorix.common.common_delegates.R
import com.valvorix.common.common_delegates.ViewIds
import com.valvorix.common.common_delegates.databinding.ConstraintImageTextBinding
import com.valvorix.common.common_delegates.databinding.DelegateContentBinding
import com.valvorix.common.common_delegates.databinding.ItemComposeViewBinding
import com.valvorix.common.common_delegates.databinding.LargeCardBinding
import com.valvorix.common.common_delegates.databinding.ShapeableAvatarsBinding
import com.valvorix.common.common_delegates.databinding.SingleTextFrameBinding
import com.valvorix.common.common_delegates.databinding.UserInfoRowBinding
import com.valvorix.common.common_delegates.presentation.adapter.VoteRatingBinder
import com.valvorix.common.common_models.domain.AppBadgeModel
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.comments.CommentContentBlocker
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.comments.CommentResponseModel
import com.valvorix.common.common_models.domain.comments.CommentResponsesPaginationModel
import com.valvorix.common.common_models.domain.comments.CommentsHeaderItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.comments.LoadMoreResponsesModel
import com.valvorix.common.common_models.domain.comments.ParentCommentModel
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.compose.common.comments.CommentFromOtherAppView
import com.valvorix.common.common_ui.presentation.compose.common.comments.CommentTagFiltersViews
import com.valvorix.common.common_ui.presentation.compose.common.content_blocker.CommentContentBlockerView
import com.valvorix.common.common_ui.presentation.extensions.buildClickableText
import com.valvorix.common.common_ui.presentation.extensions.createCommentMenu
import com.valvorix.common.common_ui.presentation.extensions.createShareMenu
import com.valvorix.common.common_ui.presentation.extensions.createTimedOwnerMenu
import com.valvorix.common.common_ui.presentation.extensions.enableAutoLinks
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.parseColor
import com.valvorix.common.common_ui.presentation.extensions.setColorSpan
import com.valvorix.common.common_ui.presentation.extensions.setEnabledWithAlpha
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.extensions.showConfirmDialog
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentFromOtherAppUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentTagFilterUIModel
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
        var menuPopup: PopupMenu? = null
        with(binding) {
            badgeIcon.setOnClickListener {
                // Lets the user pick a report reason for this comment
                menuPopup = context.createShareMenu(badgeIcon) { reason -> onReportClick(item.id, reason) }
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
        var menuPopup: PopupMenu? = null
        with(binding) {
            badgeIcon.setOnClickListener { view ->
                menuPopup = showCommentMenu(
                    context,
                    badgeIcon,
                    item,
                    onCommentClick,
                    onHideReport,
                    onLikeClick,
                    onBlockUserClick,
                    onDeleteClick,
                ) {
                    // The report entry does not report directly. It opens a second popup to pick a
                    // reason, and that popup then becomes menuPopup.
                    menuPopup = context.createShareMenu(badgeIcon) { reason -> onReportClick(item.id, reason) }
                }
                // Block repeated taps on the menu button for a short while
                view.isEnabled = false
                // The same Runnable instance must be posted and removed, because removeCallbacks
                // only cancels the exact Runnable that was posted.
                val enableView = Runnable { view.isEnabled = true }
                // A tap at 0 ms leaves the button disabled until about 500 ms, which blocks a
                // double tap from opening two menus.
                view.postDelayed(enableView, 500L)
                // When the view is not in a window, the pending re-enable is cancelled and the
                // view is re-enabled at once.
                if (!view.isAttachedToWindow) {
                    view.removeCallbacks(enableView)
                    view.isEnabled = true
                } else {
                    // Otherwise this listener cancels the pending re-enable and re-enables the view
                    // if it leaves the window, then unregisters itself so it runs once per tap.
                    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) = Unit

                        override fun onViewDetachedFromWindow(v: View) {
                            view.removeOnAttachStateChangeListener(this)
                            view.removeCallbacks(enableView)
                            view.isEnabled = true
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
                CommentTagFiltersViews(item.filters.filterIsInstance<CommentTagFilterUIModel>(), onClick)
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
                CommentFromOtherAppView(item) { onClick(item) }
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
                CommentContentBlockerView(onClick)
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
    ): PopupMenu = context.createCommentMenu(
        anchor,
        { onCommentClick(comment.id) },
        onReportClick,
        { onLikeClick(comment.id) },
        { onHideReport(comment.id, comment.comment) },
        { onBlockUserClick(comment.id, comment.userId) },
        { onBlockUserClick(comment.id, comment.userId) },
        { onDeleteClick(comment.id) },
        {},
        false,
    )

    fun loader() = adapterDelegate<LoaderItem, Any>(R.layout.loader_layout) {}

    fun parentComment(
        openProfileListener: (String) -> Unit,
        replyListener: (ParentCommentModel) -> Unit,
        voteClickListener: (String, VoteRatingModel, VoteResult) -> Unit,
        reportDialogShownListener: (String?) -> Unit,
        onReportClick: (String, String) -> Unit,
        onDeleteCommentClick: (String, Boolean) -> Unit,
        onEditClick: (String, String) -> Unit,
        onCopyCommentClick: (String) -> Unit,
        onAdminCommentMenuClick: (AdminAction) -> Unit,
        commentParentRead: (Boolean?, String) -> Unit = { _, _ -> },
        onShowHiddenCommentClick: (String) -> Unit,
        onCommentAppBadgeClick: (AppBadgeModel?) -> Unit = {},
        onPremiumClick: () -> Unit,
    ) = adapterDelegateViewBinding<ParentCommentModel, Any, DelegateContentBinding>(
        { inflater, root -> DelegateContentBinding.inflate(inflater, root, false) },
    ) {
        // The two backgrounds are resolved once when the holder is created and reused on every
        // bind.
        val parentBackgroundSelected = getDrawable(DrawableIds.parentBackgroundSelected)
        val parentBackground = getDrawable(DrawableIds.parentBackground)
        var popupMenu: PopupMenu? = null

        with(binding) {
            // Listeners are attached once per holder and read item when clicked, so a recycled
            // holder always acts on the comment it currently shows.
            imageStart.setOnClickListener {
                openProfileListener(item.userId)
            }
            valueText.setOnClickListener {
                // When shouldShowAppModalOnAction is set, reply and vote taps go to
                // onCommentAppBadgeClick, even when commentAppBadge is null.
                if (item.shouldShowAppModalOnAction) {
                    onCommentAppBadgeClick(item.commentAppBadge)
                } else {
                    replyListener(item)
                }
            }
            footer.rightAvatar.setOnClickListener {
                // Vote taps are ignored while the item is loading. This check comes before the app
                // modal branch, so a loading item opens nothing.
                if (item.loading) return@setOnClickListener
                if (item.shouldShowAppModalOnAction) {
                    onCommentAppBadgeClick(item.commentAppBadge)
                } else {
                    voteClickListener(item.id, item.voteRatingModel, VoteResult.VOTE_UP)
                }
            }
            footer.leftAvatar.setOnClickListener {
                if (item.loading) return@setOnClickListener
                if (item.shouldShowAppModalOnAction) {
                    onCommentAppBadgeClick(item.commentAppBadge)
                } else {
                    voteClickListener(item.id, item.voteRatingModel, VoteResult.VOTE_DOWN)
                }
            }
            header.subtitle.setOnClickListener {
                onShowHiddenCommentClick(item.id)
            }
            actions.root.setOnClickListener {
                // Unlike the reply and vote taps, a tap on the badge row does nothing when
                // commentAppBadge is null.
                item.commentAppBadge?.let {
                    onCommentAppBadgeClick(it)
                }
            }
            arrowIcon.setOnClickListener {
                popupMenu?.dismiss()
                popupMenu = buildCommentMenu(
                    root.context,
                    arrowIcon,
                    item,
                    onAdminCommentMenuClick,
                    onDeleteCommentClick,
                    onCopyCommentClick,
                    onEditClick,
                    reportDialogShownListener,
                ) {
                    onReportClick(item.id, item.userId)
                }
            }
        }
        // Dismisses the open menu when the holder goes away
        onViewDetachedFromWindow {
            popupMenu?.dismiss()
            popupMenu = null
        }
        bind {
            // This runs on every bind, including rebinds of the same item, so the receiver sees
            // repeated calls for one comment.
            commentParentRead(item.readByUser, item.id)
            with(binding) {
                // The background is set on every bind because a recycled holder keeps the one
                // chosen for its previous item.
                root.background = if (item.hasResponses) parentBackground else parentBackgroundSelected

                // isDeleted is checked first, so a comment that is both deleted and hidden gets
                // the deleted layout. Each branch resets the shared views it touches, because
                // holders are reused.
                when {
                    item.deleted -> {
                        applyHiddenCommentLayout(valueText, subtitleText, firstGroup, secondGroup, arrowIcon, footer, header)
                    }

                    item.hidden -> {
                        // The layout must be applied before bindCommentHeader. The layout makes
                        // tvReply visible, and the header then hides it again for the user's own
                        // comments.
                        applyCommentLayout(root, thirdGroup, secondGroup, header, valueText, footer, arrowIcon)
                        bindCommentHeader(imageStart, titleText, dateText, subtitleText, item, valueText, onPremiumClick) {
                            openProfileListener(item.userId)
                        }
                    }

                    else -> {
                        applyDeletedCommentLayout(root, firstGroup, secondGroup, thirdGroup, header, valueText, footer, arrowIcon)
                        bindCommentHeader(imageStart, titleText, dateText, subtitleText, item, valueText, onPremiumClick) {
                            openProfileListener(item.userId)
                        }
                    }
                }
                // Voting is enabled only when the when branch above showed a regular comment.
                VoteRatingBinder.bindVoteRating(!item.deleted && !item.hidden, footer, item.voteRatingModel)
                bindCommentAppBadge(item.showAppBadge, actions, item.commentAppBadge)

                // When readByUser is null, the read marker is left as the previous bind set it.
                item.readByUser?.let { read ->
                    imageEnd.setVisibilityState(!read)
                }
                // Auto links are re-enabled after tvComment.text has been replaced by this bind.
                subtitleText.enableAutoLinks()
            }
        }
    }

    fun responsesPagination(loadMoreResponsesListener: (String) -> Unit) =
        adapterDelegateViewBinding<CommentResponsesPaginationModel, Any, SingleTextFrameBinding>(
            { inflater, root -> SingleTextFrameBinding.inflate(inflater, root, false) },
        ) {
            binding.textView.setOnClickListener {
                loadMoreResponsesListener(item.parentId)
            }
            bind {
                // countForShowInLoadMore both selects the plural form and fills the number into
                // it.
                binding.textView.text = context.resources.getQuantityString(
                    StringIds.responsesQuantityFormat,
                    item.countForShowInLoadMore,
                    item.countForShowInLoadMore,
                )
            }
        }

    fun commentResponse(
        openProfileListener: (String) -> Unit,
        replyListener: (CommentResponseModel) -> Unit,
        voteClickListener: (String, VoteRatingModel, VoteResult) -> Unit,
        expandParentListener: (String) -> Unit,
        onReportClick: (String, String) -> Unit,
        onDeleteClick: (String, Boolean) -> Unit,
        onEditClick: (String, String) -> Unit,
        reportDialogShownListener: (String?) -> Unit,
        commentRead: (Long, Boolean?) -> Unit = { _, _ -> },
        onCopyCommentClick: (String) -> Unit,
        onAdminCommentMenuClick: (AdminAction) -> Unit,
        onShowHiddenCommentClick: (String) -> Unit,
        onCommentAppBadgeClick: (AppBadgeModel?) -> Unit = {},
        onPremiumClick: () -> Unit,
    ) = adapterDelegateViewBinding<CommentResponseModel, Any, LargeCardBinding>(
        { inflater, root -> LargeCardBinding.inflate(inflater, root, false) },
    ) {
        // All resources used in bind are resolved once per holder rather than on each bind.
        val selectedBackground = getDrawable(DrawableIds.commentBackgroundSelected)
        val defaultBackground = getDrawable(DrawableIds.commentBackground)
        val deletedAuthorText = getString(StringResourceIds.deletedAuthorName)
        val color = getColor(ColorIds.replyNameColor)
        val replyPrefixText = getString(StringResourceIds.replyPrefix)
        val replySeparatorText = getString(StringResourceIds.replySeparator)
        val replyTargetText = getString(StringResourceIds.replyTarget)
        var popupMenu: PopupMenu? = null

        with(binding) {
            avatarImage.setOnClickListener {
                openProfileListener(item.userId)
            }
            actionText.setOnClickListener {
                if (item.shouldShowAppModalOnAction) {
                    onCommentAppBadgeClick(item.commentAppBadge)
                } else {
                    replyListener(item)
                }
            }
            footerBinding.rightAvatar.setOnClickListener {
                if (item.loading) return@setOnClickListener
                if (item.shouldShowAppModalOnAction) {
                    onCommentAppBadgeClick(item.commentAppBadge)
                } else {
                    voteClickListener(item.id, item.voteRatingModel, VoteResult.VOTE_UP)
                }
            }
            footerBinding.leftAvatar.setOnClickListener {
                if (item.loading) return@setOnClickListener
                if (item.shouldShowAppModalOnAction) {
                    onCommentAppBadgeClick(item.commentAppBadge)
                } else {
                    voteClickListener(item.id, item.voteRatingModel, VoteResult.VOTE_DOWN)
                }
            }
            // This tap only expands. Once isExpanded is true, further taps are ignored and nothing
            // collapses the parent here.
            captionText.setOnClickListener {
                if (!item.expanded) {
                    expandParentListener(item.id)
                }
            }
            headerBinding.subtitle.setOnClickListener {
                onShowHiddenCommentClick(item.id)
            }
            bodyBinding.root.setOnClickListener {
                item.commentAppBadge?.let {
                    onCommentAppBadgeClick(it)
                }
            }
            badgeIcon.setOnClickListener {
                popupMenu?.dismiss()
                popupMenu = buildCommentMenu(
                    root.context,
                    badgeIcon,
                    item,
                    onAdminCommentMenuClick,
                    onDeleteClick,
                    onCopyCommentClick,
                    onEditClick,
                    reportDialogShownListener,
                ) {
                    onReportClick(item.id, item.userId)
                }
            }
        }
        // Dismisses the open menu when the holder goes away
        onViewDetachedFromWindow {
            popupMenu?.dismiss()
            popupMenu = null
        }
        bind {
            // Unlike the parent delegate, responses report read state keyed by dateTime, not by
            // id.
            commentRead(item.dateTime, item.readByUser)
            with(binding) {
                // Only the last response in a thread gets the default background; all others use
                // the selected one.
                root.background = if (item.last) defaultBackground else selectedBackground

                when {
                    item.deleted -> {
                        applyHiddenCommentLayout(actionText, subtitleText, groupFirst, groupSecond, badgeIcon, footerBinding, headerBinding)
                    }

                    item.hidden -> {
                        // As in the parent delegate, the layout goes first so that
                        // bindCommentHeader can hide tvReply for own comments.
                        applyCommentLayout(root, groupThird, groupSecond, headerBinding, actionText, footerBinding, badgeIcon)
                        bindCommentHeader(avatarImage, titleText, dateText, subtitleText, item, actionText, onPremiumClick) {
                            openProfileListener(item.userId)
                        }
                        // A hidden response never shows its parent's text, whatever isExpanded
                        // says.
                        priceText.setVisibilityState(false)
                    }

                    else -> {
                        applyDeletedCommentLayout(root, groupFirst, groupSecond, groupThird, headerBinding, actionText, footerBinding, badgeIcon)
                        bindCommentHeader(avatarImage, titleText, dateText, subtitleText, item, actionText, onPremiumClick) {
                            openProfileListener(item.userId)
                        }
                        // If the parent comment is deleted, the reply line shows the deleted
                        // author placeholder instead of its user name.
                        captionText.text = buildReplyText(
                            replyPrefixText,
                            replyTargetText,
                            replySeparatorText,
                            if (item.parentCommentModel.deleted) deletedAuthorText else item.parentCommentModel.userName,
                            color,
                        )
                        priceText.text = item.parentCommentModel.comment
                        // The parent text is always assigned, but it is shown only while the
                        // response is expanded.
                        priceText.setVisibilityState(item.expanded)
                    }
                }
                VoteRatingBinder.bindVoteRating(!item.deleted && !item.hidden, footerBinding, item.voteRatingModel)
                bindCommentAppBadge(item.showAppBadge, bodyBinding, item.commentAppBadge)
                item.readByUser?.let { read ->
                    coverImage.setVisibilityState(!read, false)
                }
                subtitleText.enableAutoLinks()
                // Both text views get new text on this bind, so both need auto links re-enabled.
                priceText.enableAutoLinks()
            }
        }
    }

    /**
     * Builds the reply line: [prefix], [target] in [color], [separator], then [author] in [color].
     */
    private fun buildReplyText(
        prefix: String,
        target: String,
        separator: String,
        author: String,
        color: Int,
    ): SpannableStringBuilder {
        // Each color span is placed using the builder's length right after its own append, so
        // later appends do not move it.
        val builder = SpannableStringBuilder(prefix)
        builder.append(target)
        builder.setColorSpan(color, builder.length - target.length, builder.length)
        builder.append(separator)
        builder.append(author)
        builder.setColorSpan(color, builder.length - author.length, builder.length)
        return builder
    }

    /**
     * Builds the comment popup menu: moderators get the admin menu,
     * everyone else gets the owner/report menu.
     */
    private fun buildCommentMenu(
        context: Context,
        anchor: ImageView,
        model: CommentModel,
        onAdminCommentMenuClick: (AdminAction) -> Unit,
        onDeleteCommentClick: (String, Boolean) -> Unit,
        onCopyCommentClick: (String) -> Unit,
        onEditCommentClick: (String, String) -> Unit,
        reportDialogShownListener: (String?) -> Unit,
        onReportOptionClick: () -> Unit,
    ): PopupMenu =
        if (model.currentUserRoles.contains(UserRole.MODERATOR_COMMENT)) {
            // The moderator check overrides ownership. A moderator gets the admin menu even for
            // their own comment, and isSelfComment is passed on to it.
            val isSelfComment = model.selfComment
            // The like actions target the comment id, while both ban actions target the author's
            // userId.
            context.createCommentMenu(
                anchor,
                { onCopyCommentClick(model.comment) },
                {
                    // The moderator path reports with a null id; the regular path at the report
                    // option below passes the comment id.
                    reportDialogShownListener(null)
                    onReportOptionClick()
                },
                { onAdminCommentMenuClick(AdminAction(AdminActionType.ADD_LIKES, model.id)) },
                { onAdminCommentMenuClick(AdminAction(AdminActionType.SUBTRACT_LIKES, model.id)) },
                { onAdminCommentMenuClick(AdminAction(AdminActionType.TEMPORARY_BAN, model.userId)) },
                { onAdminCommentMenuClick(AdminAction(AdminActionType.PERMANENTLY_BAN, model.userId)) },
                { onDeleteCommentClick(model.id, model.selfComment) },
                { onEditCommentClick(model.id, model.comment) },
                isSelfComment,
            )
        } else {
            context.createTimedOwnerMenu(
                anchor,
                model.selfComment,
                model.dateTime,
                {
                    // The report dialog listener is called before onReportOptionClick, so it sees
                    // the comment id first.
                    reportDialogShownListener(model.id)
                    onReportOptionClick()
                },
                {
                    // Only the regular menu asks for confirmation before deleting. The moderator
                    // delete calls onDeleteCommentClick directly.
                    context.showConfirmDialog {
                        onDeleteCommentClick(model.id, model.selfComment)
                    }
                },
                { onEditCommentClick(model.id, model.comment) },
            )
        }

    private fun bindCommentHeader(
        avatarImage: ShapeableImageView,
        nameText: TextView,
        dateText: TextView,
        commentText: TextView,
        model: CommentModel,
        replyText: TextView,
        onPremiumClick: () -> Unit,
        onNameClick: () -> Unit,
    ) {
        // avatarPlaceholder is passed with avatarUrl so the avatar always gets an image to show.
        avatarImage.loadImage(model.avatar, DrawableIds.avatarPlaceholder)
        // A null premium flag is treated as not premium.
        nameText.text = model.userName.buildClickableText(
            model.authorHasActivePremium ?: false,
            commentText.context,
            onPremiumClick,
            onNameClick,
        )
        // Without LinkMovementMethod, the clickable spans built into the name text would not
        // receive taps.
        nameText.movementMethod = LinkMovementMethod.getInstance()
        dateText.text = DateFormatter.formatRelativeDateTimeWithContext(dateText.context, model.dateTime)
        commentText.text = model.comment
        // Users can't reply to their own comments, so the reply action is hidden for them.
        replyText.setVisibilityState(!model.selfComment)
    }

    /**
     * Regular comment: body visible, actions enabled, footer placed below the comment body.
     */
    private fun applyDeletedCommentLayout(
        constraintLayout: ConstraintLayout,
        commentGroup: Group,
        deletedCommentGroup: Group,
        commentBodyGroup: Group,
        hiddenView: ConstraintImageTextBinding,
        replyText: TextView,
        voteRating: ShapeableAvatarsBinding,
        menuIcon: ImageView,
    ) {
        // This shows the regular layout: the comment body, reply, votes and menu are all visible
        // or enabled.
        val set = ConstraintSet()
        commentGroup.setVisibilityState(true)
        commentBodyGroup.setVisibilityState(true)
        deletedCommentGroup.setVisibilityState(false)
        hiddenView.root.setVisibilityState(false)
        replyText.setVisibilityState(true)
        replyText.setEnabledWithAlpha(true)
        voteRating.root.setEnabledWithAlpha(true)
        voteRating.rightAvatar.setEnabledWithAlpha(true)
        voteRating.leftAvatar.setEnabledWithAlpha(true)
        menuIcon.setVisibilityState(true)
        menuIcon.setEnabledWithAlpha(true)
        // The clone is taken after the visibility changes above, so applyTo carries those new
        // visibilities rather than the old ones.
        set.clone(constraintLayout)
        // The footer is anchored below the comment body here, and below the hidden container in
        // applyCommentLayout.
        set.connect(ViewIds.footer, ConstraintSet.TOP, ViewIds.subtitleText, ConstraintSet.BOTTOM)
        set.applyTo(constraintLayout)
    }

    /**
     * Deleted comment: texts cleared, actions hidden, deleted marker shown.
     */
    private fun applyHiddenCommentLayout(
        replyText: TextView,
        commentText: TextView,
        commentGroup: Group,
        deletedCommentGroup: Group,
        menuIcon: ImageView,
        voteRating: ShapeableAvatarsBinding,
        hiddenView: ConstraintImageTextBinding,
    ) {
        // Texts are cleared, not just hidden, so the deleted row keeps no content from a recycled
        // holder.
        commentText.text = ""
        commentText.setVisibilityState(false)
        replyText.text = ""
        replyText.setVisibilityState(false)
        // Here the menu and vote row are hidden, while the hidden comment layout keeps them
        // visible but disabled.
        menuIcon.setVisibilityState(false)
        voteRating.root.setVisibilityState(false)
        commentGroup.setVisibilityState(false)
        deletedCommentGroup.setVisibilityState(true)
        hiddenView.root.setVisibilityState(false)
    }

    /**
     * Hidden comment: body replaced by the hidden view, actions disabled,
     * footer placed below the hidden view.
     */
    private fun applyCommentLayout(
        constraintLayout: ConstraintLayout,
        commentBodyGroup: Group,
        deletedCommentGroup: Group,
        hiddenView: ConstraintImageTextBinding,
        replyText: TextView,
        voteRating: ShapeableAvatarsBinding,
        menuIcon: ImageView,
    ) {
        // This shows the hidden layout: the body is swapped for the hidden view, and reply, votes
        // and menu stay visible but disabled.
        val set = ConstraintSet()
        deletedCommentGroup.setVisibilityState(false)
        commentBodyGroup.setVisibilityState(false)
        hiddenView.root.setVisibilityState(true)
        replyText.setVisibilityState(true)
        replyText.setEnabledWithAlpha(false)
        voteRating.root.setEnabledWithAlpha(false)
        voteRating.rightAvatar.setEnabledWithAlpha(false)
        voteRating.leftAvatar.setEnabledWithAlpha(false)
        menuIcon.setVisibilityState(true)
        menuIcon.setEnabledWithAlpha(false)
        // The same clone-after-visibility order as in applyDeletedCommentLayout is needed here.
        set.clone(constraintLayout)
        set.connect(ViewIds.footer, ConstraintSet.TOP, ViewIds.header, ConstraintSet.BOTTOM)
        set.applyTo(constraintLayout)
    }

    private fun bindCommentAppBadge(
        isVisible: Boolean,
        badgeBinding: UserInfoRowBinding,
        badge: AppBadgeModel?,
    ) {
        // Visibility follows isVisible alone. Logo, name and tint are set only when a badge is
        // present.
        badgeBinding.root.setVisibilityState(isVisible)
        if (badge != null) {
            badgeBinding.icon.loadImage(badge.appLogo)
            badgeBinding.label.text = badge.appName
            // Badge tint depends on the current night mode
            val isNightMode = (badgeBinding.root.context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            badgeBinding.container.backgroundTintList = ColorStateList.valueOf(
                if (isNightMode) badge.appDarkColor.parseColor() else badge.appLightColor.parseColor(),
            )
        }
    }


    /**
     * A layout-only delegate: it inflates loadMoreLayout and binds nothing from the item.
     */
    fun loadMoreResponses() = adapterDelegate<LoadMoreResponsesModel, Any>(LayoutIds.loadMoreLayout) {}
}
