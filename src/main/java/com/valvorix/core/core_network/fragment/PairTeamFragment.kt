/*
 * Holds a team's id, name, optional tag and optional logo as a fragment value, with value
 * equality, a matching hash and a readable string. Tag and Logo are small nested wrappers, each
 * compared and hashed by its single string.
 */
package com.valvorix.core.core_network.fragment

class PairTeamFragment(
    val id: String,
    val name: String,
    val tag: PairTeamFragment.Tag?,
    val logo: com.valvorix.core.core_network.fragment.Logo?
) : com.apollographql.apollo.api.Fragment.Data {
    /**
     * Checks id, name, tag and logo in that order and stops at the first difference. The tag
     * comparison uses the nested Tag's equals.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> {
                true
            }

            other !is PairTeamFragment -> {
                false
            }

            else -> {
                if (id != other.id) {
                    false
                } else if (name != other.name) {
                    false
                } else if (tag != other.tag) {
                    false
                } else {
                    logo == other.logo
                }
            }
        }
    }

    /**
     * Mirrors equals field by field and counts a missing tag or logo as 0, so equal objects
     * produce equal hashes.
     */
    override fun hashCode(): Int {
        var result: Int = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PairTeamFragment(id=" + id + ", name=" + name + ", tag=" + tag + ", logo=" + logo + ")"
    }

    /**
     * Two Logo instances are equal exactly when their webp strings are equal, and the hash is that
     * string's hash.
     */
    class Logo(val webp: String) {
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else {
                other is Logo && webp == other.webp
            }
        }

        override fun hashCode(): Int {
            return webp.hashCode()
        }

        override fun toString(): String {
            return "Logo(webp=" + webp + ")"
        }
    }

    class Tag(val id: String) {
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else {
                other is Tag && id == other.id
            }
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "Tag(id=" + id + ")"
        }
    }
}
