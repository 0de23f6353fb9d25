/*
 * Item view model for a premium on/off filter, with a label and an icon for binding. It writes the
 * choice into a premiumFilter LiveData shared with the caller. Each click handler sets the value
 * and then calls notifyChange so data-bound views read the item again.
 */
package com.gardenor.optimusprime.ui.home

import android.app.Application
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData

import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.BaseViewModel

class FilterMovieListItemVM(
    premiumFilter: MutableLiveData<Boolean>,
    application: Application
) : BaseViewModel(application), Observable {

    var premiumFilter: MutableLiveData<Boolean> = premiumFilter
    var attributeName: String = "ICE"

    var attributeDrawable: Drawable? =
        ContextCompat.getDrawable(application, R.drawable.ic_premium)


    fun onClickNoFilter(){
        premiumFilter.value = false
        notifyChange()
    }

    fun onClickPremiumFilter(){
        premiumFilter.value = true
        notifyChange()
    }
}
