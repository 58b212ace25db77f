/*
 * Lists seven broad playing roles, and PlayerPosition pairs each one with a PlayerPositionSide.
 */
package com.valvorix.common.common_models.domain.player

enum class Position {
    ATTACKING_MIDFIELDER,
    DEFENDER,
    DEFENSIVE_MIDFIELDER,
    GOALKEEPER,
    MIDFIELDER,
    STRIKER,
    WINGER
}
