/*
 * Contract for recording table-screen analytics events: the screen view of a tag, the selected
 * table side and the selected season.
 */
package com.valvorix.features.tags.feature_tag_table.domain.interactor.analytics

import com.valvorix.common.common_models.domain.table.TableCategory
import com.valvorix.common.common_models.domain.tags.TagCategory

interface AnalyticsInteractor {
    fun trackTagScreen(tagId: String, tagCategory: TagCategory)

    fun trackSideSelected(side: TableCategory)

    fun trackSeasonSelected(seasonId: String)
}
