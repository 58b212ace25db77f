/*
 * Builds CommentsContainerViewModel for a ViewModelProvider and takes its NavigationRouter from an
 * injected Provider.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments_container.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.core.core_navigation_api.NavigationRouter
import javax.inject.Provider

class CommentsContainerViewModelFactory(
    private val appNavigator: Provider<NavigationRouter>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other requested class fails here with IllegalArgumentException, so this factory only
        // builds this one view model.
        require(modelClass == CommentsContainerViewModel::class.java)
        // The router is taken from the provider on each create call.
        val navigator = appNavigator.get()
        return CommentsContainerViewModel(navigator) as T
    }
}
