/*
 * Builds the team transfers view model the way the app does. A TransfersComponent is created over
 * a test TransferVoteSource, a TagTransfersComponent is put into TagTransfersDiHolder, the holder
 * injects a fragment made by newInstance, and the injected factory creates the view model from the
 * fragment's arguments. The source records every TeamTransfersRequest and answers with two records
 * per page. The test then checks both the recorded requests and the view model's state flow,
 * waiting on the main looper after each action.
 */
package com.valvorix.features.tags.feature_tag_transfers

import com.valvorix.common.common_bl.tournaments.domain.GetTournamentParticipantsInteractor
import android.app.Application
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.news.domain.NewsInteractor
import com.valvorix.common.common_bl.transfers.di.TransfersComponent
import com.valvorix.common.common_bl.transfers.di.TransfersDependencies
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.transfers.TeamTransfersRequest
import com.valvorix.common.common_models.domain.transfers.TournamentTransfersParams
import com.valvorix.common.common_models.domain.transfers.TransferParticipant
import com.valvorix.common.common_models.domain.transfers.TransferPlayer
import com.valvorix.common.common_models.domain.transfers.TransferRecord
import com.valvorix.common.common_models.domain.transfers.TransferType
import com.valvorix.common.common_models.domain.transfers.TransferWindow
import com.valvorix.common.common_models.domain.transfers.TransferWindowType
import com.valvorix.common.common_models.domain.transfers.TransfersDirection
import com.valvorix.common.common_models.domain.transfers.TransfersPage
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.models.FeedResponse
import com.valvorix.core.core_network.models.news.NewsIntent
import com.valvorix.core.core_network.source.TransferVoteSource
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.tags.feature_tag_transfers.di.TagTransfersComponent
import com.valvorix.features.tags.feature_tag_transfers.di.TagTransfersDiHolder
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.TagTeamTransfersFragment
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model.TagTeamTransfersViewModel
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TournamentTransferItem
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TransfersHeader
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The team transfers tab as the app wires it (fragment injector -> view model factory -> common_bl
 * transfers component): first page, show more, and a filter change that reloads. The network
 * source is the test's (core_network's TransfersNetworkSourceImpl is not in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamTransfersTabTest {
    /**
     * Supplies the result handler, app utils, event mediator, resource manager and date utils
     * shared by both components below.
     */
    private val utils = buildAppComponent()
    /**
     * Every team request that reaches the source, in order; the assertions read page, year, window
     * and direction from these.
     */
    private val requests = mutableListOf<TeamTransfersRequest>()

    /** Two pages of two transfers each for any window. */
    private val network = object : TransferVoteSource {
        // The team has one window, a 2023 winter window, which is what the filter sheet can offer.
        override suspend fun getTeamTransferWindows(teamId: String?) =
            listOf(TransferWindow("w1", TransferWindowType.WINTER, 2023))

        // The tournament calls give empty results, so only team requests produce rows in this
        // test.
        override suspend fun getTournamentTransferWindows(tournamentId: String?) = emptyList<TransferWindow>()

        override suspend fun getTournamentTransfers(request: TournamentTransfersParams, teamId: String?) =
            TransfersPage(emptyList())

        // The request is recorded before answering. Page 1 yields p1_0 and p1_1 with hasMore true;
        // page 2 yields p2_0 and p2_1 with hasMore false, because 2 < 2 fails.
        override suspend fun getTeamTransfers(request: TeamTransfersRequest, teamId: String?): TransfersPage {
            requests += request
            return TransfersPage(
                transfers = List(2) { record("p${request.page}_$it") },
                hasMore = request.page < 2,
            )
        }
    }

    /**
     * Only the player id varies between records; the view model's TournamentTransferItem.playerId
     * is compared against it.
     */
    private fun record(playerId: String) = TransferRecord(
        player = TransferPlayer(playerId, "tag_$playerId", "Player $playerId", null, "", "", "", "Forward", null),
        teamIn = TransferParticipant("team1", "tag_team1", "Dynamo", ""),
        teamOut = TransferParticipant("team2", "tag_team2", "Other", ""),
        startDate = "2024-07-01T00:00:00Z",
        endDate = "",
        price = 1_500_000,
        currencyPrice = "EUR",
        type = TransferType.TRANSFER,
    )

    /**
     * The transfers interactors come from this component, wired to the test source and to the
     * app's settings, result handler and utils.
     */
    private val transfersApi = TransfersComponent.create(object : TransfersDependencies {
        override fun getTransfersNetworkSource() = network
        override fun getSettingsLocalSource() = buildSettingsComponent().mainSettings
        override fun getResultHandler() = utils.resultHandler
        override fun getTransfersUtil() = utils.appUtils
    })

    /**
     * The interactor properties are getters that read transfersApi on every access. Router,
     * analytics, image share and participants come from recordCalls with lists this test never
     * reads.
     */
    private val dependencies = object : TagTransfersComponent {
        override val getTeamTransferWindowsInteractor get() = transfersApi.getTeamTransferWindowsInteractor
        override val getTournamentTransfersInteractor get() = transfersApi.getTournamentTransfersInteractor
        override val navigationRouter = recordCalls(NavigationRouter::class.java, mutableListOf())
        override val getTournamentTransferWindowsInteractor get() = transfersApi.getTournamentTransferWindowsInteractor
        override val getTeamTransfersInteractor get() = transfersApi.getTeamTransfersInteractor
        override val transfersUtil = utils.appUtils
        override val eventMediator = utils.eventMediator
        override val analyticsTracker = recordCalls(AnalyticsTracker::class.java, mutableListOf())
        override val resourceManager = utils.resourceManager
        // Both ad interactors answer with Result2.Error, and news returns an empty feed with no
        // next page, so ad and news loading end without data.
        override val getFooterBannerAdInteractor = object : GetFooterBannerAdInteractor {
            override suspend fun execute(): Result2<AdsFooterBannerModel> = Result2.Error(IllegalStateException("no ads"))
        }
        override val getHeaderBannerAdInteractor = object : GetHeaderBannerAdInteractor {
            override suspend fun execute(): Result2<AdsHeaderBannerModel> = Result2.Error(IllegalStateException("no ads"))
        }
        override val dateUtils = utils.dateUtils
        override val imageShareHandler = recordCalls(ImageShareHandler::class.java, mutableListOf())
        override val getTournamentParticipantsInteractor = recordCalls(GetTournamentParticipantsInteractor::class.java, mutableListOf())
        override val newsInteractor = object : NewsInteractor {
            override suspend fun execute(intent: NewsIntent): Result2<FeedResponse> =
                Result2.Success(FeedResponse(news = emptyList(), hasNextPage = false))
        }
    }

    /**
     * Dependencies go onto the holder before its component injects the fragment, so
     * viewModelFactory is built from this test's TagTransfersComponent. The fragment is never
     * attached. Its arguments are passed under DEFAULT_ARGS_KEY so the view model receives the tag
     * and team ids given to newInstance.
     */
    private fun open(): TagTeamTransfersViewModel {
        val fragment = TagTeamTransfersFragment.newInstance("tag_team1", "team1", showHeaderBanner = false)
        TagTransfersDiHolder.setDependencies(dependencies)
        TagTransfersDiHolder.component.inject(fragment)
        return fragment.viewModelFactory.create(
            TagTeamTransfersViewModel::class.java,
            MutableCreationExtras().apply { set(DEFAULT_ARGS_KEY, fragment.requireArguments()) },
        )
    }

    /**
     * Reads the current state and keeps only the player ids of transfer rows, skipping headers and
     * other items.
     */
    private fun TagTeamTransfersViewModel.transferIds() =
        container.stateFlow.value.content.items.filterIsInstance<TournamentTransferItem>().map { it.playerId }

    @Test
    fun teamTransfersLoadPageByPageAndReloadForTheChosenWindow() {
        val viewModel = open()
        // waitForMain runs the main looper until the first page's two rows are in the state.
        waitForMain { viewModel.transferIds().size == 2 }
        assertEquals(listOf("p1_0", "p1_1"), viewModel.transferIds())
        // The first request uses page 1 and the year of appUtils.currentWindow(), not the 2023
        // window the source lists.
        val current = utils.appUtils.currentWindow()
        assertEquals(listOf(1 to current.year), requests.map { it.page to it.year })
        // The list carries exactly one TransfersHeader above the rows.
        assertEquals(1, viewModel.container.stateFlow.value.content.items.count { it is TransfersHeader })

        // Asking for more sends page 2, whose rows are appended after page 1's.
        viewModel.onLoadMoreTransfers()
        waitForMain { viewModel.transferIds().size == 4 }
        assertEquals(listOf("p1_0", "p1_1", "p2_0", "p2_1"), viewModel.transferIds())

        // The filter sheet offers the team's windows; applying one reloads from page 1 with it.
        viewModel.onFilterClick()
        // The filter items load asynchronously, so the test waits until the sheet has something to
        // offer.
        waitForMain { viewModel.container.stateFlow.value.filters.items.isNotEmpty() }
        // The sheet is dismissed before the selection arrives; the selection must still be applied
        // afterwards.
        viewModel.onFilterEvent(FilterEvent.Dismissed)
        viewModel.onFilterEvent(FilterEvent.FilterSelection(2023, TransferWindowType.WINTER, TransfersDirection.IN))
        // A third request marks the reload, and the list shrinking back to two rows shows that
        // page 1 replaced the four rows shown before.
        waitForMain { requests.size == 3 && viewModel.transferIds().size == 2 }
        val last = requests.last()
        // The reload starts again from page 1 and carries the chosen year, window type and
        // direction.
        assertEquals(listOf(1, 2023, TransferWindowType.WINTER, TransfersDirection.IN), listOf(last.page, last.year, last.window, last.direction))
        assertEquals(listOf("p1_0", "p1_1"), viewModel.transferIds())
    }
}
