/*
 * Turns a nullable list of bookmaker ad domain models into one list widget UI model, copying each
 * entry's id, logo, background color, button text and click action in order.
 */
package com.valvorix.common.common_ui.presentation.mapper.ads;

import com.valvorix.common.common_models.domain.ads.AdBookmakerWidgetModel;
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsBookmakerWidgetUIModel;
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsBookmakersListWidgetUIModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class AdsMapper {

    @Nullable
    public final AdsBookmakersListWidgetUIModel mapAds(@Nullable List<AdBookmakerWidgetModel> bookmakers) {
        // A null input yields null rather than a widget, while an empty list yields a widget with
        // no entries.
        if (bookmakers != null) {
            // The capacity is the input list's size; the fallback of 10 applies only to iterables
            // that are not collections.
            ArrayList<AdsBookmakerWidgetUIModel> widgets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bookmakers, 10));
            for (AdBookmakerWidgetModel bookmaker : bookmakers) {
                widgets.add(new AdsBookmakerWidgetUIModel(bookmaker.getId(), bookmaker.getLogo(), bookmaker.getBackgroundColor(),
                        bookmaker.getButtonText(), bookmaker.getOnClickAd()));
            }
            return new AdsBookmakersListWidgetUIModel(widgets);
        }
        return null;
    }
}
