/*
 * Holds one standings row as an immutable Apollo fragment result: the row's counters, its group
 * name and an outcome string, plus a nested Team with a picture and an optional Tag. Each class
 * compares and hashes every field it holds, so two instances built from identical data are equal
 * and hash alike, and toString lists every field.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TableLineFragment(
  val current_outcome: String,
  val rankChange: Int,
  val played: Int,
  val points: Int,
  val rank: Int,
  val groupName: String,
  val goalDiff: Int,
  val goalsAgainst: Int,
  val goalsFor: Int,
  val win: Int,
  val loss: Int,
  val draw: Int,
  val team: Team,
) : Fragment.Data {
  /**
   * Compares fields one by one and returns on the first difference; team goes through Team.equals,
   * so equality reaches into the team's picture and tag.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TableLineFragment) return false
    if(current_outcome != other.current_outcome) return false
    if(rankChange != other.rankChange) return false
    if(played != other.played) return false
    if(points != other.points) return false
    if(rank != other.rank) return false
    if(groupName != other.groupName) return false
    if(goalDiff != other.goalDiff) return false
    if(goalsAgainst != other.goalsAgainst) return false
    if(goalsFor != other.goalsFor) return false
    if(win != other.win) return false
    if(loss != other.loss) return false
    if(draw != other.draw) return false
    if(team != other.team) return false
    return true
  }

  /**
   * Folds the fields with a 31 multiplier in the same order as equals; Int arithmetic wraps on
   * overflow. Example for the first two steps: if current_outcome hashes to 2 and rankChange is 3,
   * result is 31*2+3 = 65 before played is added.
   */
  override fun hashCode(): Int {
    var result = current_outcome.hashCode()
    result = 31 * result + rankChange
    result = 31 * result + played
    result = 31 * result + points
    result = 31 * result + rank
    result = 31 * result + groupName.hashCode()
    result = 31 * result + goalDiff
    result = 31 * result + goalsAgainst
    result = 31 * result + goalsFor
    result = 31 * result + win
    result = 31 * result + loss
    result = 31 * result + draw
    result = 31 * result + team.hashCode()
    return result
  }

  /**
   * Unlike the nested classes, this concatenates the properties directly; team is rendered through
   * Team.toString.
   */
  override fun toString(): String {
    return "TableLineFragment(" +
      "current_outcome=$current_outcome, " +
      "rankChange=$rankChange, " +
      "played=$played, " +
      "points=$points, " +
      "rank=$rank, " +
      "groupName=$groupName, " +
      "goalDiff=$goalDiff, " +
      "goalsAgainst=$goalsAgainst, " +
      "goalsFor=$goalsFor, " +
      "win=$win, " +
      "loss=$loss, " +
      "draw=$draw, team=$team)"
  }

  class Picture(
    val main: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Picture) return false
      if(main != other.main) return false
      return true
    }

    override fun hashCode(): Int {
      var result = main.hashCode()
      return result
    }

    override fun toString(): String {
      // The local val shadows the property only after its declaration, so the right-hand side
      // still reads the property, giving e.g. Picture(main=x).
      val main = "main=$main"
      return "Picture(" +
        "$main"+")"
    }
  }

  /**
   * Equality and hash cover the type name, id and the nested TagTeamInfoFragment, so two tags with
   * the same id but different fragment data are not equal.
   */
  class Tag(
    val __typename: String,
    val id: String,
    val tagTeamInfoFragment: TagTeamInfoFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Tag) return false
      if(__typename != other.__typename) return false
      if(id != other.id) return false
      if(tagTeamInfoFragment != other.tagTeamInfoFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + tagTeamInfoFragment.hashCode()
      return result
    }

    override fun toString(): String {
      val __typename = "__typename=$__typename"
      val id = "id=$id"
      val tagTeamInfoFragment = "tagTeamInfoFragment=$tagTeamInfoFragment"
      return "Tag(" +
        "$__typename, $id, "+
        "$tagTeamInfoFragment"+")"
    }
  }

  /**
   * picture is typed with the fully qualified package-level Picture because inside this class the
   * simple name would resolve to the nested TableLineFragment.Picture.
   */
  class Team(
    val id: String,
    val name: String,
    val picture: com.valvorix.core.core_network.fragment.Picture,
    val tag: Tag?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Team) return false
      if(id != other.id) return false
      if(name != other.name) return false
      if(picture != other.picture) return false
      if(tag != other.tag) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + name.hashCode()
      result = 31 * result + picture.hashCode()
      // A null tag contributes 0, so a team without a tag still hashes deterministically.
      result = 31 * result + (tag?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      val id = "id=$id"
      val name = "name=$name"
      val picture = "picture=$picture"
      val tag = "tag=$tag"
      return "Team(" +
        "$id, $name, "+
        "$picture, $tag"+")"
    }
  }
}
