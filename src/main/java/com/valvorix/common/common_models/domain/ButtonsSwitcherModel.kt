/*
 * List item with untyped buttons. Its id defaults to a new random UUID, so instances built without
 * an id get different ids.
 */
package com.valvorix.common.common_models.domain

import java.util.UUID

data class ButtonsSwitcherModel(
    val buttons: List<*>,
    val stageGroups: Boolean = false,
    override val id: String = UUID.randomUUID().toString(),
    val shareEnabled: Boolean = false,
    val shareBackgroundRes: Int? = null,
    val backgroundResId: Int? = null,
    val horizontalOffsetDp: Int? = null
) : ListItem(id)
