/*
 * A single INSTANCE exposes two fixed, ordered lists of PlayerStatAttribute values. One is the
 * full set of thirty attributes; the other is a five-item subset offered for sorting, and every
 * entry in it also appears in the full list. The class is package-private, so only code in this
 * screen package can read the lists.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen;

import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute;

import java.util.List;

final class SquadStatAttributes {

    public static final SquadStatAttributes INSTANCE = new SquadStatAttributes();

    private SquadStatAttributes() {
    }

    /**
     * Both lists are built once, when the class loads, and every caller gets the same list object.
     * The array order is kept, so anything that shows or walks the list sees attributes exactly in
     * this order.
     */
    private static final List ALL_ATTRIBUTES = kotlin.collections.CollectionsKt.listOf(new PlayerStatAttribute[]{PlayerStatAttribute.TOTAL_GOALS, PlayerStatAttribute.TOTAL_ASSISTS, PlayerStatAttribute.GOALS_AND_ASSISTS, PlayerStatAttribute.TOTAL_YELLOW_CARD, PlayerStatAttribute.TOTAL_RED_CARD, PlayerStatAttribute.TOTAL_ATT_ASSIST, PlayerStatAttribute.TOTAL_MINS_PLAYED, PlayerStatAttribute.TOTAL_ATT_PEN_GOAL, PlayerStatAttribute.TOTAL_ATT_FREE_KICK_GOAL, PlayerStatAttribute.TOTAL_SCORING_ATT, PlayerStatAttribute.TOTAL_WON_CONTEST, PlayerStatAttribute.ACCURATE_PASSES_PCT, PlayerStatAttribute.TOTAL_ACCURATE_CROSS, PlayerStatAttribute.TOTAL_ACCURATE_FWD_ZONE_PASS, PlayerStatAttribute.TOTAL_WON_TACKLE, PlayerStatAttribute.TOTAL_CHALLENGE_LOST, PlayerStatAttribute.TOTAL_DUELS_WON, PlayerStatAttribute.TOTAL_DUELS_LOST, PlayerStatAttribute.TOTAL_ACCURATE_LONG_BALLS, PlayerStatAttribute.TOTAL_WAS_FOULED, PlayerStatAttribute.TOTAL_FOULS, PlayerStatAttribute.TOTAL_OFFSIDE, PlayerStatAttribute.TOTAL_SUB_ON, PlayerStatAttribute.TOTAL_AERIAL_WON, PlayerStatAttribute.TOTAL_INTERCEPTION, PlayerStatAttribute.TOTAL_CLEARANCE, PlayerStatAttribute.TOTAL_CLEAN_SHEET, PlayerStatAttribute.TOTAL_GOALS_CONCEDED, PlayerStatAttribute.TOTAL_SAVES, PlayerStatAttribute.TOTAL_GOOD_HIGH_CLAIM});

    /**
     * The raw List type means elements come back as Object, so callers must cast each one to
     * PlayerStatAttribute.
     */
    public final List getAllAttributes() {
        return ALL_ATTRIBUTES;
    }

    /**
     * This list uses its own order, not the full list's: clean sheets and duels won come before
     * TOTAL_ATT_ASSIST here, although they come after it in ALL_ATTRIBUTES.
     */
    private static final List SORT_ATTRIBUTES = kotlin.collections.CollectionsKt.listOf(new PlayerStatAttribute[]{PlayerStatAttribute.TOTAL_GOALS, PlayerStatAttribute.TOTAL_ASSISTS, PlayerStatAttribute.TOTAL_CLEAN_SHEET, PlayerStatAttribute.TOTAL_DUELS_WON, PlayerStatAttribute.TOTAL_ATT_ASSIST});

    public final List getSortAttributes() {
        return SORT_ATTRIBUTES;
    }

}
