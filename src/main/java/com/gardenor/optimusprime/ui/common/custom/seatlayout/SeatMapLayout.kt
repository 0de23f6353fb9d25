/*
 * Draws a grid of seats into one bitmap shown by a SeatMapView and turns taps on that view back
 * into seat selections. The constructor counts the rows and the widest row, collects seats already
 * marked SELECTED, draws the first bitmap and installs a click listener. Each later change, such
 * as a new screen position or a toggled seat, rebuilds the whole bitmap through getSeatMapImage. A
 * tap is shifted by the screen offsets and mapped to a row and a seat by the same 45 px pitch used
 * for drawing. It is then checked against the per-area limits before the seat's status flips and
 * the listener is told. Most draw helpers share backgroundPaint and textBounds, so the color,
 * style and stroke width that one helper sets carry over to the next draw.
 */
package com.gardenor.optimusprime.ui.common.custom.seatlayout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.gardenor.optimusprime.R

/**
 * seats is kept by reference as seatsList, and tapped seats have their status changed in place, so
 * the caller's SeatLayout objects see the same changes.
 */
class SeatMapLayout(image: SeatMapView, seats: ArrayList<ArrayList<SeatLayout>>, context: Context) {
    companion object {
        private const val TAG = "SeatMapLayout"
    }

    /** DIMENSION **/
    private val seatWidth: Int = 35
    /**
     * The seat pitch is seatWidth + seatGap = 45 px; drawing, bitmap size and hit testing all use
     * it.
     */
    private val seatGap: Int = 10
    /**
     * Total margin around the grid: 15 px comes before the first row and column, and the full 30
     * px is added to the bitmap size.
     */
    private val offset: Int = 30
    private val fontSize: Float = 25f
    /**
     * Given to infoPaint at creation, but drawTextCentred overwrites textSize on every call with
     * the size it is passed.
     */
    private val infoFontSize: Float = 30f
    private val stroke: Float = 2f
    private val screenName: String = context.getString(R.string.screen)
    private val seatsList: ArrayList<ArrayList<SeatLayout>>
    private val seatMapView: SeatMapView
    /**
     * Starts at NONE, so drawScreen draws nothing until setScreenPosition replaces it; its offsets
     * enlarge the bitmap and are subtracted from every tap.
     */
    private var screen: ScreenLayout = ScreenLayout(ScreenPosition.NONE, 0, 0, offset / 2)
    /**
     * Keyed by areaId; while empty, canPickSeat allows any number of seats.
     */
    private var maxSelectedSeatsPerArea: HashMap<String, Int> = HashMap()
    /**
     * canPickSeat counts this list per area, so seats added or removed outside this class change
     * the limits too.
     */
    var selectedSeats: ArrayList<SeatLayout> = ArrayList()
    /**
     * Scratch rect reused by drawTextCentred for every text measurement.
     */
    private val textBounds: Rect = Rect()
    private val companionAbbrev: String = context.getString(R.string.companion_abbrev)
    private val disabledAbbrev: String = context.getString(R.string.x)

    /** COLORS **/
    private val seatMapBackgroundColor: Int = ContextCompat.getColor(context, R.color.defaultBgApp)
    private val lineColor: Int = ContextCompat.getColor(context, R.color.text)
    private val availableSeatColor: Int = ContextCompat.getColor(context, R.color.availableSeat)
    private val unavailableSeatColor: Int = ContextCompat.getColor(context, R.color.disabledSeat)
    private val accentColor: Int = ContextCompat.getColor(context, R.color.colorAccent)
    private val disabilitiesColor: Int = ContextCompat.getColor(context, R.color.disabilities)
    /**
     * The screen rectangle is drawn in the unavailable-seat color.
     */
    private val sceneBackgroundColor: Int = unavailableSeatColor

