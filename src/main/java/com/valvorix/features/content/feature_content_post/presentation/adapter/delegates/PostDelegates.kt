/*
 * Builds the list delegates that render one post as a run of separate rows: author line, title,
 * header image, vote and comment footer, subscribe button and loader. Each factory takes callbacks
 * from the caller and returns a delegate for one model type over an `Any` list, so a single
 * adapter can mix these rows. Click listeners are attached once when a view holder is created and
 * read the currently bound `item` when they fire. The `bind` blocks refresh the views each time an
 * item is bound. The footer keeps its open popup per view holder and drops it on recycle.
 */
package com.valvorix.features.content.feature_content_post.presentation.adapter.delegates

import android.text.method.LinkMovementMethod
import androidx.appcompat.widget.PopupMenu
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.presentation.adapter.CommonContentBindingFunctions
import com.valvorix.common.common_delegates.presentation.adapter.VoteRatingBinder
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.user.UserShortInfoModel
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.extensions.createCommentMenu
import com.valvorix.common.common_ui.presentation.extensions.createReportMenu
import com.valvorix.common.common_ui.presentation.extensions.createShareMenu
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.extensions.showDeleteConfirmDialog
import com.valvorix.features.content.feature_content_core.databinding.ImageItemBinding
import com.valvorix.features.content.feature_content_post.LayoutIds
import com.valvorix.features.content.feature_content_post.databinding.PostActionsBinding
import com.valvorix.features.content.feature_content_post.databinding.PostButtonBinding
import com.valvorix.features.content.feature_content_post.databinding.PostItemBinding
import com.valvorix.features.content.feature_content_post.databinding.PostTitleBinding
import com.valvorix.features.content.feature_content_post.domain.models.FooterModel
import com.valvorix.features.content.feature_content_post.domain.models.PostAuthorsModel
import com.valvorix.features.content.feature_content_post.domain.models.PostFooterModel
import com.valvorix.features.content.feature_content_post.domain.models.PostHeaderModel
import com.valvorix.features.content.feature_content_post.domain.models.PostTitleModel

internal object PostDelegates {

    /**
     * Both the avatar and the blog name open the blog, while names inside the title text open user
     * profiles through the clickable spans built below.
     */
    fun authorDelegate(
        openBlogClickListener: (String) -> Unit,
        openProfileClickListener: (String) -> Unit,
        onPremiumClick: () -> Unit
    ) =
        adapterDelegateViewBinding<PostAuthorsModel, Any, PostItemBinding>(
            viewBinding = { inflater, root -> PostItemBinding.inflate(inflater, root, false) },
        ) {
            // Resolved once per view holder at creation, so rebinding does not look the strings up
            // again.
            val by = getString(StringResourceIds.comment_item_text_avatar_prefix_by)
            val likeString = getString(StringResourceIds.content_like_text_with_likes)
            binding.avatar.setOnClickListener {
                openBlogClickListener(item.blogId)
            }
            binding.subtitle.setOnClickListener {
                openBlogClickListener(item.blogId)
            }
            bind {
                binding.run {
                    subtitle.text = item.blogName
                    dateText.text = DateFormatter.formatRelativeTimeAlt(context, item.timestamp)
                    // An empty `blogImage` hides the avatar and skips the load, so no image
                    // request is made for an empty address.
                    avatar.setVisibilityState(item.blogImage.isNotEmpty())
                    if (item.blogImage.isNotEmpty()) {
                        avatar.loadImage(item.blogImage, DrawableIds.ic_avatar_default)
                    }
                    // Without this movement method the clickable spans in the title would not
                    // react to taps.
                    title.movementMethod = LinkMovementMethod.getInstance()
                    // Only `UserShortInfoModel` entries from `authors` become clickable names;
                    // other entries are dropped. With multiple authors the prefix is `likeString`
                    // instead of `by`.
                    title.text = CommonContentBindingFunctions.createMultiClickableText(
                        openProfileClickListener,
                        item.authors.filterIsInstance<UserShortInfoModel>(),
                        if (item.hasMultipleAuthors) likeString else by,
                        context,
                        onPremiumClick,
                        true
                    )
                }
            }
        }

