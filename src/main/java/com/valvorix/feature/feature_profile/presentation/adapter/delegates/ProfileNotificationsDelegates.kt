/*
 * Supplies the adapter delegates for the notifications list, which mixes title rows, discussion
 * rows and an empty placeholder in one list typed as Any. Each delegate matches one item class,
 * ThreadsTitleItem, DiscussionItem or EmptyItem, so the adapter chooses a row type from the item's
 * class. The title and discussion delegates inflate view bindings and fill them on bind. The empty
 * delegate only inflates a fixed layout.
 */
package com.valvorix.feature.feature_profile.presentation.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.extensions.loadImageSimple
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.feature.feature_profile.ProfileLayouts
import com.valvorix.feature.feature_profile.databinding.ProfileInfoBinding
import com.valvorix.feature.feature_profile.databinding.ProfileLabelBinding
import com.valvorix.feature.feature_profile.presentation.screen.notifications.state.model.DiscussionItem
import com.valvorix.feature.feature_profile.presentation.screen.notifications.state.model.ThreadsTitleItem

object ProfileNotificationsDelegates {

    fun createTitleDelegate() =
        adapterDelegateViewBinding<ThreadsTitleItem, Any, ProfileLabelBinding>(
            { inflater, viewGroup -> createTitleBinding(inflater, viewGroup) },
        ) {
            bind {
                binding.apply {
                    // The label binding's root is itself the text view, so the title is written
                    // straight to it.
                    root.text = item.title
                }
            }
        }

    private fun createTitleBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
    ): ProfileLabelBinding {
        return ProfileLabelBinding.inflate(inflater, root, false)
    }

    fun createDiscussionDelegate(
        openThreadListener: (threadId: String) -> Unit,
    ) = adapterDelegateViewBinding<DiscussionItem, Any, ProfileInfoBinding>(
        { inflater, viewGroup -> createDiscussionBinding(inflater, viewGroup) },
    ) {
        // The id is read from item when the row is clicked, so a recycled holder opens the thread
        // it currently shows.
        binding.root.setOnClickListener { openThreadListener(item.id) }

        bind {
            binding.apply {
                item.let { discussion ->
                    title.text = discussion.authorName
                    photo.loadImageSimple(discussion.avatarUrl, DrawableIds.avatarPlaceholder)
                    // The context comes from the view, so the relative time text follows the
                    // view's resources.
                    subtitle.text = DateFormatter.formatRelativeTimeAlt(
                        subtitle.context,
                        discussion.updatedAt
                    )
                    fieldOne.text = discussion.title
                    // The unread badge is shown only for a positive count. At zero it is hidden,
                    // but its text is still set.
                    fieldTwo.setVisibilityState(isVisible = discussion.unreadCount > 0)
                    // For example, an unreadCount of 3 gives "+ 3".
                    fieldTwo.text = "+ ${discussion.unreadCount}"
                }
            }
        }
    }

    private fun createDiscussionBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
    ): ProfileInfoBinding {
        return ProfileInfoBinding.inflate(inflater, root, false)
    }

    /**
     * No bind block is needed here, because the layout shows fixed content and EmptyItem carries
     * nothing to display.
     */
    fun createEmptyThreadsDelegate() =
        adapterDelegate<EmptyItem, Any>(ProfileLayouts.itemThreadsEmpty) {
        }
}
