/*
 * Supplies adapterdelegates4 delegates for a RecyclerView whose items are a mixed List<Any>: plain
 * empty and loader rows, a post card with voting and a context menu, and a row that hosts a
 * Compose feed-type switcher. For the post card, createPostWithVoteDelegate inflates
 * MatchCardBinding and calls bindPostWithVote once per view holder, which wires click listeners
 * and registers a bind block that fills the views each time a PostFeedModel is bound. Tapping the
 * menu button asks buildPostMenu to pick a menu from the current user's roles and authorship. The
 * holder keeps one popup reference, replaced by each newly built menu and dismissed when the view
 * is recycled.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.PopupMenu

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.R
import com.valvorix.common.common_delegates.databinding.ComposeBinding
import com.valvorix.common.common_delegates.databinding.MatchCardBinding
import com.valvorix.common.common_delegates.presentation.adapter.CommonContentBindingFunctions
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.admin.AdminActionType
import com.valvorix.common.common_models.domain.posts.PostFeedModel
import com.valvorix.common.common_models.domain.posts.PostStatus
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_ui.presentation.compose.common.ButtonsSwitcherRow
import com.valvorix.common.common_ui.presentation.extensions.createOwnerMenu
import com.valvorix.common.common_ui.presentation.extensions.createPostMenu
import com.valvorix.common.common_ui.presentation.extensions.createReportMenu
import com.valvorix.common.common_ui.presentation.extensions.createShareMenu
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.extensions.showDeleteConfirmDialog
import com.valvorix.common.common_ui.presentation.ui_model.feed.PostFeedTypeButtonSwitcherUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.ButtonSwitcherUIModel

/**
 * Stateless holder of delegate factories; every state a delegate needs lives in the view holder
 * created by the adapterdelegates DSL.
 */
object CommonPostsDelegates {

    /**
     * Inflates empty_layout for EmptyItem entries and binds nothing, so the row looks the same for
     * every such item.
     */
    fun createEmptyDelegate(): AdapterDelegate<List<Any>> {
        return adapterDelegate<EmptyItem, Any>(R.layout.empty_layout) {}
    }

    /**
     * Same pattern as the empty delegate, for LoaderItem rows using loader_layout.
     */
    fun createLoaderDelegate(): AdapterDelegate<List<Any>> {
        return adapterDelegate<LoaderItem, Any>(R.layout.loader_layout) {}
    }

    /**
     * Builds the delegate that claims PostFeedModel items (with a post) in a mixed List<Any>. Callbacks with defaults are
     * optional, and showBlog and showOwnerMenu are off unless the caller enables them.
     */
    fun createPostWithVoteDelegate(
        openPostListener: (item: Any) -> Unit,
        reportClickListener: (postId: String, reason: String) -> Unit = { _, _ -> },
        commentsClickListener: (postId: String) -> Unit,
        reportDialogShownListener: (postId: String) -> Unit = {},
        blogClickListener: (blogId: String) -> Unit = {},
        onDeleteClick: (id: String) -> Unit,
        onEditClick: (id: String) -> Unit = {},
        showBlog: Boolean = false,
        showOwnerMenu: Boolean = false,
        onAdminMenuClick: (AdminAction) -> Unit,
        onDeleteOwnPostClick: (id: String) -> Unit = {},
        onPremiumClick: () -> Unit,
    ): AdapterDelegate<List<Any>> {
        // The on predicate adds a second condition to the type check, so a PostFeedModel whose
        // post is null is not claimed here and must be handled by another delegate in the same
        // adapter.
        return adapterDelegateViewBinding<PostFeedModel, Any, MatchCardBinding>(
            { inflater, root ->
                inflatePostWithVoteBinding(inflater, root)
            },
            on = { item, _, _ -> item is PostFeedModel && item.post != null },
        ) {
            bindPostWithVote(
                blogClickListener = blogClickListener,
                commentsClickListener = commentsClickListener,
                openPostListener = openPostListener,
                onAdminMenuClick = onAdminMenuClick,
                onDeleteClick = onDeleteClick,
                onEditClick = onEditClick,
                reportDialogShownListener = reportDialogShownListener,
                showOwnerMenu = showOwnerMenu,
                onDeleteOwnPostClick = onDeleteOwnPostClick,
                reportClickListener = reportClickListener,
                showBlog = showBlog,
                onPremiumClick = onPremiumClick,
            )
        }
    }

