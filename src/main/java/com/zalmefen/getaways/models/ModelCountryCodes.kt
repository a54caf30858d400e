/*
 * Immutable holder of three strings named code, dial_code and name, compared by value.
 */
package com.zalmefen.getaways.models

data class ModelCountryCodes(
    val code: String,
    val dial_code: String,
    val name: String
)
