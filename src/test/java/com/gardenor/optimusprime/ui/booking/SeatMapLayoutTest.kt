/*
 * Builds a one-row seat map on a SeatMapView, limits area 0 to one seat, and taps cells with
 * synthetic touch events. A SeatListener records each callback in order and mirrors selections
 * into a LiveData list that feeds BookingPickSeatsFragmentVM. The test then checks the callback
 * sequence, the selected seats and their statuses, and after the main looper runs, the count and
 * names the view model shows.
 */
package com.gardenor.optimusprime.ui.booking

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import android.view.MotionEvent
import com.gardenor.optimusprime.ui.common.custom.seatlayout.BasicSeatLayout
import com.gardenor.optimusprime.ui.common.custom.seatlayout.SeatLayout
import com.gardenor.optimusprime.ui.common.custom.seatlayout.SeatListener
import com.gardenor.optimusprime.ui.common.custom.seatlayout.SeatMapLayout
import com.gardenor.optimusprime.ui.common.custom.seatlayout.SeatMapView
import com.gardenor.optimusprime.ui.common.custom.seatlayout.SeatStatus
import com.gardenor.optimusprime.ui.common.custom.seatlayout.SeatStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The seat step: taps on the seat map select, free, refuse or ask about seats, within the area's quota. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeatMapLayoutTest {

    /**
     * Every seat is in area "0", so the quota set for "0" applies to all, and each seat's name
     * equals its id.
     */
    private fun seat(id: String, status: SeatStatus, style: SeatStyle = SeatStyle.REGULAR) =
        BasicSeatLayout().also { it.id = id; it.name = id; it.status = status; it.style = style; it.areaId = "0" }

    /** A tap on cell [index] of the first row (cells are 35 px wide, 10 px apart). */
    private fun SeatMapView.tapCell(index: Int) {
        val t = SystemClock.uptimeMillis()
        // Down and up at the same point, 10 ms apart, make a short tap; x = 45 × index + 5 lands 5
        // px into the cell, e.g. index 3 gives 140, inside cell 3's span of 135 to 170 px.
        val x = 45f * index + 5
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5f, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 5f, 0))
    }

    @Test
    fun tapsSelectFreeAndRefuseSeatsWithinTheAreaQuota() {
        // INFO cells take positions 0 and 5, so the seats sit in cells 1 to 4.
        val info = BasicSeatLayout().also { it.id = "A"; it.name = "A"; it.status = SeatStatus.INFO }
        val a1 = seat("A1", SeatStatus.AVAILABLE)
        val a2 = seat("A2", SeatStatus.UNAVAILABLE)
        val a3 = seat("A3", SeatStatus.AVAILABLE)
        val a4 = seat("A4", SeatStatus.AVAILABLE, SeatStyle.WHEELCHAIR)
        val view = SeatMapView(RuntimeEnvironment.getApplication())
        // One row: A1 to A4 between the two INFO cells.
        val map = SeatMapLayout(view, arrayListOf(arrayListOf<SeatLayout>(info, a1, a2, a3, a4, info)), RuntimeEnvironment.getApplication())
        // Area "0" may hold one selected seat, which is why the tap on A3 reports "max 1 A3".
        map.setMaxSelectedSeats(hashMapOf("0" to 1))
        val told = mutableListOf<String>()
        // The seat step keeps the picked seats as BookingPickSeatsFragment does, and shows count and names.
        val picked = MutableLiveData(ArrayList<SeatLayout>())
        // Built with the picked list and 1, the quota that the shown count "1/1" is measured
        // against.
        val step = BookingPickSeatsFragmentVMFactory(RuntimeEnvironment.getApplication(), picked, 1)
            .create(BookingPickSeatsFragmentVM::class.java)
        val shown = mutableListOf<String>()
        // Both observers append to one list, so the final check reads the last two entries.
        step.quantity.observeForever { shown += it }
        step.seats.observeForever { shown += it }
        map.setOnSeatClickListener(object : SeatListener {
            override fun askConfirmationForSeat(seat: SeatLayout) { told += "ask ${seat.id}" }
            // Each callback assigns a new list holding the change, so the view model sees every
            // selection and release.
            override fun selectSeat(seat: SeatLayout) { told += "select ${seat.id}"; picked.value = ArrayList(picked.value!! + seat) }
            override fun unSelectSeat(seat: SeatLayout) { told += "free ${seat.id}"; picked.value = ArrayList(picked.value!! - seat) }
            override fun maxSeatsReachedInArea(amount: Int) { told += "area max $amount" }
            override fun maxSeatsReached(amount: Int, seat: SeatLayout) { told += "max $amount ${seat.id}" }
        })

        view.tapCell(1)   // A1 free: selected
        view.tapCell(2)   // A2 taken: nothing
        // Refused: A1 already uses the area's one seat, so maxSeatsReached fires and A1 stays the
        // only selection.
        view.tapCell(3)   // A3 while the one seat allowed is A1
        assertEquals(listOf(a1), map.selectedSeats)
        assertEquals(SeatStatus.SELECTED, a1.status)
        view.tapCell(1)   // A1 again: freed
        view.tapCell(4)   // wheelchair place: asks first, selected only once confirmed
        // Still AVAILABLE after the tap, since the wheelchair place only asked for confirmation.
        assertEquals(SeatStatus.AVAILABLE, a4.status)
        // Confirming from outside the listener completes the pending selection and fires
        // selectSeat for A4.
        map.confirmSelection(a4)

        assertEquals(listOf("select A1", "max 1 A3", "free A1", "ask A4", "select A4"), told)
        assertEquals(listOf(a4), map.selectedSeats)
        assertEquals(SeatStatus.AVAILABLE, a1.status)
        assertEquals(SeatStatus.SELECTED, a4.status)
        // Idling runs the view model's pending LiveData updates before the shown values are read.
        shadowOf(Looper.getMainLooper()).idle()
        // One of one seat picked, named A4.
        assertEquals(listOf("1/1", "A4"), shown.takeLast(2))
    }
}
