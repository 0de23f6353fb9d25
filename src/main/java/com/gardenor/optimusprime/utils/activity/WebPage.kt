/*
 * Lists web pages opened in the web view, each pairing a title string resource with an address and
 * a back-navigation flag that defaults to false; openInWebview ignores entries with an empty
 * address.
 */
package com.gardenor.optimusprime.utils.activity

import com.gardenor.optimusprime.R

enum class WebPage(
    val title: Int,
    val url: String,
    val canGoBackOnWebsite: Boolean = false
) {
    SignUp(
        R.string.sign_up,
        "https://www.moviehall.example/permalink/loyalty/register"
    ),
    JoinLoyalty(
        R.string.join_loyalty,
        "https://www.moviehall.example/permalink/loyalty/register"
    ),
    ResetPassword(
        R.string.reset_password,
        "https://www.moviehall.example/permalink/loyalty/forgotten-password"
    ),
    UpgradePremium(
        R.string.upgrade_premium,
        ""
    ),
    BuyCard(
        R.string.buy_card,
        ""
    )
}
