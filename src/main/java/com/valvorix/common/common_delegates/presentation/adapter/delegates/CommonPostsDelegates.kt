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
import com.valvorix.common.common_models.domain.posts.Post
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
import com.valvorix.common.common_ui.presentation.ui_model.feed.TabBarItem

object CommonPostsDelegates {

    /**
     * Placeholder row with no binding logic; it only shows when an EmptyItem is in the list.
     */
    fun createEmptyDelegate(): AdapterDelegate<List<Any>> {
        return adapterDelegate<EmptyItem, Any>(R.layout.empty_layout) {}
    }

    /**
     * Loading row for LoaderItem entries; nothing is bound.
     */
    fun createLoaderDelegate(): AdapterDelegate<List<Any>> {
        return adapterDelegate<LoaderItem, Any>(R.layout.loader_layout) {}
    }

    /**
     * Builds the delegate that claims Post items in a mixed List<Any>. Callbacks with defaults are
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
        return adapterDelegateViewBinding<Post, Any, MatchCardBinding>(
            { inflater, root ->
                inflatePostWithVoteBinding(inflater, root)
            }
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

    private fun AdapterDelegateViewBindingViewHolder<Post, MatchCardBinding>.bindPostWithVote(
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
        // Setting the field to null after the call makes a second call a no-op until another menu
        // is built.
        val clearMenu = { popupMenu?.dismiss(); popupMenu = null }

        // Listeners are set once per view holder, but each reads `item` when clicked, so they act
        // on the post currently bound, not the one bound first. A post without a blog passes an
        // empty string as the blog id.
        binding.postBlog.root.setOnClickListener {
            blogClickListener.invoke(item.blog?.id ?: "")
        }
        binding.comments.root.setOnClickListener {
            commentsClickListener.invoke(item.id)
        }
        // Tapping the card passes the whole Post, not just its id.
        binding.root.setOnClickListener {
            openPostListener.invoke(item)
        }

        // A new popup is built on every tap, so menu contents reflect the post's current roles and
        // ownership.
        binding.menu.setOnClickListener {
            popupMenu = buildPostMenu(
                context = context,
                view = binding.menu,
                post = item,
                onAdminMenuClick = onAdminMenuClick,
                onDeleteClick = onDeleteClick,
                onEditClick = onEditClick,
                onReportDialogShown = reportDialogShownListener,
                showOwnerMenu = showOwnerMenu,
                onDismissMenu = {
                    popupMenu = createShareMenu(context, binding.menu) { reason ->
                        reportClickListener.invoke(item.id, reason)
                    }
                },
                onDeleteOwnPostClick = onDeleteOwnPostClick,
            )
        }

        onViewRecycled {
            clearMenu()
        }

        bind {
            // Unpublished posts hide the menu button entirely.
            binding.menu.setVisibilityState(item.status != PostStatus.UNPUBLISHED)
            CommonContentBindingFunctions.bindTime(
                binding.tvTime,
                item.createdAt,
                item.updatedAt,
                item.status,
            )
            CommonContentBindingFunctions.bindImage(
                binding.ivImage,
                item.imageUrl,
            )
            CommonContentBindingFunctions.bindStructuredDescription(
                binding.tvContent,
                item.content,
            )
            CommonContentBindingFunctions.bindBlog(
                binding.postBlog,
                item.blog,
                item.author,
                showBlog,
                onPremiumClick,
            )
            CommonContentBindingFunctions.bindText(
                binding.tvTitle,
                item.title,
            )
            CommonContentBindingFunctions.bindText(
                binding.tvSpecialLabel,
                item.subtitle,
            )
            CommonContentBindingFunctions.bindCommentsCounter(
                binding.comments,
                item.commentsCount,
                item.status,
            )
            CommonContentBindingFunctions.bindVoting(
                binding.incVoteRating,
                item.rating,
                item.isOwnPost,
                item.status,
            )
        }
    }

    private fun buildPostMenu(
        context: Context,
        view: ImageView,
        post: Post,
        onAdminMenuClick: (AdminAction) -> Unit,
        onDeleteClick: (id: String) -> Unit,
        onEditClick: (id: String) -> Unit,
        onReportDialogShown: (postId: String) -> Unit,
        showOwnerMenu: Boolean,
        onDismissMenu: () -> Unit,
        onDeleteOwnPostClick: (id: String) -> Unit,
    ): PopupMenu {
        // Branch order matters: the moderator role is checked first, so a moderator gets the
        // moderator menu even on their own post. The owner menu needs both isOwnPost and
        // showOwnerMenu; everything else gets only the report menu.
        return when {
            post.roles.contains(UserRole.MODERATOR_BLOG) -> {
                createPostMenu(
                    context,
                    view,
                    {
                        // The "shown" callback runs before onDismissMenu swaps in the reason
                        // picker.
                        onReportDialogShown.invoke(post.id)
                        onDismissMenu.invoke()
                    },
                    {
                        // Deletion goes through the confirmation dialog instead of calling
                        // onDeleteClick directly.
                        context.showDeleteConfirmDialog {
                            onDeleteClick.invoke(post.id)
                        }
                    },
                    {
                        // Like adjustments target the post id.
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
                        // Ban actions target the author's id, which is null when the post has no
                        // author.
                        onAdminMenuClick.invoke(
                            AdminAction(AdminActionType.TEMPORARY_BAN, post.author?.id)
                        )
                    },
                    {
                        onAdminMenuClick.invoke(
                            AdminAction(AdminActionType.PERMANENTLY_BAN, post.author?.id)
                        )
                    },
                    { onEditClick.invoke(post.id) },
                    showOwnerMenu,
                )
            }

            // The owner's delete uses onDeleteOwnPostClick, separate from the moderator's
            // onDeleteClick.
            post.isOwnPost && showOwnerMenu -> {
                createOwnerMenu(
                    context,
                    view,
                    {
                        onReportDialogShown.invoke(post.id)
                        onDismissMenu.invoke()
                    },
                    {
                        context.showDeleteConfirmDialog { onDeleteOwnPostClick.invoke(post.id) }
                    },
                    { onEditClick.invoke(post.id) },
                )
            }

            else -> {
                createReportMenu(context, view) {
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
        // attachToRoot is false because RecyclerView attaches the item view itself; attaching here
        // would give the view a parent twice.
        return MatchCardBinding.inflate(
            inflater,
            root,
            false,
        )
    }

    /**
     * Delegate for the feed-type switcher row; the selected TabBarItem goes straight to the
     * caller.
     */
    fun createPostsButtonsSwitcher(
        onPostsFeedTypeSelect: (TabBarItem) -> Unit,
    ): AdapterDelegate<List<Any>> {
        return adapterDelegateViewBinding<PostFeedTypeButtonSwitcherUIModel, Any, ComposeBinding>(
            { inflater, root ->
                inflatePostsSwitcherBinding(inflater, root)
            }
        ) {
            bindPostsButtonsSwitcher(onPostsFeedTypeSelect = onPostsFeedTypeSelect)
        }
    }

    private fun inflatePostsSwitcherBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
    ): ComposeBinding {
        // attachToRoot is false for the same reason as the post card: RecyclerView does the
        // attaching.
        return ComposeBinding.inflate(
            inflater,
            root,
            false,
        )
    }

    private fun AdapterDelegateViewBindingViewHolder<PostFeedTypeButtonSwitcherUIModel, ComposeBinding>.bindPostsButtonsSwitcher(
        onPostsFeedTypeSelect: (TabBarItem) -> Unit,
    ) {
        bind {
            // setContent runs on every bind, so the composition is replaced with the newly bound
            // model's buttons.
            binding.composeView.setContent {
                val model = item

                ButtonsSwitcherRow(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .padding(
                            top = 16.dp,
                            bottom = 8.dp,
                        ),
                    model.buttons,
                    onPostsFeedTypeSelect,
                )
            }
        }
    }
}
