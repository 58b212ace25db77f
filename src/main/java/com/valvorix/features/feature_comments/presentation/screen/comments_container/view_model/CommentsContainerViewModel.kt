/*
 * Holds the comments container screen's Orbit state, which starts as a default
 * CommentsContainerModule with no side effects, and passes back navigation to the injected router.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments_container.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.feature_comments.presentation.screen.comments_container.CommentsContainerModule
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

class CommentsContainerViewModel(
    private val appNavigator: NavigationRouter,
) : ViewModel(), ContainerHost<CommentsContainerModule, Unit> {
    override val container = container<CommentsContainerModule, Unit>(
        initialState = CommentsContainerModule()
    ) { }

    /**
     * Calls straight into the router and leaves the container's state unchanged.
     */
    fun navigateBack() {
        appNavigator.goBack()
    }
}
