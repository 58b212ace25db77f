/*
 * Renders a native ad inside the comments list with the ordinary comment layout, so the ad reads
 * like a comment with an icon, a title, some text and a call-to-action button. The public factory
 * returns a delegate that the comments adapter registers. It inflates a binding for each view
 * holder and refills the views on every bind.
 */
package com.valvorix.features.feature_comments.presentation.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.setMargins
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentNativeAdUIModel
import com.valvorix.features.feature_comments.feature_comments_impl.databinding.CommentItemBinding

internal object CommentNativeAdDelegate {

    fun commentNativeBannerDelegate() = adapterDelegateViewBinding<CommentNativeAdUIModel, Any, CommentItemBinding>(
        viewBinding = { inflater, root -> createBinding(inflater, root) },
        block = { configureBinding() },
    )

    private fun createBinding(inflater: LayoutInflater, root: ViewGroup) = CommentItemBinding.inflate(inflater, root, false)

    private fun AdapterDelegateViewBindingViewHolder<CommentNativeAdUIModel, CommentItemBinding>.configureBinding() {
        bind {
            bindComment()
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<CommentNativeAdUIModel, CommentItemBinding>.bindComment() = with(binding) {
        root.setMargins(
            top = 8,
            bottom = if (item.bottomOffset) 8 else 0,
        )
        actionIcon.loadImage(item.icon)
        commentText.text = item.title
        // The ad title goes into the comment text view and the ad body into the date view, which
        // reuses the comment layout's fields.
        commentDate.text = item.text
        actionButton.text = item.buttonText
        // The button is disabled for a short time after a click to prevent repeated clicks.
        actionButton.setOnClickListener { view: View ->
            item.onClick()
            view.isEnabled = false
            lateinit var detachListener: View.OnAttachStateChangeListener
            val enableButton = Runnable {
                view.isEnabled = true
                view.removeOnAttachStateChangeListener(detachListener)
            }
            view.postDelayed(enableButton, 500L)
            // If the view is already off the window, the pending re-enable is cancelled and the
            // button is enabled at once, and no detach listener is added.
            if (!view.isAttachedToWindow) {
                view.removeCallbacks(enableButton)
                view.isEnabled = true
                return@setOnClickListener
            }
            // While the view is attached, a one-shot detach listener cancels the pending re-enable,
            // enables the button and then unregisters itself, so the runnable never fires after
            // detachment. The re-enable also unregisters the listener when it runs.
            detachListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) = Unit
                override fun onViewDetachedFromWindow(v: View) {
                    view.removeOnAttachStateChangeListener(this)
                    view.removeCallbacks(enableButton)
                    view.isEnabled = true
                }
            }
            view.addOnAttachStateChangeListener(detachListener)
        }
    }
}
