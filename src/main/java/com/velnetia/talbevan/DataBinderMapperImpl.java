/*
 * Maps inflated layout views to their Android data binding classes and back. A static table turns
 * each R.layout id into a local number from 1 to 67. getDataBinder uses that number to pick a
 * switch block, checks the root view's tag against the expected "layout/<name>_0" string, and
 * builds the matching binding from the given component and view. getLayoutId runs the reverse path
 * from a tag string to the R.layout id, and convertBrIdToString names a BR variable id through a
 * second table. Adding a layout means keeping its constant, its layoutIds entry, its switch case
 * and its InnerLayoutIdLookup key in step.
 */
package com.velnetia.talbevan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di.CaptureUtils;

import com.velnetia.talbevan.databinding.ActivityAddEmployeeBindingImpl;
import com.velnetia.talbevan.databinding.ActivityChangePasswordBindingImpl;
import com.velnetia.talbevan.databinding.ActivityEmployeesBindingImpl;
import com.velnetia.talbevan.databinding.ActivityProfileBindingImpl;
import com.velnetia.talbevan.databinding.BottomsheetFilterDashboardBindingImpl;
import com.velnetia.talbevan.databinding.BottomsheetFilterEmployeeBindingImpl;
import com.velnetia.talbevan.databinding.BottomsheetForgotPasswordBindingImpl;
import com.velnetia.talbevan.databinding.BottomsheetResetPasswordLinkBindingImpl;
import com.velnetia.talbevan.databinding.ItemDashboardBindingImpl;
import com.velnetia.talbevan.databinding.ItemEmployeeBindingImpl;
import com.velnetia.talbevan.databinding.LayoutCalendarHeaderBindingImpl;
import com.velnetia.talbevan.databinding.LayoutCommonHeaderBindingImpl;
import com.velnetia.talbevan.databinding.LayoutHeaderLeaveRequestBindingImpl;

