/*
 * Names the three sections that play history can be split into.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model

enum class PlayHistorySection {
    CLUB,
    NATIONAL_TEAM,
    MANAGER
}
