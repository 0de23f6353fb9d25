/*
 * Composable lambda for a RowScope slot that prints the balance as text, so a null balance prints
 * the word null.
 */
package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class CardItemBalanceText(private val balance: Int?) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(child: RowScope) {
        Text(balance.toString())
    }
}
