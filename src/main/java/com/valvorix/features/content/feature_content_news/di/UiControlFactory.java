/*
 * Gives static access to NewsModule's app-install modal controller and throws NullPointerException
 * if the module returns null. NewsInjectorImpl calls it on every fragment injection.
 */
package com.valvorix.features.content.feature_content_news.di;

import com.valvorix.common.common_ui.presentation.ui_control.AppInstallModalController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UiControlFactory implements Factory<AppInstallModalController> {

    public static AppInstallModalController provideUiControl(NewsModule instance){
        return Preconditions.checkNotNullFromProvides(instance.provideUiControl());
    }

}
