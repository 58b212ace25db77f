/*
 * Makes a list item from an ad unit id and an ad template id.
 */
package com.valvorix.common.common_models.domain.ads

import com.valvorix.common.common_models.domain.ListItem

data class AdPostscriptModel(
    override val id: String,
    val adUnitId: String,
    val adTemplateId: String
) : ListItem(id)
