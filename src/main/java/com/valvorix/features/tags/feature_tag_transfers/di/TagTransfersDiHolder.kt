/*
 * Holds the app-side dependencies of the transfers feature and turns them into injectors. A caller
 * sets the dependencies first; each read of component then builds a new TagTransfersInjector over
 * them; release clears them. TagTransfersInjector creates the team fragment's view model, filter
 * controller and share helper. It passes Provider lambdas that read the captured dependencies, so
 * each reducer and mapper is built from them on demand.
 */
package com.valvorix.features.tags.feature_tag_transfers.di

import com.valvorix.features.tags.feature_tag_transfers.domen.analitics.TransfersAnalyticsImpl
import com.valvorix.features.tags.feature_tag_transfers.presentation.news.mapper.TransferNewsMapper
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.TagTeamTransfersFragment
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.TagTeamTransfersFragmentMembersInjector
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.reducer.CommonStateReducer
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.reducer.FilterStateReducer
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model.TeamTransfersViewModel
import javax.inject.Provider

/** Holds the tag transfers graph while a transfers screen is shown; release drops it. */
object TagTransfersDiHolder {

    /**
     * Null until setDependencies runs and again after release; component refuses to build while it
     * is null.
     */
    private var dependencies: TagTransfersComponent? = null

    /**
     * Replaces any earlier value, so the injectors built later use the dependencies from the last
     * call.
     */
    fun setDependencies(dependencies: TagTransfersComponent) {
        this.dependencies = dependencies
    }

    /**
     * A getter, not a cached value: every read builds a new injector, and a read made before
     * setDependencies or after release throws IllegalStateException with the message below.
     */
    val component: TagTransfersInjector
        get() = TagTransfersInjector(checkNotNull(dependencies) { "TagTransfersDiHolder: dependencies are not set" })

    /**
     * Injectors built earlier keep their own reference to the dependencies, so releasing here does
     * not break view models that were already injected.
     */
    fun release() {
        dependencies = null
    }
}

/**
 * Fills the transfers fragments from the app's dependencies through the module's factories; every reducer and
 * mapper is made per view model.
 */
class TagTransfersInjector internal constructor(internal val deps: TagTransfersComponent) {
    /**
     * One module instance per injector; its provider methods are unscoped, so sharing it does not
     * share the objects it builds.
     */
    internal val module = TransfersComponent()

    fun inject(fragment: TagTeamTransfersFragment) {
        // Each Provider lambda reads deps when get() is called, and the reducer and analytics
        // Providers build a new object on each get().
        TagTeamTransfersFragmentMembersInjector.injectViewModel(fragment, TeamTransfersViewModel(
            getTransferNewsInteractor = Provider { deps.newsInteractor },
            getTeamTransfersInteractor = Provider { deps.getTeamTransfersInteractor },
            getHeaderBannerAdInteractor = Provider { deps.getHeaderBannerAdInteractor },
            getTeamTransferWindowsInteractor = Provider { deps.getTeamTransferWindowsInteractor },
            getFooterBannerAdInteractor = Provider { deps.getFooterBannerAdInteractor },
            appNavigator = Provider { deps.navigationRouter },
            stateReducer = Provider {
                // The news mapper is built directly, while the UI mapper and item builder come
                // through the generated factories over module.
                CommonStateReducer(
                    TeamTransfersUIMapperFactory.provideMapper(module, deps.resourceManager, deps.dateUtils),
                    TransferNewsMapper(deps.resourceManager),
                    TransfersPresentationFactory.providePresentation(module),
                )
            },
            filterStateReducer = Provider { FilterStateReducer(TeamTransfersMapperFactory.provideMapper(module, deps.resourceManager)) },
            transfersUtil = Provider { deps.transfersUtil },
            analyticsTracker = Provider { TransfersAnalyticsImpl(deps.analyticsTracker) },
            eventMediator = Provider { deps.eventMediator },
        ))
        // The filter controller comes from the generated factory over module, separately from the
        // filter reducer's mapper.
        TagTeamTransfersFragmentMembersInjector.injectFilterController(fragment, TeamTransfersFilterUIControllerModule.provideFilterUIController(module))
        // The share handler is passed straight from the dependencies, with no Provider.
        TagTeamTransfersFragmentMembersInjector.injectShareHelper(fragment, deps.imageShareHandler)
    }
}
