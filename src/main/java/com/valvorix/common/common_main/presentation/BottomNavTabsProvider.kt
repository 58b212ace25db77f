/*
 * Builds the ordered list of bottom navigation items for the running app flavour. createBottomTabs
 * reads the app type from AppTypeHolder and picks one of four builders. Only the international and
 * Ukraine/Belarus builders read the remote settings, whose showValuesTab flag adds a COST tab.
 * Each item gets a label from ResourceManager, a drawable id and a newly generated view id.
 */
package com.valvorix.common.common_main.presentation

import android.view.View
import com.valvorix.common.common_models.domain.app.AppType
import com.valvorix.common.common_models.domain.remote_settings.BottomNavRemoteSettingsModel
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.MainInnerScreenMenuItem
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * Holds no state of its own; each result depends only on the current app type, the settings
 * argument and the resource strings.
 */
class BottomNavTabsProvider(
    private val resourceManager: ResourceManager,
    private val appTypeHolder: AppTypeHolder,
) {

    fun createBottomTabs(bottomNavSettings: BottomNavRemoteSettingsModel): List<MainInnerScreenMenuItem> {
        // The app type is read on every call rather than cached, and every type not named here
        // falls to the club layout.
        return when (appTypeHolder.appType) {
            AppType.VALVORIX_INT -> internationalTabs(bottomNavSettings)
            AppType.VALVORIX_UA, AppType.VALVORIX_BY -> ukraineBelarusTabs(bottomNavSettings)
            AppType.FOOTBALL_UA -> footballUaTabs()
            else -> clubAppTabs()
        }
    }

    /**
     * Five fixed tabs whose types, MAIN, CLUB_MATCHES, TEAM, CHATS and PROFILE, are exactly the
     * ones ClubAppTabFragmentFactory.createTabFragment accepts, so a tab added here needs a
     * matching branch there or that factory throws.
     */
    private fun clubAppTabs(): List<MainInnerScreenMenuItem> {
        return listOf(
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.MAIN,
                resourceManager.getString(StringResourceIds.clubMainTab),
                DrawableIds.clubMainTabIcon
            )
            ,
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.CLUB_MATCHES,
                resourceManager.getString(StringResourceIds.matchesTab),
                DrawableIds.matchesTabIcon
            ),
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.TEAM,
                resourceManager.getString(StringResourceIds.teamTab),
                DrawableIds.teamTabIcon
            ),
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.CHATS,
                resourceManager.getString(StringResourceIds.chatsTab),
                DrawableIds.chatsTabIcon
            ),
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.PROFILE,
                resourceManager.getString(StringResourceIds.profileTab),
                DrawableIds.profileTabIcon
            )
        )
    }

    /**
     * Fixed five-tab layout with no remote toggle; its MATCH_CENTER tab reuses the matchesTab
     * label and icon.
     */
    private fun footballUaTabs(): List<MainInnerScreenMenuItem> {
        return listOf(
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.MAIN,
                resourceManager.getString(StringResourceIds.mainTab),
                DrawableIds.mainTabIcon
            ),
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.NEWS,
                resourceManager.getString(StringResourceIds.newsTab),
                DrawableIds.newsTabIcon
            ),
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.TOURNAMENTS,
                resourceManager.getString(StringResourceIds.tournamentsTab),
                DrawableIds.tournamentsTabIcon
            ),
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.POSTS,
                resourceManager.getString(StringResourceIds.postsTab),
                DrawableIds.postsTabIcon
            ),
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.MATCH_CENTER,
                resourceManager.getString(StringResourceIds.matchesTab),
                DrawableIds.matchesTabIcon
            )
        )
    }

    /**
     * Yields four tabs, or five when showValuesTab is set: MATCH_CENTER, MAIN, TOURNAMENTS, then
     * COST if enabled, then TAG.
     */
    private fun internationalTabs(bottomNavSettings: BottomNavRemoteSettingsModel): ArrayList<MainInnerScreenMenuItem> {
        val items = ArrayList<MainInnerScreenMenuItem>()
        // View.generateViewId hands out a new id on each call, so two calls to createBottomTabs
        // never produce matching item ids, and items from separate calls can only be paired by
        // type.
        items.add(
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.MATCH_CENTER,
                resourceManager.getString(StringResourceIds.matchCenterTab),
                DrawableIds.matchesTabIcon
            )
        )
        // This MAIN item carries the news label and icon, and the first tab of this flavour is the
        // match center.
        items.add(
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.MAIN,
                resourceManager.getString(StringResourceIds.newsTab),
                DrawableIds.newsTabIcon
            )
        )
        // Uses the international tournaments string rather than the tournamentsTab string used by
        // the football layout.
        items.add(
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.TOURNAMENTS,
                resourceManager.getString(StringResourceIds.intTournamentsTab),
                DrawableIds.tournamentsTabIcon
            )
        )
        // Added in place, so COST sits before TAG; with the flag off, the list simply has one item
        // fewer.
        if(bottomNavSettings.showValuesTab) items.add(
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.COST,
                resourceManager.getString(StringResourceIds.costTab),
                DrawableIds.costTabIcon
            )
        )
        items.add(
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.TAG,
                resourceManager.getString(StringResourceIds.tagTab),
                DrawableIds.tagTabIcon
            )
        )
        // Returned as an ArrayList, which createBottomTabs widens to List.
        return items
    }

    /**
     * Order is MAIN, NEWS, optional COST, POSTS, MATCH_CENTER: four items with showValuesTab
     * false, five with it true.
     */
    private fun ukraineBelarusTabs(bottomNavSettings: BottomNavRemoteSettingsModel): ArrayList<MainInnerScreenMenuItem> {
        val items = ArrayList<MainInnerScreenMenuItem>()
        items.add(
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.MAIN,
                resourceManager.getString(StringResourceIds.mainTab),
                DrawableIds.mainTabIcon
            )
        )
        items.add(
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.NEWS,
                resourceManager.getString(StringResourceIds.newsTab),
                DrawableIds.newsTabIcon
            )
        )
        // Inserted between NEWS and POSTS, so with the flag set POSTS moves from index 2 to index
        // 3.
        if(bottomNavSettings.showValuesTab) items.add(
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.COST,
                resourceManager.getString(StringResourceIds.costTab),
                DrawableIds.costTabIcon
            )
        )
        items.add(
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.POSTS,
                resourceManager.getString(StringResourceIds.postsTab),
                DrawableIds.postsTabIcon
            )
        )
        // Same label and icon as the last tab of the football layout.
        items.add(
            MainInnerScreenMenuItem(
                id = View.generateViewId(),
                type = BottomTabs.MATCH_CENTER,
                resourceManager.getString(StringResourceIds.matchesTab),
                DrawableIds.matchesTabIcon
            )
        )
        return items
    }
}
