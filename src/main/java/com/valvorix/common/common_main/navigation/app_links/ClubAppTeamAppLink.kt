/*
 * Holds the team tab type and an optional tab name, built from a club team deep link when an
 * action is requested.
 */
package com.valvorix.common.common_main.navigation.app_links

import com.valvorix.common.common_ui.presentation.ui_model.app_links.AppLinkModel
import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamTabType

class ClubAppTeamAppLink(
    val clubAppTeamTabType: ClubAppTeamTabType,
    val tabName: String?,
) : AppLinkModel
