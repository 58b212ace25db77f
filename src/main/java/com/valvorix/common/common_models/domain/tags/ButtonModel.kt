/*
 * A button for one category, with a mutable checked flag; its list id is the category's name.
 */
package com.valvorix.common.common_models.domain.tags

import com.valvorix.common.common_models.domain.ListItem

data class ButtonModel(
    val category: ButtonCategory,
    var checked: Boolean = false,
    val name: String? = null
) : ListItem(category.name)
