/*
 * Maps the team statistic codes of a GraphQL enum, each sent as a string, to Kotlin constants and
 * back. Each constant carries its string in rawValue, and the companion's fromRawValue turns an
 * incoming string into a constant by scanning every entry, so parsing depends only on rawValue and
 * not on the constant's name. A private Apollo EnumType in the companion records the schema's name
 * for the enum and its known values.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

/**
 * rawValue is the exact string used on the wire; here each one equals its constant's name, but
 * only rawValue is compared when parsing, so renaming a constant leaves matching unchanged while
 * editing a rawValue changes which server string selects it.
 */
enum class StatRankingTeamAttribute(val rawValue: String) {
    TOTAL_GOALS(rawValue = "TOTAL_GOALS"),
    MATCH_PLAYED(rawValue = "MATCH_PLAYED"),
    TOTAL_YELLOW_CARD(rawValue = "TOTAL_YELLOW_CARD"),
    TOTAL_RED_CARD(rawValue = "TOTAL_RED_CARD"),
    TOTAL_TACKLE_PCT(rawValue = "TOTAL_TACKLE_PCT"),
    TOTAL_PASS_PCT(rawValue = "TOTAL_PASS_PCT"),
    TOTAL_DUELS_WON(rawValue = "TOTAL_DUELS_WON"),
    ATTEMPTS_PER_GAME(rawValue = "ATTEMPTS_PER_GAME"),
    ATTEMPTS_PER_GOAL(rawValue = "ATTEMPTS_PER_GOAL"),
    TOUGH_TEAM(rawValue = "TOUGH_TEAM"),
    TOTAL_GAMES(rawValue = "TOTAL_GAMES"),
    TOTAL_GOALS_CONCEDED(rawValue = "TOTAL_GOALS_CONCEDED"),
    TOTAL_ACCURATE_CROSS(rawValue = "TOTAL_ACCURATE_CROSS"),
    TOTAL_ACCURATE_PASS(rawValue = "TOTAL_ACCURATE_PASS"),
    TOTAL_ATTEMPTS_CONCEDED(rawValue = "TOTAL_ATTEMPTS_CONCEDED"),
    TOTAL_ATTEMPTS_CONCEDED_IBOX(rawValue = "TOTAL_ATTEMPTS_CONCEDED_IBOX"),
    TOTAL_ATTEMPTS_CONCEDED_OBOX(rawValue = "TOTAL_ATTEMPTS_CONCEDED_OBOX"),
    TOTAL_BLOCKED_SCORING_ATT(rawValue = "TOTAL_BLOCKED_SCORING_ATT"),
    TOTAL_CARD(rawValue = "TOTAL_CARD"),
    TOTAL_CLAIM(rawValue = "TOTAL_CLAIM"),
    TOTAL_CLEAN_SHEET(rawValue = "TOTAL_CLEAN_SHEET"),
    TOTAL_CLEARANCE(rawValue = "TOTAL_CLEARANCE"),
    TOTAL_CONTEST(rawValue = "TOTAL_CONTEST"),
    TOTAL_CROSS(rawValue = "TOTAL_CROSS"),
    TOTAL_CROSS_PCT(rawValue = "TOTAL_CROSS_PCT"),
    TOTAL_DUELS_LOST(rawValue = "TOTAL_DUELS_LOST"),
    TOTAL_FOULS(rawValue = "TOTAL_FOULS"),
    TOTAL_FOULS_RANKING(rawValue = "TOTAL_FOULS_RANKING"),
    TOTAL_GOAL_CONVERSION(rawValue = "TOTAL_GOAL_CONVERSION"),
    TOTAL_GOALS_CONCEDED_IBOX(rawValue = "TOTAL_GOALS_CONCEDED_IBOX"),
    TOTAL_GOALS_CONCEDED_OBOX(rawValue = "TOTAL_GOALS_CONCEDED_OBOX"),
    TOTAL_GOALS_RANKING(rawValue = "TOTAL_GOALS_RANKING"),
    TOTAL_LOST_CORNERS(rawValue = "TOTAL_LOST_CORNERS"),
    TOTAL_OFFSIDE(rawValue = "TOTAL_OFFSIDE"),
    TOTAL_ONTARGET_SCORING_ATT(rawValue = "TOTAL_ONTARGET_SCORING_ATT"),
    TOTAL_PASS(rawValue = "TOTAL_PASS"),
    TOTAL_SCORING_ACCURACY(rawValue = "TOTAL_SCORING_ACCURACY"),
    TOTAL_SCORING_ATT(rawValue = "TOTAL_SCORING_ATT"),
    TOTAL_TACKLE(rawValue = "TOTAL_TACKLE"),
    TOTAL_TAKEON(rawValue = "TOTAL_TAKEON"),
    TOTAL_TOUCHES_IN_OPPOSITION_BOX(rawValue = "TOTAL_TOUCHES_IN_OPPOSITION_BOX"),
    TOTAL_WAS_FOULED(rawValue = "TOTAL_WAS_FOULED"),
    TOTAL_WON_CORNERS(rawValue = "TOTAL_WON_CORNERS"),
    TOTAL_WON_TACKLE(rawValue = "TOTAL_WON_TACKLE"),
    /**
     * UNKNOWN__ is the fallback for any string with no matching rawValue, such as a value added to
     * the schema later; it is left out of the EnumType list below.
     */
    UNKNOWN__(rawValue = "UNKNOWN__"),
    ;

