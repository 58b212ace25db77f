/*
 * Offers only a static helper that asks ContentPostModule.provideUiControl for an
 * AppInstallModalController and rejects a null result with a NullPointerException via
 * checkNotNullFromProvides.
 */
package com.valvorix.features.content.feature_content_post.di;

import com.valvorix.common.common_ui.presentation.ui_control.AppInstallModalController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PostUiControlFactory implements Factory<AppInstallModalController> {

    public static AppInstallModalController provideUiControl(ContentPostModule contentPostModule) {
        return Preconditions.checkNotNullFromProvides(contentPostModule.provideUiControl());
    }
}
