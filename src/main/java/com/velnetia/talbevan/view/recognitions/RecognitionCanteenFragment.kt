/*
 * Shows a paged list of canteen recognition logs for a chosen day range, with pull-to-refresh,
 * search and a date-range picker. loadLogs sends the start and end calendar times and the view
 * model's lastEvaluatedKey to the API and hands the results to consumers built around the view
 * model. The fragment observes two LiveData lists from the view model and appends to the adapter
 * or replaces its contents depending on that key. startCalendar and endCalendar are shared state:
 * the picker writes them, and updateDateLabel trims them to whole days and then starts a reload.
 * Registering on the event bus in onCreateView lets a CanteenRequestUpdate event start a reload
 * until onDestroyView removes the registration.
 */
package com.velnetia.talbevan.view.recognitions

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.velnetia.talbevan.R
import com.velnetia.talbevan.events.MessageEvent
import com.velnetia.talbevan.model.recognition.RecognitionCanteen
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.recognitions.RecognitionCanteenFragmentVM
import com.miguelcatalan.materialsearchview.MaterialSearchView
import app.recognition.binding.CanteenErrorConsumer
import app.recognition.binding.CanteenLoadErrorConsumer
import app.recognition.binding.CanteenLoadMoreConsumer
import app.recognition.binding.CanteenRefreshConsumer
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RecognitionCanteenFragmentBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.ui.recognition.CanteenScrollListener
import app.ui.recognition.CanteenSearchTextListener
import app.ui.recognition.CanteenSearchViewListener
import logging.LogFileUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AppUtils
import app.util.DateUtils
import java.util.Calendar

/**
 * Acts as the swipe-refresh listener, so the pull gesture calls onRefresh, and as the adapter's
 * click listener, so canteenAdapter can report clicks back here.
 */
