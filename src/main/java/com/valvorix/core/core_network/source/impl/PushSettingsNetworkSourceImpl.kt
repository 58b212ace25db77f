/*
 * Sends this device's push settings as one of three Apollo mutations, one for each switch: social,
 * matches and news. Each mutation also carries the language, the token, the flagman value, the
 * fixed sports list and the tags. The tags are read from appPushSubscriptionsSettings at call
 * time, so a change to them goes out with the next toggle. No method calls dataOrThrow, and only
 * the data null check decides failure.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.SendPushSettingsMatchMutation
import com.valvorix.core.core_network.SendPushSettingsNewsMutation
import com.valvorix.core.core_network.SendPushSettingsSocialMutation
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.source.AppPushSubscriptionsSettings
import com.valvorix.core.core_network.source.PushSettingsSource
import com.valvorix.core.core_network.type.SportID

/**
 * Sends this device's push settings. Every call sends the whole content part too: flagman is the
 * news switch, and the tags are the app's team tags. The callers pass the stored news switch as
 * isSignedIn to the match and social calls. A response without data throws.
 */
class PushSettingsNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val appPushSubscriptionsSettings: AppPushSubscriptionsSettings,
    private val localeMapper: LanguageMapper,
) : PushSettingsSource {

    /**
     * state sets only socialNotifications, and isSignedIn is sent as flagman.
     */
    override suspend fun setPushSocialEnabled(
        devicePushToken: String,
        language: String?,
        state: Boolean,
        isSignedIn: Boolean,
    ): Boolean {
        val response = apolloClient.mutation(
            SendPushSettingsSocialMutation(
                language = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(language)),
                token = devicePushToken,
                flagman = isSignedIn,
                sports = SPORTS,
                tags = appPushSubscriptionsSettings.getAppTypes(),
                socialNotifications = state,
            )
        ).execute()
        // run proceeds only when data is present. The commentReply value in the response is
        // returned as the method's result.
        return response.data?.run { notificationsMutations.setSettings.social.commentReply }
            ?: throw EmptyServerDataException("SendPushSettingsSocialMutation")
    }

    /**
     * Works like the social call but sets matchesNotifications and returns nothing.
     */
    override suspend fun setPushMatchesEnabled(
        devicePushToken: String,
        language: String?,
        state: Boolean,
        isSignedIn: Boolean,
    ) {
        val response = apolloClient.mutation(
            SendPushSettingsMatchMutation(
                language = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(language)),
                token = devicePushToken,
                flagman = isSignedIn,
                sports = SPORTS,
                tags = appPushSubscriptionsSettings.getAppTypes(),
                matchesNotifications = state,
            )
        ).execute()
        // Only the presence of data is checked, and no result field is read.
        response.data ?: throw EmptyServerDataException("SendPushSettingsMatchMutation")
    }

    /**
     * Here state itself is sent as flagman, so turning news pushes off sends false along with the
     * same sports and tags.
     */
    override suspend fun setPushEnabled(devicePushToken: String, state: Boolean, language: String) {
        val response = apolloClient.mutation(
            SendPushSettingsNewsMutation(
                language = Optional.presentIfNotNull(localeMapper.toLanguageOrNull(language)),
                token = devicePushToken,
                flagman = state,
                sports = SPORTS,
                tags = appPushSubscriptionsSettings.getAppTypes(),
            )
        ).execute()
        response.data ?: throw EmptyServerDataException("SendPushSettingsNewsMutation")
    }

    /**
     * The list is built once and shared by all three mutations.
     */
    private companion object {
        /** The app follows football clubs only. */
        val SPORTS = listOf(SportID.FOOTBALL)
    }
}
