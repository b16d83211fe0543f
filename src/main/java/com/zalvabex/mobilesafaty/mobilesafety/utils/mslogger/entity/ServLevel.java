/*
 * Three deployment stages a build can target: production, test and development.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.mslogger.entity;

public enum ServLevel {
    PROD,
    TEST,
    DEV
}
