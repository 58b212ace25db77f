/*
 * Describes a GraphQL mutation that bans one user until a given time and returns the server's
 * temporaryBan result as a string. serializeVariables hands id and until to MuteUntilInputAdapter,
 * and adapter() wraps UsersMutationsV1Adapter to decode the reply into TemporaryBanData.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.MuteUntilInputAdapter
import com.valvorix.core.core_network.adapter.UsersMutationsV1Adapter

/**
 * until is typed Any, so the compiler checks nothing about it. It must be a value that
 * MuteUntilInputAdapter can write as the TimeSecond! scalar the document declares.
 */
data class TemporaryBanUserMutation(
    val id: String,
    val until: Any
) : Mutation<TemporaryBanUserMutation.TemporaryBanData> {
    data class UsersMutations(
        val temporaryBan: String
    )

    /**
     * usersMutations is nullable while temporaryBan inside it is not, so the data can report a
     * missing result only as a null usersMutations.
     */
    data class TemporaryBanData(
        val usersMutations: UsersMutations?
    ) : Mutation.Data {
        // Printed under the GraphQL selection name
        override fun toString(): String = "Data(usersMutations=$usersMutations)"
    }

    /**
     * The root selection is typed as the schema's Mutation object rather than Query, matching the
     * mutation keyword in the document.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()


    override fun id(): String = "2c7835bfd25fb37e78be8ae09bb0d43ca7c3a1cdbb1149bc86dfa7b4fcd6efdc"

    override fun name(): String = "TemporaryBanUser"

    override fun document(): String = DOCUMENT_DEFINITION

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        MuteUntilInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<TemporaryBanData> =
        UsersMutationsV1Adapter.obj()

    companion object {
        val DOCUMENT_DEFINITION: String
            get() =
                "mutation TemporaryBanUser(\$id: ID!, \$until: TimeSecond!) { usersMutations { temporaryBan(input: { userID: \$id until: \$until reason: \"\" } ) } }"
    }
}
