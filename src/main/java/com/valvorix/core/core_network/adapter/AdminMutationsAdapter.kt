/*
 * Converts the response of AdminMutationsMutation to and from JSON. Its single adminMutations
 * field is required, and that field's object is handled by CommentsMutationsAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.AdminMutationsMutation.AdminMutations
import com.valvorix.core.core_network.AdminMutationsMutation.Data

object AdminMutationsAdapter : Adapter<Data> {

  private val RESPONSE_NAMES = listOf("adminMutations")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var adminMutations: AdminMutations? = null
    // Only index 0 is handled, and any other selectName result ends the loop. Reading therefore
    // stops at the end of the object or at a name outside RESPONSE_NAMES.
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> adminMutations = CommentsMutationsAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // missingField throws when adminMutations never appeared, so a response without it fails
    // instead of yielding a partial Data.
    return Data(
      adminMutations = adminMutations
      ?: missingField(reader, "adminMutations")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data
  ) {
    writeAdminMutations(writer, customScalarAdapters, value)
  }

  fun writeAdminMutations(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: Data) {
    writer.name("adminMutations")
    CommentsMutationsAdapter.obj().toJson(writer, customScalarAdapters,
        value.adminMutations)
  }
}
