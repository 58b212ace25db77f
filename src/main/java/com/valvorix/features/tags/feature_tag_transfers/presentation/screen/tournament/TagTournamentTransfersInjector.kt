/*
 * Builds the tournament transfers fragment's dependencies by hand from TagTransfersInjector's deps
 * and module, and hands them to the fragment's members injector. The view model factory receives
 * Provider lambdas, so each interactor is read only when the factory calls get(). Each reducer or
 * mapper constructed inside a lambda is created anew on every get(). The filter controller and
 * share helper are set directly, outside the factory.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament

import com.valvorix.features.tags.feature_tag_transfers.di.TagTransfersInjector
import com.valvorix.features.tags.feature_tag_transfers.di.TournamentMapperFactory
import com.valvorix.features.tags.feature_tag_transfers.di.TournamentTransfersFilterUIControllerModule
import com.valvorix.features.tags.feature_tag_transfers.di.TournamentTransfersReducerFactory
import com.valvorix.features.tags.feature_tag_transfers.di.TournamentTransfersUIMapperFactory
import com.valvorix.features.tags.feature_tag_transfers.di.TransfersPresentationFactory
import com.valvorix.features.tags.feature_tag_transfers.domen.analitics.TransfersAnalyticsImpl
import com.valvorix.features.tags.feature_tag_transfers.presentation.news.mapper.TransferNewsMapper
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.reducer.TournamentFiltersReducer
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
            // The state reducer combines the module's presentation, a UI mapper using resources
            // and date utils, and a news mapper. All of them are built inside the lambda, so each
            // get() yields a fresh set that shares nothing with the filter reducer's mapper.
            TournamentTransfersReducerFactory.provideReducer(
                module,
                TransfersPresentationFactory.providePresentation(module),
                TournamentTransfersUIMapperFactory.provideMapper(module, deps.resourceManager, deps.dateUtils),
                TransferNewsMapper(deps.resourceManager),
            )
        },
        filterStateReducer = Provider { TournamentFiltersReducer(TournamentMapperFactory.provideMapper(module, deps.resourceManager)) },
        transfersUtil = Provider { deps.transfersUtil },
        analyticsTracker = Provider { TransfersAnalyticsImpl(deps.analyticsTracker) },
    ))
    // The filter controller comes from the module rather than from deps, and is injected
    // separately from the view model factory.
    TagTournamentTransfersFragmentMembersInjector.injectFilterController(fragment, TournamentTransfersFilterUIControllerModule.provideFilterUIController(module))
    // deps.imageShareHandler is read once here, at injection time, unlike the Provider-wrapped
    // values above.
    TagTournamentTransfersFragmentMembersInjector.injectShareHelper(fragment, deps.imageShareHandler)
}
