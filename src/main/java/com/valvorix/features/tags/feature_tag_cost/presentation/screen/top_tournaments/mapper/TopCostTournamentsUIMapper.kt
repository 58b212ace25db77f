/*
 * Keeps a ResourceManager passed in at construction; the class declares no methods.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.top_tournaments.mapper

import com.valvorix.common.common_utils.resource_manager.ResourceManager

class TopCostTournamentsUIMapper(
    private val resourceManager: ResourceManager
) {
}
