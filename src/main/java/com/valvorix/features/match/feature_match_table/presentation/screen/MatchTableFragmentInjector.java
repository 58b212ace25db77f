/*
 * Static setters that write a dependency directly into a MatchTableFragment field: a raw dagger
 * Lazy into factoryCreator and an ImageShareHandler into screenWidgetsCaptureRegister, replacing
 * any earlier value.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen;

import com.valvorix.common_tool.share.ImageShareHandler;

import dagger.Lazy;

public abstract class MatchTableFragmentInjector {

    public static void injectFactory(MatchTableFragment targetParam, Lazy factory) {
        targetParam.factoryCreator = factory;
    }

    public static void injectTracker(MatchTableFragment targetParam, ImageShareHandler tracker) {
        targetParam.screenWidgetsCaptureRegister = tracker;
    }
}
