/*
 * Static setters that assign the view-model factory and the Share handler straight into a
 * TagsTeamHeaderFragment's package-visible fields.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.screen.team;

import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.view_model.TagsTeamHeaderViewModelFactory;

public abstract class TagsTeamHeaderFragmentInjector {
    public static void injectViewModel(TagsTeamHeaderFragment instance, TagsTeamHeaderViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectShare(TagsTeamHeaderFragment instance, ImageShareHandler share) {
        instance.screenWidgetsCaptureRegister = share;
    }
}
