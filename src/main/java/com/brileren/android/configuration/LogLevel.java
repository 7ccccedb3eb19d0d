package com.brileren.android.configuration;

/**
 * How much the consent SDK logs: messages below the chosen level are dropped.
 */
public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
