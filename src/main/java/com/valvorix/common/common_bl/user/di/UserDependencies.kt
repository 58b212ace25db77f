package com.valvorix.common.common_bl.user.di

import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.UserPostSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource

/** What the user component takes from the app: local user data, the profile network source. */
interface UserDependencies {
    fun getResultHandler(): ResultHandler
    fun getUserDataLocalSource(): UserDataLocalSource
    fun getUserPostSource(): UserPostSource
    fun getAppTypeHolder(): AppTypeHolder
}
