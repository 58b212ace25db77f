/*
 * Labels a football person as a coach or a player, with UNKNOWN as a third value.
 */
package com.valvorix.common.common_models.domain.player

enum class FootballPersonType {
    COACH,
    PLAYER,
    UNKNOWN,
}
