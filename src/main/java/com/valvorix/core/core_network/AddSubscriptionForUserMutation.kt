/*
 * Wraps a GraphQL mutation that registers a subscription for a profile and an app and returns a
 * nullable success flag. Apollo calls serializeVariables to write profileId and appId. It then
 * sends the document, or its id where persisted queries are used, and parses the reply through
 * UsersMutationHolderAdapter into Data.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.ProfileAppAdapter
import com.valvorix.core.core_network.adapter.UsersMutationHolderAdapter

data class AddSubscriptionForUserMutation(
    val profileId: String,
    val appId: String,
) : Mutation<AddSubscriptionForUserMutation.Data> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The adapter receives the whole mutation object, so the keys it writes must match the
        // document's $profileId and $appId declarations.
        ProfileAppAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = UsersMutationHolderAdapter.obj()

    override fun name(): String = OPERATION_NAME

    override fun document(): String = QUERY_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()


    override fun id(): String = OPERATION_ID

    /**
     * Both levels are nullable, so a missing usersMutations or addSubscriptionForUser reads as
     * null rather than false.
     */
    data class Data(val usersMutations: UsersMutations?) : Mutation.Data

    data class UsersMutations(val addSubscriptionForUser: Boolean?)

    companion object {
        const val OPERATION_ID = "79a71661c2d3ae4de5bc71237bcde74b0e75eea911079b3dbd08f75287d79539"
        val QUERY_DOCUMENT: String
            get() = "mutation AddSubscriptionForUserMutation(\$profileId: String!, \$appId: String!) { usersMutations { addSubscriptionForUser(input: { platform: ANDROID purchase_id: \$profileId app_id: \$appId external_platform: ADAPTY } ) } }"

        const val OPERATION_NAME: String = "AddSubscriptionForUserMutation"
    }
}
