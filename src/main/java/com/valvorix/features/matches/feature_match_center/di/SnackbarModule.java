package com.valvorix.features.matches.feature_match_center.di;

import com.valvorix.common.common_ui.presentation.ui_control.ComposeSnackbarUIController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds only a static provider; the snackbar controller needs nothing but the module.
 */
public abstract class SnackbarModule implements Factory {
    /**
     * Provide UI controller to show snackbar
     *
     * @param appModule - module that creates the controller
     * @return ui controller to show snackbar
     */
    public static ComposeSnackbarUIController provideSnackbarUIController(
            FeatureMatchCenterModule appModule
    ) {
        return Preconditions.checkNotNullFromProvides(appModule.provideSnackbarUIController());
    }
}
