package com.valvorix.common.common_ui.presentation.bitmap

// The Kotlin source of BitmapKey.java (same interface; the Java copy stays out of the build): the
// transformations implement it with a property, which only a Kotlin interface allows; sealed, so
// the capture engine can handle every kind.

/**
 * Owner handle passed to BitmapLoader attach and detach. It exposes a string key, the widget it
 * belongs to.
 */
sealed interface BitmapKey {
    val widgetKey: String
}
