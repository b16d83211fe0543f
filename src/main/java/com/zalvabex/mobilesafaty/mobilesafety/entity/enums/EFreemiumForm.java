/*
 * Three bare constants (none, add-phone and email) with no attached data or JSON names.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

public enum EFreemiumForm {
    NONE,
    ADD_PHONE,
    EMAIL,
}
