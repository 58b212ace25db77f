/*
 * Lists the kinds of button; ButtonModel uses each constant's name as its list id.
 */
package com.valvorix.common.common_models.domain.tags

enum class ButtonCategory {
    ALL, HOME, AWAY, CLUB,
    ASSISTANTS, SCORERS, CALENDAR, RESULTS,
    NATIONAL_TEAMS,
    YELLOW_CARDS, RED_CARDS,
    TABLE,
    NEW, POPULAR, EDITORIAL, PUBLISHED,
    TROPHIES_TEAM, TROPHIES_COACH,
    UNPUBLISHED
}
