/*
 * A person header's data and whether the content blocker shows, off by default.
 */
package com.valvorix.common.common_models.domain.tags

data class PersonHeaderItem(
    val data: PersonHeaderData,
    val showContentBlocker: Boolean = false,
)
