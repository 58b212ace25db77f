/*
 * Holds a club matches mode plus a bundle carrying season_name and tour, built from a club matches
 * deep link.
 */
package com.valvorix.common.common_main.navigation.app_links

import android.os.Bundle
import com.valvorix.common.common_ui.presentation.ui_model.app_links.AppLinkModel
import com.valvorix.features.clubs.club_matches.presentation.models.ClubMatchesMode

internal class ClubMatchesAppLink(
    val clubMatchesMode: ClubMatchesMode,
    val data: Bundle
) : AppLinkModel
