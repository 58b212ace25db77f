/*
 * Describes the GraphQL mutation that permanently bans a user through usersMutations.ban for an
 * Apollo client. IdInputAdapter4 writes the variables, and UsersMutationsAdapter parses the reply
 * into PermanentlyBanUserData.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdInputAdapter4
import com.valvorix.core.core_network.adapter.UsersMutationsAdapter

data class PermanentlyBanUserMutation(val userId: String) : Mutation<PermanentlyBanUserMutation.PermanentlyBanUserData> {

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()


    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        IdInputAdapter4.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<PermanentlyBanUserMutation.PermanentlyBanUserData> =
        UsersMutationsAdapter.obj()

    companion object {
        private const val OPERATION_ID =
            "ee3b3d4fcf38eb581dd1ee2b9519d84f5ca7a80757b4fa6a1161c54b7329e69f"
        private const val OPERATION_NAME = "PermanentlyBanUser"
        // The document declares the variable as $id, not userId, and places it inside an input
        // object under userID. The variables written must therefore use the id key.
        val OPERATION_DOCUMENT: String
            get() = "mutation PermanentlyBanUser(\$id: ID!) { usersMutations { ban(input: { userID: \$id } ) } }"
    }

    data class PermanentlyBanUserData(val usersMutations: UsersMutations?) : Mutation.Data

    /**
     * ban is read as a non-null String. The document selects it as a scalar with no subfields.
     */
    data class UsersMutations(val ban: String)
}
