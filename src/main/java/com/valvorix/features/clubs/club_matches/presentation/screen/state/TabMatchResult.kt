/*
 * Names the match result choices: win, draw, loss and all.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.state

enum class TabMatchResult {
    WIN,
    DRAW,
    LOST,
    ALL
}
