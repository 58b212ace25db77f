/*
 * The three possible match results: win, lose or draw.
 */
package com.valvorix.common.common_models.domain

enum class MatchResultState {
    WIN,
    LOSE,
    DRAW
}
