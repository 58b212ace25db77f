/*
 * Checks the favourites and device-calendar marks that MatchesComponentImpl keeps in the database.
 * Every network source is a proxy that throws IOException. Each test builds a new component with
 * matches() over the same application context. Ids carry a fav- or cal- prefix, and the favourites
 * list is filtered by it, so only this test's rows are compared. The last check shows a network
 * read that throws coming back as Result2.Error.
 */
package com.valvorix.common.common_bl.matches

import android.content.Context
import com.valvorix.common.common_bl.matches.di.MatchesComponent
import com.valvorix.common.common_bl.matches.di.MatchesComponentImpl
import com.valvorix.common.common_bl.matches.di.MatchesDependencies
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match_new.calendar.CalendarMatch
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.core.core_database.di.DatabaseCoreComponent
import com.valvorix.core.core_database.di.DatabaseDependencies
import com.valvorix.core.core_network.source.MatchPollSource
import com.valvorix.core.core_network.source.PollSource
import com.valvorix.core.core_network.source.PostSource
import com.valvorix.core.core_settings.buildSettingsComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class MatchesFavoritesAndCalendarTest {

    /** The match sources with the device offline: every call fails as a lost connection does. */
    private inline fun <reified T> offline(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ ->
            throw IOException("offline")
        } as T

    /** The matches component as the app builds it, over the Room database and the settings stores. */
    private fun matches(): MatchesComponent {
        // The Robolectric application context is the only input the database component takes.
        val app = RuntimeEnvironment.getApplication()
        val database = DatabaseCoreComponent.create(object : DatabaseDependencies {
            override fun getContext(): Context = app
        })
        val settings = buildSettingsComponent()
        val utils = buildAppComponent()
        return MatchesComponentImpl.create(object : MatchesDependencies {
            // Each network source is an offline proxy, so any interactor that reaches the network
            // fails.
            override val postSource: PostSource = offline()
            override val resultHandler = utils.resultHandler
            override val pollSource: PollSource = offline()
            override val settingsLocalSource = settings.mainSettings
            override val matchPollSource: MatchPollSource = offline()
            override val matchCalendarRepository = database.calendarRepository
            override val favoriteRepository = database.favoriteRepository
        })
    }

    @Test
    fun favouriteAMatchWorksOfflineAndCanBeUndone() = runBlocking {
        val matches = matches()
        // Two saves and then one removal leave only fav-2 stored as a favourite.
        matches.saveFavoriteMatchesInfoInteractor.execute(FavoriteMatch("fav-1", 1_000L)).getOrThrow()
        matches.saveFavoriteMatchesInfoInteractor.execute(FavoriteMatch("fav-2", 2_000L)).getOrThrow()
        matches.removeFavoriteMatchesInfoInteractor.execute("fav-1").getOrThrow()

        assertFalse(matches.checkMatchFavoriteStatusInteractor.execute("fav-1").getOrThrow())
        assertTrue(matches.checkMatchFavoriteStatusInteractor.execute("fav-2").getOrThrow())
        val favourites = matches.getFavoriteMatchesInfoInteractor.execute().getOrThrow()
        // Only rows with the fav- prefix are compared, so other favourites in the database do not
        // affect the check. The saved timestamp comes back unchanged.
        assertEquals(listOf(FavoriteMatch("fav-2", 2_000L)), favourites.filter { it.matchId.startsWith("fav-") })
    }

    @Test
    fun saveToCalendarIsRememberedPerMatchAndServerFailuresComeBackAsErrors() = runBlocking {
        val matches = matches()
        // Before any save the check is false.
        assertFalse(matches.checkMatchSavedToDeviceCalendarInteractor.execute("cal-1").getOrThrow())
        matches.saveMatchSavedToDeviceCalendarInteractor.execute(CalendarMatch("cal-1", 3_000L)).getOrThrow()

        assertTrue(matches.checkMatchSavedToDeviceCalendarInteractor.execute("cal-1").getOrThrow())
        // cal-2 was never saved, so the mark is kept per match id, not as a single flag.
        assertFalse(matches.checkMatchSavedToDeviceCalendarInteractor.execute("cal-2").getOrThrow())
        // The saved list contains the id just stored.
        assertTrue("cal-1" in matches.getMatchesSavedToDeviceCalendarInteractor.execute().getOrThrow())
        // a network read while offline is a failed result, not a crash
        assertTrue(matches.getMatchPollInteractor("m1") is Result2.Error)
    }
}
