/*
 * Wraps the list of companies returned in a company response.
 */
package com.velnetia.talbevan.model.company

data class CompanyResponseModel(val companys:List<Company>) {
}
