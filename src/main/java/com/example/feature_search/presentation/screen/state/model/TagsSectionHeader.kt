package com.example.feature_search.presentation.screen.state.model

import com.valvorix.common.common_models.domain.ListItem

/** Title row above one group of recommended tags. */
data class TagsSectionHeader(val title: String) : ListItem("header_$title")
