package com.gardenor.optimusprime.ui.common.custom.ticketlayout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The card of an e-ticket: a ConstraintLayout holding the ticket's lines (the QR code's layout
 * params are read as ConstraintLayout's), whose background the ticket bindings colour.
 */
class TicketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
