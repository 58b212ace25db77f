/*
 * Declares the four objects the content feature exposes: the analytics interactor, match widget
 * creator, pair state interactor and embed interactor. In ContentComponent, the methods with these
 * names cache the last two and go back to the module for the first two on each call.
 */
package com.valvorix.features.content.feature_content_core.di;

import com.valvorix.features.content.feature_content_core.domain.interactor.EmbedInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.PairStateInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.match_widget.MatchWidgetCreator;

public interface ContentFeatureComponent {
    AnalyticsInteractor analyticsInteractor();

    MatchWidgetCreator matchWidgetInteractor();

    PairStateInteractor analyticsEventsInteractor();

    EmbedInteractor contentInteractor();
}
