/*
 * Drives the image viewer's views. bind stores the binding, starts loading the URL into the
 * PhotoView, and wires clicks for retry, back, share and showing or hiding the back group. Loading
 * uses Coil's ImageLoader from the view's context. Its request listener turns start, success,
 * error and cancel into ImageState copies, and renderState maps those onto the loading and error
 * views. Loading and rendering both read the stored binding and return silently once unbind has
 * cleared it, so nothing loads before bind.
 */
package com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer

import android.util.Size
import android.view.View
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.target
import com.github.chrisbanes.photoview.PhotoView
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_ui.presentation.extensions.whenMeasured
import com.valvorix.common.common_ui.presentation.image.withGifWebpDecoder
import com.valvorix.features.content.feature_content_core.databinding.PhotoViewerBinding
import javax.inject.Inject

class ImageViewerHelper @Inject constructor() {

    /**
     * Null before bind and after unbind. loadImage and renderState reach the views only through
     * this field.
     */
    private var binding: PhotoViewerBinding? = null

    /**
     * Each of these copies sets exactly one of the three flags, so a state is never both loading
     * and failed.
     */
    private fun ImageState.withError() =
        copy(
            error = true,
            loading = false,
            success = false,
        )

    private fun ImageState.withLoading() =
        copy(
            error = false,
            loading = true,
            success = false,
        )

    private fun ImageState.withSuccess() =
        copy(
            error = false,
            loading = false,
            success = true,
        )

    fun unbind() {
        binding = null
    }

    fun bind(
        imageUrl: String,
        viewBinding: PhotoViewerBinding,
        onBackClicked: () -> Unit,
        onShareClicked: (String) -> Unit,
    ) {
        this.binding = viewBinding
        loadImage(imageUrl)
        // Tapping the image shows or hides overlayGroup. The fab reloads the same URL through a new
        // request.
        viewBinding.photoView.setOnClickListener { toggleGroupBack(viewBinding) }
        viewBinding.fab.setOnClickListener { loadImage(imageUrl) }
        viewBinding.emptyText.setOnClickListener { onBackClicked() }
        viewBinding.closeIcon.setOnClickListener(
            ShareClickListener(
                onShareClicked = onShareClicked,
                imageUrl = imageUrl,
            ),
        )
    }

    private fun toggleGroupBack(binding: PhotoViewerBinding) {
        with(binding) {
            // Only GONE counts as hidden. From GONE the group is made visible, and from VISIBLE or
            // INVISIBLE it is asked to hide.
            overlayGroup.setVisibilityState(
                isVisible = overlayGroup.visibility == View.GONE,
            )
        }
    }

    // Disables the view for a short time after a click to ignore repeated taps.
    private class ShareClickListener(
        private val onShareClicked: (String) -> Unit,
        private val imageUrl: String,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            onShareClicked(imageUrl)
            // The view stays disabled until reEnable runs CLICK_DISABLE_DURATION_MILLIS (500 ms)
            // later.
            view.isEnabled = false
            lateinit var onDetached: View.OnAttachStateChangeListener
            val reEnable = Runnable {
                view.isEnabled = true
                view.removeOnAttachStateChangeListener(onDetached)
            }
            view.postDelayed(reEnable, CLICK_DISABLE_DURATION_MILLIS)
            // If the view is already detached, the pending re-enable is removed right away and no
            // detach listener is added.
            if (view.isAttachedToWindow.not()) {
                view.removeCallbacks(reEnable)
                view.isEnabled = true
                return
            }
            onDetached = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) = Unit

                // If the view leaves the window before the 500 ms pass, the re-enable is cancelled
                // and this one-shot listener removes itself.
                override fun onViewDetachedFromWindow(view: View) {
                    view.removeOnAttachStateChangeListener(this)
                    view.removeCallbacks(reEnable)
                    view.isEnabled = true
                }
            }
            view.addOnAttachStateChangeListener(onDetached)
        }
    }

    private fun loadImage(url: String) {
        val binding = this.binding ?: return
        val photoView = binding.photoView
        // Each load starts from a fresh state with all flags false, so a retry does not inherit
        // the previous result.
        val controller = ImageState(url = url)
        // The request is built and enqueued only from inside the whenMeasured callback.
        photoView.whenMeasured {
            loadImageInto(photoView, url, controller, it)
        }
    }

    private fun loadImageInto(
        photoView: PhotoView,
        url: String,
        controller: ImageState,
        it: Size,
    ) {
        val imageLoader = photoView.context.imageLoader
        val requestBuilder = ImageRequest.Builder(photoView.context)
            .data(url)
            .target(photoView)
        requestBuilder.allowHardware(true)
        requestBuilder.withGifWebpDecoder()
        requestBuilder.listener(
            onStart = { renderState(controller.withLoading()) },
            onCancel = { renderState(controller.withError()) },
            onSuccess = { _, _ ->
                renderState(controller.withSuccess())
            },
            onError = { _, _ ->
                renderState(controller.withError())
            },
        )
        // enqueue returns at once and the listener fires later, possibly after unbind. renderState
        // returns early in that case.
        imageLoader.enqueue(requestBuilder.build())
    }

    private fun renderState(imageState: ImageState) {
        val binding = this.binding ?: return
        with(binding) {
            // Only loading and error are read here, so a success state simply hides both the
            // loading view and the error group.
            progressBar.setVisibilityState(
                isVisible = imageState.loading,
            )
            contentGroup.setVisibilityState(
                isVisible = imageState.error,
            )
        }
    }

    private companion object {
        const val CLICK_DISABLE_DURATION_MILLIS = 500L
    }
}
