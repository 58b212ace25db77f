/*
 * Supplies DateUtils from AppModule's provideDateFormatter, failing at once if the module returns
 * null.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.date.DateUtils;

public abstract class DateUtilsProvider implements dagger.internal.Factory<DateUtils> {
    public static DateUtils provideDateUtils(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDateFormatter());
    }
}
