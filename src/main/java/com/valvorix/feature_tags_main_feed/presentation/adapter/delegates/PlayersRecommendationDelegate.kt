/*
 * Builds the two adapter delegates for a row of player recommendations: a container delegate that
 * hosts a nested list fed by PlayersRecommendationAdapter, and an item delegate that draws each
 * PlayerRecommendationUIModel card. The caller's click callback is passed into both delegates and reaches each
 * card through the nested adapter. The container restores the scroll position carried in its bound
 * item's layoutState and reports the nested layout manager's state when it is recycled. Each card
 * click disables the card for a short time so repeated taps are dropped.
 */
package com.valvorix.feature_tags_main_feed.presentation.adapter.delegates

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.extensions.setVectorDrawable
import com.valvorix.common.common_ui.presentation.view.JoinedCircleIconsView
import com.valvorix.feature_tags_main_feed.databinding.TagItemBinding
import com.valvorix.feature_tags_main_feed.databinding.TagListBinding
import com.valvorix.feature_tags_main_feed.presentation.adapter.PlayersRecommendationAdapter
import com.valvorix.feature_tags_main_feed.presentation.state.model.PlayerRecommendationUIModel
import com.valvorix.feature_tags_main_feed.presentation.state.model.PlayerRecommendationsContainerUIModel

internal object PlayersRecommendationDelegate {

    /**
     * onSaveContainerState is called only when the holder is recycled. It only ever gets a
     * non-null state, because saveLayoutState skips a null one.
     */
    fun playerRecommendationContainer(
        onPlayerClick: (String) -> Unit,
        onSaveContainerState: (Parcelable?) -> Unit,
    ): AdapterDelegate<List<ListItem>> = adapterDelegateViewBinding<PlayerRecommendationsContainerUIModel, ListItem, TagListBinding>(
        viewBinding = ::inflateContainerBinding,
        block = {
            bindContainer(onPlayerClick, onSaveContainerState)
        },
    )

    fun playerRecommendationItem(
        onPlayerClick: (String) -> Unit,
    ): AdapterDelegate<List<ListItem>> = adapterDelegateViewBinding<PlayerRecommendationUIModel, ListItem, TagItemBinding>(
        viewBinding = ::inflateItemBinding,
        block = {
            bindItem(onPlayerClick)
        },
    )

    private fun inflateContainerBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
    ) = TagListBinding.inflate(inflater, root, false)

    private fun inflateItemBinding(inflater: LayoutInflater, root: ViewGroup) =
        TagItemBinding.inflate(inflater, root, false)

    private fun AdapterDelegateViewBindingViewHolder<PlayerRecommendationsContainerUIModel, TagListBinding>.bindContainer(
        onPlayerClick: (String) -> Unit,
        onSaveContainerState: (Parcelable?) -> Unit,
    ) {
        // The adapter is created once per view holder, not on each bind, so a rebind only swaps
        // the list through submitList.
        val playersAdapter = PlayersRecommendationAdapter(onPlayerClick)
        binding.tagList.adapter = playersAdapter
        // With no item animator, list changes from submitList show up in the nested list without
        // change animations.
        binding.tagList.itemAnimator = null
        bind {
            renderContainerState(playersAdapter)
        }
        // Recycling comes before the holder is bound to another item, so the state saved here
        // belongs to the container that just left the screen.
        onViewRecycled {
            saveLayoutState(onSaveContainerState)
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<PlayerRecommendationUIModel, TagItemBinding>.bindItem(
        onPlayerClick: (String) -> Unit,
    ) {
        // This clips the card's children to the outline of the root view's background.
        binding.root.clipToOutline = true
        bind {
            renderItem(onPlayerClick)
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<PlayerRecommendationsContainerUIModel, TagListBinding>.renderContainerState(
        playersAdapter: PlayersRecommendationAdapter,
    ) {
        playersAdapter.items = item.items
        // The state is restored only when one was saved. Otherwise the list starts from the
        // first position.
        if (item.recyclerViewState != null) {
            binding.tagList.layoutManager?.onRestoreInstanceState(
                item.recyclerViewState,
            )
        } else {
            binding.tagList.scrollToPosition(0)
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<PlayerRecommendationUIModel, TagItemBinding>.renderItem(
        onPlayerClick: (String) -> Unit,
    ) {
        val view = binding.root
        // A new listener is set on every bind. It reads holder.item when the click happens, so it
        // always reports the id of the player bound at that moment.
        view.setOnClickListener(ItemClickListener(onPlayerClick, this))

        binding.countView.text = item.matchesPlayedNumber
        binding.iconsView.setImages(
            JoinedCircleIconsView.ImagesData(
                firstImageUrl = item.playerImageLink,
                secondImageUrl = item.playerTeamIcon,
                firstFallbackDrawableRes = DrawableIds.firstIconPlaceholder,
                secondFallbackDrawableRes = DrawableIds.secondIconPlaceholder,
            ),
        )
        binding.subtitleView.text = item.matchesPlayedTitle
        binding.avatarView.setVectorDrawable(item.padding)
        binding.arrowView.setVectorDrawable(item.iconRes)
        binding.titleView.text = item.playerName
        binding.badgeView.text = item.playerPositionAbbr
    }

    private fun AdapterDelegateViewBindingViewHolder<PlayerRecommendationsContainerUIModel, TagListBinding>.saveLayoutState(
        onSaveContainerState: (Parcelable?) -> Unit,
    ) {
        // If the list has no layout manager, or it returns no state, nothing is reported.
        val layoutState = binding.tagList.layoutManager?.onSaveInstanceState()
        layoutState?.let {
            onSaveContainerState(it)
        }
    }

    // Blocks repeated clicks for a short time after each click.
    private class ItemClickListener(
        private val onPlayerClick: (String) -> Unit,
        private val holder: AdapterDelegateViewBindingViewHolder<PlayerRecommendationUIModel, TagItemBinding>,
    ) : View.OnClickListener {

        /**
         * The order is: report the click, disable the view, then schedule the re-enable 500 ms
         * later. Every tap that arrives before then is ignored by the disabled view.
         */
        override fun onClick(view: View) {
            onPlayerClick(holder.item.tagId)
            view.isEnabled = false

            val action = ViewReenabler(view)
            view.postDelayed(action, 500L)
            // An attached view gets a listener that cancels the pending callback if the view
            // detaches first. A view that is not attached has the callback removed at once.
            if (view.isAttachedToWindow) {
                view.addOnAttachStateChangeListener(
                    DetachCleanupListener(
                        attachedView = view,
                        target = view,
                        callback = action,
                    ),
                )
            } else {
                view.removeCallbacks(action)
            }
        }

        /**
         * This implements Runnable so one object can be passed both to postDelayed and to
         * the cleanup listener.
         */
        private class ViewReenabler(
            private val view: View,
        ) : () -> Unit, Runnable {

            override fun invoke() {
                view.isEnabled = true
            }

            override fun run() = invoke()
        }

        /**
         * The listener only reacts to detach. It removes itself from attachedView and cancels
         * callback on target, so it runs once.
         */
        private class DetachCleanupListener(
            private val attachedView: View,
            private val target: View,
            private val callback: Runnable,
        ) : View.OnAttachStateChangeListener {

            override fun onViewAttachedToWindow(v: View) = Unit

            /**
             * Removing the listener first means a later attach and detach of the same view will
             * not trigger it again.
             */
            override fun onViewDetachedFromWindow(v: View) {
                attachedView.removeOnAttachStateChangeListener(this)
                target.removeCallbacks(callback)
            }
        }
    }
}
