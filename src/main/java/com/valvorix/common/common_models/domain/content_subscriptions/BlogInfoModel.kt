/*
 * Describes a blog by name, logo, description and founder, and extends ListItem so it can sit in a
 * List<ListItem>.
 */
package com.valvorix.common.common_models.domain.content_subscriptions

import com.valvorix.common.common_models.domain.ListItem

data class BlogInfoModel(
    override val id: String,
    val name: String,
    val logo: String,
    val description: String,
    val founderName: String,
    val founderId: String? = null,
) : ListItem(id) {
    override fun toString(): String {
        return "BlogInfoModel(id=$id, name=$name, logo=$logo, description=$description, founderName=$founderName, founderId=$founderId)"
    }
}
