/*
 * Maps each TournamentLegend to a title string resource and a color resource, and maps each
 * TableRankChange to a title string and an icon drawable. Every function returns resource ids
 * only, and callers resolve the text themselves. The color lookup is also wrapped in a ThemeDimens
 * whose light and dark values are identical. TableUiMapper uses that pair for the legend block and
 * for the start indicator on a team row. Titles and colors are grouped differently, so two legends
 * with the same title need not share a color.
 */
package com.valvorix.common.common_ui.presentation.mapper.table

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valvorix.common.common_models.domain.table.TableRankChange
import com.valvorix.common.common_models.domain.table.TournamentLegend
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import compose.ThemeDimens

/**
 * A stateless object whose functions are constant lookups, so one instance can be shared;
 * TableUiMapper receives it as a constructor argument.
 */
object TableLegendMapper {

    /**
     * Fetches legend description text.
     * @param outcome specific [TournamentLegend]
     **/
    @StringRes
    fun getLegendTitleRes(outcome: TournamentLegend): Int = when (outcome) {
        // This when has no else branch, so it must cover every TournamentLegend value, and a new
        // value will not compile until it gets a title here.
        TournamentLegend.CHAMPIONS_LEAGUE -> StringResourceIds.legend_champions_league
        TournamentLegend.EIGHT_FINALS -> StringResourceIds.legend_eight_finals
        TournamentLegend.FINAL_TOURNAMENT -> StringResourceIds.legend_final_tournament
        TournamentLegend.CONMEBOL_LEBERTADORES -> StringResourceIds.legend_conmebol_libertadores
        TournamentLegend.CAF_CHAMPIONS_LEAGUE -> StringResourceIds.legend_caf_champions_league
        TournamentLegend.PROMOTION -> StringResourceIds.legend_promotion
        TournamentLegend.AFC_CHAMPIONS_LEAGUE -> StringResourceIds.legend_afc_champions_league
        TournamentLegend.CHAMPIONS_LEAGUE_QUALIFICATION -> StringResourceIds.legend_champions_league_qualification
        TournamentLegend.FINAL_TOURNAMENT_OR_PLAY_OFF -> StringResourceIds.legend_final_tournament_or_play_off
        TournamentLegend.PLAY_OFF -> StringResourceIds.legend_play_off
        TournamentLegend.EUROPA_LEAGUE -> StringResourceIds.legend_europa_league
        TournamentLegend.POSSIBLE_PLAY_OFF -> StringResourceIds.legend_possible_play_off
        TournamentLegend.CONMEBOL_SUDAMERICANA -> StringResourceIds.legend_conmebol_sudamericana
        TournamentLegend.CAF_CONFEDERATION_CUP -> StringResourceIds.legend_caf_confederation_cup
        TournamentLegend.PROMOTION_PLAY_OFF -> StringResourceIds.legend_promotion_play_off
        // These two legends share one title string, so the legend block shows the same text for
        // both. They also share a color in getLegendColorRes.
        TournamentLegend.EUROPA_LEAGUE_QUALIFICATION,
        TournamentLegend.UEFA_EUROPA_LEAGUE_PLAY_OFF,
        -> StringResourceIds.legend_europa_league_qualification

        TournamentLegend.AFC_CHAMPIONS_LEAGUE_QUALIFIERS -> StringResourceIds.legend_afc_champions_league_qualifiers
        TournamentLegend.CHAMPIONSHIP_ROUND -> StringResourceIds.legend_championship_round
        TournamentLegend.CONMEBOL_LIBERTADORES_QUALIFIERS -> StringResourceIds.legend_conmebol_libertadores_qualifiers
        TournamentLegend.CONMEBOL_SUDAMERICANA_QUALIFIERS -> StringResourceIds.legend_conmebol_sudamericana_qualifiers
        TournamentLegend.UEFA_CONFERENCE_LEAGUE -> StringResourceIds.legend_conference_league
        TournamentLegend.UEFA_CONFERENCE_LEAGUE_QUALIFIERS -> StringResourceIds.legend_conference_league_qualifiers
        TournamentLegend.MIDDLE_PLAY_OFF -> StringResourceIds.legend_middle_play_off
        TournamentLegend.UEFA_CONFERENCE_LEAGUE_PLAY_OFFS -> StringResourceIds.legend_conference_league_play_offs
        TournamentLegend.RELEGATION_PLAY_OFF -> StringResourceIds.legend_relegation_play_off
        // RELEGATION_ROUND shares the relegation title, but getLegendColorRes puts it in the
        // relegation play-off color group. It therefore reads like RELEGATION but is drawn like
        // RELEGATION_PLAY_OFF.
        TournamentLegend.RELEGATION_ROUND,
        TournamentLegend.RELEGATION,
        -> StringResourceIds.legend_relegation
    }

