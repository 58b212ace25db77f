/*
 * Holds two adapters. StatPlayerDataAdapter converts GetPlayerInjuriesQuery's Football, whose
 * single nullable "stat_player" object goes through InjuriesAdapter.
 * TagPersonStatPlayerDataAdapter converts StatPlayerData in two passes over one object: first it
 * picks out __typename, injuries and careers, then it rewinds and lets PlayerFragmentAdapter read
 * the fragment's fields from the same object. Writing mirrors this, putting the three fields and
 * then the fragment's fields into one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerInjuriesQuery.Football
import com.valvorix.core.core_network.GetPlayerInjuriesQuery.StatPlayer
import com.valvorix.core.core_network.fragment.Career
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery.Transfer
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery.ActiveData
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery.StatPlayerData
import com.valvorix.core.core_network.fragment.PlayerFragmentAdapter
import com.valvorix.core.core_network.fragment.TagPersonFullInfoFragment

public object StatPlayerDataAdapter : Adapter<Football> {
  private val RESPONSE_NAMES: List<String> = listOf("stat_player")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Football {
    var statPlayer: StatPlayer? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // An absent or null "stat_player" leaves statPlayer null; nothing is required here.
        0 ->  statPlayer = InjuriesAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Football(statPlayer)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Football,
  ) {
    writer.name("stat_player")
    InjuriesAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.statPlayer)
  }
}

/**
 * Reads an object that carries both its own fields and a fragment's fields, so the reader it
 * receives must support rewind, such as one buffered by obj(true).
 */
object TagPersonStatPlayerDataAdapter : Adapter<StatPlayerData> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "injuries",
        "careers"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatPlayerData {
        // __typename and injuries are required and checked after reading, while careers is
        // optional.
        var __typename: String? = null
        var injuries: List<ActiveData>? = null
        var careers: List<Transfer?>? = null
        var tagPersonFullInfoFragment: TagPersonFullInfoFragment? = null
        // Names not in RESPONSE_NAMES, including the fragment's own fields, are skipped in this
        // pass.
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // injuries is a list of non-null entries. careers allows both a null list and null
            // entries; e.g. [null] is a one-element list holding null.
            1 -> injuries = ActiveAdapter.obj().list().fromJson(reader, customScalarAdapters)
            2 -> careers = TransferAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The fragment's fields live in the same object, so read it again from the start.
        reader.rewind()
        tagPersonFullInfoFragment = PlayerFragmentAdapter.fromJson(reader, customScalarAdapters)

        // missingField throws when __typename or injuries never appeared; careers passes through,
        // null included.
        return StatPlayerData(
          __typename = __typename ?: missingField(reader, "__typename"),
          injuries = injuries ?: missingField(reader, "injuries"),
          careers = careers,
          tagPersonFullInfoFragment = tagPersonFullInfoFragment
        )
      }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StatPlayerData
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("injuries")
        ActiveAdapter.obj().list().toJson(writer, customScalarAdapters,
                value.injuries)

        writer.name("careers")
        TransferAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
                value.careers)

        // No name() precedes this call, so the fragment adapter writes its fields directly into
        // the object already being written, next to the three above.
        PlayerFragmentAdapter.toJson(writer, customScalarAdapters, value.tagPersonFullInfoFragment)
      }
}
