@file:JvmName("StringUtil")

package com.gardenor.util.string

import java.text.Normalizer
import java.util.Locale

/**
 * Matches are counted without overlap. "aaaa" with "aa" leaves "", so (4 - 0) / 2 = 2. An empty
 * input or empty pattern returns 0, which also avoids dividing by zero.
 */
fun String.countOccurence(other: String) : Int {
    if (isEmpty() || other.isEmpty()) return 0
    return (length - replace(other, "").length) / other.length
}

/**
 * Permet de supprimer les accents dans une chaine de caractère
 * Ceci est possible car la normalization unicode permet de distinguer un caractere de son accent.
 */
fun String.deemphasize() : String {
    // NFD splits an accented letter into its base letter and a combining mark. "é" becomes "e"
    // plus U+0301, and the pattern then removes the mark, so "café" turns into "cafe".
    val normalize = Normalizer.normalize(this, Normalizer.Form.NFD)
    return DIACRITIC_PATTERN.replace(normalize, "")
}

/**
 * Capitalizes a string by making only the first letter
 * upper case and leaving the remaining letters unchanged.
 * @param string string to be capitalized.
 * @return The string with upper case first letter.
 */
fun capitalize(string: String?): String? {
    var capString = string
    // Null and empty strings come back unchanged.
    if (capString != null && capString.length > 0) {
        val first = capString[0]
        // Only a lowercase first character is changed. It uses the default locale's titlecase.
        if (Character.isLowerCase(first)) {
            capString = StringBuilder()
                .append(first.titlecase(Locale.getDefault()))
                .append(capString.substring(1))
                .toString()
        }
    }
    return capString
}

/**
 * @return true if `needle` is contained in `haystack`
 */
fun contains(haystack: CharSequence?, needle: Char): Boolean {
    // A null haystack gives false.
    return haystack != null && haystack.contains(needle)
}

private val DIACRITIC_PATTERN = "\\p{InCombiningDiacriticalMarks}+".toRegex()
