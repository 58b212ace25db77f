package com.valvorix.common.common_bl.posts.di

import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.UserPostsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource

/** What the posts component takes from the app: the posts feed source, the language and the user. */
interface PostsDependencies {
    fun getPostsFeedNetworkSource(): UserPostsSource
    fun getSettingsLocalSource(): SettingsLocalSource
    fun getUserDataLocalSource(): UserDataLocalSource
    fun getResultHandler(): ResultHandler
}
