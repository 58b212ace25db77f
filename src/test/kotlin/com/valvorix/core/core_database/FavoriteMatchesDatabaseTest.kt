/*
 * Checks the Room-backed favourite and calendar repositories that DatabaseCoreComponent builds
 * from a context. A match is favourited and unfavourited, and the stored state is read back
 * through the same repository. A calendar entry is saved and then read both on its own and in the
 * set of saved ids.
 */
package com.valvorix.core.core_database

import android.content.Context
import com.valvorix.common.common_models.domain.match_new.calendar.CalendarMatch
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.core.core_database.di.DatabaseCoreComponent
import com.valvorix.core.core_database.di.DatabaseDependencies
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FavoriteMatchesDatabaseTest {

    @Test
    fun favouritesAndCalendarMatchesAreStoredInTheRoomDatabase() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val database = DatabaseCoreComponent.create(object : DatabaseDependencies {
            override fun getContext(): Context = app
        })
        val favorites = database.favoriteRepository
        // m1 and m2 are added, then m1 is removed, so of the two only m2 with its value 2000
        // should remain.
        favorites.addFavorite(FavoriteMatch("m1", 1000L))
        favorites.addFavorite(FavoriteMatch("m2", 2000L))
        favorites.removeFavorite("m1")

        // The results are cast to Boolean and Set, so a different return type fails the test with
        // ClassCastException.
        assertFalse(favorites.isFavorite("m1") as Boolean)
        assertTrue(favorites.isFavorite("m2") as Boolean)
        // the database outlives one test: other tests' rows are left aside
        assertEquals(setOf(FavoriteMatch("m2", 2000L)), (favorites.getAllFavorites() as Set<*>).filter { (it as FavoriteMatch).matchId in setOf("m1", "m2") }.toSet())

        val calendar = database.calendarRepository
        calendar.saveCalendar(CalendarMatch("m3", 3000L))
        assertTrue(calendar.getCalendar("m3") as Boolean)
        assertTrue("m3" in (calendar.getMatchesSavedToDeviceCalendar() as Set<*>))
    }
}
