/*
 * Lists the roles a user can hold; UserInfoModel defaults to USER alone.
 */
package com.valvorix.common.common_models.domain.user

enum class UserRole {
    USER,
    MODERATOR_CHAT,
    MODERATOR_COMMENT,
    MODERATOR_BLOG
}
