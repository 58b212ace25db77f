/*
 * Holds one admin action as its type plus an optional text payload.
 */
package com.valvorix.common.common_models.domain.admin

data class AdminAction (
    val actionType: AdminActionType,
    val payload: String? = null
) {
    /**
     * Replaces the generated text with the prefix AdminActionModel, and a null payload prints as
     * "null".
     */
    override fun toString(): String = "AdminActionModel(actionType=$actionType, payload=$payload)"
}
