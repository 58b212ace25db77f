/*
 * Contract for recording table-screen analytics events: a table category, a tag category paired
 * with a string, and a tag name.
 */
package com.valvorix.features.tags.feature_tag_table.domain.interactor.analytics;

import com.valvorix.common.common_models.domain.table.TableCategory;
import com.valvorix.common.common_models.domain.tags.TagCategory;

public interface AnalyticsInteractor {
    void logTableCategory(TableCategory category);

    /**
     * st is passed alongside the category unchanged; its meaning is left to implementations.
     */
    void logTagCategory(String st, TagCategory category);

    void logTagName(String name);
}
