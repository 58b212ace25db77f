/*
 * Holds the image viewer screen's state in an Orbit container and offers two actions: going back
 * through the navigation router, and reporting the screen to the screens counter when it is shown.
 * The state's isScreenShown flag makes that report happen once per ViewModel, however many times
 * onScreenShown is called.
 */
package com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer.state.ImageViewerState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class ImageViewerViewModel(
    private val appNavigator: NavigationRouter,
    private val screensCounter: ScreensCounter,
) : ViewModel(),
    ContainerHost<ImageViewerState, Nothing> {

    override val container: Container<ImageViewerState, Nothing> =
        container(ImageViewerState())

    fun back() {
        appNavigator.goBack()
    }

    fun onScreenShown() {
        intent {
            // Count the screen only on the first show
            if (state.isScreenShown) return@intent
            screensCounter.screenShown()
            // A new state is built here instead of copying the old one, so every field other than
            // isScreenShown takes its constructor default.
            reduce { ImageViewerState(isScreenShown = true) }
        }
    }
}
