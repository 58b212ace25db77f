/*
 * Describes a GraphQL mutation that deletes a comment belonging to a parent object, which is
 * identified by the comment id, the parent object id and the parent object class. The Apollo
 * runtime writes these three values as variables through serializeVariables and sends document()
 * under name(). It then reads the response through adapter() into Data, whose nested
 * CommentsMutations and Delete hold only the deleted comment's id. Equality and hashing use only
 * the three inputs, so two instances built with equal arguments are treated as the same operation.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.CommentInputAdapter4
import com.valvorix.core.core_network.adapter.CommentsMutationsAdapter3
import com.valvorix.core.core_network.type.ObjectClass

class DeleteCommentMutation(
  val commentId: String,
  val objectId: String,
  val objectClass: ObjectClass,
) : Mutation<DeleteCommentMutation.Data> {
  companion object MutationDocument {
    /**
     * Each $ is written as ${'$'} so that Kotlin does not read $commentId and the other variables
     * as string templates. The three variables are nested into one input object for delete.
     */
    fun document(): String = "mutation DeleteComment(${'$'}commentId: ID!, ${'$'}objectId: ID!, ${'$'}objectClass: ObjectClass!) { commentsMutations { delete(input: { commentID: ${'$'}commentId parentObjectID: ${'$'}objectId parentObjectClass: ${'$'}objectClass } ) { id } } }"
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes the whole mutation, so the adapter takes the variable values from this instance's
    // properties.
    CommentInputAdapter4.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CommentsMutationsAdapter3.obj()

  override fun name(): String = "DeleteComment"

  override fun document(): String = MutationDocument.document()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()


  override fun id(): String = "4f686cb4c18ffb4813cbc3cc4cdf0b1dbd03c1f7fcbd13a2bf9dbc317c6e52e6"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is DeleteCommentMutation) return false

    if (this.commentId != other.commentId) return false
    if (this.objectId != other.objectId) return false
    if (this.objectClass != other.objectClass) return false

    return true
  }

  override fun hashCode(): Int {
    // Hashes the same three fields that equals compares, using the usual multiplier of 31, so
    // instances that are equal also have equal hashes.
    var result = commentId.hashCode()
    result = 31 * result + objectId.hashCode()
    result = 31 * result + objectClass.hashCode()
    return result
  }

  override fun toString(): String = "DeleteCommentMutation(commentId=$commentId, objectId=$objectId, objectClass=$objectClass)"

  data class Data(
    val commentsMutations: CommentsMutations?,
  ) : Mutation.Data

  data class CommentsMutations(
    val delete: Delete?,
  )

  data class Delete(
    val id: String,
  )
}
