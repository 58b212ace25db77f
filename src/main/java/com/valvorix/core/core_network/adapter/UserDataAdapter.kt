/*
 * Converts BestPostsQuery's Author, whose only field "user" is a nullable object read and written
 * by IdNameAdapter4. Absent and null keys both yield a null user, and toJson always writes the
 * key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.BestPostsQuery.Author
import com.valvorix.core.core_network.BestPostsQuery.User

public object UserDataAdapter : Adapter<Author> {
  private val RESPONSE_NAMES: List<String> = listOf("user")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Author {
    var user: User? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The User object is read unbuffered, and nullable() turns a JSON null into a null user
        // before IdNameAdapter4 is called.
        0 ->  user = IdNameAdapter4.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Author(user)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Author,
  ) {
    // For a null user this writes "user": null.
    writer.name("user")
    IdNameAdapter4.obj().nullable().toJson(writer,
        customScalarAdapters, value.user)
  }
}
