/*
 * Category whose toString is its name; createDefault builds the DEFAULT_ID one, with an empty
 * name, already selected.
 */
package com.valvorix.common.common_models.domain

class Category(
    val id: String,
    val name: String = "",
    val selected: Boolean = false
) {
    override fun toString(): String {
        return name
    }

    fun isDefault() = id == DEFAULT_ID

    companion object {
        const val DEFAULT_ID = "DEFAULT_ID"

        fun createDefault() = Category(DEFAULT_ID, selected = true)
    }
}
