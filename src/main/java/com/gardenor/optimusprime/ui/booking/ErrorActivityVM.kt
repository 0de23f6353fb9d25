package com.gardenor.optimusprime.ui.booking

import android.app.Application
import com.gardenor.optimusprime.ui.common.BaseViewModel

/** The in-app booking's error screen: the message it was opened with. */
class ErrorActivityVM(application: Application, val message: String) : BaseViewModel(application)
