/*
 * Exposes the module's HiddenSettingRequestUIController through one static method; the class is
 * abstract, holds no state and is used through that method.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.feature.feature_profile.presentation.screen.settings.ui_control.HiddenSettingRequestUIController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class HiddenSettingRequestUiModule implements Factory<HiddenSettingRequestUIController> {
    public static HiddenSettingRequestUIController provideController(FeatureProfileModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideHiddenSettingRequestUIController());
    }
}
