package com.valvorix.features.content.feature_content_core.di;

import com.valvorix.features.content.feature_content_core.domain.interactor.ContentInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsEventsInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor;
import com.valvorix.features.content.feature_content_core.domain.interactor.match_widget.MatchWidgetInteractor;

/**
 * The four interactors this feature exposes. Whether a call returns a shared or a fresh instance
 * depends on the implementing component.
 */
public interface ContentFeatureComponent {
    AnalyticsInteractor analyticsInteractor();

    MatchWidgetInteractor matchWidgetInteractor();

    AnalyticsEventsInteractor analyticsEventsInteractor();

    ContentInteractor contentInteractor();
}
