/*
 * Text styles of the design system, as size, line height and weight only. Titles run from 28 sp
 * down to 14 sp and bodies from 16 sp down to 10 sp.
 */
package com.gardenor.optimusprime.ds

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the design system; colours are not set here, callers pass DSTheme.colors.
 */
object DSTypography {
    /**
     * Each line height here is 6 sp above its font size, except titleXS, which is 4 sp above.
     */
    val titleXL = TextStyle(fontSize = 28.sp, lineHeight = 34.sp, fontWeight = FontWeight.Bold)
    val titleLarge = TextStyle(fontSize = 22.sp, lineHeight = 28.sp, fontWeight = FontWeight.Bold)
    val titleMedium = TextStyle(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold)
    val titleSmall = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold)
    val titleXS = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Bold)

    val bodyLarge = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Normal)
    val bodyMedium = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)
    /**
     * Copies bodyMedium's 14 sp size and 20 sp line height, and changes only the weight.
     */
    val bodyMediumSemiBold = bodyMedium.copy(fontWeight = FontWeight.SemiBold)
    val bodySmall = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal)
    val bodyXS = TextStyle(fontSize = 10.sp, lineHeight = 14.sp, fontWeight = FontWeight.Normal)

    /**
     * This is the same TextStyle object as bodySmall, so it always matches it.
     */
    val textSmallNormalDefault = bodySmall
}
