/*
 * Builds the navigation drawer's menu entries for the logged-in user, each a DrawerModel with an
 * event type and, for the recognitions group, a list of sub-entries. buildMenu first obtains the
 * shared PreferenceStore, then picks between a short canteen-user menu and a full menu filtered by
 * the user's feature flags, and finally appends the profile, password, licence and logout entries
 * common to both.
 */
package com.velnetia.talbevan.view.dashboard

import android.content.Context
import androidx.annotation.Keep
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.user.User
import preferences.PreferenceStore

@Keep
data class  DrawerModel(var title: String? = "",
                        var eventType: EventType,
                        var subItemList: List<DrawerModelSubItem> ? = null){
    enum class EventType {DASHBOARD,
        EMPLOYEES,
        PROFILE,
        RECOGNITION,
        RECOGNITIONS_EMPLOYEE,
        RECOGNITIONS_UNKNOWN,
        RECOGNITIONS_VISITOR,
        RECOGNITIONS_CANTEEN,
        DEVICES,
        CANTEEN_REQUESTS,
        LEAVE,
        UPDATE_PASSWORD,
        SOFTWARE_LICENSE,
        LOGOUT}

    /**
     * One child row under a group entry, identified by its own EventType.
     */
    data class DrawerModelSubItem(var title: String? ,
                                  var subType: EventType)

    companion object {

       fun buildMenu(context: Context): List<DrawerModel> {
            // Same double-checked lazy creation of the shared PreferenceStore as in
            // DashBoardModel.buildItems.
            if (PreferenceStore.instance == null) {
                synchronized(PreferenceStore::class.java) {
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore(context)
                    }
                }
            }
            val preference = PreferenceStore.instance ?: PreferenceStore(context)
            val list = ArrayList<DrawerModel>()
            val subItemsEmployee = ArrayList<DrawerModelSubItem>()
            val loginUser = User.getLoginUser(context)
            // A missing login user or missing features both leave userFeatures null, and every
            // feature flag below then defaults to true, so the entry is shown.
            val userFeatures = loginUser?.userFeatures
            val isCanteenUser = User.isCanteenUser(context)

           // Canteen users get only a Recognitions group with a single Canteen child plus Canteen
           // requests; dashboard, employee, device and leave entries are never added for them.
           if (isCanteenUser) {
               subItemsEmployee.add(DrawerModelSubItem(context.getString(R.string.canteen), EventType.RECOGNITIONS_CANTEEN))
               list.add(DrawerModel(context.getString(R.string.recognitions), EventType.RECOGNITION, subItemsEmployee))
               list.add(DrawerModel(context.getString(R.string.canteen_request), EventType.CANTEEN_REQUESTS))
          } else {
               list.add(DrawerModel(context.getString(R.string.dashboard),EventType.DASHBOARD))
              val showRecognitions = userFeatures?.recognitions ?: true
              if (showRecognitions){
                  subItemsEmployee.add(DrawerModelSubItem(context.getString(R.string.employees),EventType.RECOGNITIONS_EMPLOYEE))
              }
              val showUnkowns = userFeatures?.unknowns ?: true
              if(showUnkowns){
                  subItemsEmployee.add(DrawerModelSubItem(context.getString(R.string.unknowns),EventType.RECOGNITIONS_UNKNOWN))
              }
              val showVisitors = userFeatures?.visitors ?: true
              if(showVisitors){
                  subItemsEmployee.add(DrawerModelSubItem(context.getString(R.string.visitors),EventType.RECOGNITIONS_VISITOR))
              }

              // The Recognitions group is added only if it has at least one child; e.g.
              // recognitions=false, unknowns=false, visitors=true yields a group holding just
              // Visitors.
              if(showRecognitions ||showUnkowns || showVisitors){
                  list.add(DrawerModel(context.getString(R.string.recognitions),EventType.RECOGNITION,subItemsEmployee))
              }


              val showAddEmployee = userFeatures?.employeeList ?: true
              if(showAddEmployee){
                  list.add(DrawerModel(context.getString(R.string.employees),EventType.EMPLOYEES))
              }

              val showAddDevice = userFeatures?.devices ?: true
              if(showAddDevice){
                  list.add(DrawerModel(context.getString(R.string.devices),EventType.DEVICES))
              }
              val showLeaves = userFeatures?.leaves ?: true
              val showApplyLeaves = userFeatures?.applyLeave ?: true
              // Leave needs a user flag (leaves or applyLeave) and leave enabled in preferences;
              // without either, the entry is hidden.
              if(showLeaves || showApplyLeaves){
                  if(preference.isLeaveEnabled){
                      list.add(DrawerModel(context.getString(R.string.leave),EventType.LEAVE))
                  }

              }

          }

            list.add(DrawerModel(context.getString(R.string.profile),EventType.PROFILE))

            val pswdFeature = userFeatures?.changePassword ?: true
            // An "ad_user" preference set to true hides Update password whatever the
            // changePassword flag says; this check also runs for canteen users.
            val adminUserDisableUpdatePswd = preference.getBoolean("ad_user")
            if(!adminUserDisableUpdatePswd) {
                if(pswdFeature){
                    list.add(DrawerModel(context.getString(R.string.update_password),EventType.UPDATE_PASSWORD))
                }

            }
           // Software licenses and Logout always close the list, so every menu ends with these two
           // entries.
           list.add(DrawerModel(context.getString(R.string.software_licenses),EventType.SOFTWARE_LICENSE))
              list.add(DrawerModel(context.getString(R.string.logout),EventType.LOGOUT))
            return list
        }

    }


}
