/*
 * Pairs an id with a display name. toString returns only the name, and finished is null unless it
 * is given.
 */
package com.valvorix.common.common_models.domain.season

class NamedIdModel(val id: String, val name: String, val finished: Boolean? = null) {

    override fun toString(): String = name

    companion object
}