import app.databinding.DocumentItemBinding;
import app.databinding.CanteenRequestDetailBindingImpl;
import app.databinding.RecognitionCanteenFragmentBindingImpl;
import app.databinding.ShiftItemBindingImpl;
import app.databinding.DeviceDetailsBindingImpl;
import app.databinding.RecognitionEmployeeBindingImpl;
import app.databinding.StatusItemBindingImpl;
import app.databinding.CopyrightBindingImpl;
import app.databinding.ApplyLeaveFragmentBinding;
import app.databinding.ViewEmployeeFragmentBinding;
import app.databinding.RecognitionUnknownFragmentBinding2;
import app.databinding.CheckableItemBinding2;
import app.databinding.ProfileFieldBinding;
import app.databinding.RecognitionListBinding;
import app.databinding.LeaveDetailBinding;
import app.databinding.RecognitionVisitorBinding;
import app.databinding.LeaveRequestItemBindingImpl;
import app.databinding.RecognitionEmployeeBindingImpl2;
import app.databinding.RecognitionEmpItemBindingImpl;
import app.databinding.LocationItemBinding;
import app.databinding.DashboardBinding2;
import app.databinding.LayoutProgressBaseBinding;
import app.databinding.RecognitionVisitorBinding2;
import app.databinding.CanteenRequestItemBinding;
import app.databinding.MealItemBinding;
import app.databinding.DeviceListBinding2;
import app.databinding.ProgressBinding;
import app.databinding.ImagePickerBinding;
import app.databinding.CheckedItemBinding2;
import app.databinding.TitleBinding;
import app.databinding.EmployeeProfileBinding;
import app.databinding.ImagePreviewBinding;
import app.databinding.CanteenRequestFilterBinding;
import app.databinding.CompanyItemBinding;
import app.databinding.ArrowItemBinding;
import app.databinding.LeaveConfirmationBindingImpl;
import app.databinding.LeaveRequestsBindingImpl;
import app.databinding.ProfileCardBindingImpl;
import app.databinding.DepartmentItemBindingImpl;
import app.databinding.RecognitionItemBinding2;
import app.databinding.SelectDeviceFragmentBinding;
import app.databinding.OtpConfirmationFragmentBinding;
import app.databinding.DesignationCheckedItemBinding;
import app.databinding.VisitorProfileItemBinding;
import app.databinding.SignInBinding;
import app.databinding.CheckedDeviceItemBinding;
import app.databinding.CameraFragmentBinding;
import app.databinding.DashboardCardBinding;
import app.databinding.SoftwareLicenseFragmentBinding;
import app.databinding.DeviceItemBinding;
import app.databinding.AddVisitorBindingImpl;
import bindings.FragmentDashboardBinding;
import bindings.SplashBinding;
import bindings.SelectDeviceItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All four public methods are final overrides of DataBinderMapper. The class keeps no instance
 * fields, so every instance reads the same static tables, which are filled once when the class
 * loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 67 with no gaps and follow the alphabetical order of the layout
   * names. They start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must stay
   * free to mean a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYADDEMPLOYEE = 1;
  private static final int LAYOUT_ACTIVITYADDVISITOR = 2;
  private static final int LAYOUT_ACTIVITYAPPLYLEAVE = 3;
  private static final int LAYOUT_ACTIVITYCANTEENREQUEST = 4;
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 5;
  private static final int LAYOUT_ACTIVITYDASHBOARD = 6;
  private static final int LAYOUT_ACTIVITYDEVICELIST = 7;
  private static final int LAYOUT_ACTIVITYEMPLOYEES = 8;
  private static final int LAYOUT_ACTIVITYIMAGEVIEW = 9;
  private static final int LAYOUT_ACTIVITYLEAVEREQUESTS = 10;
  private static final int LAYOUT_ACTIVITYPROFILE = 11;
  private static final int LAYOUT_ACTIVITYSELECTDEVICE = 12;
  private static final int LAYOUT_ACTIVITYSIGNIN = 13;
  private static final int LAYOUT_ACTIVITYSOFTWARELICENSE = 14;
  private static final int LAYOUT_ACTIVITYSPLASH = 15;
  private static final int LAYOUT_ACTIVITYVIEWCANTEENREQUESTDETAIL = 16;
  private static final int LAYOUT_ACTIVITYVIEWDEVICEDETAIL = 17;
  private static final int LAYOUT_ACTIVITYVIEWEMPLOYEE = 18;
  private static final int LAYOUT_ACTIVITYVIEWLEAVEDETAIL = 19;
  private static final int LAYOUT_ACTIVITYVIEWRECOGNITIONEMPLOYEE = 20;
  private static final int LAYOUT_ACTIVITYVIEWRECOGNITIONVISITOR = 21;
  /**
   * Numbers 22 through 28 cover the seven bottomsheet_ layouts; they all fall in the first
   * dispatch block.
   */
  private static final int LAYOUT_BOTTOMSHEETDOCUMENTPICKER = 22;
  private static final int LAYOUT_BOTTOMSHEETFILTERCANTEENREQUEST = 23;
  private static final int LAYOUT_BOTTOMSHEETFILTERDASHBOARD = 24;
  private static final int LAYOUT_BOTTOMSHEETFILTEREMPLOYEE = 25;
  private static final int LAYOUT_BOTTOMSHEETFORGOTPASSWORD = 26;
  private static final int LAYOUT_BOTTOMSHEETOTPCONFIRMATION = 27;
  private static final int LAYOUT_BOTTOMSHEETRESETPASSWORDLINK = 28;
  /**
   * Numbers 29 through 34 are the fragment_ layouts, also handled by the first switch.
   */
  private static final int LAYOUT_FRAGMENTCAMERA = 29;
  private static final int LAYOUT_FRAGMENTDASHBOARD = 30;
  private static final int LAYOUT_FRAGMENTRECOGNITIONCANTEEN = 31;
  private static final int LAYOUT_FRAGMENTRECOGNITIONEMPLOYEE = 32;
  private static final int LAYOUT_FRAGMENTRECOGNITIONUNKNOWN = 33;
  private static final int LAYOUT_FRAGMENTRECOGNITIONVISITOR = 34;
  /**
   * Numbers 35 to 60 are the item_ layouts, and this range straddles the block boundary: 35 to 50
   * go through the first switch and 51 to 60 through the second.
   */
  private static final int LAYOUT_ITEMCANTEENEMPLOYEE = 35;
  private static final int LAYOUT_ITEMCANTEENREQUEST = 36;
  private static final int LAYOUT_ITEMCANTEENREQUESTFILTER = 37;
  private static final int LAYOUT_ITEMCOMPANYFILTER = 38;
  private static final int LAYOUT_ITEMDASHBOARD = 39;
  private static final int LAYOUT_ITEMDEPARTMENTFILTER = 40;
  private static final int LAYOUT_ITEMDESIGNATIONFILTER = 41;
  private static final int LAYOUT_ITEMDEVICEFILTER = 42;
  private static final int LAYOUT_ITEMDEVICELIST = 43;
  private static final int LAYOUT_ITEMDOCUMENTPREVIEW = 44;
  private static final int LAYOUT_ITEMEMPLOYEE = 45;
  private static final int LAYOUT_ITEMEMPLOYEESTATUSFILTER = 46;
  private static final int LAYOUT_ITEMIMAGEAVAILABILITYFILTER = 47;
  private static final int LAYOUT_ITEMLEAVEREQUEST = 48;
  private static final int LAYOUT_ITEMLOCATIONFILTER = 49;
  /**
   * 50 is the last number the first switch handles, since (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_ITEMMEALITEM = 50;
  /**
   * 51 is the first number of the second block of 50: (51 - 1) / 50 is 1, so this constant and
   * every one after it is dispatched by the second switch.
   */
  private static final int LAYOUT_ITEMNAVIGATION = 51;
  private static final int LAYOUT_ITEMNAVIGATIONHEADER = 52;
  private static final int LAYOUT_ITEMRECOGNITIONCANTEEN = 53;
  private static final int LAYOUT_ITEMRECOGNITIONEMPLOYEE = 54;
  private static final int LAYOUT_ITEMRECOGNITIONUNKNOWN = 55;
  private static final int LAYOUT_ITEMRECOGNITIONVISITOR = 56;
  private static final int LAYOUT_ITEMSELECTDEVICE = 57;
  private static final int LAYOUT_ITEMSHIFTPLANFILTER = 58;
  private static final int LAYOUT_ITEMSOFTWARELICENSE = 59;
  private static final int LAYOUT_ITEMVIEWPROFILE = 60;
  /**
   * Numbers 61 to 65 are the layout_ headers and progress layouts, all in the second block.
   */
  private static final int LAYOUT_LAYOUTCALENDARHEADER = 61;
  private static final int LAYOUT_LAYOUTCOMMONHEADER = 62;
  private static final int LAYOUT_LAYOUTHEADERLEAVEREQUEST = 63;
  private static final int LAYOUT_LAYOUTPROGRESSBASE = 64;
  private static final int LAYOUT_LAYOUTPROGRESSSMALL = 65;
  private static final int LAYOUT_NAVHEADERDASHBOARD = 66;
  /**
   * 67 is the highest local number, and both layoutIds and InnerLayoutIdLookup are created with
   * capacity 67 to match it.
   */
  private static final int LAYOUT_UPDATEEMPLOYEESTATUSCONFIRMATIONDLG = 67;

  /**
   * Keyed by R.layout resource id, with the local number as the value. SparseIntArray keeps its
   * keys sorted and finds them by binary search, and a lookup of an absent id yields 0 instead of
   * throwing, which getDataBinder relies on.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(67);

  static {
    // Each put pairs one layout resource with its constant. A layout left out here is never bound
    // by this mapper even if it has a case below, because getDataBinder stops as soon as the
    // lookup yields 0.
    layoutIds.put(R.layout.activity_add_employee, LAYOUT_ACTIVITYADDEMPLOYEE);
    layoutIds.put(R.layout.activity_add_visitor, LAYOUT_ACTIVITYADDVISITOR);
    layoutIds.put(R.layout.activity_apply_leave, LAYOUT_ACTIVITYAPPLYLEAVE);
    layoutIds.put(R.layout.activity_canteen_request, LAYOUT_ACTIVITYCANTEENREQUEST);
    layoutIds.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    layoutIds.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    layoutIds.put(R.layout.activity_device_list, LAYOUT_ACTIVITYDEVICELIST);
    layoutIds.put(R.layout.activity_employees, LAYOUT_ACTIVITYEMPLOYEES);
    layoutIds.put(R.layout.activity_image_view, LAYOUT_ACTIVITYIMAGEVIEW);
    layoutIds.put(R.layout.activity_leave_requests, LAYOUT_ACTIVITYLEAVEREQUESTS);
    layoutIds.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    layoutIds.put(R.layout.activity_select_device, LAYOUT_ACTIVITYSELECTDEVICE);
    layoutIds.put(R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    layoutIds.put(R.layout.activity_software_license, LAYOUT_ACTIVITYSOFTWARELICENSE);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.activity_view_canteen_request_detail, LAYOUT_ACTIVITYVIEWCANTEENREQUESTDETAIL);
    layoutIds.put(R.layout.activity_view_device_detail, LAYOUT_ACTIVITYVIEWDEVICEDETAIL);
    layoutIds.put(R.layout.activity_view_employee, LAYOUT_ACTIVITYVIEWEMPLOYEE);
    layoutIds.put(R.layout.activity_view_leave_detail, LAYOUT_ACTIVITYVIEWLEAVEDETAIL);
    layoutIds.put(R.layout.activity_view_recognition_employee, LAYOUT_ACTIVITYVIEWRECOGNITIONEMPLOYEE);
    layoutIds.put(R.layout.activity_view_recognition_visitor, LAYOUT_ACTIVITYVIEWRECOGNITIONVISITOR);
    layoutIds.put(R.layout.bottomsheet_document_picker, LAYOUT_BOTTOMSHEETDOCUMENTPICKER);
    layoutIds.put(R.layout.bottomsheet_filter_canteen_request, LAYOUT_BOTTOMSHEETFILTERCANTEENREQUEST);
    layoutIds.put(R.layout.bottomsheet_filter_dashboard, LAYOUT_BOTTOMSHEETFILTERDASHBOARD);
    layoutIds.put(R.layout.bottomsheet_filter_employee, LAYOUT_BOTTOMSHEETFILTEREMPLOYEE);
    layoutIds.put(R.layout.bottomsheet_forgot_password, LAYOUT_BOTTOMSHEETFORGOTPASSWORD);
    layoutIds.put(R.layout.bottomsheet_otp_confirmation, LAYOUT_BOTTOMSHEETOTPCONFIRMATION);
    layoutIds.put(R.layout.bottomsheet_reset_password_link, LAYOUT_BOTTOMSHEETRESETPASSWORDLINK);
    layoutIds.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    layoutIds.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    layoutIds.put(R.layout.fragment_recognition_canteen, LAYOUT_FRAGMENTRECOGNITIONCANTEEN);
    layoutIds.put(R.layout.fragment_recognition_employee, LAYOUT_FRAGMENTRECOGNITIONEMPLOYEE);
    layoutIds.put(R.layout.fragment_recognition_unknown, LAYOUT_FRAGMENTRECOGNITIONUNKNOWN);
    layoutIds.put(R.layout.fragment_recognition_visitor, LAYOUT_FRAGMENTRECOGNITIONVISITOR);
    // The item_ entries start here; the first sixteen of them take numbers 35 to 50 and the rest
    // take 51 to 60.
    layoutIds.put(R.layout.item_canteen_employee, LAYOUT_ITEMCANTEENEMPLOYEE);
    layoutIds.put(R.layout.item_canteen_request, LAYOUT_ITEMCANTEENREQUEST);
    layoutIds.put(R.layout.item_canteen_request_filter, LAYOUT_ITEMCANTEENREQUESTFILTER);
    layoutIds.put(R.layout.item_company_filter, LAYOUT_ITEMCOMPANYFILTER);
    layoutIds.put(R.layout.item_dashboard, LAYOUT_ITEMDASHBOARD);
    layoutIds.put(R.layout.item_department_filter, LAYOUT_ITEMDEPARTMENTFILTER);
    layoutIds.put(R.layout.item_designation_filter, LAYOUT_ITEMDESIGNATIONFILTER);
    layoutIds.put(R.layout.item_device_filter, LAYOUT_ITEMDEVICEFILTER);
    layoutIds.put(R.layout.item_device_list, LAYOUT_ITEMDEVICELIST);
    layoutIds.put(R.layout.item_document_preview, LAYOUT_ITEMDOCUMENTPREVIEW);
    layoutIds.put(R.layout.item_employee, LAYOUT_ITEMEMPLOYEE);
    layoutIds.put(R.layout.item_employee_status_filter, LAYOUT_ITEMEMPLOYEESTATUSFILTER);
    layoutIds.put(R.layout.item_image_availability_filter, LAYOUT_ITEMIMAGEAVAILABILITYFILTER);
    layoutIds.put(R.layout.item_leave_request, LAYOUT_ITEMLEAVEREQUEST);
    layoutIds.put(R.layout.item_location_filter, LAYOUT_ITEMLOCATIONFILTER);
    layoutIds.put(R.layout.item_meal_item, LAYOUT_ITEMMEALITEM);
    layoutIds.put(R.layout.item_navigation, LAYOUT_ITEMNAVIGATION);
    layoutIds.put(R.layout.item_navigation_header, LAYOUT_ITEMNAVIGATIONHEADER);
    layoutIds.put(R.layout.item_recognition_canteen, LAYOUT_ITEMRECOGNITIONCANTEEN);
    layoutIds.put(R.layout.item_recognition_employee, LAYOUT_ITEMRECOGNITIONEMPLOYEE);
    layoutIds.put(R.layout.item_recognition_unknown, LAYOUT_ITEMRECOGNITIONUNKNOWN);
    layoutIds.put(R.layout.item_recognition_visitor, LAYOUT_ITEMRECOGNITIONVISITOR);
    layoutIds.put(R.layout.item_select_device, LAYOUT_ITEMSELECTDEVICE);
    layoutIds.put(R.layout.item_shift_plan_filter, LAYOUT_ITEMSHIFTPLANFILTER);
    layoutIds.put(R.layout.item_software_license, LAYOUT_ITEMSOFTWARELICENSE);
    layoutIds.put(R.layout.item_view_profile, LAYOUT_ITEMVIEWPROFILE);
    layoutIds.put(R.layout.layout_calendar_header, LAYOUT_LAYOUTCALENDARHEADER);
    layoutIds.put(R.layout.layout_common_header, LAYOUT_LAYOUTCOMMONHEADER);
    layoutIds.put(R.layout.layout_header_leave_request, LAYOUT_LAYOUTHEADERLEAVEREQUEST);
    layoutIds.put(R.layout.layout_progress_base, LAYOUT_LAYOUTPROGRESSBASE);
    layoutIds.put(R.layout.layout_progress_small, LAYOUT_LAYOUTPROGRESSSMALL);
    layoutIds.put(R.layout.nav_header_dashboard, LAYOUT_NAVHEADERDASHBOARD);
    // This is the last of the 67 pairs, one for each constant above.
    layoutIds.put(R.layout.update_employee_status_confirmation_dlg, LAYOUT_UPDATEEMPLOYEESTATUSCONFIRMATIONDLG);
  }

  /**
   * Lists the other mappers this one depends on: a single instance of the androidx base adapters
   * mapper, so the data binding runtime also consults that mapper's layouts and BR ids.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added, and a fresh list and mapper instance are created
    // on every call.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binds one inflated root view in five steps. It translates layoutId to a local number and
   * returns null when the layout is not in layoutIds. It then requires a non-null tag and picks
   * the switch block from the number. Finally it either constructs the binding for a matching tag
   * or throws IllegalArgumentException naming the layout and the tag it received.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.item_navigation yields 51, and any resource id missing from the table
    // yields 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A value of zero means no entry here covers the layout. The method then skips to return null
    // without reading the view, so views of such layouts need no tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. It is compared as an Object through
      // String.equals, so a tag of any type other than String never matches and ends in its case's
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here with a plain RuntimeException before any
        // switch runs. This is a different exception type from the IllegalArgumentException used
        // for a wrong tag.
        throw new RuntimeException("view must have a tag");
      }
      // Layout ids are dispatched in blocks of 50
      if((localizedLayoutId - 1) / 50 == 0) {
        ViewDataBinding binding = null;
        // Every case follows one pattern. It compares the tag with the exact string for its
        // layout, returns a new binding built from the component and the view on a match, and
        // throws otherwise. No case falls through, because each path returns or throws.
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYADDEMPLOYEE: {
            // The expected tag is "layout/", then the layout name, then "_0". The same strings are
            // the keys of InnerLayoutIdLookup, so a tag that passes here also resolves in
            // getLayoutId.
            if ("layout/activity_add_employee_0".equals(tag)) {
              return new ActivityAddEmployeeBindingImpl(bindingComponent, view);
            }
            // The message is built by CaptureUtils.concatObject from the fixed text and the tag
            // object that was received. A tag mismatch on a recognized layout is thrown, never
            // turned into null.
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_add_employee is invalid. Received: ", tag));
          }
          // The binding classes come from three packages: com.velnetia.talbevan.databinding,
          // app.databinding and bindings. This case uses AddVisitorBindingImpl from
          // app.databinding.
          case  LAYOUT_ACTIVITYADDVISITOR: {
            if ("layout/activity_add_visitor_0".equals(tag)) {
              return new AddVisitorBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_add_visitor is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYAPPLYLEAVE: {
            if ("layout/activity_apply_leave_0".equals(tag)) {
              return new ApplyLeaveFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_apply_leave is invalid. Received: ", tag));
          }
          // A layout's binding class need not share its name. activity_canteen_request is bound by
          // RecognitionListBinding, and any caller that casts the result must cast to that class.
          case  LAYOUT_ACTIVITYCANTEENREQUEST: {
            if ("layout/activity_canteen_request_0".equals(tag)) {
              return new RecognitionListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_canteen_request is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
            if ("layout/activity_change_password_0".equals(tag)) {
              return new ActivityChangePasswordBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_change_password is invalid. Received: ", tag));
          }
          // activity_dashboard is bound by DashboardBinding2, while fragment_dashboard at number
          // 30 uses FragmentDashboardBinding from the bindings package.
          case  LAYOUT_ACTIVITYDASHBOARD: {
            if ("layout/activity_dashboard_0".equals(tag)) {
              return new DashboardBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_dashboard is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYDEVICELIST: {
            if ("layout/activity_device_list_0".equals(tag)) {
              return new DeviceListBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_device_list is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYEMPLOYEES: {
            if ("layout/activity_employees_0".equals(tag)) {
              return new ActivityEmployeesBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_employees is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYIMAGEVIEW: {
            if ("layout/activity_image_view_0".equals(tag)) {
              return new ImagePreviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_image_view is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYLEAVEREQUESTS: {
            if ("layout/activity_leave_requests_0".equals(tag)) {
              return new LeaveRequestsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_leave_requests is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYPROFILE: {
            if ("layout/activity_profile_0".equals(tag)) {
              return new ActivityProfileBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_profile is invalid. Received: ", tag));
          }
          // activity_select_device is bound by SelectDeviceFragmentBinding, while
          // item_select_device at number 57 uses SelectDeviceItemBinding from the bindings
          // package.
          case  LAYOUT_ACTIVITYSELECTDEVICE: {
            if ("layout/activity_select_device_0".equals(tag)) {
              return new SelectDeviceFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_select_device is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYSIGNIN: {
            if ("layout/activity_sign_in_0".equals(tag)) {
              return new SignInBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_sign_in is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYSOFTWARELICENSE: {
            if ("layout/activity_software_license_0".equals(tag)) {
              return new SoftwareLicenseFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_software_license is invalid. Received: ", tag));
          }
          // SplashBinding comes from the bindings package, as do FragmentDashboardBinding and
          // SelectDeviceItemBinding further down.
          case  LAYOUT_ACTIVITYSPLASH: {
            if ("layout/activity_splash_0".equals(tag)) {
              return new SplashBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_splash is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYVIEWCANTEENREQUESTDETAIL: {
            if ("layout/activity_view_canteen_request_detail_0".equals(tag)) {
              return new CanteenRequestDetailBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_view_canteen_request_detail is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYVIEWDEVICEDETAIL: {
            if ("layout/activity_view_device_detail_0".equals(tag)) {
              return new DeviceDetailsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_view_device_detail is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYVIEWEMPLOYEE: {
            if ("layout/activity_view_employee_0".equals(tag)) {
              return new ViewEmployeeFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_view_employee is invalid. Received: ", tag));
          }
          case  LAYOUT_ACTIVITYVIEWLEAVEDETAIL: {
            if ("layout/activity_view_leave_detail_0".equals(tag)) {
              return new LeaveDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_view_leave_detail is invalid. Received: ", tag));
          }
          // The two employee recognition layouts use separate classes: this activity gets
          // RecognitionEmployeeBindingImpl2, and fragment_recognition_employee at number 32 gets
          // RecognitionEmployeeBindingImpl.
          case  LAYOUT_ACTIVITYVIEWRECOGNITIONEMPLOYEE: {
            if ("layout/activity_view_recognition_employee_0".equals(tag)) {
              return new RecognitionEmployeeBindingImpl2(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_view_recognition_employee is invalid. Received: ", tag));
          }
          // In the same way, this activity layout is bound by RecognitionVisitorBinding2, and
          // fragment_recognition_visitor at number 34 by RecognitionVisitorBinding.
          case  LAYOUT_ACTIVITYVIEWRECOGNITIONVISITOR: {
            if ("layout/activity_view_recognition_visitor_0".equals(tag)) {
              return new RecognitionVisitorBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for activity_view_recognition_visitor is invalid. Received: ", tag));
          }
          // bottomsheet_document_picker is bound by ImagePickerBinding, while
          // item_document_preview at number 44 uses DocumentItemBinding.
          case  LAYOUT_BOTTOMSHEETDOCUMENTPICKER: {
            if ("layout/bottomsheet_document_picker_0".equals(tag)) {
              return new ImagePickerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for bottomsheet_document_picker is invalid. Received: ", tag));
          }
          case  LAYOUT_BOTTOMSHEETFILTERCANTEENREQUEST: {
            if ("layout/bottomsheet_filter_canteen_request_0".equals(tag)) {
              return new CanteenRequestFilterBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for bottomsheet_filter_canteen_request is invalid. Received: ", tag));
          }
          case  LAYOUT_BOTTOMSHEETFILTERDASHBOARD: {
            if ("layout/bottomsheet_filter_dashboard_0".equals(tag)) {
              return new BottomsheetFilterDashboardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for bottomsheet_filter_dashboard is invalid. Received: ", tag));
          }
          case  LAYOUT_BOTTOMSHEETFILTEREMPLOYEE: {
            if ("layout/bottomsheet_filter_employee_0".equals(tag)) {
              return new BottomsheetFilterEmployeeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for bottomsheet_filter_employee is invalid. Received: ", tag));
          }
          case  LAYOUT_BOTTOMSHEETFORGOTPASSWORD: {
            if ("layout/bottomsheet_forgot_password_0".equals(tag)) {
              return new BottomsheetForgotPasswordBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for bottomsheet_forgot_password is invalid. Received: ", tag));
          }
          case  LAYOUT_BOTTOMSHEETOTPCONFIRMATION: {
            if ("layout/bottomsheet_otp_confirmation_0".equals(tag)) {
              return new OtpConfirmationFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for bottomsheet_otp_confirmation is invalid. Received: ", tag));
          }
          case  LAYOUT_BOTTOMSHEETRESETPASSWORDLINK: {
            if ("layout/bottomsheet_reset_password_link_0".equals(tag)) {
              return new BottomsheetResetPasswordLinkBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for bottomsheet_reset_password_link is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTCAMERA: {
            if ("layout/fragment_camera_0".equals(tag)) {
              return new CameraFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for fragment_camera is invalid. Received: ", tag));
          }
          // This is the only first-block case that constructs a class from the bindings package.
          case  LAYOUT_FRAGMENTDASHBOARD: {
            if ("layout/fragment_dashboard_0".equals(tag)) {
              return new FragmentDashboardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for fragment_dashboard is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTRECOGNITIONCANTEEN: {
            if ("layout/fragment_recognition_canteen_0".equals(tag)) {
              return new RecognitionCanteenFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for fragment_recognition_canteen is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTRECOGNITIONEMPLOYEE: {
            if ("layout/fragment_recognition_employee_0".equals(tag)) {
              return new RecognitionEmployeeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for fragment_recognition_employee is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTRECOGNITIONUNKNOWN: {
            if ("layout/fragment_recognition_unknown_0".equals(tag)) {
              return new RecognitionUnknownFragmentBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for fragment_recognition_unknown is invalid. Received: ", tag));
          }
          case  LAYOUT_FRAGMENTRECOGNITIONVISITOR: {
            if ("layout/fragment_recognition_visitor_0".equals(tag)) {
              return new RecognitionVisitorBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for fragment_recognition_visitor is invalid. Received: ", tag));
          }
          // item_canteen_employee is bound by RecognitionEmpItemBindingImpl, so code that reads
          // items of this layout must cast to that class.
          case  LAYOUT_ITEMCANTEENEMPLOYEE: {
            if ("layout/item_canteen_employee_0".equals(tag)) {
              return new RecognitionEmpItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_canteen_employee is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMCANTEENREQUEST: {
            if ("layout/item_canteen_request_0".equals(tag)) {
              return new CanteenRequestItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_canteen_request is invalid. Received: ", tag));
          }
          // The filter item layouts each have their own class. Here it is CheckedItemBinding2, and
          // item_image_availability_filter at number 47 uses CheckableItemBinding2.
          case  LAYOUT_ITEMCANTEENREQUESTFILTER: {
            if ("layout/item_canteen_request_filter_0".equals(tag)) {
              return new CheckedItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_canteen_request_filter is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMCOMPANYFILTER: {
            if ("layout/item_company_filter_0".equals(tag)) {
              return new CompanyItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_company_filter is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMDASHBOARD: {
            if ("layout/item_dashboard_0".equals(tag)) {
              return new ItemDashboardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_dashboard is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMDEPARTMENTFILTER: {
            if ("layout/item_department_filter_0".equals(tag)) {
              return new DepartmentItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_department_filter is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMDESIGNATIONFILTER: {
            if ("layout/item_designation_filter_0".equals(tag)) {
              return new DesignationCheckedItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_designation_filter is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMDEVICEFILTER: {
            if ("layout/item_device_filter_0".equals(tag)) {
              return new CheckedDeviceItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_device_filter is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMDEVICELIST: {
            if ("layout/item_device_list_0".equals(tag)) {
              return new DeviceItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_device_list is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMDOCUMENTPREVIEW: {
            if ("layout/item_document_preview_0".equals(tag)) {
              return new DocumentItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_document_preview is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMEMPLOYEE: {
            if ("layout/item_employee_0".equals(tag)) {
              return new ItemEmployeeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_employee is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMEMPLOYEESTATUSFILTER: {
            if ("layout/item_employee_status_filter_0".equals(tag)) {
              return new StatusItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_employee_status_filter is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMIMAGEAVAILABILITYFILTER: {
            if ("layout/item_image_availability_filter_0".equals(tag)) {
              return new CheckableItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_image_availability_filter is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMLEAVEREQUEST: {
            if ("layout/item_leave_request_0".equals(tag)) {
              return new LeaveRequestItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_leave_request is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMLOCATIONFILTER: {
            if ("layout/item_location_filter_0".equals(tag)) {
              return new LocationItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_location_filter is invalid. Received: ", tag));
          }
          // This is number 50, the last case of the first block.
          case  LAYOUT_ITEMMEALITEM: {
            if ("layout/item_meal_item_0".equals(tag)) {
              return new MealItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_meal_item is invalid. Received: ", tag));
          }
        }
        // Returns null only when the number fell in 1 to 50 and matched no case. Every number in
        // that range has a case above, so each of them returns or throws before this line.
        return binding;
      }
      // The second block covers numbers 51 to 100, but only 51 to 67 exist. So a positive number
      // that did not match the first test always passes this one with the current table.
      if((localizedLayoutId - 1) / 50 == 1) {
        // This block has no local binding variable. A number without a case leaves the switch and
        // reaches the final return null.
        switch(localizedLayoutId) {
          // item_navigation is bound by TitleBinding, and item_navigation_header just below by
          // ArrowItemBinding.
          case  LAYOUT_ITEMNAVIGATION: {
            if ("layout/item_navigation_0".equals(tag)) {
              return new TitleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_navigation is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMNAVIGATIONHEADER: {
            if ("layout/item_navigation_header_0".equals(tag)) {
              return new ArrowItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_navigation_header is invalid. Received: ", tag));
          }
          // item_recognition_canteen is bound by ProfileCardBindingImpl.
          case  LAYOUT_ITEMRECOGNITIONCANTEEN: {
            if ("layout/item_recognition_canteen_0".equals(tag)) {
              return new ProfileCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_recognition_canteen is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMRECOGNITIONEMPLOYEE: {
            if ("layout/item_recognition_employee_0".equals(tag)) {
              return new RecognitionItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_recognition_employee is invalid. Received: ", tag));
          }
          // item_recognition_unknown is bound by VisitorProfileItemBinding.
          case  LAYOUT_ITEMRECOGNITIONUNKNOWN: {
            if ("layout/item_recognition_unknown_0".equals(tag)) {
              return new VisitorProfileItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_recognition_unknown is invalid. Received: ", tag));
          }
          // item_recognition_visitor is bound by DashboardCardBinding, and callers must cast to
          // that class, not to one named after the visitor layouts.
          case  LAYOUT_ITEMRECOGNITIONVISITOR: {
            if ("layout/item_recognition_visitor_0".equals(tag)) {
              return new DashboardCardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_recognition_visitor is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMSELECTDEVICE: {
            if ("layout/item_select_device_0".equals(tag)) {
              return new SelectDeviceItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_select_device is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMSHIFTPLANFILTER: {
            if ("layout/item_shift_plan_filter_0".equals(tag)) {
              return new ShiftItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_shift_plan_filter is invalid. Received: ", tag));
          }
          case  LAYOUT_ITEMSOFTWARELICENSE: {
            if ("layout/item_software_license_0".equals(tag)) {
              return new CopyrightBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_software_license is invalid. Received: ", tag));
          }
          // item_view_profile is bound by ProfileFieldBinding, a different class from the
          // ActivityProfileBindingImpl used for activity_profile.
          case  LAYOUT_ITEMVIEWPROFILE: {
            if ("layout/item_view_profile_0".equals(tag)) {
              return new ProfileFieldBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for item_view_profile is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTCALENDARHEADER: {
            if ("layout/layout_calendar_header_0".equals(tag)) {
              return new LayoutCalendarHeaderBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for layout_calendar_header is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTCOMMONHEADER: {
            if ("layout/layout_common_header_0".equals(tag)) {
              return new LayoutCommonHeaderBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for layout_common_header is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTHEADERLEAVEREQUEST: {
            if ("layout/layout_header_leave_request_0".equals(tag)) {
              return new LayoutHeaderLeaveRequestBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for layout_header_leave_request is invalid. Received: ", tag));
          }
          // The two progress layouts use different classes: LayoutProgressBaseBinding here and
          // ProgressBinding for layout_progress_small.
          case  LAYOUT_LAYOUTPROGRESSBASE: {
            if ("layout/layout_progress_base_0".equals(tag)) {
              return new LayoutProgressBaseBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for layout_progress_base is invalid. Received: ", tag));
          }
          case  LAYOUT_LAYOUTPROGRESSSMALL: {
            if ("layout/layout_progress_small_0".equals(tag)) {
              return new ProgressBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for layout_progress_small is invalid. Received: ", tag));
          }
          // nav_header_dashboard is bound by EmployeeProfileBinding.
          case  LAYOUT_NAVHEADERDASHBOARD: {
            if ("layout/nav_header_dashboard_0".equals(tag)) {
              return new EmployeeProfileBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for nav_header_dashboard is invalid. Received: ", tag));
          }
          // This is number 67, the highest: (67 - 1) / 50 is 1, which puts it in this block. Its
          // binding class is LeaveConfirmationBindingImpl.
          case  LAYOUT_UPDATEEMPLOYEESTATUSCONFIRMATIONDLG: {
            if ("layout/update_employee_status_confirmation_dlg_0".equals(tag)) {
              return new LeaveConfirmationBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException(CaptureUtils.concatObject("The tag for update_employee_status_confirmation_dlg is invalid. Received: ", tag));
          }
        }
      }
    }
    // Reached for layouts absent from layoutIds and for a second-block number with no case.
    // Returning null tells the caller this mapper produced no binding for the layout.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. No layout gets a binding here. The
   * method returns null for an empty array, and for a known layout it checks the first view's tag,
   * which can throw, before returning null in every other case.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This guards the views[0] read below, since an empty array yields null before any lookup. A
    // null array is not tested and would throw NullPointerException at views.length.
    if(views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method, where 0 again marks an unknown layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a known layout an untagged first view still throws RuntimeException, even though a
        // tagged one gets null.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id; for example,
   * "layout/item_employee_0" gives R.layout.item_employee. It returns 0 both for null and for any
   * tag not in InnerLayoutIdLookup, so callers must read 0 as unknown.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A HashMap accepts a null key, so get(null) would simply miss. This early return makes the
    // null case explicit and skips the lookup.
    if (tag == null) {
      return 0;
    }
    // The match is exact and case-sensitive on the whole string, so a tag with any suffix other
    // than the listed "_0" finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, which avoids a NullPointerException for a
    // tag that has no entry.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into the name of its variable; null for an id not in BR.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray lookup over keys 0 to 13. For example, 12 gives "viewModel", 7 gives "item", and
    // 14 or a negative id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names of the data binding variables, indexed by BR id, and is read only by
   * convertBrIdToString. Index 0 is "_all", and the other thirteen names run in alphabetical order
   * from 1 to 13.
   */
  public static final class InnerBrLookup {
    /**
     * Capacity 14 equals the number of entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Each key here is a BR id, so the table has to match the BR numbering exactly, or
      // convertBrIdToString reports the wrong variable name.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "approver");
      sKeys.put(3, "avatarItem");
      sKeys.put(4, "data");
      sKeys.put(5, "device");
      sKeys.put(6, "info");
      sKeys.put(7, "item");
      sKeys.put(8, "leaveRequest");
      sKeys.put(9, "listener");
      sKeys.put(10, "profile");
      sKeys.put(11, "selection");
      sKeys.put(12, "viewModel");
      sKeys.put(13, "vm");
    }
  }

  /**
   * Maps each expected tag string to its R.layout id and is read by getLayoutId. Its 67 keys are
   * the same tag strings compared in getDataBinder, one for each layout in layoutIds.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Initial capacity 67 equals the number of entries put below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(67);

    static {
      // Values are the same R.layout ids that key layoutIds, so the two tables chain together: tag
      // to resource id here, then resource id to local number there.
      sKeys.put("layout/activity_add_employee_0", R.layout.activity_add_employee);
      sKeys.put("layout/activity_add_visitor_0", R.layout.activity_add_visitor);
      sKeys.put("layout/activity_apply_leave_0", R.layout.activity_apply_leave);
      sKeys.put("layout/activity_canteen_request_0", R.layout.activity_canteen_request);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_device_list_0", R.layout.activity_device_list);
      sKeys.put("layout/activity_employees_0", R.layout.activity_employees);
      sKeys.put("layout/activity_image_view_0", R.layout.activity_image_view);
      sKeys.put("layout/activity_leave_requests_0", R.layout.activity_leave_requests);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_select_device_0", R.layout.activity_select_device);
      sKeys.put("layout/activity_sign_in_0", R.layout.activity_sign_in);
      sKeys.put("layout/activity_software_license_0", R.layout.activity_software_license);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_view_canteen_request_detail_0", R.layout.activity_view_canteen_request_detail);
      sKeys.put("layout/activity_view_device_detail_0", R.layout.activity_view_device_detail);
      sKeys.put("layout/activity_view_employee_0", R.layout.activity_view_employee);
      sKeys.put("layout/activity_view_leave_detail_0", R.layout.activity_view_leave_detail);
      sKeys.put("layout/activity_view_recognition_employee_0", R.layout.activity_view_recognition_employee);
      sKeys.put("layout/activity_view_recognition_visitor_0", R.layout.activity_view_recognition_visitor);
      sKeys.put("layout/bottomsheet_document_picker_0", R.layout.bottomsheet_document_picker);
      sKeys.put("layout/bottomsheet_filter_canteen_request_0", R.layout.bottomsheet_filter_canteen_request);
      sKeys.put("layout/bottomsheet_filter_dashboard_0", R.layout.bottomsheet_filter_dashboard);
      sKeys.put("layout/bottomsheet_filter_employee_0", R.layout.bottomsheet_filter_employee);
      sKeys.put("layout/bottomsheet_forgot_password_0", R.layout.bottomsheet_forgot_password);
      sKeys.put("layout/bottomsheet_otp_confirmation_0", R.layout.bottomsheet_otp_confirmation);
      sKeys.put("layout/bottomsheet_reset_password_link_0", R.layout.bottomsheet_reset_password_link);
      sKeys.put("layout/fragment_camera_0", R.layout.fragment_camera);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_recognition_canteen_0", R.layout.fragment_recognition_canteen);
      sKeys.put("layout/fragment_recognition_employee_0", R.layout.fragment_recognition_employee);
      sKeys.put("layout/fragment_recognition_unknown_0", R.layout.fragment_recognition_unknown);
      sKeys.put("layout/fragment_recognition_visitor_0", R.layout.fragment_recognition_visitor);
      sKeys.put("layout/item_canteen_employee_0", R.layout.item_canteen_employee);
      sKeys.put("layout/item_canteen_request_0", R.layout.item_canteen_request);
      sKeys.put("layout/item_canteen_request_filter_0", R.layout.item_canteen_request_filter);
      sKeys.put("layout/item_company_filter_0", R.layout.item_company_filter);
      sKeys.put("layout/item_dashboard_0", R.layout.item_dashboard);
      sKeys.put("layout/item_department_filter_0", R.layout.item_department_filter);
      sKeys.put("layout/item_designation_filter_0", R.layout.item_designation_filter);
      sKeys.put("layout/item_device_filter_0", R.layout.item_device_filter);
      sKeys.put("layout/item_device_list_0", R.layout.item_device_list);
      sKeys.put("layout/item_document_preview_0", R.layout.item_document_preview);
      sKeys.put("layout/item_employee_0", R.layout.item_employee);
      sKeys.put("layout/item_employee_status_filter_0", R.layout.item_employee_status_filter);
      sKeys.put("layout/item_image_availability_filter_0", R.layout.item_image_availability_filter);
      sKeys.put("layout/item_leave_request_0", R.layout.item_leave_request);
      sKeys.put("layout/item_location_filter_0", R.layout.item_location_filter);
      sKeys.put("layout/item_meal_item_0", R.layout.item_meal_item);
      sKeys.put("layout/item_navigation_0", R.layout.item_navigation);
      sKeys.put("layout/item_navigation_header_0", R.layout.item_navigation_header);
      sKeys.put("layout/item_recognition_canteen_0", R.layout.item_recognition_canteen);
      sKeys.put("layout/item_recognition_employee_0", R.layout.item_recognition_employee);
      sKeys.put("layout/item_recognition_unknown_0", R.layout.item_recognition_unknown);
      sKeys.put("layout/item_recognition_visitor_0", R.layout.item_recognition_visitor);
      sKeys.put("layout/item_select_device_0", R.layout.item_select_device);
      sKeys.put("layout/item_shift_plan_filter_0", R.layout.item_shift_plan_filter);
      sKeys.put("layout/item_software_license_0", R.layout.item_software_license);
      sKeys.put("layout/item_view_profile_0", R.layout.item_view_profile);
      sKeys.put("layout/layout_calendar_header_0", R.layout.layout_calendar_header);
      sKeys.put("layout/layout_common_header_0", R.layout.layout_common_header);
      sKeys.put("layout/layout_header_leave_request_0", R.layout.layout_header_leave_request);
      sKeys.put("layout/layout_progress_base_0", R.layout.layout_progress_base);
      sKeys.put("layout/layout_progress_small_0", R.layout.layout_progress_small);
      sKeys.put("layout/nav_header_dashboard_0", R.layout.nav_header_dashboard);
      // This is the last of the 67 pairs. Its value,
      // R.layout.update_employee_status_confirmation_dlg, maps in layoutIds to 67, the last case
      // of the second switch.
      sKeys.put("layout/update_employee_status_confirmation_dlg_0", R.layout.update_employee_status_confirmation_dlg);
    }
  }
}
