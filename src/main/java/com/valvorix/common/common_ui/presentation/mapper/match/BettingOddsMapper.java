/*
 * Builds the list items for a match's betting odds block by pairing each ad with the odds entry at
 * the same position. The result is either empty or a 16-unit top spacer followed by odds cards.
 * Each card's background is picked by resolveBackground from its position among the ads.
 */
package com.valvorix.common.common_ui.presentation.mapper.match;

import com.valvorix.common.common_models.domain.ads.AdBettingOddsModel;
import com.valvorix.common.common_models.domain.ListItem;
import com.valvorix.common.common_models.domain.match.MatchBettingOdds;
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType;
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel;
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBettingOddsUIModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BettingOddsMapper {
    public static final int STABILITY = 0;

    @NotNull
    public final List<ListItem> mapBettingOdds(@Nullable List<MatchBettingOdds> bettingOddsList, @Nullable List<AdBettingOddsModel> ads) {
        // Null odds give an empty list whether or not ads exist.
        if (bettingOddsList == null) {
            return CollectionsKt.emptyList();
        }
        // Without ads, only the first odds entry is shown, as one ROUNDED card. It has empty
        // strings for the two image fields and the URL, null for the other optional fields, and
        // both boolean flags false. An empty odds list gives no items.
        if (ads == null || ads.isEmpty()) {
            MatchBettingOdds bet = CollectionsKt.firstOrNull(bettingOddsList);
            if (bet == null) {
                return CollectionsKt.emptyList();
            }
            return CollectionsKt.listOf(new ListItem[]{new VerticalSpaceUIModel("match_betting_odds_top_space_item_id", 16), new MatchBettingOddsUIModel("match_betting_odds_item_id_first", String.valueOf(bet.getFirstTeamOdds()), String.valueOf(bet.getSecondTeamOdds()), String.valueOf(bet.getDrawOdds()), "", "", null, null, false, BackgroundMainType.ROUNDED, "", false, null)});
        }
        List result = new ArrayList();
        Collection destination = new ArrayList();
        int elementIndex = 0;
        // Position i pairs ad i with odds i. Ads past the end of the odds list are skipped through
        // getOrNull, and odds beyond the number of ads are never shown.
        for (Object element : ads) {
            int index = elementIndex;
            elementIndex++;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            AdBettingOddsModel ad = (AdBettingOddsModel) element;
            MatchBettingOdds bet = CollectionsKt.getOrNull(bettingOddsList, index);
            // With three ads and three odds, the backgrounds are TOP_ROUNDED, FLAT and
            // BOTTOM_ROUNDED. The last boolean argument is true for indices 0 and 1 and false for
            // 2. A single ad gets ROUNDED and false.
            MatchBettingOddsUIModel betUIModel = bet == null ? null : new MatchBettingOddsUIModel("match_betting_odds_item_id " + (index), String.valueOf(bet.getFirstTeamOdds()), String.valueOf(bet.getSecondTeamOdds()), String.valueOf(bet.getDrawOdds()), ad.getImage(), ad.getImageDark(), ad.getGiftColor(), ad.getGiftColorDark(), true, resolveBackground(index, CollectionsKt.getLastIndex(ads)), ad.getUrl(), ads.size() > 1 && index != CollectionsKt.getLastIndex(ads), ad.getOnClickAd());
            if (betUIModel != null) {
                destination.add(betUIModel);
            }
        }
        List betUIModels = (List) destination;
        // If no ad found matching odds, the spacer is dropped too and the result is empty.
        if (!betUIModels.isEmpty()) {
            result.add(new VerticalSpaceUIModel("match_betting_odds_top_space_item_id", 16));
            CollectionsKt.addAll(result, betUIModels);
        } else {
            result = CollectionsKt.emptyList();
        }
        return result;
    }

    /**
     * Index 0 with lastIndex 0 is a lone card and gets ROUNDED. Otherwise the first card is
     * TOP_ROUNDED, the last is BOTTOM_ROUNDED and the rest are FLAT.
     */
    private final BackgroundMainType resolveBackground(int index, int lastIndex) {
        return (index != 0 || lastIndex != 0) ? index == 0 ? BackgroundMainType.TOP_ROUNDED : index == lastIndex ? BackgroundMainType.BOTTOM_ROUNDED : BackgroundMainType.FLAT : BackgroundMainType.ROUNDED;
    }
}
