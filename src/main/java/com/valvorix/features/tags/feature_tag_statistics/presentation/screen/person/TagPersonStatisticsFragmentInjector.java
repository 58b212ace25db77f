/*
 * Static setters that place dependencies into fields of TagPersonStatisticsFragment. Each writes
 * one field directly, and they can be called in any order because none reads another's field.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person;

import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.view_model.PersonStatisticsViewModelFactory;

import dagger.Lazy;

/** Field injection helpers for {@link TagPersonStatisticsFragment}. */
public abstract class TagPersonStatisticsFragmentInjector {
    /**
     * The Lazy is stored as it is, in injectorProvider, and its value is not requested here.
     */
    public static void injectAndroidInjector(
            TagPersonStatisticsFragment fragment, Lazy pAndroidInjector
    ) {
        fragment.injectorProvider = pAndroidInjector;
    }

    /**
     * Only the factory is stored, and no view model is created here.
     */
    public static void injectViewModel(
            TagPersonStatisticsFragment fragment, PersonStatisticsViewModelFactory pViewModel
    ) {
        fragment.viewModelFactory = pViewModel;
    }

    public static void injectShareManager(
            TagPersonStatisticsFragment fragment, ImageShareHandler pShareManager
    ) {
        fragment.screenWidgetsCaptureRegister = pShareManager;
    }
}
