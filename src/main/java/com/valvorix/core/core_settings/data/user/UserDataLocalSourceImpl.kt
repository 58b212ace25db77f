/*
 * Reads and writes the user profile and push-notification preferences kept in one Settings
 * DataStore. Getters take the first snapshot emitted by the data flow and turn missing values into
 * defaults such as an empty string, false or true. Setters run inside updateData, rebuild Settings
 * from the current snapshot and replace only the fields they own; DataStore applies these updates
 * one after another. setPushToken clears the pushSent flag, and setPushTokenSentToServer later
 * records the upload outcome in it.
 */
package com.valvorix.core.core_settings.data.user

import androidx.datastore.core.DataStore
import com.valvorix.core.core_settings.Settings
import com.valvorix.core.core_settings.Settings.BooleanDefaultTrue
import com.valvorix.core.core_settings.Settings.UserProfile
import com.valvorix.core.core_settings.data.ext.isEnabled
import com.valvorix.core.core_settings.data.ext.withValue
import com.valvorix.core.core_settings.domain.models.UserPushSettings
import kotlinx.coroutines.flow.first

internal class UserDataLocalSourceImpl(
    private val settingsDataStore: DataStore<Settings>,
) : UserDataLocalSource {

    /**
     * Each switch is converted through isEnabled. If the chain yields null, every switch is
     * reported off and the token is empty, whereas getShowSocialNotificationsDescription falls
     * back to true in the same case.
     */
    override suspend fun getPushSettings(): UserPushSettings =
        settingsDataStore.data.first()?.pushSettings?.let { pushSettings ->
            UserPushSettings(
                isNewsNotificationsOn = pushSettings.newsNotificationsOn.isEnabled(),
                isMatchEventsOn = pushSettings.matchEventsOn.isEnabled(),
                isSocialNotificationsOn = pushSettings.socialNotificationsOn.isEnabled(),
                pushToken = pushSettings.pushToken,
                pushSent = pushSettings.pushSent,
                languageSent = pushSettings.languageSent,
            )
        } ?: UserPushSettings(
            isNewsNotificationsOn = false,
            isMatchEventsOn = false,
            isSocialNotificationsOn = false,
            pushToken = "",
            pushSent = false,
            languageSent = false,
        )

    suspend override fun getUserId(): String {
        // orEmpty makes the result an empty string rather than null when no id is stored.
        return settingsDataStore.data.first()?.userProfile?.id.orEmpty()
    }

    suspend override fun getPushToken(): String {
        return settingsDataStore.data.first()?.pushSettings?.pushToken.orEmpty()
    }

    suspend override fun setSocialNotificationsOn(on: Boolean) {
        // Copies the current push settings, swaps in only the social switch wrapped as
        // BooleanDefaultTrue, and writes the whole Settings back, so all other push and profile
        // fields come unchanged from the snapshot given to the transform.
        settingsDataStore.updateData { settings ->
            settings.toBuilder()
                .setPushSettings(
                    settings.pushSettings.toBuilder()
                        .setSocialNotificationsOn(
                            BooleanDefaultTrue.newBuilder()
                                .withValue(on)
                                .build()
                        )
                        .build()
                )
                .build()
        }
    }

    override suspend fun setShowSocialNotificationsDescription(show: Boolean) {
        // Stores the flag in showSocialSubscriptionDescription, wrapped the same way as the
        // notification switches.
        settingsDataStore.updateData { settings ->
            settings.toBuilder()
                .setPushSettings(
                    settings.pushSettings.toBuilder()
                        .setShowSocialSubscriptionDescription(BooleanDefaultTrue.newBuilder().withValue(show).build())
                        .build()
                )
                .build()
        }
    }

    override suspend fun getShowSocialNotificationsDescription(): Boolean =
        settingsDataStore.data.first()?.pushSettings?.showSocialSubscriptionDescription?.isEnabled() ?: true

    suspend override fun setPushToken(token: String) {
        // The new token and the cleared pushSent flag are written in one update, so no stored
        // state pairs the new token with an older sent flag.
        settingsDataStore.updateData { settings ->
            settings.toBuilder()
                .setPushSettings(
                    settings.pushSettings.toBuilder()
                        .setPushToken(token)
                        // a new token has not been sent to the server yet
                        .setPushSent(false)
                        .build()
                )
                .build()
        }
    }

    /**
     * Same copy-and-replace pattern as setSocialNotificationsOn, changing only matchEventsOn.
     */
    suspend override fun setMatchEventsNotificationsOn(on: Boolean) {
        settingsDataStore.updateData { settings ->
            settings.toBuilder()
                .setPushSettings(
                    settings.pushSettings.toBuilder()
                        .setMatchEventsOn(
                            BooleanDefaultTrue.newBuilder()
                                .withValue(on)
                                .build()
                        )
                        .build()
                )
                .build()
        }
    }

    suspend override fun setNewsNotificationsOn(on: Boolean) {
        settingsDataStore.updateData { settings ->
            settings.toBuilder()
                .setPushSettings(
                    settings.pushSettings.toBuilder()
                        .setNewsNotificationsOn(
                            BooleanDefaultTrue.newBuilder()
                                .withValue(on)
                                .build()
                        )
                        .build()
                )
                .build()
        }
    }

    suspend override fun setLanguageSentToServer(success: Boolean) {
        // Stored as a plain boolean, not wrapped, and setPushToken leaves it untouched; in this
        // class only this method changes it.
        settingsDataStore.updateData { settings ->
            settings.toBuilder()
                .setPushSettings(
                    settings.pushSettings.toBuilder()
                        .setLanguageSent(success)
                        .build()
                )
                .build()
        }
    }

    suspend override fun getUserToken(): String {
        return settingsDataStore.data.first()?.userProfile?.userToken.orEmpty()
    }

    suspend override fun setUserData(id: String, name: String, logo: String, token: String) {
        // Builds a fresh profile rather than copying the stored one: id, name, avatar (from logo)
        // and token come from the arguments, the two session counters are copied, and any other
        // profile field is left at its builder default.
        settingsDataStore.updateData { settings ->
            settings.toBuilder()
                .setUserProfile(
                    // session counters are carried over from the stored profile
                    UserProfile.newBuilder()
                        .setId(id)
                        .setName(name)
                        .setAvatar(logo)
                        .setSessionNumber(settings.userProfile.sessionNumber)
                        .setUserAfterAppSupportedSessionCounter(settings.userProfile.userAfterAppSupportedSessionCounter)
                        .setUserToken(token)
                        .build()
                )
                .build()
        }
    }

    suspend override fun setPushTokenSentToServer(success: Boolean) {
        // Passing false leaves the stored token as it is and only marks it as not sent.
        settingsDataStore.updateData { settings ->
            settings.toBuilder()
                .setPushSettings(settings.pushSettings.toBuilder().setPushSent(success).build())
                .build()
        }
    }
}
