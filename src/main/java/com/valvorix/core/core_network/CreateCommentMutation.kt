/*
 * Describes the GraphQL operation that creates a comment on an object, optionally as a reply to
 * another comment. The constructor values become the operation's variables, which
 * serializeVariables hands to CommentInputAdapter2. document() supplies the text with the
 * $objectClass, $objectId, $parentId and $text placeholders. adapter() reads the reply into the
 * nested Data, CommentsMutations and Create classes. The created comment comes back as a
 * CommentFragment next to its __typename.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.CommentInputAdapter2
import com.valvorix.core.core_network.adapter.CommentsMutationsAdapter
import com.valvorix.core.core_network.fragment.CommentFragment
import com.valvorix.core.core_network.type.ObjectClass

data class CreateCommentMutation(
    val objectClass: ObjectClass,
    val objectId: String,
    val parentId: Optional<String?> = Optional.Absent,
    val text: String,
) : Mutation<CreateCommentMutation.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        CommentInputAdapter2.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun adapter(): Adapter<Data> = CommentsMutationsAdapter.obj()

    companion object {
        const val OPERATION_ID: String = "76e031cd9f3957a8b84cf56b45ad04953cec8f776a7f7053d31aff87c5724610"
        const val OPERATION_NAME: String = "CreateComment"

        // ${'$'} inserts a literal dollar sign, because a bare $ before a name would be read as a
        // Kotlin string template. The text carries every fragment that CommentFragment pulls in:
        // UserShortDataFragment, ParentCommentFragment and ReactionsFragment.
        val OPERATION_DOCUMENT: String
            get() =
                "mutation CreateComment(${'$'}objectClass: ObjectClass!, ${'$'}objectId: ID!, ${'$'}parentId: ID, ${'$'}text: String!) { commentsMutations { create(input: { objectClass: ${'$'}objectClass objectId: ${'$'}objectId parentId: ${'$'}parentId text: ${'$'}text } ) { __typename ...CommentFragment } } }  fragment UserShortDataFragment on User { id name avatar { url } hasActiveSubscription }  fragment ParentCommentFragment on Comment { id created isDeleted user { __typename ...UserShortDataFragment } text }  fragment ReactionsFragment on ObjectReactions { likeCount dislikeCount userReaction { reactionType } }  fragment CommentFragment on Comment { id created isDeleted isReadByUser user { __typename ...UserShortDataFragment } parentComment { __typename ...ParentCommentFragment } reactions { __typename ...ReactionsFragment } text application }"
    }

    data class Data(
        val commentsMutations: CommentsMutations?,
    ) : Mutation.Data

    data class CommentsMutations(
        val create: Create,
    )

    data class Create(
        val typename: String,
        val commentFragment: CommentFragment,
    )
}
