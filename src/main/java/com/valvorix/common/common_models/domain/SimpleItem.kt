/*
 * Concrete ListItem that carries only an id and nothing else.
 */
package com.valvorix.common.common_models.domain

class SimpleItem(id: String) : ListItem(id)
