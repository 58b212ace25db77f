/*
 * Turns country entries from two network queries into domain Country objects, dropping null
 * entries and countries whose main picture is empty. Both list mappers go through mapCountry, so
 * the same picture rule applies to each.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.country.Country
import com.valvorix.core.core_network.GetCountriesQuery
import com.valvorix.core.core_network.GetMatchCenterCountriesRecommendedQuery
import com.valvorix.core.core_network.fragment.CountryFragment

class CountryMapper {

    fun mapCountries(
        countryList: List<GetCountriesQuery.Stat_countryActiveList?>
    ): List<Country> {
        return countryList
            .filterNotNull()
            .mapNotNull { listItem ->
                mapCountry(listItem.countryFragment)
            }
    }

    fun mapCountry(
        input: CountryFragment?
    ): Country? {
        // A null fragment gives null, and so does a country whose main picture is an empty string,
        // which makes the list mappers skip it.
        return input?.let { countryFragment ->
            Country(
                code = countryFragment.code,
                name = countryFragment.name,
                picture = countryFragment.picture.main
            ).takeIf { it.picture.isNotEmpty() }
        }
    }

    fun mapCountryItems(
        countryList: List<GetMatchCenterCountriesRecommendedQuery.Stat_recommendedCountriesWithMatch?>
    ): List<Country> {
        return countryList
            .filterNotNull()
            .mapNotNull { listItem ->
                mapCountry(listItem.countryFragment)
            }
    }
}
