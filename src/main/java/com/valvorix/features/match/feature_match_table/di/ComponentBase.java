/*
 * Empty abstract base class that declares no members or behavior.
 */
package com.valvorix.features.match.feature_match_table.di;

public abstract class ComponentBase {
}