    companion object Lookup {
        /**
         * Linear, case-sensitive search in declaration order: "TOTAL_PASS" returns TOTAL_PASS,
         * while "total_pass" or an unlisted code finds nothing and yields UNKNOWN__, so the method
         * never throws and never returns null; the string "UNKNOWN__" itself also maps to
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): StatRankingTeamAttribute = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
        /**
         * Holds the same 44 names in the same order as the constants above, without UNKNOWN__, so
         * a constant added above needs its name added here as well to keep the two in step.
         */
        private val type: EnumType = EnumType("statRankingTeamAttribute", listOf("TOTAL_GOALS", "MATCH_PLAYED", "TOTAL_YELLOW_CARD", "TOTAL_RED_CARD", "TOTAL_TACKLE_PCT", "TOTAL_PASS_PCT", "TOTAL_DUELS_WON", "ATTEMPTS_PER_GAME", "ATTEMPTS_PER_GOAL", "TOUGH_TEAM", "TOTAL_GAMES", "TOTAL_GOALS_CONCEDED", "TOTAL_ACCURATE_CROSS", "TOTAL_ACCURATE_PASS", "TOTAL_ATTEMPTS_CONCEDED", "TOTAL_ATTEMPTS_CONCEDED_IBOX", "TOTAL_ATTEMPTS_CONCEDED_OBOX", "TOTAL_BLOCKED_SCORING_ATT", "TOTAL_CARD", "TOTAL_CLAIM", "TOTAL_CLEAN_SHEET", "TOTAL_CLEARANCE", "TOTAL_CONTEST", "TOTAL_CROSS", "TOTAL_CROSS_PCT", "TOTAL_DUELS_LOST", "TOTAL_FOULS", "TOTAL_FOULS_RANKING", "TOTAL_GOAL_CONVERSION", "TOTAL_GOALS_CONCEDED_IBOX", "TOTAL_GOALS_CONCEDED_OBOX", "TOTAL_GOALS_RANKING", "TOTAL_LOST_CORNERS", "TOTAL_OFFSIDE", "TOTAL_ONTARGET_SCORING_ATT", "TOTAL_PASS", "TOTAL_SCORING_ACCURACY", "TOTAL_SCORING_ATT", "TOTAL_TACKLE", "TOTAL_TAKEON", "TOTAL_TOUCHES_IN_OPPOSITION_BOX", "TOTAL_WAS_FOULED", "TOTAL_WON_CORNERS", "TOTAL_WON_TACKLE"))
    }
}
