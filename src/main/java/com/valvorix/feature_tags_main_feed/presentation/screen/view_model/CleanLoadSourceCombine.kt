/*
 * Merges nine source flows into one MainFeedDataModel, re-emitting whenever any source emits once
 * all of them have emitted.
 */
package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_models.domain.extensions.uncheckedCast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal fun cleanLoadSourceCombined(flows: Array<Flow<Any?>>): Flow<MainFeedDataModel> {
    // Positions must match: index 0 is start info through index 8 the ad banner, or uncheckedCast
    // hands a field the wrong type.
    return combine(*flows) {
        MainFeedDataModel(
            startInfo = it[0].uncheckedCast(),
            tagsCategoryAll = it[1].uncheckedCast(),
            tagsCategoryImportant = it[2].uncheckedCast(),
            tagsCategoryMen = it[3].uncheckedCast(),
            tagsCategoryWomen = it[4].uncheckedCast(),
            newsTopBlock = it[5].uncheckedCast(),
            standings = it[6].uncheckedCast(),
            preference = it[7].uncheckedCast(),
            adFlow = it[8].uncheckedCast(),
        )
    }
}
