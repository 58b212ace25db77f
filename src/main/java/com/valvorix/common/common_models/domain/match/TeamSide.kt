/*
 * Tells which side of a match, home or away, something belongs to.
 */
package com.valvorix.common.common_models.domain.match

enum class TeamSide {
    HOME,
    AWAY
}
