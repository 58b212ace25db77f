/*
 * Reads and writes UploadAvatarMutation.PicturesMutations, whose only field, uploadByFile, is a
 * required object converted by UploadUrlAdapter in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.UploadAvatarMutation

object UploadByFileAdapter : Adapter<UploadAvatarMutation.PicturesMutations> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "uploadByFile"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadAvatarMutation.PicturesMutations {
    var uploadByFile: UploadAvatarMutation.UploadByFile? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() without nullable means uploadByFile has to arrive as a JSON object, not null.
        0 -> uploadByFile = UploadUrlAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UploadAvatarMutation.PicturesMutations(
      uploadByFile = uploadByFile ?: missingField(reader, "uploadByFile")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UploadAvatarMutation.PicturesMutations,
  ) {
    writer.name("uploadByFile")
    // value.uploadByFile is non-null by type, so it is always written as an object.
    UploadUrlAdapter.obj().toJson(writer, customScalarAdapters, value.uploadByFile)
  }
}
