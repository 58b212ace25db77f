/*
 * Builds the players component from PlayersComponentBuilder with a new graph per test. Every
 * network source is a proxy that throws IOException, while the settings store is real. One test
 * shows a stored flag changing across three invocations; the other shows offline calls coming back
 * as Result2.Error.
 */
package com.valvorix.common.common_bl.players

import com.valvorix.common.common_bl.players.di.PlayersComponent
import com.valvorix.common.common_bl.players.di.PlayersComponentBuilder
import com.valvorix.common.common_bl.players.di.PlayersDependencies
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.core.core_network.source.PlayerStatsSource
import com.valvorix.core.core_network.source.ProfileUpdateSource
import com.valvorix.core.core_network.source.SubscriptionSource
import com.valvorix.core.core_settings.buildSettingsComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.lang.reflect.Proxy

/** The players component from the builder the app's PlayersComponent.getOrCreate uses (a graph of its own per test), over the settings store, with the device offline. */
@RunWith(RobolectricTestRunner::class)
class PlayersComponentTest {

    /** A network source with the device offline: every call fails as a lost connection does. */
    private inline fun <reified T> offline(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ ->
            throw IOException("offline")
        } as T

    /**
     * Each call builds a new settings component, a new app component and a new graph.
     */
    private fun players(): PlayersComponent {
        val settings = buildSettingsComponent()
        val utils = buildAppComponent()
        return PlayersComponentBuilder.builder().dependencies(object : PlayersDependencies {
            override fun cacheSource(): SubscriptionSource = offline()
            override fun remoteSource(): ProfileUpdateSource = offline()
            override fun resultHandler() = utils.resultHandler
            override fun settingsLocalSource() = settings.mainSettings
            override fun apiService(): PlayerStatsSource = offline()
        }).build()
    }

    @Test
    fun theMatchStatsHintShowsUntilItIsDismissed() = runBlocking {
        val players = players()
        // The lambda wraps the suspend invoke in its own runBlocking so it can be called as a
        // plain function; it returns the stored boolean.
        val check = { runBlocking { players.playersRepository().invoke().getOrThrow() } }
        // Trace: true at first, still true after playersFilter, false after playersGateway.
        assertEquals(true, check())
        players.playersFilter().invoke().getOrThrow()
        assertEquals(true, check())

        players.playersGateway().invoke().getOrThrow()
        assertEquals(false, check())
    }

    @Test
    fun aPlayersStatisticsFailAsAnErrorResultWhenTheNetworkIsDown() = runBlocking {
        val players = players()
        // Both calls return the proxy's IOException as an Error value instead of throwing it out
        // of invoke.
        assertTrue(players.playersStatsSource().invoke("p1", "m1") is Result2.Error)
        assertTrue(players.playersSorter().invoke("p1") is Result2.Error)
    }
}
