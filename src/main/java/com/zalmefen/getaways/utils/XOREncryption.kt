/*
 * Stand-in: the real decoder for the native library's hidden values is not part of this
 * project, and none is written here. decryptFromCKey hands its input back.
 */
package com.zalmefen.getaways.utils

object XOREncryption {
    @JvmStatic
    fun decryptFromCKey(value: String): String = value
}
