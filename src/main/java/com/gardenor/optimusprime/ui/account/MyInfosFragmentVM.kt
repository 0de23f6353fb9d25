/*
 * Form state for the account screen. Email, first name and last name live in LiveData seeded from
 * the constructor. Text watchers copy each change into the matching LiveData.
 * validateButtonEnabled is true only when all three values are non-empty. onClickValidation fires
 * a single-shot event for the fragment to observe.
 */
package com.gardenor.optimusprime.ui.account

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call

class MyInfosFragmentVM(fname: String, lname: String, mail: String) : ViewModel() {

    val email = MutableLiveData<String>().apply { value = mail }
    val firstname = MutableLiveData<String>().apply { value = fname }
    val lastname = MutableLiveData<String>().apply { value = lname }

    /**
     * Fixed at false; nothing here changes it.
     */
    val canEditProfile = false

    /**
     * Declared above clickOnValidation but only called after construction, when that field is set.
     */
    fun onClickValidation() = clickOnValidation.call()

    val clickOnValidation = SingleLiveEvent<Unit>()

    /**
     * A plain Int, not LiveData, so the layout does not see later changes.
     */
    var visibilityLoader = View.INVISIBLE

    /**
     * Each watcher stores the whole current text, not the changed part, on every edit.
     */
    val emailTextWatcher = object : MyInfosFragmentVM.MyTextWatcher() {
        override fun saveText(text: String) {
            email.value = text
        }
    }
    val firstnameTextWatcher = object : MyInfosFragmentVM.MyTextWatcher() {
        override fun saveText(text: String) {
            firstname.value = text
        }
    }
    val lastnameTextWatcher = object : MyInfosFragmentVM.MyTextWatcher() {
        override fun saveText(text: String) {
            lastname.value = text
        }
    }

    abstract inner class MyTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null sequence becomes the string "null" here.
            saveText(s.toString())
        }

        abstract fun saveText(text: String)
    }

    // Recomputed whenever the email or first name changes
    var validateButtonEnabled: LiveData<Boolean> = email.switchMap { mailValue ->
        firstname.switchMap { firstnameValue ->
            lastname.map { lastnameValue ->
                !mailValue.isNullOrEmpty() && !firstnameValue.isNullOrEmpty() && !lastnameValue.isNullOrEmpty()
            }
        }
    }
}
