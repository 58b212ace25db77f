package com.valvorix.features.tags.feature_tag_career.presentation.screen.state

/** One-off events from the career view model to its fragment. */
sealed class CareerScreenSideEffect {
    /** Scroll the list to the row with this item id. */
    data class ScrollToItem(val itemId: String) : CareerScreenSideEffect()
}
