/*
 * Maps a version-check response to an update mode on DashboardVM: with a Success status, a
 * mandatory version sets IMMEDIATE and any other version sets FLEXIBALE, while any other status
 * leaves appUpdate unchanged.
 */
package com.velnetia.talbevan.viewmodel.dashboard

import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.appversion.AppVersion
import io.reactivex.rxjava3.functions.Consumer

class AppVersionConsumer<T>(private val viewModel: DashboardVM) :
    Consumer<T> {
    override fun accept(o: T) {
        val model = o as ResponseModel<*>
        try {
            if (model.status.responseStatus == "Success") {
                val appVersion = model.response as AppVersion?
                val boolean = appVersion?.mandatory ?: false
                viewModel.appUpdate.value =
                    if (boolean) DashboardVM.AppUpdate.IMMEDIATE else DashboardVM.AppUpdate.FLEXIBALE
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
