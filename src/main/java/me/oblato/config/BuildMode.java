/*
 * Build modes that Config reports through getMode and isProduction.
 */
package me.oblato.config;

public enum BuildMode {
    TESTING,
    PRODUCTION
}
