package com.valvorix.feature_tags_main_feed.presentation.state.model

import androidx.annotation.DrawableRes
import com.valvorix.common.common_models.domain.ListItem

/**
 * One teammate card of the player recommendations row: photo with the club (or country) icon, name,
 * position abbreviation, matches played and the goals or clean sheets line with its position icon.
 */
data class PlayerRecommendationUIModel(
    override val id: String,
    val tagId: String,
    val playerName: String,
    val playerImageLink: String,
    val playerTeamIcon: String,
    val playerPositionAbbr: String,
    val matchesPlayedTitle: String,
    val matchesPlayedNumber: String,
    @DrawableRes val padding: Int,
    @DrawableRes val iconRes: Int,
) : ListItem(id)
