/*
 * Declares the two countries interactors: all match center countries and the recommended ones.
 */
package com.valvorix.common.common_bl.countries.di

import com.valvorix.common.common_bl.countries.domain.CountriesInteractor
import com.valvorix.common.common_bl.countries.domain.GetCountriesInteractor

interface CountriesApi {
    val getCountriesInteractor: GetCountriesInteractor
    val countriesInteractor: CountriesInteractor
}
