/*
 * Identifies which of the three squad sections a button selects.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen

enum class SquadButtonType {
    LINE_UP, STATISTICS, BEST
}
