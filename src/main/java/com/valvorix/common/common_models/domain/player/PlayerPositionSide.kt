/*
 * Lists the five sides that a position can lean towards.
 */
package com.valvorix.common.common_models.domain.player

enum class PlayerPositionSide{
    CENTRE,
    CENTRE_RIGHT,
    LEFT,
    LEFT_CENTRE,
    RIGHT
}
