package com.valvorix.core.core_settings.domain.models

/** The push part of the stored user settings, as UserDataLocalSource.getPushSettings reads it. */
class UserPushSettings(
    val isNewsNotificationsOn: Boolean,
    val isMatchEventsOn: Boolean,
    val isSocialNotificationsOn: Boolean,
    val pushToken: String,
    val pushSent: Boolean,
    val languageSent: Boolean,
)
