/*
 * Describes one GraphQL mutation that files a complaint about an object. The constructor values
 * become the operation's variables, and serializeVariables passes them to ReportInputAdapter for
 * writing. document() supplies the operation text, and adapter() reads the reply into Data, then
 * ComplaintsMutations, then CreateComplaint. The request's type is always REPORT, because it is
 * written into the document text rather than taken from a property.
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
import com.valvorix.core.core_network.adapter.ComplaintsMutationsFieldAdapter
import com.valvorix.core.core_network.adapter.ReportInputAdapter
import com.valvorix.core.core_network.type.ComplaintContentStatus
import com.valvorix.core.core_network.type.ObjectClass

data class ComplaintMutation(
  val id: String,
  val objectClass: ObjectClass,
  val parentObjectId: Optional<String?>,
  val parentObjectClass: Optional<ObjectClass?>,
  val reason: String,
) : Mutation<ComplaintMutation.Data> {
  /**
   * The root field is named "data" with type "Mutation" and carries no selections of its own.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  override fun id(): String = "e316e37e33e21e33f3c256556d9be0550fc6994ccdf1cdb4df89a2b7ca3451b6"

  /**
   * Must match the operation name written inside the document string.
   */
  override fun name(): String {
    return "Complaint"
  }

  override fun document(): String = MutationDocument.document()

  override fun adapter(): Adapter<Data> = ComplaintsMutationsFieldAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = ReportInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)

  data class Data(
    val complaintsMutations: ComplaintsMutations?
  ) : Mutation.Data

  data class ComplaintsMutations(
    val createComplaint: CreateComplaint
  )

  data class CreateComplaint(
    val status: ComplaintContentStatus
  )

  companion object MutationDocument {
    /**
     * The ${'$'} pieces produce a literal dollar sign, since a bare $ would start Kotlin string
     * interpolation; the variable names mirror the constructor properties.
     */
    fun document(): String = "mutation Complaint(${'$'}id: ID!, ${'$'}objectClass: ObjectClass!, ${'$'}parentObjectId: ID, ${'$'}parentObjectClass: ObjectClass, ${'$'}reason: String!) { complaintsMutations { createComplaint(input: { type: REPORT objectID: ${'$'}id objectClass: ${'$'}objectClass parentObjectID: ${'$'}parentObjectId parentObjectClass: ${'$'}parentObjectClass reason: ${'$'}reason } ) { status } } }"
  }
}
