/*
 * Non-selectable list item that uses its title as its id.
 */
package com.valvorix.common.common_models.domain

class TitledItem(val title: String) : NonSelectableItem(title)
