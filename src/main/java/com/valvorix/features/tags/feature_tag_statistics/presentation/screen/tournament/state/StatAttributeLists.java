/*
 * Holds two fixed, ordered lists of statistic attributes, reachable through the single INSTANCE:
 * one of 30 player attributes and one of 13 team attributes. Both lists are built once when the
 * class initializes. Each getter returns that same list, so every caller sees identical contents
 * and order.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.tournament.state;

import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute;
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The class is package-private, so only code in this state package can reach it.
 */
final class StatAttributeLists {

    public static final StatAttributeLists INSTANCE = new StatAttributeLists();

    /**
     * The list keeps the order of the array, starting with TOTAL_GOALS and ending with
     * TOTAL_GOOD_HIGH_CLAIM, and each player attribute appears once.
     */
    private static final List playerAttributes = CollectionsKt.listOf(new PlayerStatAttribute[]{PlayerStatAttribute.TOTAL_GOALS, PlayerStatAttribute.TOTAL_ASSISTS, PlayerStatAttribute.GOALS_AND_ASSISTS, PlayerStatAttribute.TOTAL_YELLOW_CARD, PlayerStatAttribute.TOTAL_RED_CARD, PlayerStatAttribute.TOTAL_ATT_ASSIST, PlayerStatAttribute.TOTAL_MINS_PLAYED, PlayerStatAttribute.TOTAL_ATT_PEN_GOAL, PlayerStatAttribute.TOTAL_ATT_FREE_KICK_GOAL, PlayerStatAttribute.TOTAL_SCORING_ATT, PlayerStatAttribute.TOTAL_WON_CONTEST, PlayerStatAttribute.ACCURATE_PASSES_PCT, PlayerStatAttribute.TOTAL_ACCURATE_CROSS, PlayerStatAttribute.TOTAL_ACCURATE_FWD_ZONE_PASS, PlayerStatAttribute.TOTAL_WON_TACKLE, PlayerStatAttribute.TOTAL_CHALLENGE_LOST, PlayerStatAttribute.TOTAL_DUELS_WON, PlayerStatAttribute.TOTAL_DUELS_LOST, PlayerStatAttribute.TOTAL_ACCURATE_LONG_BALLS, PlayerStatAttribute.TOTAL_WAS_FOULED, PlayerStatAttribute.TOTAL_FOULS, PlayerStatAttribute.TOTAL_OFFSIDE, PlayerStatAttribute.TOTAL_SUB_ON, PlayerStatAttribute.TOTAL_AERIAL_WON, PlayerStatAttribute.TOTAL_INTERCEPTION, PlayerStatAttribute.TOTAL_CLEARANCE, PlayerStatAttribute.TOTAL_CLEAN_SHEET, PlayerStatAttribute.TOTAL_GOALS_CONCEDED, PlayerStatAttribute.TOTAL_SAVES, PlayerStatAttribute.TOTAL_GOOD_HIGH_CLAIM});

    /**
     * The team list begins with TOTAL_GOALS and has no duplicates. It uses TeamStatAttribute, a
     * separate type from PlayerStatAttribute even where constant names match.
     */
    private static final List teamAttributes = CollectionsKt.listOf(new TeamStatAttribute[]{TeamStatAttribute.TOTAL_GOALS, TeamStatAttribute.TOTAL_YELLOW_CARD, TeamStatAttribute.TOTAL_RED_CARD, TeamStatAttribute.TOTAL_CLEAN_SHEET, TeamStatAttribute.TOTAL_PASS, TeamStatAttribute.TOTAL_PASS_PCT, TeamStatAttribute.TOTAL_WAS_FOULED, TeamStatAttribute.TOTAL_CROSS, TeamStatAttribute.TOTAL_TOUCHES_IN_OPPOSITION_BOX, TeamStatAttribute.TOTAL_ATTEMPTS_CONCEDED, TeamStatAttribute.TOTAL_GOALS_CONCEDED, TeamStatAttribute.TOTAL_OFFSIDE, TeamStatAttribute.TOTAL_FOULS});

    private StatAttributeLists() {
    }

    /**
     * Returns a raw List, so callers must cast each element to PlayerStatAttribute.
     */
    public final List getPlayerAttributes() {
        return playerAttributes;
    }

    public final List getTeamAttributes() {
        return teamAttributes;
    }
}
