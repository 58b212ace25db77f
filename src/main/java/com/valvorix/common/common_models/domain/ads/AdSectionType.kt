/*
 * Enumerates the section kinds for sectionTypeValue, where CONTENT is the default.
 */
package com.valvorix.common.common_models.domain.ads

enum class AdSectionType {
    MAIN_PAGE,
    MAIN_SECTION,
    CONTENT,
    STAT,
    TAGS
}
