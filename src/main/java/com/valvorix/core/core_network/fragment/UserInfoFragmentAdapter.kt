/*
 * Converts between JSON and UserProfileFragment. fromJson accepts the fields in any order, matches
 * each name against RESPONSE_NAMES, and passes the value to a scalar adapter or to the nested
 * adapters for location, rating, avatar, roles and auth provider. Once the loop ends it requires
 * id, name, rating and roles. toJson writes the same twelve fields in list order. Roles use
 * TagPersonRoleFragmentAdapter, the same adapter the citizenship adapter uses, so both produce
 * BestPostsTagsFragment.Role.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.AuthProviderType
import com.valvorix.core.core_network.type.adapter.AuthProviderTypeAdapter

object UserInfoFragmentAdapter : Adapter<UserProfileFragment> {
  /**
   * The position of each name is the index that the when branches in fromJson match on, so adding
   * or reordering a name means renumbering those branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "name", "createTime", "daysRegistered",
      "bio", "email", "location", "rating", "avatar", "roles", "hasActiveSubscription",
      "currentAuthProvider")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileFragment {
    var id: String? = null
    var name: String? = null
    var createTime: String? = null
    var daysRegistered: Int? = null
    var bio: String? = null
    var email: String? = null
    var location: UserProfileFragment.Location? = null
    var rating: UserProfileFragment.Rating? = null
    var avatar: UserProfileFragment.Avatar? = null
    var roles: List<BestPostsTagsFragment.Role>? = null
    var hasActiveSubscription: Boolean? = null
    var currentAuthProvider: AuthProviderType? = null
    // Each pass consumes one matched field, and the loop ends when selectName yields an index
    // outside 0..11.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id and name go through the non-null StringAdapter, while the other scalars use Nullable
        // adapters and may stay null.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters) as String
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters) as String
        2 -> createTime = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
        3 -> daysRegistered = NullableIntAdapter.fromJson(reader, customScalarAdapters) as Int?
        4 -> bio = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
        5 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
        6 -> location = LocationAdapter.obj().nullable().fromJson(reader, customScalarAdapters) as UserProfileFragment.Location?
        7 -> rating = PositionRatingAdapter.obj().fromJson(reader, customScalarAdapters) as UserProfileFragment.Rating
        // Avatar is decoded by UrlFragmentAdapter3, not UrlFragmentAdapter5, and wrapped in
        // nullable(), so a JSON null leaves avatar null.
        8 -> avatar = UrlFragmentAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        9 -> roles = TagPersonRoleFragmentAdapter.obj().list().fromJson(reader, customScalarAdapters)
        10 -> hasActiveSubscription = NullableBooleanAdapter.fromJson(reader, customScalarAdapters) as Boolean?
        11 -> currentAuthProvider = AuthProviderTypeAdapter.nullable().fromJson(reader, customScalarAdapters) as AuthProviderType?
        else -> break
      }
    }
    // Only these four fields are enforced. For example,
    // {"id":"7","name":"A","rating":{...},"roles":[]} passes with the other eight fields null,
    // because an empty roles list is not null.
    if (id == null) {
      missingField(reader, "id")
    }
    if (name == null) {
      missingField(reader, "name")
    }
    if (rating == null) {
      missingField(reader, "rating")
    }
    if (roles == null) {
      missingField(reader, "roles")
    }
    return UserProfileFragment(
        id = id,
        name = name,
        createTime = createTime,
        daysRegistered = daysRegistered,
        bio = bio,
        email = email,
        location = location,
        rating = rating,
        avatar = avatar,
        roles = roles,
        hasActiveSubscription = hasActiveSubscription,
        currentAuthProvider = currentAuthProvider
    )
  }

  /**
   * Writes all twelve names in RESPONSE_NAMES order, writing null for absent optional values
   * instead of leaving them out. No beginObject or endObject is called here, so the writer must
   * already be inside an object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserProfileFragment,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("createTime")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.createTime)
    writer.name("daysRegistered")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.daysRegistered)
    writer.name("bio")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.bio)
    writer.name("email")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("location")
    LocationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.location)
    writer.name("rating")
    PositionRatingAdapter.obj().toJson(writer, customScalarAdapters, value.rating)
    writer.name("avatar")
    UrlFragmentAdapter3.obj().nullable().toJson(writer, customScalarAdapters,
        value.avatar)
    writer.name("roles")
    TagPersonRoleFragmentAdapter.obj().list().toJson(writer, customScalarAdapters, value.roles)
    writer.name("hasActiveSubscription")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasActiveSubscription)
    writer.name("currentAuthProvider")
    AuthProviderTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.currentAuthProvider)
  }
}
