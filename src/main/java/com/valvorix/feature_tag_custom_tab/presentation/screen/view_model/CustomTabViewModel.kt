/*
 * Drives a screen that shows custom tab content for one tag and tab, keeping its state in an Orbit
 * container that has no side-effect type. When the container is created and on each retry, reload
 * sets a loading state, asks the repository for content, and then reduces to either content or
 * error. Every state change is computed by stateReducer from the current state inside an intent
 * block. Click handlers either call the navigator or publish a BooleanEvent on the event mediator,
 * and none of them change state except the content blocker close.
 */
package com.valvorix.feature_tag_custom_tab.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature_tag_custom_tab.domain.TagRepository
import com.valvorix.feature_tag_custom_tab.presentation.screen.state.CustomTabState
import com.valvorix.feature_tag_custom_tab.presentation.screen.state.CustomTabStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

internal class CustomTabViewModel(
    private val tagId: String,
    private val tabHru: String,
    private val navigator: NavigationRouter,
    private val stateReducer: CustomTabStateReducer,
    private val eventMediator: EventMediator,
    private val getTagCustomTabContentInteractor: TagRepository,
) : ViewModel(), ContainerHost<CustomTabState, Nothing> {

    /**
     * The first fetch starts from onCreate when the container is created, so the screen begins
     * loading without any call from the view.
     */
    override val container = container<CustomTabState, Nothing>(
        initialState = CustomTabState(),
        onCreate = { reload() },
    )

    fun onUrlClick(url: String) {
        navigator.showGalleryScreen(url)
    }

    /**
     * The new state comes from stateReducer.updateItemById, which is given the current state and
     * the id of the item that was clicked.
     */
    fun onContentBlockerCloseClick(id: String) {
        intent {
            reduce { stateReducer.updateItemById(state, id) }
        }
    }

    fun onRetryClick() {
        intent {
            reload()
        }
    }

    fun openLink(url: String) {
        intent {
            navigator.openUrl(url)
        }
    }

    fun openTextLink(url: String) {
        intent {
            eventMediator.publish(BooleanEvent(
                "open_deep_link_or_external_link",
                url
            ))
        }
    }

    /**
     * Loading is reduced first, so a retry replaces any earlier error before the fetch runs.
     * reload opens its own intent, so the intent in onRetryClick only starts it.
     */
    private fun reload() {
        intent {
            reduce { stateReducer.showLoading(state) }
            getTagCustomTabContentInteractor.fetchTags(tagId, tabHru)
                .onSuccessSuspend { content ->
                    reduce { stateReducer.showContent(state, content) }
                }
                .onErrorSuspend {
                    // The failure value is dropped, so the error state carries no detail about
                    // what failed.
                    reduce { stateReducer.showError(state) }
                }
        }
    }
}
