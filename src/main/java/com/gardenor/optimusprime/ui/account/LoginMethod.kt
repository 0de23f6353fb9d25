/*
 * Which channel a login uses: phone, mail, or both.
 */
package com.gardenor.optimusprime.ui.account

enum class LoginMethod {
    PHONE,
    MAIL,
    BOTH
}
