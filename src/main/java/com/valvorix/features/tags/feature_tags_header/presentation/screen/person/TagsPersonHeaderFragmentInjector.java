/*
 * Static setters that write the view-model factory and the image share handler directly into a
 * TagsPersonHeaderFragment's fields, which must be reachable from this package.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.screen.person;

import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.view_model.TagsPersonHeaderViewModelFactory;

public abstract class TagsPersonHeaderFragmentInjector {
    public static void injectViewModel(TagsPersonHeaderFragment instance, TagsPersonHeaderViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectShare(TagsPersonHeaderFragment instance, ImageShareHandler share) {
        instance.screenWidgetsCaptureRegister = share;
    }
}
