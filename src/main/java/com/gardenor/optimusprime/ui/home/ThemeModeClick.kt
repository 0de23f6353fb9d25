package com.gardenor.optimusprime.ui.home

/**
 * Click action that sends the entry's key to the view model's theme switch; the cast throws unless
 * hosted in MainActivity.
 */
class ThemeModeClick(
    private val pair: Map.Entry<Int, String>,
    private val fragment: AccountFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.clickOnSwitchThemeMode(pair.key, fragment.requireActivity() as MainActivity)
    }
}
