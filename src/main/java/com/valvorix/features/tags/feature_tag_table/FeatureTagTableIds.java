/*
 * Keeps two integer identifiers in public static, non-final fields.
 */
package com.valvorix.features.tags.feature_tag_table;

public abstract class FeatureTagTableIds {
    public static int tableTitleId = 2131558733;
    public static int tableLayoutId = 2131558734;
}
