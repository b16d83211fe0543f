/*
 * Three severity names for log entries, ordered from DEBUG to FATAL.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.mslogger.entity;

public enum LogLevel {
    DEBUG,
    ERROR,
    FATAL
}
