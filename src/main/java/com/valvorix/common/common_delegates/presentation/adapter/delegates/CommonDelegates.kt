/*
 * Builds RecyclerView adapter delegates for a list of Any, each handling one model type and
 * inflating either a layout id or a view binding for it. The spacer and background delegates
 * resize the row's root view from a dp value on every bind, and the button delegates pass clicks
 * to callbacks supplied by the caller. The share button's listener runs its action, disables the
 * view, and posts a runnable that re-enables it 500 ms later. If the view detaches from its window
 * first, a detach listener cancels that runnable and re-enables the view at once.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.LayoutIds
import com.valvorix.common.common_delegates.databinding.FabFrameBinding
import com.valvorix.common.common_delegates.databinding.FabLinearBinding
import com.valvorix.common.common_delegates.databinding.ImageFrameBinding
import com.valvorix.common.common_delegates.databinding.DelegatesPlainTextBinding
import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_ui.presentation.extensions.setMainBackground
import com.valvorix.common.common_ui.presentation.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.ui_model.FeatureTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.HorizontalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.help.MainBackgroundUiModel
import com.valvorix.common.common_ui.presentation.ui_model.share.ShareButtonUIModel

object CommonDelegates {

    fun horizontalSpace(): AdapterDelegate<List<Any>> {
        return adapterDelegate<HorizontalSpaceUIModel, Any>(layout = LayoutIds.spaceLayout) {
            bind {
                // The row's existing layoutParams are changed in place, so a model with sizeDp 16
                // becomes a 16 dp wide strip stretched to the parent's full height.
                itemView.layoutParams.apply {
                    width = context.dpToPx(this@adapterDelegate.item.sizeDp)
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    fun verticalSpace(): AdapterDelegate<List<Any>> {
        return adapterDelegate<VerticalSpaceUIModel, Any>(layout = LayoutIds.spaceLayout) {
            bind {
                // Mirrors horizontalSpace with the axes swapped: a fixed dp height and a width
                // that matches the parent. Both spacers share one layout.
                itemView.layoutParams.apply {
                    height = context.dpToPx(this@adapterDelegate.item.sizeDp)
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    fun mainBackground(): AdapterDelegate<List<Any>> {
        return adapterDelegate<MainBackgroundUiModel, Any>(layout = LayoutIds.mainBackgroundLayout) {
            bind {
                itemView.layoutParams.apply {
                    // The height comes from the model on each bind, so a recycled row takes on the
                    // new item's heightDp before its background is applied.
                    height = context.dpToPx(this@adapterDelegate.item.heightDp)
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                itemView.setMainBackground(this@adapterDelegate.item.backgroundMainType, false)
            }
        }
    }

    fun featureTitle(
        onFeatureClick: ((itemId: String) -> Unit)?,
    ): AdapterDelegate<List<Any>> {
        return adapterDelegateViewBinding<FeatureTitleUIModel, Any, DelegatesPlainTextBinding>(
            viewBinding = { layoutInflater, root ->
                DelegatesPlainTextBinding.inflate(layoutInflater, root, false)
            }
        ) {
            bind {
                binding.textView.text = this@adapterDelegateViewBinding.item.title
                // This call passes only the type, while mainBackground also passes false as a
                // second argument.
                binding.textView.setMainBackground(this@adapterDelegateViewBinding.item.mainType)
                // The callback runs inside bind, so it fires each time this row is bound or
                // rebound, not on a tap. When the callback is null, this step is skipped.
                onFeatureClick?.invoke(this@adapterDelegateViewBinding.item.itemId)
            }
        }
    }

    fun loadMoreError(
        retryClickListener: (errorId: String) -> Unit,
    ): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<SimpleItem, Any, FabFrameBinding>(
            viewBinding = { layoutInflater, root -> FabFrameBinding.inflate(layoutInflater, root, false) },
        ) {
            // The listener is set once when the holder is created, outside bind. Because item is
            // read at click time, it reports the id of whichever SimpleItem is currently bound to
            // this holder.
            binding.fab.setOnClickListener {
                retryClickListener(item.itemId)
            }
        }

    fun loadMore(onLoadMoreClick: (() -> Unit)? = null): AdapterDelegate<List<Any>> =
        adapterDelegate<BottomLoadingIndicator, Any>(layout = LayoutIds.loadMoreLayout) {
            bind {
                // This runs each time the indicator row is bound, for example when it scrolls into
                // view. With the default null, binding does nothing.
                onLoadMoreClick?.invoke()
            }
        }

    fun shareButton(
        onShareClick: () -> Unit,
    ): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<ShareButtonUIModel, Any, ImageFrameBinding>(
            viewBinding = { layoutInflater, root -> ImageFrameBinding.inflate(layoutInflater, root, false) },
        ) {
            // Each view holder gets its own debounced listener instance.
            binding.imageView.setOnClickListener(DebouncedClickListener(onShareClick))
        }

    fun errorWithAction(
        retryClickListener: () -> Unit,
    ): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<ErrorItem, Any, FabLinearBinding>(
            viewBinding = { layoutInflater, root -> FabLinearBinding.inflate(layoutInflater, root, false) },
        ) {
            // Unlike loadMoreError, the retry callback takes no id, so every ErrorItem row
            // triggers the same action.
            binding.fab.setOnClickListener {
                retryClickListener()
            }
        }

    /**
     * Debounced click listener that:
     * - Вызывает действие
     * - Disables view на 500ms (защита от двойного тапа)
     * - Re-enables it through a posted Runnable
     */
    private class DebouncedClickListener(
        private val action: () -> Unit
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // The action runs before the view is disabled, so the first tap always goes through. A
            // second tap within 500 ms reaches a disabled view.
            action()
            view.isEnabled = false

            val enableAction = EnableViewAction(view)
            view.postDelayed(
                enableAction,
                500L
            )

            // A delayed post only runs while the view stays attached, so the detach listener makes
            // sure the view is still re-enabled if it leaves the window.
            if (view.isAttachedToWindow) {
                // Cleanup при detach
                view.addOnAttachStateChangeListener(
                    DetachCleanupListener(view, view, enableAction)
                )
            } else {
                // Если view не прикреплен, cancel сразу
                view.removeCallbacks(enableAction)
                // When the view is not attached, the pending runnable is removed and the view is
                // enabled again right away, so it is never left disabled.
                enableAction.reEnable()
            }
        }
    }

    /**
     * Реализует action, которое re-enables view
     */
    private class EnableViewAction(private val view: View) : () -> Unit, Runnable {
        /**
         * Both the Runnable and the function forms route here. This lets one instance be posted
         * with postDelayed and later removed from the queue with removeCallbacks.
         */
        fun reEnable() {
            view.isEnabled = true
        }

        override operator fun invoke() = reEnable()

        override fun run() = reEnable()
    }

    /**
     * Отслеживает detach view и cleanup callbacks
     */
    private class DetachCleanupListener(
        private val attachView: View,
        private val callbackView: View,
        private val action: EnableViewAction
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {}

        override fun onViewDetachedFromWindow(view: View) {
            // The listener removes itself first, so it runs once per detach. It then cancels the
            // pending re-enable and enables the view immediately.
            attachView.removeOnAttachStateChangeListener(this)
            callbackView.removeCallbacks(action)
            action.reEnable()
        }
    }
}
