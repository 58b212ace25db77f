/*
 * Wraps an updated user so profile changes travel as one event type.
 */
package com.valvorix.common.common_utils.ui.profile_update_notificator

import com.valvorix.common.common_models.domain.user.UserInfoModel

data class ProfileUpdateEvent(val user: UserInfoModel)
