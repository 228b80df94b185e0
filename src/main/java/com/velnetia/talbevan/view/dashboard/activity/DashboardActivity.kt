/*
 * Runs the main dashboard screen: it sets up the navigation drawer, the fragment navigation graph,
 * the back-press behavior, in-app update prompts and the profile header. Drawer clicks arrive
 * through the adapter callbacks or through EventBus, and all of them funnel into onDrawerEvent.
 * onDrawerEvent either moves between the dashboard and recognition fragments with explicit graph
 * actions or starts another activity. DashboardVM LiveData drives the header name, the photo and
 * the update mode, so its observers must be attached in onCreate before the data arrives. EventBus
 * registration in onCreate is paired with unregistration in onDestroy, and the shared
 * PreferenceStore singleton is created lazily wherever it is first needed.
 */
package com.velnetia.talbevan.view.dashboard.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.velnetia.talbevan.R
import com.velnetia.talbevan.base.CAttendanceAdminApplication
import com.velnetia.talbevan.common.InAppUpdate
import com.velnetia.talbevan.events.MessageEvent
import com.velnetia.talbevan.model.user.User
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.utils.widget.CircleImageView
import com.velnetia.talbevan.view.canteen.CanteenRequestActivity
import com.velnetia.talbevan.view.dashboard.DrawerModel
import com.velnetia.talbevan.view.dashboard.NavigationAdapter
import com.velnetia.talbevan.view.dashboard.NavigationDrawerDecoration
import com.velnetia.talbevan.view.dashboard.SoftwareLicensesActivity
import com.velnetia.talbevan.view.device.DeviceListActivity
import com.velnetia.talbevan.view.employees.EmployeesActivity
import com.velnetia.talbevan.view.leave.ApplyLeaveActivity
import com.velnetia.talbevan.view.leave.LeaveRequestsActivity
import com.velnetia.talbevan.view.login.activity.SignInActivity
import com.velnetia.talbevan.view.profile.activity.ChangePasswordActivity
import com.velnetia.talbevan.view.profile.activity.ProfileActivity
import com.velnetia.talbevan.viewmodel.dashboard.DashboardVM
import app.databinding.DashboardBinding as ActivityDashboardBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import nav.DashboardNav
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pokercc.android.expandablerecyclerview.ExpandableRecyclerView
import pokercc.android.expandablerecyclerview.a_2
import preferences.PreferenceStore
import state.DrawerState
import app.util.AppUtils

class DashboardActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener,
    NavigationAdapter.NavigationListener {
    companion object {
        /**
         * NEW_TASK lets callers without an activity context, such as an application context, start
         * the screen; CLEAR_TOP reuses an existing instance and drops any activities stacked above
         * it.
         */
        fun start(context: Context) {
            val intent = Intent(context, DashboardActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    private lateinit var dataBinding: ActivityDashboardBinding
    /**
     * Counts presses within the double-back exit window; it only ever holds 0 or 1, and the
     * delayed runnable resets it.
     */
    private var backPressCount: Int = 0
    private val viewModel by viewModels<DashboardVM>()
    /**
     * Created on first use, which may be the update observer, onResume or onDestroy; onDestroy
     * touches it only when an install listener exists.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }

    /**
     * Only forwards to the superclass; the activity's own launchers are handled through the
     * Activity Result API properties at the end of the class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Unregistering here balances the register call in onCreate, so the bus stops delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this)
        // The install listener is held by InAppUpdate rather than by this activity, and it is
        // unregistered only if one was set.
        val installStateListener = InAppUpdate.updateListener
        if (installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener)
        }
        super.onDestroy()
    }

    private fun closeDrawerIfOpen() {
        if (dataBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            dataBinding.drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    /**
     * NavigationView menu items only close the drawer; real navigation comes through the
     * expandable list callbacks. Returning true marks the selection as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        dataBinding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    override fun onChildClicked(subChildItem: DrawerModel.DrawerModelSubItem) {
        // The flag is set before dispatching, so it is already true when the employee recognition
        // screen is reached.
        if (subChildItem.subType == DrawerModel.EventType.RECOGNITIONS_EMPLOYEE){
            DrawerState.recognitionEmployeeSelected = true
        }
        onDrawerEvent(subChildItem.subType)
    }

    /**
     * Back presses are resolved in priority order: an open drawer is closed first, then an open
     * search view, then a recognition fragment returns to the dashboard, and only after that does
     * the double-press exit logic run.
     */
    override fun onBackPressed() {
        val navController = DashboardNav.findNavController(this)
        if (dataBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            dataBinding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            if (dataBinding.searchView.isSearchOpen) {
                dataBinding.searchView.closeSearch()
            } else {
                if (navController.currentDestination?.id == R.id.recognition_employee_fragment) {
                    viewModel.title.set(resources.getString(R.string.employees))
                    // popUpTo the dashboard inclusive removes the old dashboard entry along with
                    // the recognition fragment, so the back stack keeps a single dashboard.
                    navController.navigate(
                        R.id.action_recognition_employee_fragment_to_dashboard_fragment, null,
                        NavOptions.Builder().setPopUpTo(R.id.dashboard_fragment, true).build()
                    )

                } else if (navController.currentDestination?.id == R.id.recognition_unknown_fragment) {
                    viewModel.title.set(resources.getString(R.string.employees))
                    navController.navigate(
                        R.id.action_recognition_unknown_fragment_to_dashboard_fragment, null,
                        NavOptions.Builder().setPopUpTo(R.id.dashboard_fragment, true).build()
                    )
                } else if (navController.currentDestination?.id == R.id.recognition_visitor_fragment) {
                    viewModel.title.set(resources.getString(R.string.employees))
                    navController.navigate(
                        R.id.action_recognition_visitor_fragment_to_dashboard_fragment, null,
                        NavOptions.Builder().setPopUpTo(R.id.dashboard_fragment, true).build()
                    )
                } else {
                    // Trace: the first press sets the count to 1, shows the toast and schedules a
                    // reset 1500 ms later. A second press within that window finds the count at 1,
                    // cancels the reset and exits. A press after 1.5 s finds the count back at 0
                    // and starts over.
                    if (backPressCount == 0) {
                        backPressCount++
                        Toast.makeText(
                            getApplicationContext(),
                            "Press again to exit the application",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Removing any pending reset before posting keeps only one timer alive, so
                        // the window is always measured from the latest press.
                        handler.removeCallbacks(runnable)
                        handler.postDelayed(runnable, 1500)
                    } else {
                        // The reset is cancelled so it cannot run against an activity that is
                        // finishing.
                        handler.removeCallbacks(runnable)
                        super.onBackPressed()
                    }
                }
            }
        }

    }

    /**
     * These are declared after onBackPressed, but Kotlin initializes properties at construction,
     * so both exist before any back press can happen.
     */
    private val handler = Handler(Looper.getMainLooper())
    // Resets the double back press window
    private val runnable: Runnable = Runnable { backPressCount = 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before any observer or view lookup below, because they all read
        // dataBinding.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        dataBinding.setVm(viewModel)
        // IMMEDIATE and FLEXIBALE each start their own InAppUpdate flow, and any other value is
        // ignored. onResume repeats this check with the resume variants.
        viewModel.appUpdate.observe(this){
            if(it == DashboardVM.AppUpdate.IMMEDIATE)
            {
                InAppUpdate.setImmediateUpdate(appUpdateManager,this)
            }
            else if( it == DashboardVM.AppUpdate.FLEXIBALE){
               InAppUpdate.setFlexibleUpdate(appUpdateManager,this)
            }

        }
        // Each new first name updates the header label and also rebuilds the drawer menu into the
        // adapter's shared item list. LiveData delivers only once the activity is started, after
        // onCreate has attached the adapter. Any failed cast or lookup is caught and printed
        // instead of crashing the screen.
        viewModel.firstName.observe(this) {
            val view : View = dataBinding.navView.getHeaderView(0)
            val textView: TextView = view.findViewById<View>(R.id.tv_name) as TextView
            textView.text = it
                   try {
                val view: View = dataBinding.navView.getHeaderView(0)
                var expandableRecyclerView : ExpandableRecyclerView = view.findViewById<View>(R.id.recycler_view) as ExpandableRecyclerView
                val navigationAdapter = expandableRecyclerView.adapter as NavigationAdapter
                NavigationAdapter.drawerItemList = DrawerModel.buildMenu(navigationAdapter.mContext)
                navigationAdapter.notifyDataSetChanged();
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
        // The profile photo in the drawer header follows the view model's image URL each time it
        // changes.
        viewModel.imageUrl.observe(this) {
            val view : View = dataBinding.navView.getHeaderView(0)
            val circleImageView : CircleImageView = view.findViewById<View>(R.id.civ_profile_pic) as CircleImageView
             loadImage(circleImageView, it)
        }
        // Registration comes after the binding exists, because handlers such as onDrawerEvent
        // touch dataBinding right away.
        EventBus.getDefault().register(this)
        title = ""
        setSupportActionBar(dataBinding.toolbar)
        // Canteen operators start on the canteen recognition fragment, and everyone else starts on
        // the dashboard. The graph is inflated and given its start destination before setGraph,
        // because the start destination cannot be chosen after the graph is set.
        val isCanteenOperator = User.isCanteenUser(this)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.dashboard_fragment_container) as NavHostFragment
        val graph = navHostFragment.navController.navInflater.inflate(R.navigation.dashboard_nav_graph)
            if (isCanteenOperator){
                graph.setStartDestination(R.id.recognition_canteen_fragment)
            }
            else{
                graph.setStartDestination(R.id.dashboard_fragment)
            }
            navHostFragment.navController.setGraph(graph,null)

        val toggle = ActionBarDrawerToggle(
            this,
            dataBinding.drawerLayout,
            dataBinding.toolbar, R.string.open_drawer, R.string.close_drawer
        )
        // The toggle must be registered as a drawer listener so that its hamburger icon follows
        // drawer slides; syncState then matches the icon to the current open or closed state.
        dataBinding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        dataBinding.navView.setNavigationItemSelectedListener(this)
        val view: View = dataBinding.navView.getHeaderView(0)
        val appVersion: TextView = view.findViewById<View>(R.id.app_version) as TextView
        appVersion.text = "App Version: 1.3.8 (68)"
        // The drawer list is a header view, not a menu, so it needs its own adapter, animator,
        // decoration and vertical layout manager. The adapter receives this activity as its
        // listener, so clicks come back through onGroupClicked and onChildClicked.
        val expandableRecyclerView = view.findViewById<View>(R.id.recycler_view) as  ExpandableRecyclerView
        expandableRecyclerView.setAdapter(NavigationAdapter(this,this))
        expandableRecyclerView.setItemAnimator(a_2(expandableRecyclerView, true))
        expandableRecyclerView.addItemDecoration(NavigationDrawerDecoration())
        expandableRecyclerView.setLayoutManager(
            LinearLayoutManager(
                expandableRecyclerView.getContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        // On Android 13 (TIRAMISU) and later, notifications need the POST_NOTIFICATIONS runtime
        // permission. It is requested only when not yet granted, and earlier versions skip the
        // request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }
        }

        val vm = viewModel
        // The app version check runs only when a network is available. The request runs on
        // AppUtils' scheduler, its result is delivered on the main thread to handleAppVersion, and
        // errors are only printed.
        if (AppUtils.isNetworkAvailable(vm.appContext)) {
            val versionRequest = CAApiService.ServiceProvider.getInstance(vm.appContext).getAppVersion()
            versionRequest!!.subscribeOn(AppUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ vm.handleAppVersion(it) }, { it.printStackTrace() })
        }

        val context = viewModel.appContext
        // Shared preference store, created once
        if (PreferenceStore.instance == null) {
            // Double-checked locking: the second null test inside the lock stops two threads from
            // both creating the shared store.
            synchronized(PreferenceStore::class.java) {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(context)
                }
            }
        }
        // The elvis fallback builds a fresh, unshared store only if the singleton is still null at
        // this point.
        val preferenceStore = PreferenceStore.instance ?: PreferenceStore(context)
        // TextUtils.isEmpty is true for both null and empty strings, so messaging is enabled
        // whenever no device token has been stored yet.
        if (TextUtils.isEmpty(
                preferenceStore.getString("device_token")
            ) ) {
            CAttendanceAdminApplication.instance2.enableMessaging()
        }
        // Canteen users never request filter data, which matches the canteen start destination
        // chosen above.
        if (!User.isCanteenUser(this))
          viewModel.requestForFilterData()
    }

    /**
     * Receives profile events on the main thread. Only EVENT_UPDATE_PROFILE does any work: it
     * reloads the profile for the stored email and hands the result to handleProfile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent.ProfileUpdate) {
        when (event) {
            MessageEvent.ProfileUpdate.EVENT_UPDATE_PROFILE -> {
                val vm = viewModel
                val context = vm.appContext
                if (PreferenceStore.instance == null) {
                    synchronized(PreferenceStore::class.java) {
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = PreferenceStore(context)
                        }
                    }
                }
                val email = (PreferenceStore.instance ?: PreferenceStore(context)).getString("email")
                val profile = CAApiService.ServiceProvider.getInstance(vm.appContext).getProfile(email, "1")
                val application = CAttendanceAdminApplication.instance2
                // The application's appComponent field doubles as a lazily set scheduler holder;
                // it defaults to the IO scheduler the first time it is found null, and it is cast
                // to Scheduler for subscribeOn.
                if (application.appComponent == null) {
                    application.appComponent = Schedulers.io()
                }
                val scheduler = application.appComponent
                profile!!.subscribeOn(scheduler as Scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ vm.handleProfile(it) }, { it.printStackTrace() })
            }
            else -> {

            }
        }
    }

    /**
     * Called directly from the adapter callbacks and also delivered by EventBus on the main
     * thread. The three recognition cases share one pattern: close the drawer, set the title, then
     * navigate with the graph action that matches the current destination. When the current
     * destination already is the target, or is not listed, only the title and the drawer change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDrawerEvent(event: DrawerModel.EventType) {
        when (event) {
            DrawerModel.EventType.RECOGNITIONS_EMPLOYEE -> {
                closeDrawerIfOpen()
                viewModel.title.set(resources.getString(R.string.employees))
                val navController = DashboardNav.findNavController(this)
                when (navController.currentDestination?.id) {
                    R.id.dashboard_fragment -> {
                        navController.navigate(
                            R.id.action_dashboard_fragment_to_recognition_employee_fragment,
                            Bundle(),
                            null
                        )
                    }
                    R.id.recognition_unknown_fragment -> {
                        navController.navigate(
                            R.id.action_recognition_unknown_fragment_to_recognition_employee_fragment,
                            Bundle(),
                            null
                        )
                    }
                    R.id.recognition_visitor_fragment -> {
                        navController.navigate(
                            R.id.action_recognition_visitor_fragment_to_recognition_employee_fragment,
                            Bundle(),
                            null
                        )
                    }
                    else -> {}
                }
            }
            DrawerModel.EventType.RECOGNITIONS_UNKNOWN -> {
                closeDrawerIfOpen()
                viewModel.title.set(resources.getString(R.string.unknowns))
                val navController = DashboardNav.findNavController(this)
                when (navController.currentDestination?.id) {
                    R.id.dashboard_fragment -> {
                        navController.navigate(
                            R.id.action_dashboard_fragment_to_recognition_unknown_fragment,
                            Bundle(),
                            null
                        )
                    }
                    R.id.recognition_employee_fragment -> {
                        navController.navigate(
                            R.id.action_recognition_employee_fragment_to_recognition_unknown_fragment,
                            Bundle(),
                            null
                        )
                    }
                    R.id.recognition_visitor_fragment -> {
                        navController.navigate(
                            R.id.action_recognition_visitor_fragment_to_recognition_unknown_fragment,
                            Bundle(),
                            null
                        )
                    }
                    else -> {}
                }
            }
            DrawerModel.EventType.RECOGNITIONS_VISITOR -> {
                closeDrawerIfOpen()
                viewModel.title.set(resources.getString(R.string.visitors))
                val navController = DashboardNav.findNavController(this)
                when (navController.currentDestination?.id) {
                    R.id.dashboard_fragment -> {
                        navController.navigate(
                            R.id.action_dashboard_fragment_to_recognition_visitor_fragment,
                            Bundle(),
                            null
                        )
                    }
                    R.id.recognition_employee_fragment -> {
                        navController.navigate(
                            R.id.action_recognition_employee_fragment_to_recognition_visitor_fragment,
                            Bundle(),
                            null
                        )
                    }
                    R.id.recognition_unknown_fragment -> {
                        navController.navigate(
                            R.id.action_recognition_unknown_fragment_to_recognition_visitor_fragment,
                            Bundle(),
                            null
                        )
                    }
                    else -> {}
                }
            }
            // Leaving a recognition fragment uses popUpTo the dashboard inclusive so that no
            // duplicate dashboard entry remains. From any other destination, popBackStack returns
            // to the existing dashboard entry, and a dashboard already showing is left as it is.
            // The title and drawer are updated after navigation in every case.
            DrawerModel.EventType.DASHBOARD -> {
                val navController = DashboardNav.findNavController(this)
                when (navController.currentDestination?.id) {
                    R.id.recognition_employee_fragment -> {
                        navController.navigate(
                            R.id.action_recognition_employee_fragment_to_dashboard_fragment, null,
                            NavOptions.Builder().setPopUpTo(R.id.dashboard_fragment, true).build()
                        )
                    }
                    R.id.recognition_unknown_fragment -> {
                        navController.navigate(
                            R.id.action_recognition_unknown_fragment_to_dashboard_fragment, null,
                            NavOptions.Builder().setPopUpTo(R.id.dashboard_fragment, true).build()
                        )
                    }
                    R.id.recognition_visitor_fragment -> {
                        navController.navigate(
                            R.id.action_recognition_visitor_fragment_to_dashboard_fragment, null,
                            NavOptions.Builder().setPopUpTo(R.id.dashboard_fragment, true).build()
                        )
                    }
                    R.id.dashboard_fragment -> {}
                    else -> {
                        navController.popBackStack(R.id.dashboard_fragment, false)
                    }
                }
                viewModel.title.set(resources.getString(R.string.dashboard))
                closeDrawerIfOpen()
            }
            // The remaining entries open separate activities on top of this one and leave the
            // drawer state unchanged.
            DrawerModel.EventType.EMPLOYEES -> {
                startActivity(Intent(this@DashboardActivity, EmployeesActivity::class.java))
            }
            DrawerModel.EventType.DEVICES -> {
                startActivity(Intent(this@DashboardActivity, DeviceListActivity::class.java))
            }
            DrawerModel.EventType.CANTEEN_REQUESTS->{
                startActivity(Intent(this@DashboardActivity, CanteenRequestActivity::class.java))
            }
            DrawerModel.EventType.PROFILE -> {
                startActivity(Intent(this@DashboardActivity, ProfileActivity::class.java))
            }
            DrawerModel.EventType.UPDATE_PASSWORD -> {
                startActivity(Intent(this@DashboardActivity, ChangePasswordActivity::class.java))
            }

            DrawerModel.EventType.LOGOUT -> {
                // The same double-checked singleton setup as in onCreate, here with the activity
                // as the context.
                if (PreferenceStore.instance == null) {
                    synchronized(PreferenceStore::class.java) {
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = PreferenceStore(this)
                        }
                    }
                }
                (PreferenceStore.instance ?: PreferenceStore(this)).clear()
                // Stored preferences are cleared before sign-in starts. CLEAR_TASK together with
                // NEW_TASK wipes the whole task, so back cannot return to the dashboard, and
                // finish ends this instance as well.
                val intent = Intent(this@DashboardActivity, SignInActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            }

            DrawerModel.EventType.SOFTWARE_LICENSE -> {
                startActivity(
                    Intent(
                        this@DashboardActivity,
                        SoftwareLicensesActivity::class.java
                    )
                )
            }
            DrawerModel.EventType.LEAVE ->{
                // Both permissions default to true when there is no logged-in user or the user has
                // no feature set. Example: leaves false and applyLeave true opens
                // ApplyLeaveActivity; leaves true opens the requests list whatever applyLeave is;
                // both false does nothing.
                var loginUser = User.getLoginUser(this)
                var canViewLeaves = true
                var canApplyLeave = true
                if ( loginUser != null){
                    val featuree = loginUser.userFeatures
                    if (featuree != null)
                    {
                        canViewLeaves = featuree.leaves
                        canApplyLeave = featuree.applyLeave
                    }
                }

                if (canViewLeaves){
                    startActivity(
                        Intent(
                            this@DashboardActivity,
                            LeaveRequestsActivity::class.java
                        )
                    )
                }else if (canApplyLeave){
                    applyLeaveLauncher.launch(Intent(this,ApplyLeaveActivity::class.java))
                }

            }
            else -> {
                // Unhandled event types only close the drawer.
                closeDrawerIfOpen()
            }
        }
    }

    /**
     * Group rows dispatch their event type through the same path that child rows use.
     */
    override fun onGroupClicked(listItem: DrawerModel) {
        onDrawerEvent(listItem.eventType)

    }
    /**
     * When the app comes back to the foreground, the resume variant of the current update mode
     * runs. A null value, meaning no version result has arrived yet, skips both branches.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.appUpdate.value == DashboardVM.AppUpdate.IMMEDIATE)
        {
            InAppUpdate.setImmediateUpdateOnResume(appUpdateManager,this)
        }
        else if( viewModel.appUpdate.value == DashboardVM.AppUpdate.FLEXIBALE){
            InAppUpdate.setFlexibleUpdateOnResume(appUpdateManager,this)
        }
    }

    /**
     * Activity Result launchers must be registered before the activity reaches STARTED, and
     * property initializers run at construction, so registering here satisfies that rule.
     */
    var applyLeaveLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

    }

    /**
     * The permission request's outcome is received here, and its result callback is empty.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {

    }

}
