/*
 * Drives the team header screen with Orbit MVI and emits no side effects. When the container is
 * created it loads the header for the configured tag id, and the state passes through the
 * reducer's loading step and then its loaded or error step. The result of the content blocker
 * check goes to the reducer along with the loaded data, and closeContentBlocker clears the
 * showContentBlocker flag. Match and tag selections go straight to the navigation router.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.screen.team.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tags_header.domain.interactor.TeamHeaderInteractor
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagHeaderModel
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagHeaderPayload
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.state.TagsTeamHeaderState
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.state.TeamHeaderStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

internal class TagsTeamHeaderViewModel(
    private val config: TagHeaderModel,
    private val getTagHeaderInteractor: TeamHeaderInteractor,
    private val navigator: NavigationRouter,
    private val stateReducer: TeamHeaderStateReducer,
    private val appContentBlockerManager: ContentBlocker,
) : ContainerHost<TagsTeamHeaderState, Nothing>, ViewModel() {

    /**
     * onCreate runs when the container is created, so the first load starts without any call from
     * the UI.
     */
    override val container = container<TagsTeamHeaderState, Nothing>(
        TagsTeamHeaderState(),
        onCreate = {
            loadInfo()
        }
    )

    fun closeContentBlocker() = intent {
        reduce {
            state.copy(showContentBlocker = false)
        }
    }

    /**
     * Each call, including the one from onCreate, first moves state to loading and then replaces
     * it with either the loaded state or the error state.
     */
    fun loadInfo() = intent {
        reduce {
            stateReducer.onLoading(state)
        }
        // Only the tag id is read from config here; the other fields of TagHeaderModel are not
        // used in this class.
        getTagHeaderInteractor.getTeamHeader(config.tagId).onSuccessSuspend { data ->
            // The blocker state is a suspend call, so it is resolved before reducing
            val isContentBlocked = appContentBlockerManager.isBlocked()
            reduce {
                stateReducer.onDataLoaded(state, data, isContentBlocked)
            }
        }.onErrorSuspend {
            reduce {
                stateReducer.onError(state)
            }
        }
    }

    /**
     * Navigation bypasses the container, so opening a match leaves state unchanged.
     */
    fun openMatch(matchId: String) {
        navigator.showMatchScreen(matchId = matchId)
    }

    fun openTag(payload: TagHeaderPayload) {
        // The payload id is always wrapped as an ID-typed tag, and tagName gets the enum name of
        // the payload type, not its title.
        navigator.showTagNewsScreen(
            tagId = TagIdModel(tag = payload.id, type = TagIdModel.Type.ID),
            tagName = payload.type.name,
            title = payload.title,
            imageUrl = payload.imageUrl,
            source = payload.source
        )
    }
}
