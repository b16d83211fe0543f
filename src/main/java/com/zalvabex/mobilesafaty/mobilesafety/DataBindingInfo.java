/*
 * Empty class with no fields or methods.
 */
package com.zalvabex.mobilesafaty.mobilesafety;

public class DataBindingInfo {
}
