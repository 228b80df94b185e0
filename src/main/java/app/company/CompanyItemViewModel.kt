package app.company

import com.velnetia.talbevan.model.company.Company

/**
 * A company row of a filter list (item_company_filter).
 */
class CompanyItemViewModel(@JvmField val company: Company)
