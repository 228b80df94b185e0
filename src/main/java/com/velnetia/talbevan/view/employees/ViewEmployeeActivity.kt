/*
 * Shows one employee passed in through the launching intent. It binds that employee to the view
 * model, loads a profile picture with Picasso, then, when a network is available, asks the server
 * for fresh details through an RxJava call whose consumers write back into the view model.
 * Observers on the view model's employee, loading and failure data react to those updates. The
 * options menu offers either activate or deactivate according to the employee's active flag.
 * Picking that item builds a confirmation dialog, whose binding and dialog are stored in fields.
 */
package com.velnetia.talbevan.view.employees

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import callbacks.ViewEmployeeErrorConsumer
import app.employees.callbacks.ViewEmployeeResponseConsumer
import app.ui.clicks.ActionClickListener
import app.ui.clicks.MultiClickListener
import com.velnetia.talbevan.R
import com.velnetia.talbevan.base.CAttendanceAdminApplication
import com.velnetia.talbevan.model.employee.Employee
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.employees.ViewEmployeeVM
import com.squareup.picasso.Picasso
import app.databinding.LeaveConfirmationBaseBinding
import app.databinding.ViewEmployeeBindingBase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import ui.listeners.ViewClickListener
import observers.EmployeeObserver
import observers.FailureObserver
import observers.LoadingObserver
import preferences.PreferenceStore
import android.text.TextUtils
import app.employees.ui.InjectableViewEmployeeActivity
import app.employees.ui.UpdateStatusClickListener
import app.util.AppUtils
import app.util.DateUtils

/**
 * Activity to show details of a particular employee.
 */
class ViewEmployeeActivity : InjectableViewEmployeeActivity() {
    /**
     * Assigned in onCreate by setContentView, so loadEmployeeImage and any other binding access
     * must run only after that point.
     */
    lateinit var mBinding: ViewEmployeeBindingBase

    /**
     * The viewModels delegate creates the model lazily and scopes it to this activity, so it
     * survives configuration changes.
     */
    val viewModel: ViewEmployeeVM by viewModels()

    /**
     * Null when the intent carries no "Employee" extra; then no image is loaded, no fetch runs,
     * and the menu treats the employee as inactive.
     */
    var employee: Employee? = null

    /**
     * Replaced each time the status dialog is built, so it always refers to the most recently
     * opened dialog.
     */
    @JvmField var statusDialogBinding: LeaveConfirmationBaseBinding? = null

    @JvmField var alertDialog: AlertDialog? = null

