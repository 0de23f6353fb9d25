package com.gardenor.optimusprime.ui.common.custom.seatlayout

import java.io.Serializable

/** A cell of the seat map: a seat, a row label (INFO), a gap (PADDING) or an exit. */
abstract class SeatLayout : Serializable {
    abstract var id: String
    abstract var name: String
    abstract var status: SeatStatus
    abstract var style: SeatStyle?
    abstract var areaId: String?
}

class BasicSeatLayout : SeatLayout() {
    override var id: String = ""
    override var name: String = ""
    override var status: SeatStatus = SeatStatus.PADDING
    override var style: SeatStyle? = null
    override var areaId: String? = null
}

enum class SeatStatus {
    PADDING, AVAILABLE, UNAVAILABLE, SELECTED, INFO, EXIT;

    /** A tap selects a free seat and frees a selected one; other cells stay as they are. */
    fun pressSeat(): SeatStatus = when (this) {
        AVAILABLE -> SELECTED
        SELECTED -> AVAILABLE
        else -> this
    }

    companion object {
        fun canClickOnSeat(status: SeatStatus) = status == AVAILABLE || status == SELECTED
    }
}

enum class SeatStyle { REGULAR, WHEELCHAIR, COMPANION, LEFT_SOFA, RIGHT_SOFA, CENTER_SOFA }

/** What the seat map tells its screen about taps on seats. */
interface SeatListener {
    fun askConfirmationForSeat(seat: SeatLayout)
    fun selectSeat(seat: SeatLayout)
    fun unSelectSeat(seat: SeatLayout)
    fun maxSeatsReachedInArea(amount: Int)
    fun maxSeatsReached(amount: Int, seat: SeatLayout)
}