    /**
     * Runs once when the view holder is created: listeners set here read the holder's current item
     * at click time, while the bind block runs on every rebind.
     */
    private fun AdapterDelegateViewBindingViewHolder<PostFeedModel, MatchCardBinding>.bindPostWithVote(
        blogClickListener: (blogId: String) -> Unit,
        commentsClickListener: (postId: String) -> Unit,
        openPostListener: (item: Any) -> Unit,
        onAdminMenuClick: (AdminAction) -> Unit,
        onDeleteClick: (id: String) -> Unit,
        onEditClick: (id: String) -> Unit,
        reportDialogShownListener: (postId: String) -> Unit,
        showOwnerMenu: Boolean,
        onDeleteOwnPostClick: (id: String) -> Unit,
        reportClickListener: (postId: String, reason: String) -> Unit,
        showBlog: Boolean,
        onPremiumClick: () -> Unit,
    ) {
        // The popup currently shown from the menu button, dismissed when the view is recycled
        var popupMenu: PopupMenu? = null
        // Dismisses and forgets the current popup; used only on recycle.
        val clearMenu = { popupMenu?.dismiss(); popupMenu = null }

        binding.matchIconText.root.setOnClickListener {
            // When blogInfo or its id is null the listener still fires, receiving an empty string
            // instead of being skipped.
            blogClickListener.invoke(item.post?.blogInfo?.id ?: "")
        }
        binding.matchHeader.root.setOnClickListener {
            // The comments callback gets the feed model's id, not an id taken from the nested
            // post.
            commentsClickListener.invoke(item.id)
        }
        // Tapping the card passes the whole UserPost, not just its id.
        binding.root.setOnClickListener {
            item.post?.let(openPostListener)
        }

        // Each tap builds a fresh menu and overwrites popupMenu. The report entries call
        // onDismissMenu, which replaces that reference with a second popup anchored to the same
        // button; the reason picked there goes to reportClickListener together with the id of the
        // item bound when it is picked.
        binding.matchImage.setOnClickListener {
            popupMenu = buildPostMenu(
                context = context,
                view = binding.matchImage,
                post = item,
                onAdminMenuClick = onAdminMenuClick,
                onDeleteClick = onDeleteClick,
                onEditClick = onEditClick,
                onReportDialogShown = reportDialogShownListener,
                showOwnerMenu = showOwnerMenu,
                onDismissMenu = {
                    popupMenu = context.createShareMenu(binding.matchImage) { reason ->
                        reportClickListener.invoke(item.id, reason)
                    }
                },
                onDeleteOwnPostClick = onDeleteOwnPostClick,
            )
        }

        // Dismissing here stops a menu opened for an earlier binding from firing callbacks after
        // the holder has been rebound to another post.
        onViewRecycled {
            clearMenu()
        }

        bind {
            // Relies on the delegate's on predicate, which only accepts items whose post is
            // non-null.
            val post = item.post!!
            // The menu button's visibility depends on whether the post's status is anything other
            // than UNPUBLISHED.
            binding.matchImage.setVisibilityState(post.status != PostStatus.UNPUBLISHED)
            // Time, comment counter and voting also receive the status, so each binding function
            // can adapt its view to it.
            CommonContentBindingFunctions.bindTime(
                binding.matchCaption,
                post.timeOfPublication,
                post.timeOfModification,
                post.status,
            )
            CommonContentBindingFunctions.bindImage(
                binding.matchShapeableImage,
                post.image,
            )
            CommonContentBindingFunctions.bindStructuredDescription(
                binding.matchTitle,
                post.body,
            )
            // showBlog and onPremiumClick are fixed when the delegate is built, so every card in
            // this adapter shares them.
            CommonContentBindingFunctions.bindBlog(
                binding.matchIconText,
                post.blogInfo,
                post.author,
                showBlog,
                onPremiumClick,
            )
            CommonContentBindingFunctions.bindText(
                binding.matchExtra,
                post.title,
            )
            CommonContentBindingFunctions.bindText(
                binding.matchSubtitle,
                post.tag,
            )
            CommonContentBindingFunctions.bindCommentsCounter(
                binding.matchHeader,
                post.commentsCount,
                post.status,
            )
            // A non-null rating on the feed item overrides the post's own votes: rating 12 with
            // votes 10 shows 12, while a null rating shows 10.
            CommonContentBindingFunctions.bindVoting(
                binding.matchSmallImageText,
                item.rating ?: post.votes,
                post.isAuthor,
                post.status,
            )
        }
    }