    /** IMAGES **/
    private val disabilitiesImg: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_disabilities)
    private val exitImg: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_exit)

    /** PAINTS **/
    private val infoPaint: Paint
    private val screenPaint: Paint
    private val unavailableBitmapPaint: Paint
    private val availableBitmapPaint: Paint
    private val backgroundPaint: Paint
    private var nbRows: Int
    private var maxSeatsInRow: Int
    /**
     * When null, every listener callback in clickOnSeat and confirmSelection is skipped.
     */
    private var seatClickListener: SeatListener? = null

    init {
        seatsList = seats
        seatMapView = image
        // Zeroes both counts and calls setShouldOnMeasureBeCalled(true) on the view; nbRows and
        // maxSeatsInRow are recomputed from seats below.
        clearSeatMap()
        infoPaint = initTextPaint(ContextCompat.getColor(context, R.color.text), infoFontSize)
        screenPaint = initTextPaint(ContextCompat.getColor(context, R.color.defaultBgApp), fontSize)
        unavailableBitmapPaint = initBitmapPaint(ContextCompat.getColor(context, R.color.disabledSeat))
        availableBitmapPaint = initBitmapPaint(Color.WHITE)
        backgroundPaint = initBackgroundPaint()
        nbRows = seats.size
        // With no rows this stays 0, and the bitmap width computed from it is still positive.
        maxSeatsInRow = 0
        // Finds the widest row and gathers the seats already SELECTED in the input, skipping any
        // already listed, so preselected seats count against the area limits.
        seats.forEach { seatRow ->
            if (seatRow.size > maxSeatsInRow) {
                maxSeatsInRow = seatRow.size
            }
            seatRow.forEach { seat ->
                if (seat.status == SeatStatus.SELECTED && !selectedSeats.contains(seat)) {
                    selectedSeats.add(seat)
                }
            }
        }
        // Must come after the paint setup above, because the render uses every paint.
        seatMapView.setImageBitmap(getSeatMapImage())
        seatMapView.setOnSeatClickListener(object : SeatClickListener {
            override fun onClick(p: Point) {
                Log.d(TAG, "onClick trigerred !")
                // screen is read at tap time, so offsets from a later setScreenPosition apply; the
                // incoming Point is changed in place.
                p.x -= screen.leftOffset
                p.y -= screen.topOffset
                Log.d(TAG, "Click --> p.x = ${p.x} | p.y = ${p.y}")
                clickOnSeatMap(p)
            }
        })
    }

    private fun getSeatMapImage(): Bitmap {
        // Example: 5 rows, 10 seats in the widest row and zero screen offsets give height
        // 5*45-10+30 = 245 and width 10*45-10+30 = 470.
        val height = nbRows * (seatWidth + seatGap) - seatGap + offset + screen.topOffset + screen.bottomOffset
        val width = maxSeatsInRow * (seatWidth + seatGap) - seatGap + offset + screen.leftOffset + screen.rightOffset
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        backgroundPaint.color = seatMapBackgroundColor
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        // The icon is 25 px so that, drawn 5 px in from the cell's corner, it is centred in the 35
        // px square.
        val wheelchair = disabilitiesImg?.toBitmap(seatWidth - 10, seatWidth - 10)
        val exit = exitImg?.toBitmap(seatWidth, seatWidth)

        for (row in 0 until nbRows) {
            val nbSeatsInRow = seatsList[row].size
            for (seat in 0 until nbSeatsInRow) {
                val x: Float
                val y: Float
                // Rows as wide as the widest start 15 px in; shorter rows are centred using the
                // full bitmap width.
                if (nbSeatsInRow == maxSeatsInRow) {
                    x = (offset / 2 + seat * (seatWidth + seatGap)).toFloat() + screen.leftOffset
                    y = offset / 2 + row.toFloat() * (seatWidth + seatGap) + screen.topOffset
                } else {
                    // Example: width 470 and a 6-seat row give (470-270-10)/2 = 95 px before the
                    // first seat, plus screen.leftOffset.
                    val gapBetweenLeftAndRow = (width - nbSeatsInRow * (seatWidth + seatGap) - seatGap) / 2
                    x = (gapBetweenLeftAndRow + seat * (seatWidth + seatGap)).toFloat() + screen.leftOffset
                    y = offset / 2 + row.toFloat() * (seatWidth + seatGap) + screen.topOffset
                }
                // cx and cy are the bottom-right corner of the seat square, not its centre.
                val cx = x + seatWidth.toFloat()
                val cy = y + seatWidth.toFloat()
                val availability = seatsList[row][seat].status != SeatStatus.UNAVAILABLE
                // The first pass fills the seat body by status; PADDING, INFO, EXIT and any other
                // status get no fill.
                when (seatsList[row][seat].status) {
                    SeatStatus.UNAVAILABLE -> drawFilledSeat(canvas, backgroundPaint, unavailableSeatColor, x, y, cx, cy, seatWidth)
                    SeatStatus.AVAILABLE -> drawAvailableSeat(seatsList[row][seat].style, canvas, x, y, cx, cy)
                    SeatStatus.SELECTED -> drawSelectedSeat(seatsList[row][seat].style, canvas, x, y, cx, cy)
                    else -> drawNothing()
                }

                // The second pass draws text or the exit icon for INFO and EXIT cells, and
                // style-based icons and outlines for the rest. Sofa styles leave some edges open
                // so that neighbouring sofa seats read as one shape.
                when (seatsList[row][seat].status) {
                    SeatStatus.PADDING -> drawNothing()
                    SeatStatus.INFO -> drawInfo(canvas, x, y, seatsList[row][seat].name)
                    SeatStatus.EXIT -> drawExit(canvas, exit, x, y)
                    else -> {
                        when (seatsList[row][seat].style) {
                            SeatStyle.WHEELCHAIR -> drawWheelchairIcon(canvas, wheelchair, x, y, availability)
                            SeatStyle.COMPANION -> {
                                drawCompanionIcon(canvas, x, y, availability)
                                drawSeatStroke(canvas, backgroundPaint, stroke, lineColor, x, y, cx, cy)
                            }
                            SeatStyle.LEFT_SOFA -> {
                                drawLeftSofaGap(seatsList[row][seat].status, canvas, y, cx, cy)
                                drawLeftSofaStroke(canvas, lineColor, x, y, cx, cy)
                            }
                            SeatStyle.RIGHT_SOFA -> {
                                drawRightSofaGap(seatsList[row][seat].status,canvas, x, y, cy)
                                drawRightSofaStroke(canvas, lineColor, x, y, cx, cy)
                            }

                            SeatStyle.CENTER_SOFA -> {
                                drawCenterSofaStroke(canvas, lineColor, x, y, cx, cy)
                            }
                            else -> drawSeatStroke(canvas, backgroundPaint, stroke, lineColor, x, y, cx, cy)
                        }
                    }
                }

                // Drawn after fill and outline so the disabled letter sits on top.
                if (seatsList[row][seat].status == SeatStatus.UNAVAILABLE)
                    drawUnavailableIcon(canvas, x, y, cx, cy, seatsList[row][seat].style)
            }
        }
        drawScreen(canvas)
        return bmp
    }

    /**
     * Empty target that keeps each when branch explicit.
     */
    private fun drawNothing() {

    }

    private fun initBackgroundPaint(): Paint {
        val frame = Paint()
        frame.style = Paint.Style.FILL
        frame.color = seatMapBackgroundColor
        frame.strokeWidth = 0f
        return frame
    }

    private fun drawAvailableSeat(style: SeatStyle?, canvas: Canvas, x: Float, y: Float, cx: Float, cy: Float) {
        when (style) {
            SeatStyle.WHEELCHAIR -> drawWheelchairFilledSeat(canvas, backgroundPaint, disabilitiesColor, x, y, cx, cy)
            SeatStyle.COMPANION -> drawFilledSeat(canvas, backgroundPaint, disabilitiesColor, x, y, cx, cy, seatWidth)
            SeatStyle.REGULAR,
            SeatStyle.LEFT_SOFA,
            SeatStyle.RIGHT_SOFA,
            SeatStyle.CENTER_SOFA -> drawFilledSeat(canvas, backgroundPaint, availableSeatColor, x, y, cx, cy, seatWidth)
            // A seat with no style gets no fill here, though the second pass still draws its
            // outline.
            null -> drawNothing()
        }
    }

    /**
     * Every selected seat uses the accent color; only wheelchair seats get their own shape, and a
     * null style falls into the regular fill.
     */
    private fun drawSelectedSeat(style: SeatStyle?, canvas: Canvas, x: Float, y: Float, cx: Float, cy: Float) {
        when (style) {
            SeatStyle.WHEELCHAIR -> drawWheelchairFilledSeat(canvas, backgroundPaint, accentColor, x, y, cx, cy)
            else -> drawFilledSeat(canvas, backgroundPaint, accentColor, x, y, cx, cy, seatWidth)
        }
    }

    /**
     * Callers pass the cell's top-left corner; the text is centred at x+17, y+17, since 35/2
     * rounds down in Int division.
     */
    private fun drawInfo(canvas: Canvas, cx: Float, cy: Float, infoMessage: String) {
        drawTextCentred(canvas, infoPaint, fontSize, infoMessage, cx + seatWidth / 2, cy + seatWidth / 2)
    }

    /**
     * getTextBounds measures from the baseline origin, so subtracting the bounds' exact centre
     * puts the text's visual centre on (cx, cy). The paint keeps the anti-alias, fill and size set
     * here.
     */
    private fun drawTextCentred(canvas: Canvas, paint: Paint, font: Float, text: String, cx: Float, cy: Float) {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.textSize = font
        paint.getTextBounds(text, 0, text.length, textBounds)
        canvas.drawText(text, cx - textBounds.exactCenterX(), cy - textBounds.exactCenterY(), paint)
    }

    private fun drawWheelchairIcon(canvas: Canvas, wheelchair: Bitmap?, cx: Float, cy: Float, availability: Boolean) {
        wheelchair?.let {
            val bitmapPaint = if (availability) availableBitmapPaint else unavailableBitmapPaint
            canvas.drawBitmap(it, cx + 5f, cy + 5f, bitmapPaint)
        }
    }

    /**
     * Covers the whole cell with the 35 px exit bitmap from its top-left corner.
     */
    private fun drawExit(canvas: Canvas, exit: Bitmap?, cx: Float, cy: Float) {
        exit?.let {
            canvas.drawBitmap(it, cx, cy, infoPaint)
        }
    }

    private fun drawCompanionIcon(canvas: Canvas, cx: Float, cy: Float, availability: Boolean) {
        val paint = if (availability) availableBitmapPaint else unavailableBitmapPaint
        // Centres the text at x+17 and y + 35*2/3 = y+23 in Int arithmetic, a little below the
        // cell's middle.
        drawTextCentred(canvas, paint, fontSize, companionAbbrev, cx + seatWidth / 2, cy + seatWidth * 2 / 3)
    }

    private fun drawUnavailableIcon(canvas: Canvas, x: Float, y: Float, cx: Float, cy: Float, seatStyle: SeatStyle?) {
        when (seatStyle) {
            // Sofa end seats move the letter seatGap/4 = 2 px toward their joined side, near the
            // middle of the seat plus the half gap it fills: (35+5)/2 = 20 instead of 17.
            SeatStyle.LEFT_SOFA -> drawTextCentred(canvas, infoPaint, fontSize, disabledAbbrev, x + seatWidth / 2 + (seatGap / 4), y + seatWidth * 2 / 3)
            SeatStyle.RIGHT_SOFA -> drawTextCentred(canvas, infoPaint, fontSize, disabledAbbrev, x + seatWidth / 2 - (seatGap / 4), y + seatWidth * 2 / 3)
            else -> drawTextCentred(canvas, infoPaint, fontSize, disabledAbbrev, x + seatWidth / 2, y + seatWidth * 2 / 3)
        }
    }

    private fun drawLeftSofaGap(seatStatus: SeatStatus, canvas: Canvas, cy: Float, cx: Float, rx: Float) {
        val color = getSofaSeatColor(seatStatus)
        backgroundPaint.color = color
        backgroundPaint.style = Paint.Style.FILL
        canvas.drawRect(cx, cy + (seatWidth) * 1 / 3, cx + seatGap / 2 - stroke / 2, rx, backgroundPaint)

        backgroundPaint.color = lineColor
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = stroke
        canvas.drawLine(cx, rx, cx + seatGap / 2, rx, backgroundPaint)
    }

    /**
     * Mirrors drawLeftSofaGap on the seat's left side, with rx as the bottom. Side by side, a left
     * and a right sofa seat fill the 10 px gap except for the stroke width, leave its upper 11 px
     * open and join their bottom lines.
     */
    private fun drawRightSofaGap(seatStatus: SeatStatus, canvas: Canvas, x: Float, y: Float, rx: Float) {
        val color = getSofaSeatColor(seatStatus)
        backgroundPaint.color = color
        backgroundPaint.style = Paint.Style.FILL
        canvas.drawRect(x - seatGap / 2 + stroke / 2, y + seatWidth * 1 / 3, x, rx, backgroundPaint)

        backgroundPaint.color = lineColor
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = stroke
        canvas.drawLine(x - seatGap / 2, rx, x, rx, backgroundPaint)
    }

    /**
     * Uses the same colors as regular seat fills, so the bridged gap matches its seats; each
     * status other than UNAVAILABLE and AVAILABLE gets the accent color.
     */
    private fun getSofaSeatColor(seatStatus: SeatStatus): Int {
        return when (seatStatus) {
            SeatStatus.UNAVAILABLE -> unavailableSeatColor
            SeatStatus.AVAILABLE -> availableSeatColor
            else -> accentColor
        }
    }

    /**
     * Draws only the left edge and the bottom, leaving the top and the right side open.
     */
    private fun drawLeftSofaStroke(canvas: Canvas, color: Int, x: Float, y: Float, cx: Float, cy: Float) {
        backgroundPaint.color = color
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = stroke
        canvas.drawLine(x, y, x, cy, backgroundPaint)
        canvas.drawLine(x, cy, cx, cy, backgroundPaint)
    }

    /**
     * Draws only the right edge and the bottom.
     */
    private fun drawRightSofaStroke(canvas: Canvas, color: Int, x: Float, y: Float, cx: Float, cy: Float) {
        backgroundPaint.color = color
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = stroke
        canvas.drawLine(cx, y, cx, cy, backgroundPaint)
        canvas.drawLine(x, cy, cx, cy, backgroundPaint)
    }

    /**
     * Draws only the bottom edge, so both sides stay open toward the neighbouring seats.
     */
    private fun drawCenterSofaStroke(canvas: Canvas, color: Int, x: Float, y: Float, cx: Float, cy: Float) {
        backgroundPaint.color = color
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = stroke
        canvas.drawLine(x, cy, cx, cy, backgroundPaint)
    }

    /**
     * Coordinates come from the grid size alone, with no screen offsets added. For 10 seats per
     * row, NORTH and SOUTH start at x = 470/2 - 6*10 = 175; a 5-row SOUTH rectangle starts at y =
     * 5*45-10+30 = 245.
     */
    private fun drawScreen(canvas: Canvas) {
        if (screen.position == ScreenPosition.NONE) return
        backgroundPaint.color = sceneBackgroundColor
        var left = 0
        var bottom = 0
        var top = 0
        var right = 0
        if (screen.position == ScreenPosition.NORTH){
            left = (maxSeatsInRow * (seatWidth + seatGap) - seatGap + offset) / 2 - 6 * maxSeatsInRow
            top = offset / 2
            bottom = top + screen.dimension
            right = left + screen.dimensionSecond
        }
        if (screen.position == ScreenPosition.SOUTH) {
            left = (maxSeatsInRow * (seatWidth + seatGap) - seatGap + offset) / 2 - 6 * maxSeatsInRow
            top = nbRows * (seatWidth + seatGap) - seatGap + offset
            bottom = top + screen.dimension
            right = left + screen.dimensionSecond
        }
        // EAST and WEST swap the two dimensions, making dimension the width; EAST sits at x = 15
        // and WEST just past the last column.
        if (screen.position == ScreenPosition.EAST) {
            top = (nbRows * (seatWidth + seatGap) - seatGap + offset) / 2 - 6 * nbRows
            left = offset / 2
            bottom = top + screen.dimensionSecond
            right = left + screen.dimension
        }
        if (screen.position == ScreenPosition.WEST) {
            top = (nbRows * (seatWidth + seatGap) - seatGap + offset) / 2 - 6 * nbRows
            left = maxSeatsInRow * (seatWidth + seatGap) - seatGap + offset
            bottom = top + screen.dimensionSecond
            right = left + screen.dimension
        }
        canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), backgroundPaint)
        // save and restore confine the EAST and WEST rotation to this label.
        canvas.save()
        if (screen.position == ScreenPosition.EAST) {
            canvas.rotate(270f, (left + right) / 2f, (top + bottom) / 2f)
        } else if (screen.position == ScreenPosition.WEST) {
            canvas.rotate(90f, (left + right) / 2f, (top + bottom) / 2f)
        }
        drawTextCentred(canvas, screenPaint, 40f, screenName, (left + right) / 2f, (top + bottom) / 2f)
        canvas.restore()
    }

    /**
     * Rebuilds the layout from the current grid size, which resizes the bitmap, then redraws it.
     */
    fun setScreenPosition(position: ScreenPosition) {
        screen = ScreenLayout(position, maxSeatsInRow, nbRows, offset / 2)
        seatMapView.setImageBitmap(getSeatMapImage())
    }

    /**
     * Stores the caller's map itself, so later changes by the caller take effect; nothing is
     * redrawn and current selections are not rechecked.
     */
    fun setMaxSelectedSeats(maxSeats: HashMap<String, Int>) {
        maxSelectedSeatsPerArea = maxSeats
    }

    /**
     * Only the list changes; the seat's status and the bitmap stay as they are.
     */
    fun addSeatToSelection(seat: SeatLayout) {
        if (canPickSeat(seat)) {
            selectedSeats.add(seat)
        }
    }

    /**
     * Clears the list only, so those seats keep their status and still draw as selected.
     */
    fun emptySelectedSeats() {
        selectedSeats.clear()
    }

    fun setOnSeatClickListener(listener: SeatListener?) {
        seatClickListener = listener
    }

    /**
     * Example: x = 50 gives 50 % 45 = 5, inside seat 1, while x = 40 falls in the gap after seat
     * 0. Integer division truncates toward zero, so x from -44 to -1 would yield seat 0; the x > 0
     * test rejects those.
     */
    private fun canClickOnSeat(p: Point, row: Int, seat: Int): Boolean {
        val tapOnSeat: Boolean
        val seatClickable: Boolean

        when (seat) {
            in 0 until seatsList[row].size -> {
                tapOnSeat = p.x % (seatWidth + seatGap) < seatWidth && p.x > 0
                seatClickable = SeatStatus.canClickOnSeat(seatsList[row][seat].status)
            }
            else -> {
                tapOnSeat = false
                seatClickable = false
            }
        }

        Log.d(TAG, "canClickOnSeat() - !tapOnSeat = ${!tapOnSeat}")
        Log.d(TAG, "seat < 0 -> ${seat < 0}")
        Log.d(TAG, "seat >= seatsList[row].size -> ${seat >= seatsList[row].size}")
        Log.d(TAG, "p.x % (seatWidth + seatGap) >= seatWidth -> ${p.x % (seatWidth + seatGap) >= seatWidth}")
        Log.d(TAG, "p.x <= 0 -> ${p.x <= 0}")

        return tapOnSeat && seatClickable
    }

    /**
     * For any positive y the remainder is at most 44, so the whole 45 px band, gap included, maps
     * to the row; y > 0 stops small negative values from truncating to row 0.
     */
    private fun canClickOnRow(p: Point, row: Int): Boolean {
        return row in 0 until nbRows
                && p.y % (seatWidth + seatGap) < seatWidth + seatGap && p.y > 0
    }

    private fun clickOnSeatMap(point: Point) {
        var p = Point(point.x, point.y)
        val row = p.y / (seatWidth + seatGap)
        if (canClickOnRow(p, row)) {
            Log.d(TAG, "canClickOnRow() !")
            val width =
                maxSeatsInRow * (seatWidth + seatGap) - seatGap + screen.leftOffset + screen.rightOffset
            // Example: widest row 10, this row 6, zero offsets: width 440 and seatsLeft
            // (440-270-10)/2 = 80, so a tap at x = 100 becomes 20 and lands on seat 0.
            val seatsLeft = (width - seatsList[row].size * (seatWidth + seatGap) - seatGap) / 2
            val x = p.x - seatsLeft
            val seat = x / (seatWidth + seatGap)
            if (canClickOnSeat(Point(x, p.y), row, seat))
                clickOnSeat(seat, row)
        }
    }

    /**
     * An area missing from a non-empty map gets limit 0, so none of its seats can be picked.
     * Example: area limit 2 with one seat selected there gives 2 > 1, allowed; with two it is
     * refused.
     */
    private fun canPickSeat(seat: SeatLayout): Boolean {
        var max = 0
        if (maxSelectedSeatsPerArea.isNotEmpty()) {
            max = maxSelectedSeatsPerArea[seat.areaId] ?: 0
            val seatPicked = selectedSeats.filter { it.areaId == seat.areaId }
            return max > seatPicked.size
        }

        return true
    }

    /**
     * clickOnSeat calls this directly for ordinary seats and only asks for confirmation on
     * wheelchair and companion seats. updateSeat runs whether or not addSeatToSelection added the
     * seat.
     */
    fun confirmSelection(pressedSeat: SeatLayout) {
        addSeatToSelection(pressedSeat)
        updateSeat(pressedSeat)
        seatClickListener?.selectSeat(pressedSeat)
    }

    /**
     * Only AVAILABLE and SELECTED seats react; taps on other statuses do nothing.
     */
    private fun clickOnSeat(seat: Int, row: Int) {
        val pressedSeat = seatsList[row][seat]
        when (pressedSeat.status) {
            SeatStatus.AVAILABLE -> {
                if (canPickSeat(pressedSeat)) {
                    when (pressedSeat.style) {
                        SeatStyle.WHEELCHAIR, SeatStyle.COMPANION -> seatClickListener?.askConfirmationForSeat(pressedSeat)
                        else -> confirmSelection(pressedSeat)
                    }
                } else {
                    // The total limit is the sum over all areas, for example 2 + 3 = 5. With 5
                    // seats selected the global callback fires; otherwise the tapped seat's own
                    // area is full and its limit is reported.
                    val max = maxSelectedSeatsPerArea.entries.sumBy { it.value }
                    if (max == selectedSeats.size) {
                        seatClickListener?.maxSeatsReached(
                            max,
                            pressedSeat
                        )
                    } else {
                        val maxInArea = maxSelectedSeatsPerArea[pressedSeat.areaId] ?: 0
                        seatClickListener?.maxSeatsReachedInArea(maxInArea)
                    }
                }
            }
            SeatStatus.SELECTED -> {
                // Deselecting needs no limit check; the seat leaves the list before its status
                // flips and the image is redrawn.
                selectedSeats.remove(pressedSeat)
                updateSeat(pressedSeat)
                seatClickListener?.unSelectSeat(pressedSeat)
            }
            else -> {

            }
        }
    }

    /**
     * The next status comes from the seat's own pressSeat transition, and the whole bitmap is
     * rebuilt, not just this seat.
     */
    fun updateSeat(pressedSeat: SeatLayout) {
        pressedSeat.status = pressedSeat.status.pressSeat()
        seatMapView.setImageBitmap(getSeatMapImage())
    }

    private fun clearSeatMap() {
        maxSeatsInRow = 0
        nbRows = 0
        seatMapView.setShouldOnMeasureBeCalled(true)
    }
}
