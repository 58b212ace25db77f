/*
 * Holds a user profile as GraphQL fragment data, with value-based equality, hashing and text
 * output written out by hand. Every override covers all twelve constructor properties. Two
 * instances are equal only when every field matches, and equal instances always produce the same
 * hash. The nested classes follow the same pattern for their own fields.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.AuthProviderType

class UserProfileFragment(
  val id: String,
  val name: String,
  val createTime: String?,
  val daysRegistered: Int?,
  val bio: String?,
  val email: String?,
  val location: Location?,
  val rating: Rating,
  val avatar: Avatar?,
  val roles: List<BestPostsTagsFragment.Role>,
  val hasActiveSubscription: Boolean?,
  val currentAuthProvider: AuthProviderType?
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The class is final, so this check matches exactly this class. Any other type, including
    // null, is unequal.
    if (other !is UserProfileFragment) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (createTime != other.createTime) return false
    if (daysRegistered != other.daysRegistered) return false
    if (bio != other.bio) return false
    if (email != other.email) return false
    if (location != other.location) return false
    if (rating != other.rating) return false
    if (avatar != other.avatar) return false
    // List equality compares elements pairwise and in order, so the same roles in a different
    // order make two profiles unequal.
    if (roles != other.roles) return false
    if (hasActiveSubscription != other.hasActiveSubscription) return false
    if (currentAuthProvider != other.currentAuthProvider) return false
    return true
  }

  override fun hashCode(): Int {
    // Each step multiplies the running result by 31 and adds the next field's hash, using 0 for a
    // null field. Int arithmetic wraps on overflow instead of failing.
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + (createTime?.hashCode() ?: 0)
    result = 31 * result + (daysRegistered?.hashCode() ?: 0)
    result = 31 * result + (bio?.hashCode() ?: 0)
    result = 31 * result + (email?.hashCode() ?: 0)
    result = 31 * result + (location?.hashCode() ?: 0)
    result = 31 * result + rating.hashCode()
    result = 31 * result + (avatar?.hashCode() ?: 0)
    result = 31 * result + roles.hashCode()
    result = 31 * result + (hasActiveSubscription?.hashCode() ?: 0)
    result = 31 * result + (currentAuthProvider?.hashCode() ?: 0)
    return result
  }

  /**
   * Nested values print through their own toString overrides. For example, rating appears as
   * Rating(position=..., rating=...).
   */
  override fun toString(): String = "UserProfileFragment(id=$id, name=$name, createTime=$createTime, daysRegistered=$daysRegistered, bio=$bio, email=$email, location=$location, rating=$rating, avatar=$avatar, roles=$roles, hasActiveSubscription=$hasActiveSubscription, currentAuthProvider=$currentAuthProvider)"

  class Location(
    val city: String?,
    val country: CountryHolderFragment.Country?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Location) return false
      if (city != other.city) return false
      if (country != other.country) return false
      return true
    }

    override fun hashCode(): Int {
      // A Location whose fields are both null hashes to 0, since 31 * 0 + 0 stays 0.
      var result = city?.hashCode() ?: 0
      result = 31 * result + (country?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Location(city=$city, country=$country)"
  }

  class Country(
    val __typename: String,
    val countryFragment: CountryFragment
  ) {
    /**
     * Both the type name and the embedded fragment must match for two Country values to be equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Country) return false
      if (__typename != other.__typename) return false
      if (countryFragment != other.countryFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + countryFragment.hashCode()
      return result
    }

    override fun toString(): String = "Country(__typename=$__typename, countryFragment=$countryFragment)"
  }

  class Rating(
    val position: String,
    val rating: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Rating) return false
      if (position != other.position) return false
      if (rating != other.rating) return false
      return true
    }

    /**
     * Worked example: Rating("a", "b") hashes to 31 * 97 + 98 = 3105, because the one-character
     * strings "a" and "b" hash to their char codes.
     */
    override fun hashCode(): Int {
      var result = position.hashCode()
      result = 31 * result + rating.hashCode()
      return result
    }

    override fun toString(): String = "Rating(position=$position, rating=$rating)"
  }

  class Avatar(
    val url: Any
  ) {
    /**
     * url is typed Any, so equality and hashing defer to whatever object the url holds.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Avatar) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "Avatar(url=$url)"
  }

  class Role(
    val role: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Role) return false
      if (role != other.role) return false
      return true
    }

    /**
     * Role hashes as its single string, so Role("a") hashes to 97.
     */
    override fun hashCode(): Int = role.hashCode()

    override fun toString(): String = "Role(role=$role)"
  }
}
