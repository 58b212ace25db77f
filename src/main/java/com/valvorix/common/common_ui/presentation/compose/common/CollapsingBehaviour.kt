package com.valvorix.common.common_ui.presentation.compose.common

/** How [CollapsingLayout] moves its collapsing content when the list scrolls. */
enum class CollapsingBehaviour {
    /** The content stays in place. */
    PIN,

    /** The content hides with the list's upward scroll and shows again only once the list is back at its top. */
    COLLAPSE_ON_OVERSCROLL,

    /** The content moves first in both directions. */
    COLLAPSE_ON_SCROLL_ALWAYS,
}

/** The two slots of [DimensionSubcomposeLayout]. */
internal enum class SlotsEnum {
    Main,
    Dependent,
}
