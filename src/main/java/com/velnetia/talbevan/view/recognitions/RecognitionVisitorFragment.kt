/*
 * Shows a paged list of recognition visitors for a chosen date range, which starts as today.
 * onViewCreated connects the RecyclerView to the adapter and observes two view model values.
 * recognitionsAlias delivers pages that either replace or extend the list, and calendarVisible
 * opens a date range picker. A picked range of at most 90 days is written into the shared
 * startCalendar and endCalendar, widened to whole days, shown in the label and reloaded. Every
 * reload clears lastEvaluatedKey first, so its result replaces the list instead of being appended
 * to it.
 */
package com.velnetia.talbevan.view.recognitions

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.bridge.InvokeCallback
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.recognition.RecognitionVisitor
import com.velnetia.talbevan.viewmodel.recognitions.RecognitionVisitorFragmentVM
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentRecognitionVisitorBinding
import app.ui.recognition.VisitorScrollListener
import logging.LogFileUtils
import app.util.DateUtils
import java.util.Calendar

@AndroidEntryPoint
class RecognitionVisitorFragment : Hilt_RecognitionVisitorFragment(),
    SwipeRefreshLayout.OnRefreshListener,
    VisitorRecognitionAdapter.VisitorClickListener {

    /**
     * Assigned in onCreateView, so any access before the view is created throws.
     */
    private lateinit var binding: FragmentRecognitionVisitorBinding
    /**
     * Becomes false once the first list result has been handled.
     */
    var isFirstLoad = true

    companion object {
        const val DEFAULT_INT_VALUE = 0
    }


    val viewModel: RecognitionVisitorFragmentVM by viewModels()

    //adapter for the searched visitor list
    private val visitorAdapter: VisitorRecognitionAdapter by lazy {
        VisitorRecognitionAdapter(
            requireContext(), this
        )
    }

    /**
     * These two calendars hold the current query range and are shared by the picker callback, the
     * label and every reload. Both start at the moment of construction and are then trimmed to day
     * bounds.
     */
    val startCalendar = Calendar.getInstance()
    val endCalendar = Calendar.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_recognition_visitor, container, false
        )
        binding.setViewModel(viewModel)

        return binding.root
    }

    /**
     * The opened activity must read the visitor back under the same "RecognitionVisitor" extra
     * key.
     */
    override fun onVisitorClick(visitor: RecognitionVisitor) {
        val context = requireContext()
        val intent = Intent(context, ViewRecognitionVisitorActivity::class.java)
        intent.putExtra("RecognitionVisitor", visitor)
        context.startActivity(intent)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        binding.swipeRefresh.setRefreshing(false)

        binding.recyclerView.setItemAnimator(DefaultItemAnimator())
        binding.recyclerView.setHasFixedSize(true)

        binding.recyclerView.setAdapter(visitorAdapter)

        viewModel.recognitionsAlias.observe(viewLifecycleOwner, Observer { recognitionsParam ->
            val visitors: List<RecognitionVisitor>? = recognitionsParam
            val offset: Int = DEFAULT_INT_VALUE

            // An empty key means the result is the first page, so the list is replaced and the
            // empty state is set from this page only. Otherwise the page is added after the items
            // already shown, and a null page adds nothing.
            if (viewModel.lastEvaluatedKey.isNullOrEmpty()) {
                viewModel.isEmpty.set(visitors.isNullOrEmpty())
                visitorAdapter.items.clear()
                visitors?.let { visitorAdapter.items.addAll(it) }
                visitorAdapter.notifyDataSetChanged()
            } else {
                visitors?.let { visitorAdapter.items.addAll(it) }
                visitorAdapter.notifyDataSetChanged()
            }

            isFirstLoad = false
            // Stops the pull-to-refresh spinner for both first pages and later pages.
            binding.swipeRefresh.setRefreshing(false)

        })

        viewModel.calendarVisible.observe(viewLifecycleOwner, Observer { visible ->
            if (visible) {
                //calendar visible again when visible is true. Visible property
                //of the observable will be reset once it is processed for future use
                viewModel.calendarVisible.setValue(false)

                val datePickerBuilder =
                    MaterialDatePicker.Builder.dateRangePicker().setTheme(R.style.MaterialCalendarTheme)

                // only today and earlier days can be picked
                val today = Calendar.getInstance()
                val constraintsBuilder = CalendarConstraints.Builder()
                // Days after today are disabled by the validator, and setEnd stops the calendar
                // from paging past the current month.
                val backwardValidator = DateValidatorPointBackward.before(today.timeInMillis)
                constraintsBuilder.setEnd(today.timeInMillis)
                val validators = ArrayList<CalendarConstraints.DateValidator>()
                validators.add(backwardValidator)
                constraintsBuilder.setValidator(CompositeDateValidator.allOf(validators))
                datePickerBuilder.setCalendarConstraints(constraintsBuilder.build())

                val datePicker = datePickerBuilder.build()


                datePicker.show(parentFragmentManager, datePicker.toString())

                datePicker.addOnPositiveButtonClickListener(InvokeCallback(
                    {
                        //setting start time and end time of the selected date

                        val datePickerValue: Pair<Long, Long> =
                            it as Pair<Long, Long>

                        LogFileUtils.logInfo("Date String = ${datePicker.headerText}:: Date epoch value = ${datePickerValue}")

                        val dateString: String = datePicker.headerText
                        val startEpoch: Any? = datePickerValue.first
                        val endEpoch: Any? = datePickerValue.second
                        LogFileUtils.logInfo("Date String = ${dateString}::  Date epoch values::${startEpoch}:: to :: $endEpoch")

                        val now = Calendar.getInstance()

                        // The picker's day values go through DateUtils.utcDayToLocal. A missing
                        // start or end falls back to the current time.
                        startCalendar.timeInMillis = datePickerValue.first?.let { DateUtils.utcDayToLocal(it) } ?: now.timeInMillis
                        endCalendar.timeInMillis = datePickerValue.second?.let { DateUtils.utcDayToLocal(it) } ?: now.timeInMillis
                        // The calendars are snapped to 00:00:00.000 on the start day and 23:59 on
                        // the end day before the range is measured, so a one-day pick spans that
                        // whole day.
                        setStartTimeToDayStart()
                        setEndTimeToDayEnd()

                        val numberOfDays =
                            DateUtils.daysBetween(startCalendar.timeInMillis,
                                endCalendar.timeInMillis)

                        // The range is loaded only when daysBetween gives 90 or less. A longer
                        // range shows an error, and no load starts.
                        if (numberOfDays <= 90) {
                            updateDateLabel()
                            // Cleared so the coming result is treated as a first page and replaces
                            // the current list.
                            viewModel.lastEvaluatedKey = ""
                            viewModel.loadRecognitions(startCalendar.timeInMillis,
                                endCalendar.timeInMillis)
                        } else {
                            showDateRangeError("Please select date in 90 days range only")
                        }


                    }, 4))
            }
        })

        binding.swipeRefresh.setOnRefreshListener(this)
        binding.recyclerView.addOnScrollListener(
            VisitorScrollListener(this))

        // The first load uses today from 00:00:00.000 to 23:59:59, with the millisecond field set
        // to 59.
        setStartTimeToDayStart()
        setEndTimeToDayEnd()
        updateDateLabel()

        // A new view starts again from the first page, so the list is replaced.
        viewModel.lastEvaluatedKey = ""

        viewModel.loadRecognitions(startCalendar.timeInMillis, endCalendar.timeInMillis)

    }


    /**
     * Only the time fields change; the day, month and year of endCalendar are kept.
     */
    private fun setEndTimeToDayEnd() {
        endCalendar[Calendar.HOUR_OF_DAY] = 23
        endCalendar[Calendar.MINUTE] = 59
        endCalendar[Calendar.SECOND] = 59
        endCalendar[Calendar.MILLISECOND] = 59
    }

    /**
     * Sets startCalendar to midnight on its own day.
     */
    private fun setStartTimeToDayStart() {
        startCalendar[Calendar.HOUR_OF_DAY] = 0
        startCalendar[Calendar.MINUTE] = 0
        startCalendar[Calendar.SECOND] = 0
        startCalendar[Calendar.MILLISECOND] = 0
    }

    //this updates the date formatted string
    private fun updateDateLabel() {


        // Both ends use the same pattern. If they format to the same text, as when a single day is
        // picked, the label shows that date once; otherwise it shows "start - end".
        val formattedStartDate =
            DateUtils.formatDate("EEE, d, MMM yy", startCalendar.time)
        val formattedEndDate =
            DateUtils.formatDate("EEE, d, MMM yy", endCalendar.time)


        if (formattedStartDate == formattedEndDate) {
            viewModel.calendarClickHandler.secondary.set(formattedStartDate)
        } else {
            viewModel.calendarClickHandler.secondary.set("$formattedStartDate - $formattedEndDate")
        }

    }


    /**
     * Posts a redraw of the current items to the main thread, then reloads the first page of the
     * same date range.
     */
    override fun onRefresh() {
        Handler(Looper.getMainLooper()).post { visitorAdapter.notifyDataSetChanged() }
        viewModel.lastEvaluatedKey = ""
        viewModel.loadRecognitions(startCalendar.timeInMillis, endCalendar.timeInMillis)
    }

}
