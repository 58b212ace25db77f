/*
 * Holds the person cost tab's state in an Orbit container and changes it only through
 * TagPersonCostStateReducer. On creation it starts the header banner, footer banner and data loads
 * as separate intents, so their results may land in any order. reload shows loading, then sets the
 * premium flag, then shows the cost data or the error. Click handlers become navigation or app
 * events published through EventMediator, and with Nothing as the side-effect type there are no
 * one-off effects.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationItemType
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostDetailsLoader
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostListener
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model.PersonCostInsightTextElementType
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.state.TagPersonCostState
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.state.TagPersonCostStateReducer
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * A person's market value tab: banners, the premium flag and the person's cost data, in the same
 * order as the team's tab.
 */
internal class TagPersonCostViewModel(
    private val tagId: String,
    private val objectId: String,
    private val stateReducer: TagPersonCostStateReducer,
    private val appNavigator: NavigationRouter,
    private val checkHasUserActivePremiumInteractor: HasUserActivePremiumInteractor,
    private val getPersonCostTabDataInteractor: TagCostDetailsLoader,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val analyticsTracker: TagCostListener,
    private val eventMediator: EventMediator,
) : ViewModel(), ContainerHost<TagPersonCostState, Nothing> {

    /**
     * onCreate runs once, when the container is first used, and not on every subscription.
     */
    override val container: Container<TagPersonCostState, Nothing> =
        container(
            TagPersonCostState(),
            onCreate = {
                loadHeaderBanner()
                loadFooterBanner()
                reload()
            },
        )

    private fun loadHeaderBanner() = intent {
        // A failed banner load leaves the state unchanged, because only success is reduced.
        getHeaderBannerAdInteractor.execute().onSuccessSuspend { banner ->
            reduce { stateReducer.updateAdsHeaderBannerModel(state, banner) }
        }
    }

    private fun loadFooterBanner() = intent {
        getFooterBannerAdInteractor.execute().onSuccessSuspend { banner ->
            reduce { stateReducer.updateAdsFooterBannerModel(state, banner) }
        }
    }

    fun reload() = intent {
        reduce { stateReducer.showLoading(state) }
        // The premium check finishes before the data load starts, so the flag is set before any
        // data is shown; a failed check is ignored and the load goes on.
        checkHasUserActivePremiumInteractor.execute().onSuccessSuspend { hasPremium ->
            reduce { stateReducer.updateUserHasPremium(state, hasPremium) }
        }
        // The cost data is loaded by objectId, and showData receives the same id.
        getPersonCostTabDataInteractor.loadCostDetails(objectId)
            .onSuccessSuspend { data -> reduce { stateReducer.showData(state, data, objectId) } }
            .onErrorSuspend { reduce { stateReducer.showError(state) } }
    }

    fun onUnlockDataClick(analyticsKey: Any) = intent {
        // The untyped key is sent as its toString text, and then the subscription screen opens
        // with "salaries".
        analyticsTracker.onTagSelected(analyticsKey.toString())
        appNavigator.showSubscriptionScreen("salaries")
    }

    fun onTagClick(id: Any) = intent {
        // Any id is turned into a string and opened as an ID-type tag.
        appNavigator.showTagScreen(TagIdModel(tag = id.toString(), type = TagIdModel.Type.ID))
    }

    fun onPersonCostInsightShowClick(type: Any?) = intent {
        // Only the career insight publishes an event; a null or any other type does nothing.
        if (type == PersonCostInsightTextElementType.CAREER) eventMediator.publish(AppEvent("open_career"))
    }

    fun onTagInformationItemClick(payload: Any) = intent {
        // Payloads that aren't a TagInformationItemType, and other item types, are ignored.
        when (payload as? TagInformationItemType) {
            TagInformationItemType.CAREER -> eventMediator.publish(AppEvent("open_career"))
            TagInformationItemType.SQUAD -> eventMediator.publish(AppEvent("open_squad"))
            TagInformationItemType.CALENDAR -> eventMediator.publish(AppEvent("open_calendar"))
            else -> Unit
        }
    }

    fun saveScrollState(scrollState: ListScrollPosition) = intent {
        reduce { stateReducer.updateScrollState(state, scrollState) }
    }

    fun screenShown() = intent {
        // Reports objectId to the listener each time the fragment resumes.
        analyticsTracker.onTagDeselected(objectId)
    }
}
