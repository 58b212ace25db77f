package com.valvorix.features.tags.feature_tag_transfers.di

import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.features.tags.feature_tag_transfers.domen.analitics.TransfersAnalyticsImpl
import com.valvorix.features.tags.feature_tag_transfers.presentation.TagTransfersItemBuilder
import com.valvorix.features.tags.feature_tag_transfers.presentation.news.mapper.TransferNewsMapper
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.TagTeamTransfersFragment
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.TagTeamTransfersFragmentMembersInjector
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.TeamTransfersFilterUIController
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.mapper.TeamTransfersMapper
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.mapper.TeamTransfersUIMapper
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.reducer.CommonStateReducer
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.reducer.FilterStateReducer
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model.TeamTransfersViewModel
import javax.inject.Provider

/** Holds the tag transfers graph while a transfers screen is shown; release drops it. */
object TagTransfersDiHolder {

    private var dependencies: TagTransfersComponent? = null

    fun setDependencies(dependencies: TagTransfersComponent) {
        this.dependencies = dependencies
    }

    val component: TagTransfersInjector
        get() = TagTransfersInjector(checkNotNull(dependencies) { "TagTransfersDiHolder: dependencies are not set" })

    fun release() {
        dependencies = null
    }
}

/** Fills the transfers fragments from the app's dependencies; every reducer and mapper is made per view model. */
class TagTransfersInjector internal constructor(internal val deps: TagTransfersComponent) {

    private fun teamUIMapper() = TeamTransfersUIMapper(deps.resourceManager, deps.dateUtils, DateFormatter, NumberFormatter)

    fun inject(fragment: TagTeamTransfersFragment) {
        TagTeamTransfersFragmentMembersInjector.injectViewModel(fragment, TeamTransfersViewModel(
            getTransferNewsInteractor = Provider { deps.newsInteractor },
            getTeamTransfersInteractor = Provider { deps.getTeamTransfersInteractor },
            getHeaderBannerAdInteractor = Provider { deps.getHeaderBannerAdInteractor },
            getTeamTransferWindowsInteractor = Provider { deps.getTeamTransferWindowsInteractor },
            getFooterBannerAdInteractor = Provider { deps.getFooterBannerAdInteractor },
            appNavigator = Provider { deps.navigationRouter },
            stateReducer = Provider {
                CommonStateReducer(teamUIMapper(), TransferNewsMapper(deps.resourceManager), TagTransfersItemBuilder())
            },
            filterStateReducer = Provider { FilterStateReducer(TeamTransfersMapper(deps.resourceManager)) },
            transfersUtil = Provider { deps.transfersUtil },
            analyticsTracker = Provider { TransfersAnalyticsImpl(deps.analyticsTracker) },
            eventMediator = Provider { deps.eventMediator },
        ))
        TagTeamTransfersFragmentMembersInjector.injectFilterController(fragment, TeamTransfersFilterUIController())
        TagTeamTransfersFragmentMembersInjector.injectShareHelper(fragment, deps.imageShareHandler)
    }
}
