package com.valvorix.feature.feature_profile.presentation.screen.notifications.state.model

import com.valvorix.common.common_models.domain.NonSelectableItem

/**
 * The title row above the discussions list.
 */
data class ThreadsTitleItem(val title: String) : NonSelectableItem("threads_title_item")
