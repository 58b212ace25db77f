/*
 * Field-injection helpers for TagTeamTransfersFragment. Each static method writes one dependency
 * straight into a field of the given fragment without any check, so a null argument is stored as
 * is and a repeat call overwrites the field.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team;

import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model.TeamTransfersViewModel;

public abstract class TagTeamTransfersFragmentMembersInjector {
    public static void injectShareHelper(TagTeamTransfersFragment instance, ImageShareHandler shareHelper) {
        instance.screenWidgetsCaptureRegister = shareHelper;
    }

    public static void injectViewModel(TagTeamTransfersFragment instance, TeamTransfersViewModel viewModel) {
        instance.viewModelFactory = viewModel;
    }

    public static void injectFilterController(TagTeamTransfersFragment instance, TeamTransfersFilterUIController filterController) {
        instance.filterController = filterController;
    }
}
