/*
 * Lists the admin action kinds an AdminAction can carry, and the declaration order fixes each
 * ordinal.
 */
package com.valvorix.common.common_models.domain.admin

enum class AdminActionType {
    ADD_LIKES,
    SUBTRACT_LIKES,
    PERMANENTLY_BAN,
    TEMPORARY_BAN
}
