/*
 * One-off events the search screen reacts to; ScrollToTop is the only one.
 */
package com.example.feature_search.presentation.screen.state

sealed interface SearchSideEffect {
    data object ScrollToTop : SearchSideEffect
}
