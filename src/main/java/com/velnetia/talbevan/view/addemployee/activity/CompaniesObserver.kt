/*
 * Stores each emitted company list on the activity, then rebuilds the company autocomplete from
 * that list.
 */
package com.velnetia.talbevan.view.addemployee.activity

import com.velnetia.talbevan.model.company.Company

internal class CompaniesObserver(private val activity: AddEmployeeActivity) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        activity.companies = p1 as ArrayList<Company>
        activity.setupCompanyAutocomplete()
    }
}
