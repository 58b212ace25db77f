/*
 * Writes dependencies straight into CareerFragment's fields, one static method per field, so those
 * fields must be reachable from this package. Each method only assigns and checks nothing for
 * null. The value typed a ends up in adsDelegatesProvider.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen;

import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.features.tags.feature_tag_career.presentation.screen.view_model.CareerViewModelFactory;

import dagger.Lazy;

public abstract class CareerFragmentMembersInjector {
    public static void injectViewModelFactory(
        CareerFragment instance,
        CareerViewModelFactory viewModelFactory
    ) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectScreenWidgetsCaptureRegister(
        CareerFragment instance,
        ImageShareHandler screenWidgetsCaptureRegister
    ) {
        instance.screenWidgetsCaptureRegister = screenWidgetsCaptureRegister;
    }

    public static void injectAndroidInjector(
        CareerFragment instance,
        Lazy androidInjector
    ) {
        instance.adsDelegatesProvider = androidInjector;
    }
}
