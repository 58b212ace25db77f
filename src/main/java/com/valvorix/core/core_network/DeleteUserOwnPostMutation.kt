/*
 * Describes a GraphQL mutation that deletes one post by its id, for the Apollo client to send.
 * Apollo calls serializeVariables to write postId into the request variables and sends either
 * document() or id(). It then reads the response through the adapter from adapter() into nested
 * DeleteUserOwnPostData, PostMutations and Delete objects. Every class here compares and hashes by
 * value, so two mutations built with the same postId are equal and hash alike.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.valvorix.core.core_network.adapter.PostIdInputAdapter
import com.valvorix.core.core_network.adapter.PostMutationsAdapter

class DeleteUserOwnPostMutation(
    val postId: String
) : Mutation<DeleteUserOwnPostMutation.DeleteUserOwnPostData> {

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withUnknownFields: Boolean
    ) {
        // Passes the whole operation, so the input adapter reads postId from this instance; the
        // document declares the variable as $postId, so that is the name the server binds.
        PostIdInputAdapter.write(writer, this, customScalarAdapters, withUnknownFields)
    }

    /**
     * obj() wraps the adapter so it reads the fields inside the response's enclosing JSON object.
     */
    override fun adapter(): Adapter<DeleteUserOwnPostData> = PostMutationsAdapter.obj()

    override fun name(): String = "DeleteUserOwnPostMutation"

    override fun document(): String = MUTATION_DOCUMENT

    /**
     * Root field named data on the Mutation type, the object that all parsed fields sit under.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()


    /**
     * Fixed operation identifier that Apollo can send in place of the document text when persisted
     * operations are used; it is a literal, so editing the document does not change it.
     */
    override fun id(): String =
        "e86f316bebcccac9c60b834ed22ab895cd406e0c99ac7df04d6ad2e537fbee97"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteUserOwnPostMutation) return false
        if (postId != other.postId) return false
        return true
    }

    override fun hashCode(): Int = postId.hashCode()

    override fun toString(): String = "DeleteUserOwnPostMutation(postId=$postId)"

    companion object {
        /**
         * ${'$'} puts a literal dollar sign in the string, so $postId reaches the server as a
         * GraphQL variable rather than being expanded as a Kotlin template.
         */
        val MUTATION_DOCUMENT: String
            get() = "mutation DeleteUserOwnPostMutation(${'$'}postId: ID!) { postMutations" +
                " { delete(input: { id: ${'$'}postId } ) { id } } }"
    }

    /**
     * postMutations is nullable, so a response without it parses to null and hashes to 0.
     */
    class DeleteUserOwnPostData(
        val postMutations: PostMutations?
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DeleteUserOwnPostData) return false
            if (postMutations != other.postMutations) return false
            return true
        }

        override fun hashCode(): Int = postMutations?.hashCode() ?: 0

        override fun toString(): String = "Data(postMutations=$postMutations)"
    }

    class PostMutations(
        val delete: Delete?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostMutations) return false
            if (delete != other.delete) return false
            return true
        }

        override fun hashCode(): Int = delete?.hashCode() ?: 0

        override fun toString(): String = "PostMutations(delete=$delete)"
    }

    class Delete(
        val postId: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Delete) return false
            if (postId != other.postId) return false
            return true
        }

        override fun hashCode(): Int = postId.hashCode()

        override fun toString(): String = "Delete(postId=$postId)"
    }
}
