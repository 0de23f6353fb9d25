/*
 * Wraps an order item for a list row as two editable LiveData fields, email seeded from itemLabel
 * and name from itemValue, plus a derived email-validity flag. Each text watcher pushes the
 * field's full text into its LiveData on every change, so isEmailValid re-evaluates as the user
 * types.
 */
package com.gardenor.optimusprime.ui.common

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.gardenor.optimusprime.ui.common.list.ItemViewModel

class OrderMailItemVM(val item: OrderItem, index: Int) : ItemViewModel<OrderItem>(item, index) {

    val email = MutableLiveData<String>().apply { value = item.itemLabel }
    val name = MutableLiveData<String>().apply { value = item.itemValue }

    /**
     * Checks the whole text against the Android email pattern, and is recomputed only while
     * something observes it.
     */
    val isEmailValid = email.map {
        Patterns.EMAIL_ADDRESS.matcher(it).matches()
    }

    //<editor-fold desc="Text watcher">
    var emailTextWatcher = object : MyTextWatcher() {
        override fun saveText(text: String) {
            email.value = text
        }
    }

    var nameTextWatcher = object : MyTextWatcher() {
        override fun saveText(text: String) {
            name.value = text
        }
    }

    /**
     * Subclasses supply only saveText; the other two callbacks do nothing.
     */
    abstract inner class MyTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // At this point s already holds the complete new text, so the stored value is
            // replaced, not appended to.
            saveText(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {
        }

        abstract fun saveText(text: String)

    }

}
//</editor-fold>
