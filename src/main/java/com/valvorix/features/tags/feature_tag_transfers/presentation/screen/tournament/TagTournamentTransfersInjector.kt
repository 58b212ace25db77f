package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament

import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.features.tags.feature_tag_transfers.di.TagTransfersInjector
import com.valvorix.features.tags.feature_tag_transfers.domen.analitics.TransfersAnalyticsImpl
import com.valvorix.features.tags.feature_tag_transfers.presentation.TagTransfersItemBuilder
import com.valvorix.features.tags.feature_tag_transfers.presentation.news.mapper.TransferNewsMapper
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.mapper.TournamentFilterMapper
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.mapper.TournamentTransfersUIMapper
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.reducer.TournamentFiltersReducer
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.reducer.TournamentTransfersReducer
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model.TagTournamentTransfersViewModelFactory
import javax.inject.Provider

/** Fills the tournament transfers fragment from the app's dependencies, as TagTransfersInjector fills the team one. */
internal fun TagTransfersInjector.injectTo(fragment: TagTournamentTransfersFragment) {
    TagTournamentTransfersFragmentMembersInjector.injectViewModel(fragment, TagTournamentTransfersViewModelFactory(
        getTransferNewsInteractor = Provider { deps.newsInteractor },
        getTournamentTransfersInteractor = Provider { deps.getTournamentTransfersInteractor },
        getTournamentParticipantsInteractor = Provider { deps.getTournamentParticipantsInteractor },
        getTournamentTransferWindowsInteractor = Provider { deps.getTournamentTransferWindowsInteractor },
        getFooterBannerAdInteractor = Provider { deps.getFooterBannerAdInteractor },
        getHeaderBannerAdInteractor = Provider { deps.getHeaderBannerAdInteractor },
        appNavigator = Provider { deps.navigationRouter },
        stateReducer = Provider {
            TournamentTransfersReducer(
                TransferNewsMapper(deps.resourceManager),
                TournamentTransfersUIMapper(deps.resourceManager, deps.dateUtils, DateFormatter, NumberFormatter),
                TagTransfersItemBuilder(),
            )
        },
        filterStateReducer = Provider { TournamentFiltersReducer(TournamentFilterMapper(deps.resourceManager)) },
        transfersUtil = Provider { deps.transfersUtil },
        analyticsTracker = Provider { TransfersAnalyticsImpl(deps.analyticsTracker) },
    ))
    TagTournamentTransfersFragmentMembersInjector.injectFilterController(fragment, TournamentTransfersFilterUIController())
    TagTournamentTransfersFragmentMembersInjector.injectShareHelper(fragment, deps.imageShareHandler)
}
