/*
 * Defines a GraphQL mutation that deletes one user post by its id. Apollo builds the request from
 * document(), id(), name() and serializeVariables(), then reads the reply through adapter() into
 * the nested data classes. The reply runs DeleteUserPostData to PostMutations to Delete, and the
 * two outer levels are nullable.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.IdFieldWriter
import com.valvorix.core.core_network.adapter.PostMutationsAdapter2

data class DeleteUserPostMutation(val userPostId: String) :
    Mutation<DeleteUserPostMutation.DeleteUserPostData> {

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()


    override fun id(): String =
        "8bea052c59b842bba6132a2c0ed224d892988071b867b3a345d874238b68a2cf"

    // Operation document
    override fun document(): String = Companion.document()

    // Operation name
    override fun name(): String = "DeleteUserPost"

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // The document declares one required variable, $id: ID!. This instance, which holds
        // userPostId, is passed to IdFieldWriter to write that variable.
        IdFieldWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun adapter(): Adapter<DeleteUserPostData> = PostMutationsAdapter2.obj()

    /**
     * postMutations and delete are both nullable, so a reply that lacks either one gives null at
     * that level instead of a Delete.
     */
    data class DeleteUserPostData(val postMutations: PostMutations?) : Mutation.Data

    data class PostMutations(val delete: Delete?)

    data class Delete(val deleteId: String)

    companion object Companion {
        fun document(): String {
            return "mutation DeleteUserPost(\$id: ID!) { postMutations { delete(input: { id: \$id } ) { id } } }"
        }
    }
}
