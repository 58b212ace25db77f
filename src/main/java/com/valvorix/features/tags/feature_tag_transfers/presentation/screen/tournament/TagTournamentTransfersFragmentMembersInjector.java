package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament;

import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model.TagTournamentTransfersViewModelFactory;

/**
 * Same field injection as the team screen, except that the view model field receives a
 * TagTournamentTransfersViewModelFactory rather than a view model.
 */
public abstract class TagTournamentTransfersFragmentMembersInjector {
    public static void injectShareHelper(TagTournamentTransfersFragment instance, ImageShareHandler shareHelper) {
        instance.screenWidgetsCaptureRegister = shareHelper;
    }

    public static void injectViewModel(TagTournamentTransfersFragment instance, TagTournamentTransfersViewModelFactory viewModel) {
        instance.viewModelFactory = viewModel;
    }

    public static void injectFilterController(TagTournamentTransfersFragment instance, TournamentTransfersFilterUIController filterController) {
        instance.filterController = filterController;
    }
}
