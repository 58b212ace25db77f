/*
 * Static setters that place the view-model factory and the Share handler directly into a
 * TagsTournamentHeaderFragment's fields, which must be visible to this package.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament;

import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.view_model.TagsTournamentHeaderViewModelFactory;

public abstract class TagsTournamentHeaderFragmentInjector {
    public static void injectViewModel(TagsTournamentHeaderFragment instance, TagsTournamentHeaderViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectShare(TagsTournamentHeaderFragment instance, ImageShareHandler share) {
        instance.screenWidgetsCaptureRegister = share;
    }
}
