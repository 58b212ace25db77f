/*
 * Maps a club-app bottom tab to the Fragment that shows it, passing every club screen the same
 * club id and name taken from the app type.
 */
package com.valvorix.common.common_main.presentation

import androidx.fragment.app.Fragment
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.ProfileContainerFragment
import com.valvorix.feature_chat_feed.presentation.ChatFeedFragment
import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamFragment
import com.valvorix.features.clubs.club_feed.presentation.container.ClubFeedContainerFragment
import com.valvorix.features.clubs.club_matches.presentation.screen.container.ClubMatchesContainerFragment

class ClubAppTabFragmentFactory(
    private val appTypeHolder: AppTypeHolder,
) {

    /**
     * Read once at construction, so the factory keeps the values of the app type that was current
     * at that time.
     */
    private val clubId = appTypeHolder.appType.teamTagId
    private val clubName = appTypeHolder.appType.statObjectId

    fun createTabFragment(tab: BottomTabs): Fragment {
        // Only the five club tab types are handled; any other, such as NEWS, raises
        // IllegalArgumentException, so callers must pass only the types that the club layout
        // builds.
        return when (tab) {
            BottomTabs.MAIN -> ClubFeedContainerFragment.newInstance(clubId, clubName)
            BottomTabs.CLUB_MATCHES -> ClubMatchesContainerFragment.newInstance(clubId, clubName)
            BottomTabs.PROFILE -> ProfileContainerFragment.create(inStack = false)
            BottomTabs.TEAM -> ClubAppTeamFragment.newInstance(clubId, clubName)
            BottomTabs.CHATS -> ChatFeedFragment.create()
            else -> throw IllegalArgumentException("Unknown tab for club app $tab")
        }
    }
}
