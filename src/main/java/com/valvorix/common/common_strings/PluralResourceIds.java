package com.valvorix.common.common_strings;

/**
 * Plurals resource ids (years). Non-final like the other id holders.
 */
public abstract class PluralResourceIds {
    public static int years = R.plurals.years;
}
