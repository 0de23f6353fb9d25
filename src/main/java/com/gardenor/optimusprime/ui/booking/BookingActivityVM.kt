/*
 * Holds the state of the in-app booking as LiveData for its three steps: the session, the step
 * index, the tickets, the seats and the payment choice. The header fields are loaded once from the
 * repository and the database. The step that is shown picks which rule drives the shared "next"
 * button, and the button's background follows whether it is enabled. The session starts in init,
 * and the activity acts on the events this model sends.
 */
package com.gardenor.optimusprime.ui.booking

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.GiftCard
import com.gardenor.optimusprime.model.SaleTicket
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.ui.common.custom.seatlayout.SeatLayout
import com.gardenor.optimusprime.ui.payment.CreditCard
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.UserManager
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.livedata.MutableLiveMap
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The booking session of the in-app booking: made for a showtime of a movie in a theater. */
data class BookingSession(val sessionId: String, val showtimeId: String, val movieId: String, val theaterId: Int)

/**
 * The in-app booking (tickets, then seats, then checkout): the session, the step shown, what the
 * user picked on each step, and the header and "next" button the steps share.
 */
class BookingActivityVM(
    application: Application,
    val repository: OptimusRepository,
    val showtimeId: String,
    val theaterId: Int,
    val movieId: String
) : BaseViewModel(application) {

    /**
     * currentStep holds one of these three values, and buttonEnabled and buttonLabel branch on
     * them.
     */
    val STEP_PICK_TICKETS = 0
    val STEP_PICK_SEATS = 1
    val STEP_CHECKOUT = 2

    val currentStep = MutableLiveData(STEP_PICK_TICKETS)
    val bookingSession = MutableLiveData<BookingSession?>()
    /**
     * SingleLiveEvent values are the one-shot signals the activity listens to.
     */
    val openFirstFragment = SingleLiveEvent<String>()
    val errorInSession = SingleLiveEvent<Unit>()
    /** Emits the session id when "next" is pressed; the activity runs the step's request. */
    val openNextStep = SingleLiveEvent<String>()
    /**
     * Starts true and is set to false only once startBookingSession returns in init.
     */
    val loadingVisibility = MutableLiveData(true)

    /** Ticket types picked, with their quantities (types at 0 are removed). */
    val tickets = MutableLiveMap<SaleTicket, Int>()
    /**
     * Seats the user has placed, in order. It is replaced with a new list on each change and never
     * changed in place.
     */
    val seats = MutableLiveData<ArrayList<SeatLayout>>(ArrayList())
    /** Price of the order in cents, once the tickets are confirmed; -1 while unknown. */
    val price = MutableLiveData(-1)
    val currency = MutableLiveData("")
    val card = MutableLiveData<CreditCard>()
    val giftCard = MutableLiveData<Pair<GiftCard, Double>?>()
    /**
     * Prefilled from the logged-in profile, or empty when there is none.
     */
    val name = MutableLiveData(UserManager.getInstance(application).profile?.fullName ?: "")
    val email = MutableLiveData(UserManager.getInstance(application).profile?.email ?: "")

    /**
     * Emits only when the movie is found. If it is not, title, poster, still and pegi never get a
     * value.
     */
    private val movie = liveData(Dispatchers.IO) { repository.getMovieById(movieId)?.let { emit(it) } }
    val title: LiveData<String> = movie.map { it.title ?: "" }
    val poster: LiveData<String> = movie.map { it.posterPicture ?: "" }
    /**
     * Falls back to the poster, then to an empty string.
     */
    val still: LiveData<String> = movie.map { it.stillPicture ?: it.posterPicture ?: "" }
    val pegi: LiveData<String> = movie.map { it.certification ?: "" }
    val location: LiveData<String> = liveData(Dispatchers.IO) {
        emit(MyDatabase.get(application).theaterDao().getTheaterById(theaterId)?.name ?: "")
    }
    /**
     * Reparses the room-format start time and shows only the hour. A missing showtime, a missing
     * date or a parse failure gives an empty string.
     */
    val time: LiveData<String> = MyDatabase.get(application).showtimeDao().getById(showtimeId).map { showtime ->
        showtime?.startDateTime?.let { date ->
            runCatching { DateTimeUtils.hourFRTicket.format(DateTimeUtils.roomDateFormat.parse(date)!!) }.getOrNull()
        } ?: ""
    }
    /**
     * Recomputed when either price or currency changes. A price below 0 (the initial -1) shows
     * nothing.
     */
    val priceWritten: LiveData<String> = price.switchMap { amount ->
        currency.map { if (amount < 0) "" else Utils.getAmountWithCurrency(amount, it) }
    }

    /** Next is possible with at least one ticket, with every seat placed, and on the checkout once a card or a gift card pays. */
    val buttonEnabled: LiveData<Boolean> = currentStep.switchMap { step ->
        when (step) {
            STEP_PICK_TICKETS -> tickets.map { it.values.sum() > 0 }
            // A seat is needed for each ticket. For example, 2 adults and 1 child means 3 seats.
            // This is recomputed when seats or the step change.
            STEP_PICK_SEATS -> seats.map { it.size == tickets.values.sum() }
            else -> card.switchMap { c -> giftCard.map { c != null || it != null } }
        }
    }
    /**
     * Only the checkout step reads "checkout"; the other steps read "next".
     */
    val buttonLabel: LiveData<String> = currentStep.map {
        application.getString(if (it == STEP_CHECKOUT) R.string.checkout else R.string.cd_button_next)
    }
    /**
     * Accent colour when enabled, a muted background otherwise.
     */
    val buttonBackground: LiveData<Drawable> = buttonEnabled.map {
        ColorDrawable(if (it) DSTheme.colors.accent else DSTheme.colors.backgroundVar5)
    }
    /**
     * Fades from transparent at the top to the theme background at the bottom.
     */
    val gradient: Drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(Color.TRANSPARENT, DSTheme.colors.background))

    init {
        // If startBookingSession throws, the line after it is skipped and the loading flag stays
        // true.
        viewModelScope.launch {
            startBookingSession(repository, application, showtimeId, theaterId, this@BookingActivityVM, movieId)
            loadingVisibility.value = false
        }
    }

    fun nextStep() {
        // Does nothing unless the button is enabled and a session with an id exists. The activity
        // then runs the request for the current step.
        if (buttonEnabled.value == true) bookingSession.value?.sessionId?.let { openNextStep.value = it }
    }

    fun addSeat(seat: SeatLayout) {
        // A new ArrayList, so observers get a distinct instance and buttonEnabled is recomputed.
        seats.value = seats.value.orEmpty().let { ArrayList(it + seat) }
    }

    fun removeSeat(id: String) {
        // Removes every seat with this id, so it does nothing if none match.
        seats.value = ArrayList(seats.value.orEmpty().filter { it.id != id })
    }
}

class BookingActivityVMFactory(
    val application: Application,
    val repository: OptimusRepository,
    val showtimeId: String,
    val theaterId: Int,
    val movieId: String
) : ViewModelProvider.Factory {
    /**
     * Builds a BookingActivityVM whatever modelClass is asked for, so the cast holds only when it
     * is requested for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return BookingActivityVM(application, repository, showtimeId, theaterId, movieId) as T
    }
}
