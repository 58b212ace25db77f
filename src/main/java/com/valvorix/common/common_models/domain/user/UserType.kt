/*
 * Tells whether a user is the current user or another user.
 */
package com.valvorix.common.common_models.domain.user

enum class UserType {
    CURRENT_USER,
    ANOTHER_USER
}
