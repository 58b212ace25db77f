/*
 * Drives the post editor screen through an Orbit container. Opening or retrying the screen fetches
 * the current user's auth token and emits it as a side effect, then asks the publisher for content
 * for editingPostId and emits that result as a second side effect. Web view events reported by the
 * screen either set the isLoading, isWebLoading and isError flags or send the user back through
 * the navigator. One timeout job is shared between loads: it is replaced each time content arrives
 * and cancelled when a new load starts.
 */
package com.valvorix.feature_post_editor.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.user.domain.GetCurrentUserAuthTokenInteractor
import com.valvorix.common.common_utils.extension.launchInScope
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature_post_editor.presentation.domain.PostPublisher
import com.valvorix.feature_post_editor.presentation.screen.PostEditorSideEffect
import com.valvorix.feature_post_editor.presentation.screen.state.PostEditorState
import com.valvorix.feature_post_editor.presentation.web_view_control.WebViewEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

internal class PostEditorViewModel(
    private val editingPostId: String,
    private val navigator: NavigationRouter,
    private val getCurrentUserAuthTokenInteractor: GetCurrentUserAuthTokenInteractor,
    private val getEditorUrlInteractor: PostPublisher
) : ViewModel(), ContainerHost<PostEditorState, PostEditorSideEffect> {

    /**
     * Starts from a default PostEditorState and does no work on creation, so nothing loads until
     * onViewReady is called.
     */
    override val container: Container<PostEditorState, PostEditorSideEffect> =
        container(PostEditorState()) { }

    /**
     * Null until the first successful load, and afterwards holds the latest timeout wait.
     */
    private var loadingTimeoutJob: Job? = null

    fun onViewReady() = intent {
        loadEditorUrl()
    }

    fun onWebEvent(event: WebViewEvent) = intent {
        when (event) {
            WebViewEvent.Reset -> reduce { state.copy(isLoading = false) }
            // Any of these three completion events clears both loading flags. For example, Loading
            // followed by PageCommitVisible ends with isLoading and isWebLoading both false.
            WebViewEvent.Loaded, WebViewEvent.PageCommitVisible, WebViewEvent.PostLoaded ->
                reduce { state.copy(isLoading = false, isWebLoading = false) }
            WebViewEvent.Loading -> reduce { state.copy(isLoading = true, isWebLoading = false) }
            is WebViewEvent.Error, WebViewEvent.PostLoadFailed -> {
                // The error flag is set before navigating back, so the state shows isError true by
                // the time the screen is closed.
                reduce { state.copy(isError = true) }
                navigator.goBack()
            }
            // Each of these events closes the editor without changing state, including a published
            // post.
            WebViewEvent.Close, WebViewEvent.Back, WebViewEvent.ExitFromPost, WebViewEvent.PostRemoved,
            is WebViewEvent.PostPublished -> navigator.goBack()
        }
    }

    fun goBack() = intent {
        navigator.goBack()
    }

    fun retryLoad() = intent {
        loadEditorUrl()
    }

    private fun loadEditorUrl() = intent {
        // Each retry starts a new load and cancels a timeout left from an earlier one.
        loadingTimeoutJob?.cancel()
        reduce { state.copy(isLoading = true, isWebLoading = false) }

        // A failure from either the token fetch or publishPost reaches onErrorSuspend, which
        // clears isLoading and sets isWebLoading.
        getCurrentUserAuthTokenInteractor.execute().onSuccessSuspend {
            postSideEffect(PostEditorSideEffect.LoadedUrlEffect(it))
        }.flatMapSuspend {
            getEditorUrlInteractor.publishPost(editingPostId)
        }.onSuccessSuspend {
            postSideEffect(PostEditorSideEffect.ContentLoadedEffect(it))
            // The timeout starts only after the content side effect has been posted, so the 30
            // seconds are counted from that point.
            setLoadingTimeout()
        }.onErrorSuspend {
            reduce { state.copy(isLoading = false, isWebLoading = true) }
        }
    }

    // If the editor is still loading after 30 seconds, leave the loading state.
    private fun setLoadingTimeout() = intent {
        // This runs as its own intent, so the wait does not hold up loadEditorUrl; isLoading is
        // read as it stands after the delay. The wait is kept as a job so a retry can cancel it.
        loadingTimeoutJob = launchInScope {
            delay(30_000L)
            if (state.isLoading) {
                reduce { state.copy(isLoading = false, isWebLoading = true) }
            }
        }
    }
}
