/*
 * Describes one GraphQL mutation, run through the Apollo runtime, that edits a comment's text. The
 * four constructor values are written out as operation variables by serializeVariables.
 * QUERY_DOCUMENT, or the identifier from id(), tells the server what to run. The reply is read
 * back into the nested Data classes through adapter().
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.CommentInputAdapter3
import com.valvorix.core.core_network.adapter.CommentsMutationsAdapter2
import com.valvorix.core.core_network.type.ObjectClass

data class EditCommentMutation(
    val commentId: String,
    val objectId: String,
    val objectClass: ObjectClass,
    val text: String,
) : Mutation<EditCommentMutation.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withKeys: Boolean) {
        CommentInputAdapter3.write(writer, this, customScalarAdapters, withKeys)
    }

    override fun adapter(): Adapter<Data> =
        CommentsMutationsAdapter2.obj()

    companion object {
        const val OPERATION_ID: String =
            "146b27dcf9fd6de8fd5316f540215d658286aa2b81fc99ab32a12a5bcd9fb2a2"
        // This is a getter, so the string is built on each read. ${'$'} yields a literal dollar
        // sign, since a bare $ would start a Kotlin string template. commentId, objectId and
        // objectClass feed commentID, parentObjectID and parentObjectClass, and only the edited
        // comment's id is requested.
        val QUERY_DOCUMENT: String
            get() = "mutation EditComment(${'$'}commentId: ID!, ${'$'}objectId: ID!, ${'$'}objectClass: ObjectClass!, ${'$'}text: String!) { commentsMutations { editText(input: { commentID: ${'$'}commentId parentObjectID: ${'$'}objectId parentObjectClass: ${'$'}objectClass text: ${'$'}text } ) { id } } }"
        const val OPERATION_NAME: String = "EditComment"
    }

    override fun document(): String = QUERY_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()


    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Both commentsMutations and editText are nullable, so a caller must check each level before
     * reading the id.
     */
    data class Data(
        val commentsMutations: CommentsMutations?,
    ) : Mutation.Data

    data class CommentsMutations(
        val editText: EditText2?,
    )

    data class EditText2(
        val id: String,
    )
}
