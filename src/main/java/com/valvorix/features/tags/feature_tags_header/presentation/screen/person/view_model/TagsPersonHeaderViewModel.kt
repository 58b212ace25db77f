/*
 * Drives a tag header on a person screen with Orbit MVI, keeping all screen data in
 * TagsPersonHeaderState and emitting no side effects. On creation it loads the header for the
 * configured tag id through the interactor, and PersonHeaderStateReducer turns loading, data and
 * error into new state. User actions either clear the content-blocker flag or, through openTag,
 * open the tag's news screen or publish events that switch to the career tab.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.screen.person.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.extensions.tagsToEventValue
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tags_header.domain.interactor.GetTagPersonHeaderInteractor
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagHeaderModel
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagHeaderPayload
import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.state.PersonHeaderStateReducer
import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.state.TagsPersonHeaderState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@Suppress("LongParameterList")
class TagsPersonHeaderViewModel(
    private val config: TagHeaderModel,
    private val getTagPersonHeaderInteractor: GetTagPersonHeaderInteractor,
    private val navigator: NavigationRouter,
    private val stateReducer: PersonHeaderStateReducer,
    private val appContentBlockerManager: ContentBlocker,
    private val eventMediator: EventMediator
) : ViewModel(), ContainerHost<TagsPersonHeaderState, Nothing> {

    /**
     * The onCreate hook runs loadInfo, so the screen gets its first load without calling it
     * itself; the side-effect type is Nothing, so outside work goes through the navigator and the
     * event mediator.
     */
    override val container: Container<TagsPersonHeaderState, Nothing> = container(
        initialState = TagsPersonHeaderState(),
        onCreate = { loadInfo() }
    )

    /**
     * Publishes "open_career" before the scroll event so the career tab is requested first; the
     * scroll event carries the payload's data converted by tagsToEventValue.
     */
    private fun openWidgetOnCareerTab(payload: TagHeaderPayload) = intent {
        eventMediator.publish(AppEvent("open_career"))
        eventMediator.publish(BooleanEvent("scroll_to_widget_on_career_tab", payload.data.tagsToEventValue()))
    }

    /**
     * Clears only the flag; a later loadInfo reads isBlocked again and can set it back.
     */
    fun closeContentBlocker() = intent {
        reduce { state.copy(showContentBlocker = false) }
    }

    /**
     * The state goes to loading first, then to data or error depending on the interactor's result.
     */
    fun loadInfo() = intent {
        reduce { stateReducer.withLoading(state) }
        getTagPersonHeaderInteractor.execute(id = config.tagId)
            .onSuccessSuspend { newsPreviewList ->
                val showContentBlocker = appContentBlockerManager.isBlocked()
                reduce { stateReducer.withData(state, newsPreviewList, showContentBlocker) }
            }
            .onErrorSuspend { reduce { stateReducer.withError(state) } }
    }

    fun openTag(payload: TagHeaderPayload) = intent {
        // This payload id is a marker, not a tag id: such payloads go to the career tab instead of
        // the news screen.
        if (payload.id == "scroll_to_widget_on_career_tab") {
            openWidgetOnCareerTab(payload)
        } else navigator.showTagNewsScreen(
            tagId = TagIdModel(payload.id, TagIdModel.Type.ID),
            tagName = payload.type.name,
            title = payload.title,
            imageUrl = payload.imageUrl,
            source = payload.source
        )
    }
}
