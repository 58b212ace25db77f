/*
 * Helpers that turn network fragment data into app values: one flattens a localized body into its
 * betting-odds fragments, and one maps a sport string onto a Category.
 */
package com.valvorix.core.core_network.extensions

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.core_network.fragment.BettingOddsOutcomeFragment
import com.valvorix.core.core_network.fragment.LocalizedSBFragment
import com.valvorix.core.core_network.type.SportID

/**
 * A null receiver or null defaultValue yields an empty list, never null.
 */
internal fun LocalizedSBFragment?.filterBettingOdds(): List<BettingOddsOutcomeFragment> {
    return this?.defaultValue
        ?.map { it.structuredBodyFragment }
        // only entries whose outcome list is present but empty are dropped
        ?.filter { botContentModel ->
            botContentModel.value?.bettingOddsOutcomes?.elements?.isNotEmpty() ?: true
        }
        ?: listOf()
}

fun String.parseSportModel(): Category {
    // An empty string never reaches the enum lookup and gets the default category.
    return if (this.isEmpty()) {
        Category.createDefault()
    } else {
        try {
            // Case is ignored only through uppercase(), so "football" resolves to FOOTBALL, which
            // is also the one ID marked selected.
            val sportId = SportID.valueOf(this.uppercase())
            Category(
                id = sportId.name,
                name = sportId.name,
                selected = sportId == SportID.FOOTBALL
            )
        } catch (e: Exception) {
            // valueOf throws for any name outside SportID; the error is logged and the default
            // category is returned.
            Logger.error(e)
            Category.createDefault()
        }
    }
}
