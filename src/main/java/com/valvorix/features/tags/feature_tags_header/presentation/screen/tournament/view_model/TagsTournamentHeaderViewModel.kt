/*
 * Runs the header for one tag's tournament screen as an Orbit MVI container that loads its data as
 * soon as the container is created. loadInfo sets a loading state, asks the interactor for the
 * header by config.tagId, then reduces the result or the failure through the state reducer. When a
 * header entry is tapped, openTag either publishes an app event or navigates to the tag news
 * screen, and it tracks analytics in both cases. The screen never gets side effects, so all
 * outward signals go through the event mediator or the navigator.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tags_header.domain.interactor.TournamentHeaderInteractor
import com.valvorix.features.tags.feature_tags_header.domain.interactor.analytics.TagsHeaderAnalyticsInteractor
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagHeaderModel
import com.valvorix.features.tags.feature_tags_header.presentation.model.TagHeaderPayload
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.state.TagsTournamentHeaderState
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.state.TournamentHeaderStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

internal class TagsTournamentHeaderViewModel(
    private val config: TagHeaderModel,
    private val getTagTournamentHeaderInteractor: TournamentHeaderInteractor,
    private val navigator: NavigationRouter,
    private val stateReducer: TournamentHeaderStateReducer,
    private val eventMediator: EventMediator,
    private val tagsHeaderAnalyticsInteractor: TagsHeaderAnalyticsInteractor,
    private val appContentBlockerManager: ContentBlocker,
) : ViewModel(), ContainerHost<TagsTournamentHeaderState, Nothing> {

    /**
     * Starts from a default state and triggers loadInfo once on creation, so the screen does not
     * need to request the first load.
     */
    override val container = container<TagsTournamentHeaderState, Nothing>(TagsTournamentHeaderState()) {
        loadInfo()
    }

    /**
     * Only hides the blocker in state; the blocked status is read again on every successful
     * loadInfo.
     */
    fun closeContentBlocker() = intent {
        reduce {
            state.copy(showContentBlocker = false)
        }
    }

    /**
     * Always publishes open_calendar; the open_calendar_tour event follows only when the payload
     * is non-null and carries it unchanged.
     */
    private fun openCalendar(payload: Any?) = intent {
        tagsHeaderAnalyticsInteractor.trackCalendarOpen(config.tagId)
        eventMediator.publish(AppEvent("open_calendar"))
        if (payload != null) {
            eventMediator.publish(BooleanEvent("open_calendar_tour", payload))
        }
    }

    fun loadInfo() = intent {
        // Loading is reduced before the request, so any later call to loadInfo shows loading
        // again.
        reduce { stateReducer.reduceLoading(state) }
        getTagTournamentHeaderInteractor.getTournamentHeader(config.tagId)
            .onSuccessSuspend { response ->
                val isBlocked = appContentBlockerManager.isBlocked()
                reduce {
                    stateReducer.reduceInfo(state, response, isBlocked)
                }
            }.onErrorSuspend {
                reduce {
                    // The error value is dropped; only the current state goes to the reducer.
                    stateReducer.reduceLoadFailure(state)
                }
            }
    }

    // "open_table" and "open_calendar" are action ids; any other id is a tag to open
    fun openTag(action: TagHeaderPayload) = intent {
        val tagPayload = action
        if (tagPayload.id == "open_table") {
            tagsHeaderAnalyticsInteractor.trackTableOpen(config.tagId)
            eventMediator.publish(AppEvent("open_table"))
        } else if (tagPayload.id == "open_calendar") {
            // Runs as a separate intent, passing the entry's data as the optional tour flag.
            openCalendar(tagPayload.data)
        } else {
            // Here analytics records the opened tag's id, while table and calendar opens record
            // the header's config.tagId.
            tagsHeaderAnalyticsInteractor.trackTagOpen(tagPayload.id)
            // The payload id is wrapped as an ID-type TagIdModel, and the payload type is passed
            // by its enum name.
            navigator.showTagNewsScreen(
                TagIdModel(tagPayload.id, TagIdModel.Type.ID),
                tagPayload.type.name,
                tagPayload.title,
                tagPayload.subtitle,
                tagPayload.tabName
            )
        }
    }
}
