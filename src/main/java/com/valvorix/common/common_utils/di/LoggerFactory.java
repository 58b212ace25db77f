/*
 * Hands Dagger the LogSink from AppModule.provideLogger. The module method takes no arguments, and
 * get() just calls the static provide method.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.logger.LogSink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggerFactory implements Factory<LogSink> {
    private final AppModule component;

    public LoggerFactory(AppModule appModule) {
        this.component = appModule;
    }

    public static LoggerFactory create(AppModule appModule) {
        return new LoggerFactory(appModule);
    }

    public static LogSink provideLogger(AppModule appModule) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(appModule.provideLogger());
    }

    @Override
    public LogSink get() {
        // Each call asks the module again.
        return provideLogger(this.component);
    }
}