    /**
     * A non-empty URL is loaded with the default icon as placeholder and error image, while an
     * empty URL loads a null path.
     */
    fun loadEmployeeImage(imageUrl: String) {
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.get().load(imageUrl).placeholder(R.drawable.ic_default_icon).error(
                R.drawable.ic_default_icon
            ).into(mBinding.mImageProfile)
        } else {
            // Picasso starts no request for a null path and just shows the placeholder, so the
            // default icon appears.
            Picasso.get().load(null as String?).placeholder(R.drawable.ic_default_icon).error(R.drawable.ic_default_icon).into(
                mBinding.mImageProfile
            )
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before every other use of mBinding, which is lateinit and throws if read
        // earlier.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_view_employee)
        mBinding.setVm(viewModel)

        title = resources.getString(R.string.view_employee)

        setSupportActionBar(mBinding.mToolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeButtonEnabled(true)

        employee = intent.getParcelableExtra<Employee>("Employee")
        employee?.let { employee ->
            // Binding the employee from intent to the view model.
            viewModel.updateEmployeeDetails(employee)
            // Checking the employee S3 image details.
            val imageDetails = employee.s3BucketImage
            val imageUrls = employee.s3BucketImageUrls
            // The single s3BucketImage wins; the list is used only when that is null. For example,
            // with no single image and urls [a, b], a's URL loads; with neither, "" loads and the
            // default icon shows.
            if (imageDetails == null && imageUrls != null && imageUrls.isNotEmpty()) {
                loadEmployeeImage(imageUrls[0].imageUrl ?: "")
            } else {
                loadEmployeeImage(employee.s3BucketImage?.imageUrl?: "")
            }
            // The menu may already have been prepared while employee was still null, so this
            // reruns onPrepareOptionsMenu to pick activate or deactivate.
            invalidateOptionsMenu()
        }

        viewModel.employee.observe(this, EmployeeObserver(this, 2))
        viewModel.loading.observe(this, LoadingObserver(this, 1))
        viewModel.failure.observe(this, FailureObserver(this, 2))

        employee?.let { emp ->
            val empId = emp.id
            if (AppUtils.isNetworkAvailable(this)) {
                // Fetch the employee details from the server.
                val vm = viewModel
                // The progress indicator is shown before the request so the user sees loading
                // while it runs.
                vm.progress.visibility.set(View.VISIBLE)
                val employeeDetail = CAApiService.ServiceProvider.getInstance(vm.context).getEmployeeDetail(empId, 2)
                val application = CAttendanceAdminApplication.instance2
                // Lazily stores the IO scheduler in the shared application field, which is then
                // cast to Scheduler below.
                if (application.appComponent == null) {
                    application.appComponent = Schedulers.io()
                }
                // The request runs on that scheduler, and results are delivered on the main thread
                // to consumers that update the view model. The !! throws if getEmployeeDetail
                // returns null.
                val disposable = employeeDetail!!
                    .subscribeOn(application.appComponent as Scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ViewEmployeeResponseConsumer(vm), ViewEmployeeErrorConsumer(vm))
                CompositeDisposable().add(disposable)
            } else {
                val message = getString(R.string.no_internet)
                // Posted to the main looper so the toast shows on the UI thread.
                Handler(Looper.getMainLooper()).post(
                    Runnable { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
                )
            }
        }

        // Double-checked creation of the shared PreferenceStore: the second null test inside the
        // lock stops two threads from both creating one.
        if (PreferenceStore.instance == null) {
            synchronized(PreferenceStore::class.java) {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(this)
                }
            }
        }
        val preferenceStore = PreferenceStore.instance ?: PreferenceStore(this)
        // Show the profile item buttons if the current user is an admin.
        if (preferenceStore.isAdmin) {
            mBinding.mProfileItemB.container.visibility = View.VISIBLE
            mBinding.mProfileItemA.container.visibility = View.VISIBLE
        }

        mBinding.mButtonAction.setOnClickListener(ViewClickListener(this, 3))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_view_employee_details, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home closes the screen. Both status items open the same dialog and report the event handled
     * even when employee is null.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.action_activate, R.id.action_deactivate -> {
                employee?.let { employee ->
                    val isEmpActive = employee.active
                    // An active value of true gives the deactivate title and message; false or
                    // null gives the activate ones.
                    val header = if (isEmpActive == true) {
                        getString(R.string.deactivate_employee)
                    } else {
                        getString(R.string.activate_employee)
                    }
                    val message = if (isEmpActive == true) {
                        getString(R.string.do_you_want_to_deactivate_employee)
                    } else {
                        getString(R.string.do_you_want_to_activate_employee)
                    }
                    val builder = AlertDialog.Builder(
                        this, R.style.AlertDialogTheme
                    )
                    val alert = builder.create()
                    val inflater = LayoutInflater.from(alert.context)
                    // Inflated with no parent because the root view is handed to the dialog
                    // through setView below.
                    val binding = DataBindingUtil.inflate<LeaveConfirmationBaseBinding>(
                        inflater,
                        R.layout.update_employee_status_confirmation_dlg,
                        null,
                        false
                    )
                    binding.cancelButton.setOnClickListener(
                        ActionClickListener(
                            alert, 4
                        )
                    )
                    binding.submitButton.setOnClickListener(
                        UpdateStatusClickListener(binding, this, alert)
                    )
                    binding.formLayout.setOnClickListener(MultiClickListener(this, 4))
                    binding.titleText.text = header
                    // For example, an empId of E12 gives the message text, two spaces, then
                    // "E12?"; a null empId leaves just the message and "?".
                    binding.confirmationMessage.text = "$message  ${employee.empId?: ""}?"
                    // Deactivating prefills the date of leaving with today's date as dd/MM/yyyy.
                    // Activating hides both the date and the remarks fields.
                    if (isEmpActive == true) {
                        val currentDate = DateUtils.formatDate("dd/MM/yyyy", Calendar.getInstance().time)
                        binding.dateOfLeavingInput.setText(currentDate)
                    } else {
                        binding.dateOfLeavingLayout.visibility = View.GONE
                        binding.remarksLayout.visibility = View.GONE
                    }
                    statusDialogBinding = binding
                    // With both flags off, neither the back key nor a touch outside closes the
                    // dialog, so only its buttons dismiss it.
                    alert.setCancelable(false)
                    alert.setCanceledOnTouchOutside(false)
                    statusDialogBinding?.let {
                        alert.setView(it.root)
                    }
                    alertDialog = alert
                    alert.show()
                }
                return true
            }
            else -> {}
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // A null employee or a non-true active flag shows activate. Items missing from the menu
        // are skipped by the safe calls.
        if (employee?.active == true) {
            menu.findItem(R.id.action_activate)?.isVisible = false
            menu.findItem(R.id.action_deactivate)?.isVisible = true
        } else {
            menu.findItem(R.id.action_activate)?.isVisible = true
            menu.findItem(R.id.action_deactivate)?.isVisible = false
        }
        return super.onPrepareOptionsMenu(menu)
    }

    companion object
}