@AndroidEntryPoint(Fragment::class)
class RecognitionCanteenFragment : Hilt_RecognitionCanteenFragment(),
    SwipeRefreshLayout.OnRefreshListener, CanteenRecognitionAdapter.CanteenClickListener {

    /**
     * Set in onCreateView, so onViewCreated, the observers and onRefresh must run after inflation.
     */
    lateinit var binding: RecognitionCanteenFragmentBinding
    val viewModel: RecognitionCanteenFragmentVM by viewModels()
    /**
     * Both list observers clear this flag after their first delivery, but nothing in this class
     * reads it.
     */
    var firstLoad = true

    /**
     * Looked up from the host activity in onViewCreated, so it is null before then, and it stays
     * null if the activity has no search_view.
     */
    private var searchView: MaterialSearchView? = null
    private var searchMenuItem: MenuItem? = null
    /**
     * Built lazily so requireContext is first called in onViewCreated, when the fragment is
     * attached.
     */
    val canteenAdapter by lazy { CanteenRecognitionAdapter(requireContext(), this) }

    var searchText: String = ""

    /**
     * The search item is attached to searchView only if onViewCreated has already found it. The
     * item is also kept so the first list observer can hide it when the list is empty.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.recognition_menu, menu)
        searchMenuItem = menu.findItem(R.id.action_search)
        searchView?.setMenuItem(searchMenuItem)
    }

    /**
     * Both calendars start at the current moment. The updateDateLabel(false) call at the end of
     * onViewCreated trims them to today's 00:00 and 23:59:59.999, so the first load covers the
     * current local day.
     */
    private val startCalendar: Calendar = Calendar.getInstance()
    private val endCalendar: Calendar = Calendar.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onCreateView runs again each time the view is recreated for the same fragment instance,
        // so the check stops a second register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_recognition_canteen,
            container,
            false
        )
        binding.setViewModel(viewModel)
        setHasOptionsMenu(true)
        return binding.root
    }

    /**
     * Unregistering here pairs with the registration in onCreateView, so events arriving after the
     * view is gone no longer reach loadLogs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent)
        binding.refreshLayout.isRefreshing = false
        binding.recognitionList.itemAnimator = DefaultItemAnimator()
        binding.recognitionList.setHasFixedSize(true)
        binding.recognitionList.adapter = canteenAdapter
        binding.refreshLayout.setOnRefreshListener(this)
        // The search view lives in the activity layout, not in this fragment's binding.
        searchView = activity?.findViewById(R.id.search_view)
        // The text, search-view and scroll listeners each receive this fragment and call back into
        // it from their own classes.
        searchView?.setOnQueryTextListener(CanteenSearchTextListener(this))
        searchView?.setOnSearchViewListener(CanteenSearchViewListener(this))
        binding.recognitionList.addOnScrollListener(CanteenScrollListener(this))
        // The branch depends on lastEvaluatedKey as it stands when the list arrives. If the key is
        // non-empty, the list is appended, so 10 shown plus 10 delivered gives 20. If it is empty,
        // the adapter is cleared and refilled, and the empty state and search icon are updated.
        viewModel.recognitionsAlias.observe(
            viewLifecycleOwner
        ) { canteenRecognitions: List<RecognitionCanteen>? ->
            if (!viewModel.lastEvaluatedKey.isNullOrEmpty()) {
                if (canteenRecognitions != null) {
                    canteenAdapter.items.addAll(canteenRecognitions)
                }
                canteenAdapter.notifyDataSetChanged()
            } else {
                // A null list and an empty list are both treated as empty.
                val isEmpty = canteenRecognitions == null || canteenRecognitions.isEmpty()
                viewModel.isEmpty.set(isEmpty)
                // The search action is hidden whenever there is nothing to search.
                searchMenuItem?.isVisible = !isEmpty
                canteenAdapter.items.clear()
                if (canteenRecognitions != null) {
                    canteenAdapter.items.addAll(canteenRecognitions)
                }
                canteenAdapter.notifyDataSetChanged()
            }
            firstLoad = false
            binding.refreshLayout.isRefreshing = false
        }

        // Follows the same append-or-replace rule as the first observer but leaves the search
        // item's visibility unchanged.
        viewModel.recognitionsCopyAlias.observe(viewLifecycleOwner)
        { canteenRecognitions: List<RecognitionCanteen>? ->
            if (!viewModel.lastEvaluatedKey.isNullOrEmpty()) {
                if (canteenRecognitions != null) {
                    canteenAdapter.items.addAll(canteenRecognitions)
                }
                canteenAdapter.notifyDataSetChanged()
            } else {
                val isEmpty = canteenRecognitions == null || canteenRecognitions.isEmpty()
                viewModel.isEmpty.set(isEmpty)
                canteenAdapter.items.clear()
                if (canteenRecognitions != null) {
                    canteenAdapter.items.addAll(canteenRecognitions)
                }
                canteenAdapter.notifyDataSetChanged()
            }
            firstLoad = false
            binding.refreshLayout.isRefreshing = false
            LogFileUtils.logWarning("" + canteenAdapter.itemCount)
        }

        viewModel.calendarVisible.observe(viewLifecycleOwner)
        {
            // Setting the value back to false first means a new observer receiving the cached true
            // value does not reopen the picker. The picker therefore opens once per request.
            if (it) {
                viewModel.calendarVisible.value = false;
                val materialDatePickerBuilder: MaterialDatePicker.Builder<Pair<Long, Long>> =
                    MaterialDatePicker.Builder.dateRangePicker()
                materialDatePickerBuilder.setTheme(R.style.MaterialCalendarTheme)
                val builder = Calendar.getInstance()
                val constraintsBuilder = CalendarConstraints.Builder()
                // The validator rejects days after the current moment, and the calendar's end is
                // set to now, so only days up to today can be picked.
                val pointForward: CalendarConstraints.DateValidator =
                    DateValidatorPointBackward.before(builder.timeInMillis)
                constraintsBuilder.setEnd(builder.timeInMillis)

                val validators: ArrayList<CalendarConstraints.DateValidator> = ArrayList()
                validators.add(pointForward)
                constraintsBuilder.setValidator(CompositeDateValidator.allOf(validators))

                val calendarConstraints = constraintsBuilder.build()

                materialDatePickerBuilder.setCalendarConstraints(calendarConstraints)

                val materialDatePicker: MaterialDatePicker<Pair<Long, Long>> = materialDatePickerBuilder.build()
                materialDatePicker.show(childFragmentManager, materialDatePicker.toString())
                materialDatePicker.addOnPositiveButtonClickListener(
                    MaterialPickerOnPositiveButtonClickListener { selection ->
                        LogFileUtils.logInfo("Date String = " + materialDatePicker.headerText + ":: Date epoch value = " + selection)
                        LogFileUtils.logInfo("Date String = " + materialDatePicker.headerText + ":: " +
                                " Date epoch values" + "::" + selection.first + ":: to :: " + selection.second)
                        val now = Calendar.getInstance()
                        // Picker values are UTC-midnight millis. A missing start falls back to now
                        // and a missing end falls back to the start, so a one-day pick compares a
                        // day with itself.
                        val start = selection.first ?: Calendar.getInstance().timeInMillis
                        val end = selection.second ?: start
                        val daysBetween = DateUtils.daysBetween(start, end)
                        // For example, 1 Jan to 15 Apr of a non-leap year is about 104 days apart.
                        // That exceeds 90, so only the error is shown, and the calendars and the
                        // list stay as they were.
                        if (daysBetween > 90) {
                            showDateRangeError("Please select date in 90 days range only")
                        } else {
                            // utcDayToLocal turns the picker's UTC day into local time, and
                            // updateDateLabel then fixes the time of day.
                            startCalendar.timeInMillis = selection.first?.let { DateUtils.utcDayToLocal(it) } ?: now.timeInMillis
                            endCalendar.timeInMillis = selection.second?.let { DateUtils.utcDayToLocal(it) } ?: now.timeInMillis
                            updateDateLabel(true)
                        }
                    })
            }
        }
        updateDateLabel(false)
    }

    /**
     * Sets the start to 00:00:00.000 and the end to 23:59:59.999 so the request covers whole days
     * inclusively. For example, a pick of 3 to 5 Mar becomes 3 Mar 00:00 to 5 Mar 23:59:59.999.
     * The label shows a range only when showRange is true and the two formatted days differ;
     * otherwise it shows the start day alone.
     */
    fun updateDateLabel(showRange: Boolean) {
        startCalendar[Calendar.HOUR_OF_DAY] = 0
        startCalendar[Calendar.MINUTE] = 0
        startCalendar[Calendar.SECOND] = 0
        startCalendar[Calendar.MILLISECOND] = 0

        endCalendar[Calendar.HOUR_OF_DAY] = 23
        endCalendar[Calendar.MINUTE] = 59
        endCalendar[Calendar.SECOND] = 59
        endCalendar[Calendar.MILLISECOND] = 999

        val startLabelString: String =
            DateUtils.formatDate("EEE, d, MMM yy", startCalendar.time)
        val endLabelString: String =
            DateUtils.formatDate("EEE, d, MMM yy", endCalendar.time)

        // If both calendars fall on the same day, the formatted strings match and a single date is
        // shown even when showRange is true.
        if (startLabelString != endLabelString && showRange) {
            viewModel.calendarClickHandler.secondary.set(
                "$startLabelString - $endLabelString"
            )
        } else viewModel.calendarClickHandler.secondary.set(startLabelString)
        // A new date range always drops the paging key and reloads the unfiltered list.
        viewModel.lastEvaluatedKey = ""
        loadLogs("")
    }


    /**
     * Delivered on the main thread because loadLogs sets view-model fields bound to the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent.CanteenRequestUpdate) {
        // Only the enum's second constant triggers a reload
        when (event.ordinal) {
            1 -> loadLogs("")
        }
    }

    override fun onRefresh() {
        // The swipe spinner is cleared in a posted task, and progressState shows loading instead.
        // Resetting the key makes the request fetch the first page again.
        Handler(Looper.getMainLooper()).post { binding.refreshLayout.isRefreshing = false }
        viewModel.lastEvaluatedKey = ""
        loadLogs("")
    }

    /**
     * A null or empty keyword calls getRecognitionsCanteenLogs through ServiceProvider, sorted by
     * "updatedOn". Any other keyword calls the view model's apiService search, sorted by
     * "createdOn". Both ask for 10 items from lastEvaluatedKey within the picked window, sent as
     * epoch-millis strings. The method returns true once a request is subscribed, and false when
     * offline, after posting a toast.
     */
    fun loadLogs(keyword: String? = ""): Boolean {
        if (keyword == null || keyword.isEmpty()) {
            val vm = viewModel
            val startTime = startCalendar.timeInMillis
            val endTime = endCalendar.timeInMillis
            if (AppUtils.isNetworkAvailable(vm.appContext)) {
                // Clearing disposes any request still in flight, so an older query's result cannot
                // land after the newer one. The composite stays usable after clear.
                vm.compositeDisposable?.clear()
                vm.progressState.visibility.set(View.VISIBLE)
                val disposable = CAApiService.ServiceProvider.getInstance(vm.appContext)
                    .getRecognitionsCanteenLogs(
                        startTime.toString(),
                        endTime.toString(),
                        vm.lastEvaluatedKey,
                        10,
                        "updatedOn"
                    )!!
                    .subscribeOn(AppUtils.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CanteenRefreshConsumer(vm), CanteenErrorConsumer(vm))
                // The composite is created on first use, so on the very first call the earlier
                // clear is skipped because the composite is still null.
                if (vm.compositeDisposable == null) {
                    vm.compositeDisposable = CompositeDisposable()
                }
                vm.compositeDisposable?.add(disposable)
                return true
            }
            val context = vm.appContext
            val message = context.getString(R.string.no_internet)
            // The toast is posted to the main looper so it is shown on the UI thread.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        } else {
            val vm = viewModel
            val startTime = startCalendar.timeInMillis
            val endTime = endCalendar.timeInMillis
            if (AppUtils.isNetworkAvailable(vm.appContext)) {
                vm.compositeDisposable?.clear()
                vm.progressState.visibility.set(View.VISIBLE)
                // The search path uses the load-more and load-error consumers, unlike the refresh
                // and error consumers used for the unfiltered list.
                val disposable = vm.apiService
                    .getRecognitionsCanteenLogsOnSearch(
                        startTime.toString(),
                        endTime.toString(),
                        keyword,
                        vm.lastEvaluatedKey,
                        10,
                        "createdOn"
                    )!!
                    .subscribeOn(AppUtils.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CanteenLoadMoreConsumer(vm), CanteenLoadErrorConsumer(vm))
                if (vm.compositeDisposable == null) {
                    vm.compositeDisposable = CompositeDisposable()
                }
                vm.compositeDisposable?.add(disposable)
                return true
            }
            val context = vm.appContext
            val message = context.getString(R.string.no_internet)
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
        return false
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
