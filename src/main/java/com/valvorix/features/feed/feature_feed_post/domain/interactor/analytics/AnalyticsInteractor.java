/*
 * Declares the analytics events the posts feed reports, from ad, premium, report and sports
 * selector actions to screen impressions. It also carries a helper that applies defaults to the
 * optional arguments of the screen-shown event.
 */
package com.valvorix.features.feed.feature_feed_post.domain.interactor.analytics;

import com.valvorix.common.common_models.domain.Category;
import com.valvorix.common.common_models.domain.tags.TagCategory;
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter;

public interface AnalyticsInteractor {
    void trackProgrammaticAdClick(String adUnitId);

    void trackProgrammaticAdShown(String adUnitId);

    void trackPremiumPromoClick();

    void trackReportPost(String postId);

    void trackOpensSportsSelector();

    void trackSportSelected(String sportId);

    void trackScreen(
            Category category,
            String tagObjectId, TagCategory tagCategory, PostsFeedFilter filter
    );

    /**
     * Bit 2 clears tagObjectId, bit 4 clears tagCategory and bit 8 clears filter, while category
     * is always passed through unchanged. For example, mask 6 sends a null tag id and tag category
     * but keeps the filter.
     */
    abstract class DefaultImpls {
        // Set bits in mask mark arguments that fall back to their default (null).
        public static void postsFeedScreenShown(AnalyticsInteractor interactor, Category category, String tagObjectId, TagCategory tagCategory, PostsFeedFilter filter, int mask, Object handler) {
            // A non-null last argument is rejected with UnsupportedOperationException before any
            // event is sent.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postsFeedScreenShown");
            }
            interactor.trackScreen(
                    category,
                    (mask & 2) != 0 ? null : tagObjectId,
                    (mask & 4) != 0 ? null : tagCategory,
                    (mask & 8) != 0 ? null : filter
            );
        }
    }
}