    fun footerDelegate(
        openCommentsListener: (Boolean) -> Unit,
        voteClickListener: (PostFooterModel, com.valvorix.common.common_models.domain.vote.VoteResult) -> Unit,
        reportClickListener: (String) -> Unit,
        reportDialogShownListener: (String?) -> Unit,
        shareClickListener: (String, Boolean, Boolean) -> Unit,
        onAdminMenuClick: (AdminAction) -> Unit,
        onDeletePostClick: () -> Unit
    ) =
        adapterDelegateViewBinding<PostFooterModel, Any, PostActionsBinding>(
            viewBinding = { inflater, root -> PostActionsBinding.inflate(inflater, root, false) },
        ) {
            // Holds the popup this view holder last opened, so a later choice can replace it and
            // recycling can dismiss it.
            var menu: PopupMenu? = null
            binding.contentFooterComments.root.setOnClickListener {
                openCommentsListener(false)
            }
            binding.incVoteRating.rightAvatar.setOnClickListener {
                // Taps are ignored while `item.loading` is set, or when the arrow matches the vote
                // already cast. For example, with `selfVoteResult` equal to `VOTE_UP`, tapping the
                // right avatar does nothing, while tapping the left one sends `VOTE_DOWN`.
                if (!item.loading && item.voteRatingModel.selfVoteResult != com.valvorix.common.common_models.domain.vote.VoteResult.VOTE_UP) {
                    voteClickListener(item, com.valvorix.common.common_models.domain.vote.VoteResult.VOTE_UP)
                }
            }
            binding.incVoteRating.leftAvatar.setOnClickListener {
                if (!item.loading && item.voteRatingModel.selfVoteResult != com.valvorix.common.common_models.domain.vote.VoteResult.VOTE_DOWN) {
                    voteClickListener(item, com.valvorix.common.common_models.domain.vote.VoteResult.VOTE_DOWN)
                }
            }
            // The menu depends on the current user's roles. Holders of `MODERATOR_BLOG` get the
            // comment-style menu with admin actions. Everyone else gets the plain report menu.
            binding.postMenu.setOnClickListener {
                // Replaces the open menu with the list of report reasons
                val openReportMenu = {
                    menu = context.createShareMenu(binding.postMenu, reportClickListener::invoke)
                }
                menu =
                    if (item.currentUserRoles.contains(UserRole.MODERATOR_BLOG)) {
                        // Complaining here follows the same path as in the report menu: notify
                        // `reportDialogShownListener` with null, then swap in the report list.
                        context.createCommentMenu(
                            binding.postMenu,
                            onCopyClick = {},
                            onComplainClick = {
                                reportDialogShownListener(null)
                                openReportMenu()
                            },
                            onDeleteCommentClick = {
                                context.showDeleteConfirmDialog {
                                    // Runs only after the user confirms the delete dialog.
                                    onDeletePostClick()
                                }
                            },
                            onAddLikesToCommentClick = {
                                onAdminMenuClick(AdminAction(AdminActionType.ADD_LIKES))
                            },
                            onSubtractLikesFromCommentClick = {
                                onAdminMenuClick(AdminAction(AdminActionType.SUBTRACT_LIKES))
                            },
                            onTemporaryBanClick = {
                                onAdminMenuClick(AdminAction(AdminActionType.TEMPORARY_BAN))
                            },
                            onPermanentBanClick = {
                                onAdminMenuClick(AdminAction(AdminActionType.PERMANENTLY_BAN))
                            },
                            onEditCommentClick = {},
                            canEdit = false,
                        )
                    } else {
                        // Tapping the report entry notifies the listener with null and then
                        // replaces this menu with the report reasons.
                        context.createReportMenu(binding.postMenu) {
                            reportDialogShownListener(null)
                            openReportMenu()
                        }
                    }
            }
            // Sends the post URL with the first flag false; the header image sends the same URL
            // with it true.
            binding.firstIcon.setOnClickListener {
                shareClickListener(item.url, false, true)
            }
            // Dismissing here keeps a popup from staying attached to a view that is about to show
            // a different post.
            onViewRecycled {
                menu?.dismiss()
                menu = null
            }
            bind {
                binding.run {
                    // On the user's own post the vote controls are bound with `false` and the
                    // overflow menu is hidden.
                    VoteRatingBinder.bindVoteRating(!item.selfPost, incVoteRating, item.voteRatingModel)
                    postMenu.setVisibilityState(!item.selfPost)
                    CommonContentBindingFunctions.bindCommentsCounter(contentFooterComments, item.commentsCount)
                }
            }
        }

    /**
     * Tapping the comments counter here passes `true` to `openCommentsListener`, while the
     * footer's counter passes `false`.
     */
    fun headerDelegate(openCommentsListener: (Boolean) -> Unit, shareClickListener: (String, Boolean, Boolean) -> Unit) =
        adapterDelegateViewBinding<PostHeaderModel, Any, ImageItemBinding>(
            viewBinding = { inflater, root -> ImageItemBinding.inflate(inflater, root, false) },
        ) {
            binding.loaderState.root.setOnClickListener {
                openCommentsListener(true)
            }
            binding.imageView.setOnClickListener {
                shareClickListener(item.url, true, true)
            }
            bind {
                CommonContentBindingFunctions.bindCommentsCounter(binding.loaderState, item.commentsCount)
            }
        }

    /**
     * Has no bind block; the `postFooter` layout is inflated and shown unchanged for every
     * `LoaderItem`.
     */
    fun loaderDelegate() =
        adapterDelegate<LoaderItem, Any>(LayoutIds.postFooter) {
        }

    /**
     * Has no bind block, so nothing on the button changes per item; only the click reads the
     * current `blogId`.
     */
    fun subscribeDelegate(subscribeBlogListener: (String) -> Unit) =
        adapterDelegateViewBinding<FooterModel, Any, PostButtonBinding>(
            viewBinding = { inflater, root -> PostButtonBinding.inflate(inflater, root, false) },
        ) {
            binding.button.setOnClickListener {
                subscribeBlogListener(item.blogId)
            }
        }

    fun titleDelegate() =
        adapterDelegateViewBinding<PostTitleModel, Any, PostTitleBinding>(
            viewBinding = { inflater, root -> PostTitleBinding.inflate(inflater, root, false) },
        ) {
            bind {
                binding.run {
                    commentText.text = item.title
                    stats.label.text = item.specialLabel
                    // The label is hidden when `specialLabel` is empty, so an empty text leaves no
                    // blank space in the stats row.
                    stats.label.setVisibilityState(item.specialLabel.isNotEmpty())
                }
            }
        }
}
