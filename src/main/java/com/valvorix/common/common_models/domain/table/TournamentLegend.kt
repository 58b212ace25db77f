/*
 * Names the qualification, promotion and relegation outcomes that a table can mark, each tied to a
 * fixed lowercase string in value.
 */
package com.valvorix.common.common_models.domain.table

enum class TournamentLegend(val value: String) {
    CHAMPIONS_LEAGUE("champions_league"),
    CHAMPIONS_LEAGUE_QUALIFICATION("champions_league_qualification"),
    EUROPA_LEAGUE("europa_league"),
    EUROPA_LEAGUE_QUALIFICATION("europa_league_qualification"),
    /**
     * Several keys mix underscores with a hyphen, as in "uefa_europa_league_play-off", so any
     * lookup by value must match that spelling exactly.
     */
    UEFA_EUROPA_LEAGUE_PLAY_OFF("uefa_europa_league_play-off"),
    UEFA_CONFERENCE_LEAGUE("uefa_conference_league"),
    UEFA_CONFERENCE_LEAGUE_PLAY_OFFS("uefa_conference_league_play-offs"),
    UEFA_CONFERENCE_LEAGUE_QUALIFIERS("uefa_conference_league_qualifiers"),
    RELEGATION_PLAY_OFF("relegation_play-off"),
    RELEGATION("relegation"),
    /**
     * This key begins with the digit in "8th_finals", while the constant spells the number out.
     */
    EIGHT_FINALS("8th_finals"),
    FINAL_TOURNAMENT_OR_PLAY_OFF("final_tournament_or_play-off"),
    MIDDLE_PLAY_OFF("middle_play-off"),
    RELEGATION_ROUND("relegation_round"),
    FINAL_TOURNAMENT("final_tournament"),
    /**
     * The bare key "play-off" appears as a suffix of several other keys, so substring matching
     * would hit more than this entry.
     */
    PLAY_OFF("play-off"),
    POSSIBLE_PLAY_OFF("possible_play-off"),
    CONMEBOL_LEBERTADORES("conmebol_libertadores"),
    CONMEBOL_LIBERTADORES_QUALIFIERS("conmebol_libertadores_qualifiers"),
    CONMEBOL_SUDAMERICANA("conmebol_sudamericana"),
    CONMEBOL_SUDAMERICANA_QUALIFIERS("conmebol_sudamericana_qualifiers"),
    CAF_CHAMPIONS_LEAGUE("caf_champions_league"),
    CAF_CONFEDERATION_CUP("caf_confederation_cup"),
    PROMOTION("promotion"),
    PROMOTION_PLAY_OFF("promotion_play-off"),
    AFC_CHAMPIONS_LEAGUE("afc_champions_league"),
    AFC_CHAMPIONS_LEAGUE_QUALIFIERS("afc_champions_league_qualifiers"),
    CHAMPIONSHIP_ROUND("championship_round"),
}
