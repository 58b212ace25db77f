/*
 * Maps a chat message between JSON and ChatMessageFragment, handing the author and the parent
 * message to their own object adapters. fromJson fills one local per key, requires six fields and
 * leaves parentMessage optional. toJson writes all seven keys in the same order, including
 * parentMessage when it is null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MessageAdapter : Adapter<ChatMessageFragment> {
  /**
   * A name's position here is its branch index in fromJson's when: id is 0 and parentMessage is 6.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "text", "createdAt", "isDeleted", "isRead",
      "user", "parentMessage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessageFragment {
    var id: String? = null
    var text: String? = null
    // createdAt goes through AnyAdapter, so it is kept as an untyped value and written back the
    // same way.
    var createdAt: Any? = null
    var isDeleted: Boolean? = null
    var isRead: Boolean? = null
    var user: AuthorFullInfoFragment? = null
    var parentMessage: CommentFragment.ParentMessage? = null
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> createdAt = AnyAdapter.fromJson(reader, customScalarAdapters)
        3 -> isDeleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> isRead = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // The author object is read with nullable(), so a JSON null reaches AuthorFullInfoFragment
        // as null; toJson reverses the wrapping by writing value.user.user.
        5 -> user = AuthorFullInfoFragment(UserAdapter2.obj().nullable().fromJson(reader, customScalarAdapters))
        // parentMessage has no missingField check below, so an absent key and a JSON null both
        // leave it null.
        6 -> parentMessage = CommentFragmentAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Each missingField call ends parsing with an error; the checks run after the loop, so a body
    // missing text is rejected only once every key has been read.
    if (id == null) {
      missingField(reader, "id")
    }

    if (text == null) {
      missingField(reader, "text")
    }

    if (createdAt == null) {
      missingField(reader, "createdAt")
    }

    if (isDeleted == null) {
      missingField(reader, "isDeleted")
    }

    if (isRead == null) {
      missingField(reader, "isRead")
    }

    if (user == null) {
      missingField(reader, "user")
    }

    return ChatMessageFragment(
      id = id,
      text = text,
      createdAt = createdAt,
      isDeleted = isDeleted,
      isRead = isRead,
      user = user,
      parentMessage = parentMessage
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessageFragment) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("createdAt")
    AnyAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("isDeleted")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isDeleted)
    writer.name("isRead")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isRead)
    writer.name("user")
    UserAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.user.user)
    writer.name("parentMessage")
    CommentFragmentAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.parentMessage)
  }
}
