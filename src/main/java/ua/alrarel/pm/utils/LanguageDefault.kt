/*
 * Mutable holder for a language setting, empty by default.
 */
package ua.alrarel.pm.utils

data class LanguageDefault(
        var language: String = ""
)
