/*
 * Static setters write a SquadViewModelFactory and an ImageShareHandler straight into
 * SquadFragment fields, so those fields must stay reachable from this package. Each call
 * overwrites any value already set.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen;

import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model.SquadViewModelFactory;

public abstract class SquadFragmentInjector {

    public static void injectViewModel(SquadFragment instance, SquadViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectShareManager(SquadFragment instance, ImageShareHandler screenWidgetsCaptureRegister) {
        instance.screenWidgetsCaptureRegister = screenWidgetsCaptureRegister;
    }

}
