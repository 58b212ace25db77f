/*
 * Identifies which section of a tag's page SEO data belongs to, from MAIN and NEWS through the
 * playoff variants to user reviews; fromRawValue decodes server strings and returns UNKNOWN__ when
 * none match.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class TagSeoPageType(val rawValue: String) {
    MAIN("MAIN"),
    NEWS("NEWS"),
    BLOGS("BLOGS"),
    /**
     * BLOGS and BLOGS_NEW are separate values; matching is on the whole string, so "BLOGS_NEW"
     * never decodes to BLOGS.
     */
    BLOGS_NEW("BLOGS_NEW"),
    TEAMS("TEAMS"),
    TABLE("TABLE"),
    SALARY_AND_VALUE("SALARY_AND_VALUE"),
    FIXTURES("FIXTURES"),
    TRANSFERS("TRANSFERS"),
    RESULTS("RESULTS"),
    STATS("STATS"),
    STADIUM("STADIUM"),
    COACH("COACH"),
    RUMOURS("RUMOURS"),
    LENTA("LENTA"),
    CAREER("CAREER"),
    MATERIALS("MATERIALS"),
    USERS("USERS"),
    VIDEO("VIDEO"),
    MEDAL_STANDINGS("MEDAL_STANDINGS"),
    PLAYOFF_INT_CLUB_CUP("PLAYOFF_INT_CLUB_CUP"),
    PLAYOFF_WORLD_CUP("PLAYOFF_WORLD_CUP"),
    PLAYOFF_CUP("PLAYOFF_CUP"),
    PLAYOFF_LEAGUE("PLAYOFF_LEAGUE"),
    PREDICTIONS("PREDICTIONS"),
    ABOUT("ABOUT"),
    BONUSES("BONUSES"),
    USER_REVIEWS("USER_REVIEWS"),
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * Must list every constant except UNKNOWN__, spelled as in rawValue, since both describe
         * the same schema values.
         */
        val type: EnumType = EnumType("TagSeoPageType", listOf("MAIN", "NEWS", "BLOGS", "BLOGS_NEW", "TEAMS", "TABLE", "SALARY_AND_VALUE", "FIXTURES", "TRANSFERS", "RESULTS", "STATS", "STADIUM", "COACH", "RUMOURS", "LENTA", "CAREER", "MATERIALS", "USERS", "VIDEO", "MEDAL_STANDINGS", "PLAYOFF_INT_CLUB_CUP", "PLAYOFF_WORLD_CUP", "PLAYOFF_CUP", "PLAYOFF_LEAGUE", "PREDICTIONS", "ABOUT", "BONUSES", "USER_REVIEWS"))

        fun fromRawValue(rawValue: String): TagSeoPageType = TagSeoPageType.entries.firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}
