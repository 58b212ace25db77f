package com.valvorix.feature_tags_main_feed.presentation.state.model

import android.os.Parcelable
import com.valvorix.common.common_models.domain.ListItem

/**
 * The horizontal row of teammate cards in the player's main feed; recyclerViewState keeps the
 * row's scroll position across rebinds.
 */
data class PlayerRecommendationsContainerUIModel(
    override val id: String,
    val items: List<ListItem>,
    val recyclerViewState: Parcelable?,
) : ListItem(id)
