/*
 * Shows the unknown recognitions for a chosen date range and lets the user turn one into a
 * visitor. On view creation it wires the refresh layout, list and scroll listener, sets the range
 * to today from midnight to end of day, and starts a load. Each load started here first clears the
 * view model's lastEvaluatedKey, and the recognitionsAlias observer reads that key to decide
 * between appending a page and replacing the list. The date picker, refresh, the add-visitor
 * result and the label all share startDate and endDate, so every reload queries the current range.
 */
package com.velnetia.talbevan.view.recognitions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.RecognitionUnknownFragmentBinding
import app.ui.recognition.UnknownScrollListener
import app.util.DateUtils
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.velnetia.talbevan.R
import com.velnetia.talbevan.view.addvisitor.AddVisitorActivity
import com.velnetia.talbevan.viewmodel.recognitions.RecognitionUnknownFragmentVM
import dagger.hilt.android.AndroidEntryPoint
import logging.LogFileUtils
import java.util.Calendar

@AndroidEntryPoint
class RecognitionUnknownFragment : Hilt_RecognitionUnknownFragment(),
    SwipeRefreshLayout.OnRefreshListener, UnknownRecognitionAdapter.UnknownClickListener {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Starts true and is set false after each list emission.
     */
    var firstLoad = true
    lateinit var mBinding: RecognitionUnknownFragmentBinding
    val viewModel: RecognitionUnknownFragmentVM by viewModels()
    /**
     * Lazy because requireContext() throws until the fragment is attached, so the adapter cannot
     * be built at construction.
     */
    private val mUnknownAdapter: UnknownRecognitionAdapter by lazy {
        UnknownRecognitionAdapter(requireContext(), this)
    }
    /**
     * Both start at the current instant and are mutated in place; onViewCreated normalizes them to
     * the bounds of today before the first load.
     */
    val startDate: Calendar = Calendar.getInstance()
    val endDate: Calendar = Calendar.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_recognition_unknown,
            container,
            false
        )
        mBinding.setViewModel(viewModel)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        mBinding.swipeRefresh.isRefreshing = false

        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.adapter = mUnknownAdapter

        viewModel.recognitionsAlias.observe(viewLifecycleOwner,
            {
                // A non-empty key means the emission is a further page, so it is appended. A null
                // or empty key means a fresh load, so the list is replaced.
                if (viewModel.lastEvaluatedKey.isNullOrEmpty().not()) {
                    //more data load
                    if (it != null) {
                        mUnknownAdapter.items.addAll(it)
                    }
                    mUnknownAdapter.notifyDataSetChanged()
                } else {
                    // isEmpty is updated only on a fresh load, so an empty later page never hides
                    // rows already shown.
                    viewModel.isEmpty.set(it == null || it.isNullOrEmpty())
                    mUnknownAdapter.items.clear()
                    if (it != null) {
                        mUnknownAdapter.items.addAll(it)
                    }
                    mUnknownAdapter.notifyDataSetChanged()
                }

                firstLoad = false
                // Stops the refresh spinner after any emission, whether it appended or replaced.
                mBinding.swipeRefresh.isRefreshing = false

            })

        viewModel.calendarVisible.observe(viewLifecycleOwner, {
            if (it) {
                // LiveData replays its last value to new observers. Resetting the flag first keeps
                // the picker from reopening when the view is recreated.
                viewModel.calendarVisible.value = false

                val builder = MaterialDatePicker.Builder.dateRangePicker()
                    .setTheme(R.style.MaterialCalendarTheme)
                val calendar = Calendar.getInstance()
                val today = calendar.timeInMillis
                // DateValidatorPointBackward accepts only days up to now, so future days cannot be
                // chosen.
                val minDate = DateValidatorPointBackward.before(today)
                val constraintsBuilderRange = CalendarConstraints.Builder()
                    .setEnd(calendar.timeInMillis)
                constraintsBuilderRange
                    .setValidator(
                        CompositeDateValidator.allOf(listOf<CalendarConstraints.DateValidator>(minDate))
                    )
                builder.setCalendarConstraints(constraintsBuilderRange.build())
                val picker = builder.build()

                picker.show(parentFragmentManager, picker.toString())

                picker.addOnPositiveButtonClickListener { selection ->
                    LogFileUtils.logInfo("Date String = ${picker.headerText}:: Date epoch value = $selection")
                    val dateString = picker.headerText
                    val dateEpochValueStart = selection.first
                    val dateEpochValueEnd = selection.second
                    LogFileUtils.logInfo("Date String = $dateString::  Date epoch values::${dateEpochValueStart}:: to :: $dateEpochValueEnd")
                    val calendar = Calendar.getInstance()
                    // The picker reports days as UTC-midnight epoch millis, which are passed
                    // through DateUtils.utcDayToLocal. A missing end of the pair falls back to the
                    // current time.
                    startDate.timeInMillis = selection.first?.let { DateUtils.utcDayToLocal(it) } ?: calendar.timeInMillis
                    endDate.timeInMillis = selection.second?.let { DateUtils.utcDayToLocal(it) } ?: calendar.timeInMillis

                    // The range is widened to whole days before the span is measured: midnight of
                    // the first day to 23:59:59 of the last.
                    setStartOfDay()
                    setEndOfDay()

                    val diff = DateUtils.daysBetween(startDate.timeInMillis, endDate.timeInMillis)
                    // A span of exactly 90 days is accepted and 91 is rejected. A rejected range
                    // starts no load.
                    if (diff > 90) {
                        showDateRangeError("Please select date in 90 days range only")
                    } else {
                        updateDateLabel()
                        viewModel.lastEvaluatedKey = ""
                        viewModel.loadRecognitions(startDate.timeInMillis, endDate.timeInMillis)
                    }
                }
            }
        })

        mBinding.swipeRefresh.setOnRefreshListener(this)
        mBinding.recyclerView.addOnScrollListener(UnknownScrollListener(this))
        setStartOfDay()
        setEndOfDay()
        updateDateLabel()
        viewModel.lastEvaluatedKey = ""
        viewModel.loadRecognitions(startDate.timeInMillis, endDate.timeInMillis)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private var addVisitorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Reloads only when the activity returns RESULT_OK with a true "addSuccess" extra; a
            // cancel or false leaves the list as it is.
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val state = it.data?.getBooleanExtra("addSuccess", false)
                if(state == true) {
                    viewModel.lastEvaluatedKey = ""
                    viewModel.loadRecognitions(startDate.timeInMillis, endDate.timeInMillis)
                }
            }
        }
    /**
     * The tapped row's id travels as the "unknownTransactionId" extra, and the launcher above
     * handles the result.
     */
    override fun onUnknownClick(id: Int) {
        val context = requireContext()
        val intent = Intent(context, AddVisitorActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("unknownTransactionId", id)
        intent.putExtras(bundle)
        addVisitorLauncher.launch(intent)
    }

    override fun onRefresh() {
        // Posted to the main looper, so the spinner is switched on after this callback returns
        // rather than during the layout's own refresh handling.
        Handler(Looper.getMainLooper()).post {
            mBinding.swipeRefresh.isRefreshing = true
        }

        viewModel.lastEvaluatedKey = ""
        viewModel.loadRecognitions(startDate.timeInMillis, endDate.timeInMillis)

    }

    /**
     * Keeps endDate's calendar day and moves it to 23:59:59 of that day.
     */
    private fun setEndOfDay() {
        endDate.set(Calendar.HOUR_OF_DAY, 23)
        endDate.set(Calendar.MINUTE, 59)
        endDate.set(Calendar.SECOND, 59)
        endDate.set(Calendar.MILLISECOND, 59)
    }

    /**
     * Keeps startDate's calendar day and moves it to midnight.
     */
    private fun setStartOfDay() {
        startDate.set(Calendar.HOUR_OF_DAY, 0)
        startDate.set(Calendar.MINUTE, 0)
        startDate.set(Calendar.SECOND, 0)
        startDate.set(Calendar.MILLISECOND, 0)
    }

    private fun updateDateLabel() {
        // Both ends use the same pattern. When start and end fall on the same day, the strings
        // match and only one date is shown; otherwise the label reads "first - second".
        val first = DateUtils.formatDate("EEE, d, MMM yy", startDate.time)
        val second = DateUtils.formatDate("EEE, d, MMM yy", endDate.time)
        if (first == second) {
            viewModel.calendarClickHandler.secondary.set(first)
        } else {
            viewModel.calendarClickHandler.secondary.set("$first - $second")
        }
    }
}