    /**
     * Branch order matters: the MODERATOR_BLOG role is checked first, so a moderator who is also
     * the author gets the moderator menu, with showOwnerMenu passed through instead of the owner
     * menu.
     */
    private fun buildPostMenu(
        context: Context,
        view: ImageView,
        post: PostFeedModel,
        onAdminMenuClick: (AdminAction) -> Unit,
        onDeleteClick: (id: String) -> Unit,
        onEditClick: (id: String) -> Unit,
        onReportDialogShown: (postId: String) -> Unit,
        showOwnerMenu: Boolean,
        onDismissMenu: () -> Unit,
        onDeleteOwnPostClick: (id: String) -> Unit,
    ): PopupMenu {
        return when {
            post.currentUserRoles.contains(UserRole.MODERATOR_BLOG) -> {
                context.createPostMenu(
                    view,
                    {
                        onReportDialogShown.invoke(post.id)
                        onDismissMenu.invoke()
                    },
                    {
                        // Deletion goes through a confirmation dialog; onDeleteClick runs only
                        // from the dialog's confirm callback.
                        context.showDeleteConfirmDialog {
                            onDeleteClick.invoke(post.id)
                        }
                    },
                    {
                        // Like adjustments target the post id, while the two ban actions below
                        // target the author id.
                        onAdminMenuClick.invoke(
                            AdminAction(AdminActionType.ADD_LIKES, post.id)
                        )
                    },
                    {
                        onAdminMenuClick.invoke(
                            AdminAction(AdminActionType.SUBTRACT_LIKES, post.id)
                        )
                    },
                    {
                        // The author id can be null here when the post or its author is missing,
                        // and it is passed on unchanged.
                        onAdminMenuClick.invoke(
                            AdminAction(AdminActionType.TEMPORARY_BAN, post.post?.author?.id)
                        )
                    },
                    {
                        onAdminMenuClick.invoke(
                            AdminAction(AdminActionType.PERMANENTLY_BAN, post.post?.author?.id)
                        )
                    },
                    { onEditClick.invoke(post.id) },
                    showOwnerMenu,
                )
            }

            // The owner menu needs both authorship and the caller's showOwnerMenu flag; an author
            // with the flag off falls through to the report-only menu.
            post.post?.isAuthor == true && showOwnerMenu -> {
                context.createOwnerMenu(
                    view,
                    {
                        onReportDialogShown.invoke(post.id)
                        onDismissMenu.invoke()
                    },
                    {
                        // Owner deletion is confirmed the same way, but it reports to
                        // onDeleteOwnPostClick rather than the moderator's onDeleteClick.
                        context.showDeleteConfirmDialog { onDeleteOwnPostClick.invoke(post.id) }
                    },
                    { onEditClick.invoke(post.id) },
                )
            }

            else -> {
                // Fallback for everyone else: one report entry that fires the same two callbacks
                // in the same order as the other menus.
                context.createReportMenu(view) {
                    onReportDialogShown.invoke(post.id)
                    onDismissMenu.invoke()
                }
            }
        }
    }

    private fun inflatePostWithVoteBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
    ): MatchCardBinding {
        // attachToParent is false because the RecyclerView attaches the item view itself.
        return MatchCardBinding.inflate(
            inflater,
            root,
            false,
        )
    }

    fun createPostsButtonsSwitcher(
        onPostsFeedTypeSelect: (Any) -> Unit,
    ): AdapterDelegate<List<Any>> {
        // No on predicate is given, so the delegate claims items by type alone.
        return adapterDelegateViewBinding<PostFeedTypeButtonSwitcherUIModel, Any, ComposeBinding>(
            { inflater, root ->
                inflatePostsSwitcherBinding(inflater, root)
            }
        ) {
            // The selection callback is wired once per holder, while the content is rebuilt on
            // every bind.
            bindPostsButtonsSwitcher(onPostsFeedTypeSelect = onPostsFeedTypeSelect)
        }
    }

    private fun inflatePostsSwitcherBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
    ): ComposeBinding {
        return ComposeBinding.inflate(
            inflater,
            root,
            false,
        )
    }

    private fun AdapterDelegateViewBindingViewHolder<PostFeedTypeButtonSwitcherUIModel, ComposeBinding>.bindPostsButtonsSwitcher(
        onPostsFeedTypeSelect: (Any) -> Unit,
    ) {
        bind {
            // setContent is called again on each bind, replacing the composition so it shows the
            // newly bound item.
            binding.composeView.setContent {
                // Reads item when the composition runs and keeps the model in a local for the
                // calls below.
                val model = item

                // Padding is 8dp on each side, 16dp on top and 8dp at the bottom. Only
                // ButtonSwitcherUIModel entries of buttons are passed, so entries of any other
                // type are dropped from the row.
                ButtonsSwitcherRow(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .padding(
                            top = 16.dp,
                            bottom = 8.dp,
                        ),
                    model.buttons.filterIsInstance<ButtonSwitcherUIModel>(),
                    onPostsFeedTypeSelect,
                )
            }
        }
    }
}
