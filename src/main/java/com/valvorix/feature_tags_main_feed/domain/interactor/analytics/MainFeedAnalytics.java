/*
 * Lists the analytics events the main feed screen reports: the screen opening and closing, and a
 * tag being opened, closed, searched, selected or shared or having its category changed. Each tag
 * event is keyed by tag id.
 */
package com.valvorix.feature_tags_main_feed.domain.interactor.analytics;

import com.valvorix.common.common_models.domain.tags.TagCategory;

public interface MainFeedAnalytics {

    void trackCategoryChanged(String tagId, TagCategory category);

    void trackScreenClosed();

    void trackScreenOpened();

    void trackTagClosed(String tagId);

    void trackTagOpened(String tagId);

    void trackTagSearch(String tagId);

    void trackTagSelected(String tagId);

    void trackTagShared(String tagId);
}
