/*
 * Lists the four positions a squad player can hold on the pitch.
 */
package com.valvorix.common.common_models.domain.match

enum class PlayersPosition {
    GOALKEEPER,
    DEFENDER,
    MIDFIELDER,
    FORWARD
}
