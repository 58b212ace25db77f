/*
 * Gives the module's app-install modal controller to the comments screen injector, calling
 * provideUiControlState anew each time and throwing NullPointerException if it returns null.
 */
package com.valvorix.features.feature_comments.di;

import com.valvorix.common.common_ui.presentation.ui_control.AppInstallModalController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CommentsUiControlFactory implements Factory<AppInstallModalController> {
    public static AppInstallModalController provideUiControl(
            FeatureCommentsModule instance
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideUiControlState());
    }
}
