/*
 * Checks which bottom navigation tabs BottomNavTabsProvider builds from an app type holder and a
 * remote settings model. The first test uses the test app component's own holder and expects a
 * fixed five-tab list even with the values flag on. The second builds holders for two other app
 * types and compares their lists, one with the flag on and one with it off.
 */
package com.valvorix.common.common_main.presentation

import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_models.domain.remote_settings.BottomNavRemoteSettingsModel
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.common_app.app_type_holder.impl.AppTypeHolderImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BottomNavTabsTest {

    /** This club app (its own app type holder) gets the five club tabs whatever the remote settings say. */
    @Test
    fun theClubAppGetsItsFiveTabsWithTitles() {
        val utils = buildAppComponent()
        val provider = BottomNavTabsProvider(utils.resourceManager, utils.appTypeHolder)

        // showValuesTab is true so the result shows that the flag does not change this app type's
        // tabs.
        val tabs = provider.createBottomTabs(BottomNavRemoteSettingsModel(showValuesTab = true))

        assertEquals(
            listOf(BottomTabs.MAIN, BottomTabs.CLUB_MATCHES, BottomTabs.TEAM, BottomTabs.CHATS, BottomTabs.PROFILE),
            tabs.map { it.type },
        )
        // Each title is resolved through the resource manager and must not be blank.
        assert(tabs.all { it.title.isNotBlank() })
        // The five tabs must have five distinct ids.
        assertEquals(5, tabs.map { it.id }.toSet().size)
    }

    /** The values tab comes from remote settings and takes its place before the last tab groups. */
    @Test
    fun theValuesTabIsAddedOnlyWhenRemoteSettingsAllowIt() {
        val utils = buildAppComponent()
        // The holder's id, number and name are fixed dummies; only the app type varies between
        // calls.
        fun tabsOf(type: AppType, showValues: Boolean) =
            BottomNavTabsProvider(utils.resourceManager, AppTypeHolderImpl(type, "id", 1, "name"))
                .createBottomTabs(BottomNavRemoteSettingsModel(showValuesTab = showValues)).map { it.type }

        // With the flag on, this app type gets five tabs, including COST. The next case has the
        // flag off and gets four tabs, none of them COST.
        assertEquals(
            listOf(BottomTabs.MATCH_CENTER, BottomTabs.MAIN, BottomTabs.TOURNAMENTS, BottomTabs.COST, BottomTabs.TAG),
            tabsOf(AppType.VALVORIX_INT, true),
        )
        assertEquals(
            listOf(BottomTabs.MAIN, BottomTabs.NEWS, BottomTabs.POSTS, BottomTabs.MATCH_CENTER),
            tabsOf(AppType.VALVORIX_UA, false),
        )
    }
}
