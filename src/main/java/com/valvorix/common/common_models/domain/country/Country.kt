package com.valvorix.common.common_models.domain.country

/** A country by its code; the lists read the code as id and the picture as image or flag. */
data class Country(
    val code: String,
    val name: String,
    val picture: String,
) {
    val id: String get() = code
    val imageUrl: String get() = picture
    val flagUrl: String get() = picture
}
