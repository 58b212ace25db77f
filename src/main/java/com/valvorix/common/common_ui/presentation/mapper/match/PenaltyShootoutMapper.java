/*
 * Builds the list items for a penalty shootout block: a 16-unit spacer, a header with both teams'
 * logos and ids, then one line per round of kicks. Each round is a pair whose first and second
 * entries are the two sides' kicks, and either entry may be null. formatScore and
 * resolveResultColor fill each line's score text and result icons from those kicks.
 */
package com.valvorix.common.common_ui.presentation.mapper.match;

import com.valvorix.common.common_models.domain.ListItem;
import com.valvorix.common.common_models.domain.match_new.PenaltyResult;
import com.valvorix.common.common_models.domain.match_new.PenaltyShootoutData;
import com.valvorix.common.common_resources.DrawableIds;
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType;
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel;
import com.valvorix.common.common_ui.presentation.ui_model.match.PenaltyShootoutHeaderUIModel;
import com.valvorix.common.common_ui.presentation.ui_model.match.PenaltyShootoutLineUIModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PenaltyShootoutMapper {
    public static final int STABILITY = 0;

    @NotNull
    public final List<ListItem> mapPenaltyShootout(@Nullable PenaltyShootoutData penaltyShootoutData) {
        // Null data gives an empty list, so neither the spacer nor the header appears.
        if (penaltyShootoutData == null) {
            return CollectionsKt.emptyList();
        }
        List result = new ArrayList();
        // Any non-null data yields the spacer and header, even when there are no penalties.
        result.add(new VerticalSpaceUIModel("penalty_shootout_block_top_space_item_id", 16));
        result.add(new PenaltyShootoutHeaderUIModel("penalty_shootout_header_item_id", penaltyShootoutData.getFirstTeamLogo(), penaltyShootoutData.getSecondTeamLogo(), penaltyShootoutData.getFirstTeamId(), penaltyShootoutData.getSecondTeamId()));
        Iterable penalties = penaltyShootoutData.getPenalties();
        Collection lines = new ArrayList(CollectionsKt.collectionSizeOrDefault(penalties, 10));
        int itemIndex = 0;
        // The index check guards against int overflow of the running position, which also forms
        // each line's id, such as penalty_shootout_line_0_item_id.
        for (Object item : penalties) {
            int index = itemIndex;
            itemIndex++;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Pair penaltyPair = (Pair) item;
            // Missing names and tag ids become empty strings, and the two presence flags record
            // which sides kicked. Only the last round gets BOTTOM_ROUNDED and false for the
            // boolean before it. With five rounds, indices 0 to 3 are FLAT with true and index 4
            // is BOTTOM_ROUNDED with false.
            lines.add(new PenaltyShootoutLineUIModel("penalty_shootout_line_" + (index) + "_item_id", ((penaltyPair.component1() != null) ? ((PenaltyResult) penaltyPair.component1()).getPlayerName() : null) == null ? "" : ((PenaltyResult) penaltyPair.component1()).getPlayerName(), ((penaltyPair.component2() != null) ? ((PenaltyResult) penaltyPair.component2()).getPlayerName() : null) == null ? "" : ((PenaltyResult) penaltyPair.component2()).getPlayerName(), penaltyPair.component1() != null, penaltyPair.component2() != null, formatScore(penaltyShootoutData.getPenalties(), index), resolveResultColor((penaltyPair.component1() != null) ? Boolean.valueOf(((PenaltyResult) penaltyPair.component1()).getSuccess()) : null), resolveResultColor((penaltyPair.component2() != null) ? Boolean.valueOf(((PenaltyResult) penaltyPair.component2()).getSuccess()) : null), ((penaltyPair.component1() != null) ? ((PenaltyResult) penaltyPair.component1()).getPlayerTagId() : null) == null ? "" : ((PenaltyResult) penaltyPair.component1()).getPlayerTagId(), ((penaltyPair.component2() != null) ? ((PenaltyResult) penaltyPair.component2()).getPlayerTagId() : null) == null ? "" : ((PenaltyResult) penaltyPair.component2()).getPlayerTagId(), index != CollectionsKt.getLastIndex(penaltyShootoutData.getPenalties()), index == CollectionsKt.getLastIndex(penaltyShootoutData.getPenalties()) ? BackgroundMainType.BOTTOM_ROUNDED : BackgroundMainType.FLAT));
        }
        CollectionsKt.addAll(result, lines);
        return result;
    }

    // A missing kick shows the score after the previous kick.
    private final String formatScore(List<Pair<PenaltyResult, PenaltyResult>> penalties, int index) {
        // Only one round back is checked: if that side is also missing in the previous round, or
        // the index is 0, its score is empty. For rounds (3, 2) then (4, null), index 1 gives "4 :
        // 2".
        PenaltyResult homeResult = penalties.get(index).getFirst();
        Object homeScore;
        if (homeResult != null) {
            homeScore = homeResult.getScore();
        } else {
            Pair<PenaltyResult, PenaltyResult> previous = CollectionsKt.getOrNull(penalties, index - 1);
            if (previous != null && previous.getFirst() != null) {
                homeScore = previous.getFirst().getScore();
            } else {
                homeScore = null;
            }
        }
        PenaltyResult awayResult = penalties.get(index).getSecond();
        Object awayScore = null;
        if (awayResult != null) {
            awayScore = awayResult.getScore();
        } else {
            Pair<PenaltyResult, PenaltyResult> previous = CollectionsKt.getOrNull(penalties, index - 1);
            if (previous != null && previous.getSecond() != null) {
                awayScore = previous.getSecond().getScore();
            }
        }
        Object awayText = "";
        if (homeScore == null) {
            homeScore = "";
        }
        if (awayScore != null) {
            awayText = awayScore;
        }
        // With no score on either side, the text is " : ".
        return homeScore + " : " + awayText;
    }

    /**
     * Maps a kick's success value to a drawable id: null when there is no kick, the scored icon
     * for true and the missed icon for false.
     */
    private final Integer resolveResultColor(Boolean isTaken) {
        if (isTaken == null) {
            return null;
        }
        if (isTaken.booleanValue()) {
            return Integer.valueOf(DrawableIds.ic_penalty_scored);
        }
        return Integer.valueOf(DrawableIds.ic_penalty_missed);
    }
}
