/*
 * Shows one image full screen, taking its URL from the fragment arguments. On attach, it finds the
 * content feature's dependencies through the application, initialises ContentComponentHolder and
 * injects itself. onDestroy resets that holder. Once the view exists, ImageViewerHelper is bound
 * to it with back and share callbacks, and it is unbound in onDestroyView. The activity may rotate
 * with the sensor only while this screen is resumed.
 */
package com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundColorRes
import com.valvorix.common.common_ui.presentation.listeners.BackPressHandler
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.intent.share.ShareIntentHelper
import com.valvorix.features.content.feature_content_core.FeatureContentLayouts
import com.valvorix.features.content.feature_content_core.databinding.PhotoViewerBinding
import com.valvorix.features.content.feature_content_core.di.ContentComponentHolder
import com.valvorix.features.content.feature_content_core.di.ContentFeatureDependencies
import com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer.view_model.ImageViewerViewModel
import com.valvorix.module_injector.ModuleInjector
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Provider

class ImageViewerFragment :
    Fragment(FeatureContentLayouts.pagerItemLayout),
    BackPressHandler {
    companion object {
        private const val ARG_IMAGE_URL = "arg_image_url"

        /**
         * Keeping the URL in the arguments Bundle means it survives fragment recreation.
         * onViewCreated reads it back under the same key.
         */
        fun newInstance(imageUrl: String): ImageViewerFragment =
            ImageViewerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_IMAGE_URL, imageUrl)
                }
            }
    }

    private val viewBinding: PhotoViewerBinding by viewBinding(PhotoViewerBinding::bind)

    /**
     * The factory is fetched only on the first access to viewModel, and that happens after
     * onAttach has injected factoryCreator. An earlier access would hit an uninitialised lateinit.
     */
    private val viewModel: ImageViewerViewModel by viewModels { factoryCreator.get() }

    @Inject
    lateinit var factoryCreator: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var imageViewerUIController: ImageViewerHelper

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails with NullPointerException when there is no host activity to reach the application
        // from.
        val hostActivity = activity
            ?: throw NullPointerException(
                "Can not find live activity component dependencies for " +
                    "${ContentFeatureDependencies::class.java} $this",
            )
        // The application holds a map of dependency providers keyed by the dependencies interface.
        val dependenciesProvider = (hostActivity.applicationContext as? DaggerComponentProvider)
            ?.dependencies
            ?.get(ContentFeatureDependencies::class.java) as? Provider<*>
        // Injection happens only when the application implements DaggerComponentProvider, has an
        // entry for ContentFeatureDependencies, and that provider yields a non-null value. Every
        // other case falls through to the IllegalStateException.
        if (dependenciesProvider != null) {
            val dependencies = dependenciesProvider.get() as ModuleInjector?
            if (dependencies != null) {
                ContentComponentHolder.init(dependencies as ContentFeatureDependencies)
                ContentComponentHolder.get().inject(this)
                return
            }
        }
        throw IllegalStateException(
            "Can not find component dependencies for ${ContentFeatureDependencies::class.java} $hostActivity",
        )
    }

    override fun onDestroy() {
        // Pairs with the init in onAttach, so each attach-to-destroy cycle builds the component
        // again.
        ContentComponentHolder.reset()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clears the helper's binding, so image-load callbacks that arrive later find no views and
        // return early.
        imageViewerUIController.unbind()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Puts the activity back to portrait as soon as this screen leaves the foreground, undoing
        // the sensor rotation allowed in onResume.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first one.
        viewModel.onScreenShown()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColorRes(ColorIds.screenBackground)
        // A missing argument gives an empty link, which is still handed to the helper and loaded.
        val imageLink = arguments?.getString(ARG_IMAGE_URL, "").orEmpty()
        imageViewerUIController.bind(
            imageLink,
            viewBinding,
            onBackClicked = viewModel::back,
            onShareClicked = ::shareImage,
        )
    }

    /**
     * Always returns true, so the press is consumed here and navigation is left to viewModel.back.
     */
    override fun handleBackPress(): Boolean {
        viewModel.back()
        return true
    }

    /**
     * Shares the URL as text, not the image data.
     */
    private fun shareImage(url: String) {
        ShareIntentHelper.shareText(requireContext(), url)
    }
}
