/*
 * Builds the tournaments component the way the app layers it, over a content server started
 * in-process, and checks that its participants interactor groups player ids by season year and
 * reports an unknown tournament as an error. Fields initialize in declaration order, so the server
 * is started before its URL feeds the client, and the client exists before the proxy's sources
 * capture it. JUnit makes a fresh instance per test method, so each test gets its own server and
 * client, and stop releases both afterwards.
 */
package com.valvorix.common.common_bl.tournaments

import android.app.Application
import com.valvorix.common.common_bl.tournaments.di.TournamentsComponentImpl
import com.valvorix.common.common_main.di.application_modules.TournamentsComponentImpl as AppTournamentsComponent
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.SeasonMapper
import com.valvorix.core.core_network.mapper.StatisticsMapper
import com.valvorix.core.core_network.mapper.TagStatisticsTournamentMapper
import com.valvorix.core.core_network.mapper.TournamentMapper
import com.valvorix.core.core_network.mapper.TournamentTransfersMapper
import com.valvorix.core.core_network.mapper.TransferWindowsMapper
import com.valvorix.core.core_network.mapper.TransfersTournamentMapper
import com.valvorix.core.core_network.source.impl.SeasonNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.TournamentsNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The tournaments component as the app builds it (ApplicationModule's TournamentsComponentImpl over the network component, then TournamentsComponentImpl.create), against the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TournamentsComponentTest {
    /**
     * start(0) must run before server.url() on the client line reads the address.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    /**
     * The returned pair is split below: first is the client handed to both sources, second is the
     * header provider disposed in stop.
     */
    private val client = serverClient(server.url(), utils, "en")
    private val headers: HeaderInterceptorProvider = client.second

    /** The two sources the tournaments component takes, built as NetworkSourcesModule builds them; the network component itself is not built yet. */
    private val network = Proxy.newProxyInstance(NetworkComponent::class.java.classLoader, arrayOf(NetworkComponent::class.java)) { _, method, _ ->
        when (method.name) {
            "provideProfileUpdateSource" -> SeasonNetworkSourceImpl(client.first, SeasonMapper(DateUtils.getInstance()))
            "provideTransferSource" -> TournamentsNetworkSourceImpl(
                client.first, TournamentMapper(), TransfersTournamentMapper(), TournamentTransfersMapper(TransferWindowsMapper()), LanguageMapper(),
                StatisticsMapper(TagStatisticsTournamentMapper(NetworkMapper()), NetworkMapper()),
            )
            else -> throw UnsupportedOperationException(method.name)
        }
    } as NetworkComponent

    /**
     * The proxy above answers only two provider calls by name and throws
     * UnsupportedOperationException for anything else, including equals, hashCode and toString,
     * which a Proxy routes to its handler too; if building the component asks the network
     * component for another provider, construction fails here. Each answered call builds a new
     * source.
     */
    private val tournaments = TournamentsComponentImpl.create(AppTournamentsComponent(utils, buildSettingsComponent(), network))

    @After
    fun stop() {
        // Runs after every test, pass or fail, disposing the header provider and then stopping the
        // server this instance started.
        headers.dispose()
        server.stop()
    }

    @Test
    fun aTournamentsParticipantsAreGroupedBySeasonYearAndAnUnknownTournamentIsAnError() = runBlocking {
        // The unchecked cast turns an Error result into a ClassCastException, so a failed load
        // shows up as that exception rather than as an assertion message.
        val participants = (tournaments.getTournamentParticipantsInteractor.execute("3001") as Result2.Success).data

        // Season keys are Int years; for 2026 the ids must arrive in exactly this order.
        assertEquals(listOf("2001", "2002", "2003", "2004", "2005", "2006"), participants.tournamentPlayerSeasons[2026])
        // getValue throws NoSuchElementException if "2001" is missing from participantsInfo, so
        // the grouping and the info map must agree on this id.
        assertTrue(participants.participantsInfo.getValue("2001").name.isNotEmpty())
        // An id the server does not know must come back as an Error result, not as an empty
        // Success.
        assertTrue(tournaments.getTournamentParticipantsInteractor.execute("no-such-tournament") is Result2.Error)
    }
}
