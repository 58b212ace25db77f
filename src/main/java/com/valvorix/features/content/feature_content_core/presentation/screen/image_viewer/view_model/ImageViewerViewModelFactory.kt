/*
 * Creates ImageViewerViewModel for a ViewModelProvider, getting the router and screens counter
 * from their providers only when create runs.
 */
package com.valvorix.features.content.feature_content_core.presentation.screen.image_viewer.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.NavigationRouter
import javax.inject.Provider

class ImageViewerViewModelFactory(
    private val appNavigator: Provider<NavigationRouter>,
    private val screensCounter: Provider<ScreensCounter>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        // Any other requested class fails here with IllegalArgumentException, so this factory can
        // build only ImageViewerViewModel.
        require(modelClass == ImageViewerViewModel::class.java)
        // The providers are read on each create call, not when the factory is built.
        val appNavigator = this.appNavigator.get()
        val screensCounter = this.screensCounter.get()
        // This unchecked cast holds because the require above has already fixed T to
        // ImageViewerViewModel.
        return ImageViewerViewModel(
            appNavigator = appNavigator,
            screensCounter = screensCounter,
        ) as T
    }
}
