/*
 * Lists the card kinds a booking can carry, with ELSE for others.
 */
package com.valvorix.common.common_models.domain.match

enum class PlayerCard {
    YELLOW,
    RED,
    RED_AFTER_YELLOW,
    ELSE
}
