package com.valvorix.common.common_models.domain

/** The spinner row at the end of a list while the next page loads. */
class BottomLoadingIndicator(id: String = "bottom_loading_indicator_item_id") : NonSelectableItem(id)
