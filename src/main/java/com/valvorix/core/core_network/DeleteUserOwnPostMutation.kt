package com.valvorix.core.core_network

import com.valvorix.core.core_network.adapter.PostIdInputAdapter
import com.valvorix.core.core_network.adapter.PostMutationsAdapter

/**
 * Deletes one post by id. postId is sent as the ID! variable $postId.
 */
class DeleteUserOwnPostMutation(
    val postId: String
) : com.apollographql.apollo.api.B<DeleteUserOwnPostMutation.Data> {

    override fun a(
        writer: com.apollographql.apollo.api.json.f,
        customScalarAdapters: com.apollographql.apollo.api.p,
        withUnknownFields: Boolean
    ) {
        // The adapter writes $postId, so renaming the property or the variable means changing
        // both.
        PostIdInputAdapter.write(writer, this, customScalarAdapters, withUnknownFields)
    }

    override fun adapter(): com.apollographql.apollo.api.a<Data> = com.apollographql.apollo.api.b.d(PostMutationsAdapter, false)

    /**
     * Same string as the name in MUTATION_DOCUMENT, including the Mutation suffix.
     */
    override fun b(): String = "DeleteUserOwnPostMutation"

    override fun c(): String = MUTATION_DOCUMENT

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
         * The id is passed inside an input object, and only the id of the deleted post is selected
         * back.
         */
        val MUTATION_DOCUMENT: String
            get() = "mutation DeleteUserOwnPostMutation(${'$'}postId: ID!) { postMutations" +
                " { delete(input: { id: ${'$'}postId } ) { id } } }"
    }

    class Data(
        val postMutations: PostMutations?
    ) : com.apollographql.apollo.api.E.a {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (postMutations != other.postMutations) return false
            return true
        }

        override fun hashCode(): Int = postMutations?.hashCode() ?: 0

        override fun toString(): String = "Data(postMutations=$postMutations)"
    }

    /**
     * delete may be null. Equals treats two nulls as equal, and hashCode gives 0.
     */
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
        val id: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Delete) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int = id.hashCode()

        override fun toString(): String = "Delete(id=$id)"
    }
}
