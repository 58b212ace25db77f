/*
 * A single method is invoked to set up logging.
 */
package com.valvorix.common.common_utils.logger;

public interface LoggerInitializer {
    void initialize();
}
