/*
 * Sends a GraphQL mutation that turns notifications for one match on or off and turns the reply
 * into a Result. The locale is mapped to a language, the mutation is executed through the Apollo
 * client, and the returned match state is compared with the requested one. Exceptions are caught
 * and returned as Result.Error instead of being thrown.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.Result
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.SubscribeMatchMutation
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.source.NotificationSettingsSource

internal class SubscriptionsNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val localeMapper: LanguageMapper,
) : NotificationSettingsSource {

    override suspend fun changeMatchSubscriptionStatus(
        matchId: String,
        isSubscribed: Boolean,
        locale: String
    ): Result<Boolean> {
        return try {
            // Mapping happens inside the try, so anything this call throws also ends up as
            // Result.Error from the catch below.
            val language = localeMapper.toLanguage(locale)

            val response = apolloClient
                .mutation(SubscribeMatchMutation(matchId, isSubscribed, language))
                .execute()

            // Success only if the first entry for this match reports the requested state
            when (response.data?.notificationsMutations?.subscribeToStat?.matches?.firstOrNull {
                it.matchID == matchId
            }?.enabled == isSubscribed) {
                true -> Result.Success(data = isSubscribed)
                // Reached when the reply has no data, has no entry for this match, or reports a
                // different or null enabled value. The message takes the first GraphQL error, and
                // reads "null" when there is none.
                false -> Result.Error(
                    error = EmptyServerDataException(
                        query = "changeMatchSubscriptionStatus ${
                            response.errors?.firstOrNull()?.message
                        }"
                    )
                )
            }
        } catch (e: Exception) {
            Result.Error(error = e)
        }
    }
}
