/*
 * Exercises CreditCardFormFragmentVM without a screen: text watchers fill the fields, and
 * observeForever records every value of the enabled flag, the missing-type error and the validated
 * card. After each change the test checks the latest recorded value. Expiry years are built from
 * the current two-digit year, so the cases hold whatever year the test runs in.
 */
package com.gardenor.optimusprime.ui.booking

import android.app.Application
import com.gardenor.optimusprime.model.AcceptedCard
import com.gardenor.optimusprime.ui.payment.CreditCard
import com.gardenor.optimusprime.ui.payment.CreditCardFormFragmentVM
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

/** The payment: a bank card is taken only with a type, number, name, CVV and an expiry still to come. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardFormTest {
    @Test
    fun cardIsTakenOnlyWhenCompleteAndNotExpired() {
        // One accepted card, so acceptedCards[0] is the Visa entry picked later.
        val form = CreditCardFormFragmentVM(RuntimeEnvironment.getApplication(), listOf(AcceptedCard("VISA", "Visa")))
        val enabled = mutableListOf<Boolean>()
        form.validateButtonEnabled.observeForever { enabled += it }
        val taken = mutableListOf<CreditCard>()
        form.validated.observeForever { taken += it }
        // Two-digit year, e.g. 2031 gives 31, so year + 2 formats as 33 and year - 1 as 30.
        val year = Calendar.getInstance().get(Calendar.YEAR) % 100

        form.cardNumberWatcher().saveText("4111 1111 1111 1111")
        form.cardNameWatcher.saveText("Marie Dupont")
        form.cardCvvWatcher.saveText("123")
        form.cardExpirationWatcher.saveText("01/%02d".format(year + 2))
        val noTypeError = mutableListOf<Boolean>()
        // Subscribed before the first validation so the error that click raises is recorded.
        form.errorNumberhenNoCardType.observeForever { noTypeError += it }
        form.onClickValidation()                     // no card type yet
        assertEquals(false, enabled.last())
        assertEquals(true, noTypeError.last())
        form.cardType.value = form.acceptedCards[0]
        assertEquals(false, noTypeError.last())      // the type picked after the number clears its error
        form.cardExpirationWatcher.saveText("13/%02d".format(year + 2))
        assertEquals(false, enabled.last())          // no 13th month
        form.cardExpirationWatcher.saveText("01/%02d".format(year - 1))
        assertEquals(false, enabled.last())          // expired
        form.cardExpirationWatcher.saveText("12/%02d".format(year))
        assertEquals(true, enabled.last())           // ends this year's December
        // This second click, on a valid form, emits the card; taken holding exactly one card shows
        // the first click emitted none.
        form.onClickValidation()

        // The card keeps the number as typed, spaces included, and the last expiry set.
        assertEquals(listOf(CreditCard("4111 1111 1111 1111", "VISA", "Marie Dupont", "12/%02d".format(year), "123")), taken)
    }
}