    /**
     * Fetches legend color.
     * @param outcome specific [TournamentLegend]
     **/
    @ColorRes
    fun getLegendColorRes(outcome: TournamentLegend): Int = when (outcome) {
        // All eight legends here, including PROMOTION and CHAMPIONSHIP_ROUND, get the champions
        // league color, so the legend block shows the same swatch with different titles.
        TournamentLegend.CHAMPIONS_LEAGUE,
        TournamentLegend.EIGHT_FINALS,
        TournamentLegend.CHAMPIONSHIP_ROUND,
        TournamentLegend.CAF_CHAMPIONS_LEAGUE,
        TournamentLegend.FINAL_TOURNAMENT,
        TournamentLegend.CONMEBOL_LEBERTADORES,
        TournamentLegend.PROMOTION,
        TournamentLegend.AFC_CHAMPIONS_LEAGUE,
        -> ColorIds.legend_color_champions_league

        // This qualifiers legend takes the europa league qualification color, the same id returned
        // by the group further down, while its title stays its own.
        TournamentLegend.CONMEBOL_SUDAMERICANA_QUALIFIERS,
        -> ColorIds.legend_color_europa_league_qualification

        // This branch returns the same color id as the branch below it, so these three legends are
        // drawn alike even though they sit in separate branches.
        TournamentLegend.UEFA_CONFERENCE_LEAGUE -> ColorIds.legend_color_conference_league

        TournamentLegend.UEFA_CONFERENCE_LEAGUE_QUALIFIERS,
        TournamentLegend.MIDDLE_PLAY_OFF,
        -> ColorIds.legend_color_conference_league

        // These qualification and play-off legends share the champions league qualification color,
        // while each keeps a separate title.
        TournamentLegend.CHAMPIONS_LEAGUE_QUALIFICATION,
        TournamentLegend.FINAL_TOURNAMENT_OR_PLAY_OFF,
        TournamentLegend.PLAY_OFF,
        TournamentLegend.CONMEBOL_LIBERTADORES_QUALIFIERS,
        TournamentLegend.AFC_CHAMPIONS_LEAGUE_QUALIFIERS,
        -> ColorIds.legend_color_champions_league_qualification

        TournamentLegend.EUROPA_LEAGUE_QUALIFICATION,
        TournamentLegend.UEFA_EUROPA_LEAGUE_PLAY_OFF,
        -> ColorIds.legend_color_europa_league_qualification

        TournamentLegend.UEFA_CONFERENCE_LEAGUE_PLAY_OFFS,
        -> ColorIds.legend_color_conference_league_play_offs

        // PROMOTION_PLAY_OFF and POSSIBLE_PLAY_OFF fall in the europa league color group here,
        // whereas PROMOTION falls in the top group.
        TournamentLegend.EUROPA_LEAGUE,
        TournamentLegend.POSSIBLE_PLAY_OFF,
        TournamentLegend.CONMEBOL_SUDAMERICANA,
        TournamentLegend.CAF_CONFEDERATION_CUP,
        TournamentLegend.PROMOTION_PLAY_OFF,
        -> ColorIds.legend_color_europa_league

        TournamentLegend.RELEGATION_PLAY_OFF,
        TournamentLegend.RELEGATION_ROUND,
        -> ColorIds.legend_color_relegation_play_off

        // Only RELEGATION gets the plain relegation color. Like the title lookup, this when must
        // cover every value, so a new legend needs a branch here too.
        TournamentLegend.RELEGATION -> ColorIds.legend_color_relegation
    }

    /**
     * Fetches legend color and creates icon pair for theme [ThemeDimens].
     * @param outcome specific [TournamentLegend]
     **/
    fun getLegendIconPair(outcome: TournamentLegend): ThemeDimens = ThemeDimens(
        light = getLegendColorRes(outcome),
        dark = getLegendColorRes(outcome)
    )

    /**
     * Fetches position diff description.
     * @param rankChange rank change type [TableRankChange]
     **/
    @StringRes
    fun getRankChangeTitleRes(rankChange: TableRankChange): Int = when (rankChange) {
        // A one-to-one lookup over the three rank change values. getRankChangeIconRes and
        // toPositionDiffIndicatorType in TableUiMapper cover the same three cases.
        TableRankChange.UP -> StringResourceIds.rank_change_up
        TableRankChange.DOWN -> StringResourceIds.rank_change_down
        TableRankChange.STAYED -> StringResourceIds.rank_change_stayed
    }

    /**
     * Fetches position diff icon.
     * @param rankChange rank change type [TableRankChange]
     **/
    @DrawableRes
    fun getRankChangeIconRes(rankChange: TableRankChange): Int = when (rankChange) {
        // The icon is chosen per value exactly as the title is, so a legend's icon and text always
        // describe the same change.
        TableRankChange.UP -> DrawableIds.ic_rank_up
        TableRankChange.DOWN -> DrawableIds.ic_rank_down
        TableRankChange.STAYED -> DrawableIds.ic_rank_stayed
    }
}
