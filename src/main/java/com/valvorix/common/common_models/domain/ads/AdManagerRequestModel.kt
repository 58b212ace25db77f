/*
 * Groups the values for an ad request, and AdManagerRequestModel() gives section CONTENT with no
 * page type or sport name.
 */
package com.valvorix.common.common_models.domain.ads

data class AdManagerRequestModel(
    val sectionTypeValue: AdSectionType = AdSectionType.CONTENT,
    val pageTypeValue: AdPageType? = null,
    val sportNameValue: String? = null,
)
