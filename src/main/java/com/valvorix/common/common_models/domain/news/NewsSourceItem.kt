package com.valvorix.common.common_models.domain.news

import com.valvorix.common.common_models.domain.ListItem

/** The source a news item was taken from, with its address. */
data class NewsSourceItem(
    val name: String,
    val url: String,
) : ListItem(name)
