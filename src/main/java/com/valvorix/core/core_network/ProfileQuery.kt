/*
 * Builds the GraphQL Profile query, which loads one user's profile by id for an Apollo client. The
 * constructor's userId becomes the $userId variable, written by UserIdInputAdapter. The reply is
 * parsed by UserQueriesAdapter into Data, then UserQueries, then Get, where Get holds the
 * UserProfileFragment fields. Unlike the chat query, userQueries is non-null here.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.UserIdInputAdapter
import com.valvorix.core.core_network.adapter.UserQueriesAdapter
import com.valvorix.core.core_network.fragment.UserProfileFragment

/**
 * userId is a Kotlin String, but the document declares it as ID!, so it is sent as an ID value.
 */
data class ProfileQuery(val userId: String) : Query<ProfileQuery.Data> {

    data class UserQueries(
        val get: Get,
    )

    /**
     * typename carries __typename. userProfileFragment holds every field chosen by
     * UserProfileFragment.
     */
    data class Get(
        val typename: String,
        val userProfileFragment: UserProfileFragment,
    )

    data class Data(
        val userQueries: UserQueries,
    ) : Query.Data

    companion object {
        /**
         * CountryFragment is defined here because UserProfileFragment spreads it under
         * location.country. The id is wrapped inline as get(input: { id: $userId }), so only the
         * id varies between calls.
         */
        fun document(): String = "query Profile(\$userId: ID!) { userQueries { get(input: { id: \$userId } ) { __typename ...UserProfileFragment } } }  fragment CountryFragment on statCountry { code name picture(format: PNG, productType: VALVORIX) { main } }  fragment UserProfileFragment on User { id name createTime daysRegistered bio email location { city country { __typename ...CountryFragment } } rating { position rating } avatar { url } roles { id: ID } hasActiveSubscription currentAuthProvider }"
    }

    /**
     * Reads the response JSON into Data through the object-wrapped UserQueriesAdapter.
     */
    override fun adapter(): Adapter<Data> = UserQueriesAdapter.obj()

    override fun document(): String = Companion.document()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String = "a191311ae5448e37c1ac95ef061e1eeaf1d7e801073fbeef9e48ecf1e3950714"

    /**
     * Must match the operation name Profile in the document.
     */
    override fun name(): String = "Profile"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Writes userId as the userId variable into the request JSON.
        UserIdInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

}
