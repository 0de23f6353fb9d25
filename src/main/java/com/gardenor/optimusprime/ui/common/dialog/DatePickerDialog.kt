/*
 * Builds a bottom sheet that loads showdates from one of three sources and shows them in a
 * four-column grid. The instance factories pass the caller's MutableLiveData through the
 * constructor and put the id in the arguments Bundle. onActivityCreated reads that id back, picks
 * the source, then wires up the adapter, the empty-state toggle and a local SingleLiveEvent. A tap
 * travels from DatePickerItemVM through DatePickerAdapter into that event, whose observer turns
 * the day string into a Date.
 */
package com.gardenor.optimusprime.ui.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gardenor.optimusprime.databinding.DialogDatePickerBinding
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Bottom sheet listing the showdates of one movie, event or theater. The chosen day is written
 * into selectedDate and the sheet then closes. A sheet that Android recreates (after a rotation or
 * a restored process) through the no-argument constructor has lost the caller's selectedDate, so
 * it closes at once.
 */
class DatePickerDialog(val selectedDate: MutableLiveData<Date> = MutableLiveData()): BottomSheetDialogFragment() {

    companion object {
        fun instance(movieId: String, selectedDate: MutableLiveData<Date>): DatePickerDialog {
            return DatePickerDialog(selectedDate).also { BundleManager().attachMovie(movieId).into(it) }
        }

        fun instance(theaterId: Int, selectedDate: MutableLiveData<Date>): DatePickerDialog {
            return DatePickerDialog(selectedDate).also { BundleManager().attachTheater(theaterId).into(it) }
        }

        /**
         * The parameters come in the order (selectedDate, eventId) so that this overload differs
         * from the movie one, since both take a String id.
         */
        fun instance(selectedDate: MutableLiveData<Date>, eventId: String): DatePickerDialog {
            return DatePickerDialog(selectedDate).also { BundleManager().attachEvent(eventId).into(it) }
        }
    }

    lateinit var binding: DialogDatePickerBinding
    lateinit var dates: LiveData<List<String>>
    /**
     * Starts as an empty list, so the empty-state view shows until the event query posts its
     * result.
     */
    val eventShowdates = MutableLiveData<List<String>>(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogDatePickerBinding.inflate(inflater).apply { lifecycleOwner = viewLifecycleOwner }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val singleLiveEvent = SingleLiveEvent<String>()

        val movieId = BundleManager().from(arguments).extractMovie()
        val eventId = BundleManager().from(arguments).extractEvent()
        // A movie id takes precedence over an event id; the theater branch runs only when neither
        // is set.
        if (!movieId.isNullOrEmpty()) {
            dates = InjectorUtils.provideRepository(requireContext()).getLiveShowdatesForMovie(movieId)
        } else if (!eventId.isNullOrEmpty()) {
            dates = eventShowdates
            // The application context is captured before the coroutine because the repository
            // lookup runs on an IO thread in GlobalScope, which is not tied to this fragment. The
            // result arrives through postValue because it is set off the main thread.
            val appContext = requireContext().applicationContext
            GlobalScope.launch(Dispatchers.IO){
                val repository = InjectorUtils.provideRepository(appContext)
                val showdates = repository.getShowdatesForEvent(eventId)
                eventShowdates.postValue(showdates)
            }
        } else {
            val theaterId = BundleManager().from(arguments).extractTheater()
            dates = InjectorUtils.provideRepository(requireContext()).getLiveShowdatesForTheater(theaterId)
        }

        binding.dateList.layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)
        binding.dateList.adapter = DatePickerAdapter(requireContext(), viewLifecycleOwner, singleLiveEvent, dates)

        // An empty or null list shows the cgu view in place of the grid.
        dates.observe(viewLifecycleOwner, Observer {
            if (it.isNullOrEmpty()) {
                binding.cgu.visibility = View.VISIBLE
                binding.dateList.visibility = View.GONE
            } else {
                binding.cgu.visibility = View.GONE
                binding.dateList.visibility = View.VISIBLE
            }
        })

        singleLiveEvent.observe(viewLifecycleOwner, Observer {
            // The string is parsed back with the same roomDayFormat that DatePickerItemVM used to
            // read it.
            selectedDate.value = DateTimeUtils.roomDayFormat.parse(it)
            dismiss()
        })
    }
}
