/*
 * Builds the GetPageShareUrlQuery for a share-link request. The request variant picks the page
 * type and the extra input, and the locale code is converted to a language through LanguageMapper.
 * Both when expressions list the variants with no else branch, so a new request variant must be
 * handled in both places.
 */
package com.valvorix.core.core_network.mapper

import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.tags.TagTabType
import com.valvorix.core.core_network.GetPageShareUrlQuery
import com.valvorix.core.core_network.models.NetworkRequestModels
import com.valvorix.core.core_network.type.MatchExtraInput
import com.valvorix.core.core_network.type.PageExtraInput
import com.valvorix.core.core_network.type.PageType
import com.valvorix.core.core_network.type.TagPageExtraInput
import com.valvorix.core.core_network.type.TagTab

class PageIntentMapper(private val localeMapper: LanguageMapper) {
    /**
     * A match request sends only its match id. A tag request sends the tag id plus the selected
     * tab.
     */
    private fun toTypeInput(intent: NetworkRequestModels): PageExtraInput {
        return when (intent) {
            is NetworkRequestModels.ShareLinkRequest -> PageExtraInput(
                matchExtraInput = Optional.present(MatchExtraInput(intent.matchId)),
            )

            is NetworkRequestModels.TagShareLinkRequest -> PageExtraInput(
                tagExtraInput = Optional.present(
                    TagPageExtraInput(
                        id = intent.tagId,
                        tab = Optional.present(intent.tab.toTagTab()),
                    ),
                ),
            )
        }
    }

    /**
     * A null receiver or an unlisted tab maps to null. The caller still wraps that null in
     * Optional.present rather than Optional.absent. Several names differ between the enums, for
     * example FIXTURES becomes CALENDAR.
     */
    private fun TagTabType?.toTagTab(): TagTab? {
        return when (this) {
            TagTabType.TEAMS -> TagTab.TEAM
            TagTabType.NEWS -> TagTab.NEWS
            TagTabType.BLOGS -> TagTab.BLOG
            TagTabType.TABLE -> TagTab.TABLE
            TagTabType.TRANSFERS -> TagTab.TRANSFER
            TagTabType.FIXTURES -> TagTab.CALENDAR
            TagTabType.STATS -> TagTab.STAT
            else -> null
        }
    }

    /**
     * pageType and extra are both derived from the same intent, so they always describe the same
     * kind of page.
     */
    fun mapIntent(intent: NetworkRequestModels, localeCode: String) = GetPageShareUrlQuery(
        pageType = when (intent) {
            is NetworkRequestModels.ShareLinkRequest -> PageType.MATCH
            is NetworkRequestModels.TagShareLinkRequest -> PageType.TAG
        },
        language = localeMapper.toLanguage(localeCode),
        extra = toTypeInput(intent),
    )
}
