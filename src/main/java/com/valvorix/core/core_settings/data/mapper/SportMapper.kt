/*
 * Converts between the stored selected sport and the Category model, saving the locale with each
 * sport so that a later read restores it for that locale alone.
 */
package com.valvorix.core.core_settings.data.mapper

import com.valvorix.common.common_models.domain.Category
import com.valvorix.core.core_settings.Settings.SelectedSport

class SportMapper {
    // Returns the stored sport only when it was saved for the same locale
    fun toSportModel(
        sport: SelectedSport?,
        localeCode: String
    ): Category? =
        if (sport != null && localeCode == sport.locale) {
            // Category.selected carries withTeaser, and toSelectedSport maps it back the same way.
            Category(
                id = sport.id,
                name = sport.name,
                selected = sport.withTeaser
            )
        } else {
            // A missing sport and a locale mismatch both give null.
            null
        }

    fun toSelectedSport(sportModel: Category, localeCode: String): SelectedSport =
        SelectedSport.newBuilder()
            .setWithTeaser(sportModel.selected)
            .setLocale(localeCode)
            .setId(sportModel.id)
            .setName(sportModel.name)
            .build()
}
