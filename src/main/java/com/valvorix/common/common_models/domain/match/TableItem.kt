package com.valvorix.common.common_models.domain.match

/** How a teaser sits in a table of teasers; plain items by default. */
enum class TableItem {
    ITEM
}
