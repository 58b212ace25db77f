/*
 * Empty abstract type with no members or behaviour.
 */
package com.valvorix.feature_tag_custom_tab.di;

public abstract class TagCustomTabBase {
}
