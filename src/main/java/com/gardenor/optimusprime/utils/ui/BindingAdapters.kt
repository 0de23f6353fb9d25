package com.gardenor.optimusprime.utils.ui

import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Binds the layout attribute onNavigationItemSelected to setOnNavigationItemSelectedListener.
 */
@BindingMethods(
    BindingMethod(
        type = BottomNavigationView::class,
        attribute = "onNavigationItemSelected",
        method = "setOnNavigationItemSelectedListener"
    )
)
/**
 * Exists only to carry the annotation.
 */
class BindingAdapters
