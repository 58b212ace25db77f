/*
 * Runs the tag main screen with Orbit MVI. The container starts from a default state built from
 * the sub-tab slug, then subscribes to six mediator event keys, each turned into one navigation
 * side effect, and loads the tag. reloadData sets the loading and error flags and, on success,
 * fills the state with the tag details plus the constructor's launch arguments. Share, profile,
 * search and back delegate to interactors or the router, while redirect clicks publish onto the
 * same mediator whose "open_squad" key the screen also observes.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.screen

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.SimpleEvent
import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_models.domain.tags.TagsTab
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.extension.toTagTabType
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.models.NetworkRequestModels
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.tags.feature_tags_main.domain.interactor.TagsMainInteractor
import com.valvorix.features.tags.feature_tags_main.presentation.mapper.TagTabMapper
import com.valvorix.features.tags.feature_tags_main.presentation.model.RedirectType
import com.valvorix.features.tags.feature_tags_main.presentation.model.TagRedirectTabUIModel
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@Suppress("LongParameterList")
internal class TagsMainViewModel(
    private val tagIdModel: TagIdModel,
    private val tab: TagsTab?,
    private val tagSlug: String?,
    private val tagPosition: Int?,
    private val tagTitle: String?,
    private val matchesTimeMode: TabMatchesTimeMode?,
    private val tagsMainInteractor: TagsMainInteractor,
    private val userDataLocalSource: UserDataLocalSource,
    private val getPageShareLinkInteractor: PageShareLinkInteractor,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val appNavigator: NavigationRouter,
    private val eventMediator: EventMediator,
    private val tabUIMapper: TagTabMapper,
) : ViewModel(), ContainerHost<TagsMainScreenState, TagsScreenEvent> {

    /**
     * The creation block launches each collector as its own intent, because collect suspends for
     * as long as its flow stays active and would block any later step in the same intent.
     * reloadData is launched after the collectors are started.
     */
    override val container: Container<TagsMainScreenState, TagsScreenEvent> = container(
        TagsMainScreenState.createDefaultState(pageSubTab = tagSlug),
    ) {
        collectOpenTableEvent()
        collectOpenCalendarEvent()
        collectOpenSquadEvent()
        collectOpenStatisticEvent()
        collectOpenCareerEvent()
        collectOpenTransfersEvent()
        reloadData()
    }

    private fun collectOpenCalendarEvent() = intent {
        eventMediator.observe("open_calendar").collect {
            postSideEffect(TagsScreenEvent.OpenCalendar)
        }
    }

    private fun collectOpenCareerEvent() = intent {
        eventMediator.observe("open_career").collect {
            postSideEffect(TagsScreenEvent.OpenCareer)
        }
    }

    private fun collectOpenSquadEvent() = intent {
        eventMediator.observe("open_squad").collect {
            postSideEffect(TagsScreenEvent.OpenSquad)
        }
    }

    private fun collectOpenStatisticEvent() = intent {
        eventMediator.observe("open_statistic").collect {
            postSideEffect(TagsScreenEvent.OpenStatistics)
        }
    }

    private fun collectOpenTableEvent() = intent {
        eventMediator.observe("open_table").collect {
            postSideEffect(TagsScreenEvent.OpenTable)
        }
    }

    private fun collectOpenTransfersEvent() = intent {
        eventMediator.observe("open_transfers").collect {
            postSideEffect(TagsScreenEvent.OpenTransfers)
        }
    }

    /**
     * Declared suspend but only launches a nested intent. A failed user lookup posts nothing, so
     * the screen gets no ShowUserIcon event.
     */
    private suspend fun loadCurrentUser() = intent {
        getCurrentUserInfoInteractor.execute().onSuccessSuspend {
            postSideEffect(TagsScreenEvent.ShowUserIcon(it.image))
        }
    }

    /**
     * The parameter shadows the constructor's tab. A null tab sends a null tab type. state.tagId
     * is filled only by a successful reloadData, so before that the request carries the default
     * state's id.
     */
    fun onShareClick(tab: TagsTab?) = intent {
        getPageShareLinkInteractor.execute(
            NetworkRequestModels.TagShareLinkRequest(state.tagId, tab?.toTagTabType())
        ).onSuccessSuspend {
            postSideEffect(TagsScreenEvent.ShareLink(it))
        }
    }

    /**
     * Runs on every view creation, so a recreated view receives ShowUserIcon again.
     */
    fun onViewCreated() = intent {
        loadCurrentUser()
    }

    fun openProfile() = intent {
        // The id comes from local user storage, not from the loaded tag.
        val userId = userDataLocalSource.getUserId()
        appNavigator.showProfileScreen(userId)
    }

    fun reloadData() = intent {
        // Clearing error before the request lets a retry hide an earlier error while loading.
        reduce { state.copy(loading = true, error = false) }
        tagsMainInteractor.execute(tagIdModel).onSuccessSuspend { tag ->
            reduce {
                // The launch arguments (tab, position, title, time mode) are written again on
                // every successful reload, so a reload resets startTab and the anchor to the
                // values the screen was opened with.
                state.copy(
                    tagId = tag.id,
                    tagHRU = tag.hru,
                    tagCategory = tag.tagCategory,
                    tagObjectName = tag.name,
                    tagObjectLogo = tag.logo,
                    tagObjectId = tag.tagObjectId,
                    tournamentTour = tagPosition,
                    requestedStartAnchorItemId = tagTitle,
                    matchesTabMode = matchesTimeMode,
                    availableTabs = tabUIMapper.mapTabs(tag.tabs),
                    customTabs = tag.customTabs,
                    startTab = tab,
                    loading = false,
                )
            }
        }.onErrorSuspend {
            // Only the flags change on failure, so tag fields from an earlier successful load stay
            // in the state.
            reduce {
                state.copy(loading = false, error = true)
            }
        }
    }

    /**
     * Not wrapped in intent, so the router is called directly on the caller's thread.
     */
    fun onBackClick() {
        appNavigator.goBack()
    }

    fun onRedirectClick(redirect: TagRedirectTabUIModel) = intent {
        when (redirect.direction) {
            is RedirectType.ExternalRedirect -> {
                // The external URL travels as the event's value under the deep-link key. This
                // screen does not collect that key itself.
                eventMediator.publish(
                    BooleanEvent(
                        key = "open_deep_link_or_external_link",
                        value = redirect.direction.url
                    )
                )
            }

            // Publishes in order, first "open_squad", which this screen's own collector observes,
            // then "open_squad_statistics".
            RedirectType.Squad -> {
                eventMediator.publish(SimpleEvent("open_squad"))
                eventMediator.publish(SimpleEvent("open_squad_statistics"))
            }
        }
    }

    /**
     * Goes through intent, so the search screen opens from the container's coroutine.
     */
    fun onSearchClick() = intent {
        appNavigator.showSearchScreen()
    }
}
