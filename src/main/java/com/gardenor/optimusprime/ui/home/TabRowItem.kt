package com.gardenor.optimusprime.ui.home

import androidx.compose.runtime.Composable

/**
 * One tab of the account screen: the title shown in the tab row and the page shown in the pager.
 */
class TabRowItem(val title: String, val content: @Composable () -> Unit)
