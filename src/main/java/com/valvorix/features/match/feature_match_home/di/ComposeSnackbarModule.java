/*
 * Static helper that gets the match home snackbar controller from FeatureMatchHomeModule;
 * injectFragment calls it on every injection.
 */
package com.valvorix.features.match.feature_match_home.di;

import com.valvorix.common.common_ui.presentation.ui_control.ComposeSnackbarUIController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ComposeSnackbarModule implements Factory<ComposeSnackbarUIController> {
   public static ComposeSnackbarUIController provideSnackbarController(FeatureMatchHomeModule module) {
      // Throws NullPointerException if the module returns null.
      return Preconditions.checkNotNullFromProvides(module.provideSnackbarUIController());
   }
}
