/*
 * Holds the filter sheet's state for data binding: one ObservableBoolean per tab, live lists for
 * the tab contents, and the count flag for the buttons.
 */
package com.velnetia.talbevan.viewmodel.dashboard.filter

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velnetia.talbevan.model.company.Company
import com.velnetia.talbevan.model.department.Department
import com.velnetia.talbevan.model.location.Location
import com.velnetia.talbevan.model.shiftplan.Shift
import javax.inject.Inject
import preferences.PreferenceStore

/**
 * The dashboard filter sheet: which tab is shown, the four lists and the sheet's state (count: 0
 * after Reset, 1 after Clear all or while open, 2 after Apply; Apply is enabled above 0).
 */
class FilterFragmentVM @Inject constructor(val context: Application) : ViewModel() {
    @JvmField
    val showAll = ObservableBoolean(true)

    @JvmField
    val showCompany = ObservableBoolean(false)

    @JvmField
    val showDepartment = ObservableBoolean(false)

    @JvmField
    val showLocation = ObservableBoolean(false)

    /** The shift tab belongs to plans with shift plans. */
    @JvmField
    val showShift = ObservableBoolean(PreferenceStore.getInstance(context).isFeatureEnabled())

    @JvmField
    val locations = MutableLiveData<List<Location>?>()

    @JvmField
    val companies = MutableLiveData<List<Company>?>()

    @JvmField
    val departments = MutableLiveData<List<Department>?>()

    @JvmField
    val shifts = MutableLiveData<List<Shift>?>()

    /**
     * Starts at 1, the open-sheet state, so Apply is enabled right away.
     */
    @JvmField
    val count = MutableLiveData(1)
}
