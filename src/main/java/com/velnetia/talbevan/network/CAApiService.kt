package com.velnetia.talbevan.network

import android.content.Context

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.velnetia.talbevan.model.ListResponseModel
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.addemployee.AadhaarInit
import com.velnetia.talbevan.model.addemployee.AadhaarTransactionRequest
import com.velnetia.talbevan.model.addemployee.AddEmployeeResponse
import com.velnetia.talbevan.model.appversion.AppDeviceDetails
import com.velnetia.talbevan.model.appversion.AppVersion
import com.velnetia.talbevan.model.canteen.CanteenRequest
import com.velnetia.talbevan.model.company.CompanyResponseModel
import com.velnetia.talbevan.model.dashboard.DashboardDeatilsCount
import com.velnetia.talbevan.model.dashboard.DashboardTotalEmployeeCount
import com.velnetia.talbevan.model.department.DepartmentResponseModel
import com.velnetia.talbevan.model.designation.DesignationResponseModel
import com.velnetia.talbevan.model.device.DeviceResponseModel
import com.velnetia.talbevan.model.devicetoken.DeviceTokenRequest
import com.velnetia.talbevan.model.employee.Employee
import com.velnetia.talbevan.model.holiday.HolidayCalendarResponse
import com.velnetia.talbevan.model.leave.LeaveBalance
import com.velnetia.talbevan.model.leave.LeaveRequest
import com.velnetia.talbevan.model.location.LocationResponseModel
import com.velnetia.talbevan.model.login.ForgotPasswordResponse
import com.velnetia.talbevan.model.login.LoginData
import com.velnetia.talbevan.model.login.LoginResponse
import com.velnetia.talbevan.model.login.RefreshTokenResponse
import com.velnetia.talbevan.model.recognition.RecognitionCanteen
import com.velnetia.talbevan.model.recognition.RecognitionEmployee
import com.velnetia.talbevan.model.recognition.RecognitionUnknown
import com.velnetia.talbevan.model.recognition.RecognitionVisitor
import com.velnetia.talbevan.model.shiftplan.ShiftPlan
import com.velnetia.talbevan.model.shiftplan.ShiftResponse
import com.velnetia.talbevan.model.user.UserResponse

import retrofit2.Response as u_2
import retrofit2.Retrofit as w_2
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import retrofit2.converter.scalars.ScalarsConverterFactory as k_2

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Endpoint declarations shared by both services in ServiceProvider. Some paths are declared more
 * than once. employees backs getEmployeesOnSearch, getFilterEmployees and getEmployeesIdSearch,
 * which differ in whether text is sent and in how the result is returned.
 * employee-transaction-detection and canteen-request/canteen-logs each have a plain form and an
 * OnSearch form that adds text. The recognition lists page with lastEvaluatedKey and size rather
 * than page. The employee lists send their imageQuality argument under the query key nullImages.
 * getAppVersion carries its type query inside the path string, so it takes no arguments. Where a
 * default is given, listing calls send source 2 and status active. getHolidayCalendarList and
 * getShiftPlanList have no defaults, so callers must pass both. updateLeaveRequest sends source
 * Web unless told otherwise. Suspend members can only be called from a coroutine.
 */
interface CAApiService {

    companion object {
        /** The Aadhaar gateway's own service, which AddEmployeeActivity builds on first use. */
        var aadhaarInstance: CAApiService? = null
    }

    /**
     * Each getter builds its service on the first call and returns the cached one afterwards, so
     * the context passed on later calls is not used.
     */
    object ServiceProvider {
        private var instance: CAApiService? = null
        private var companyInstance: CAApiService? = null
        private var companyInstanceId = 0
        private var cachedInstance: CAApiService? = null

        /**
         * Company id 0 makes AuthInterceptor send an empty X-comId. AuthInterceptor also uses this
         * getter for the token refresh, so that request carries the same empty id.
         */
        fun getInstance(context: Context): CAApiService {
            if (instance == null) {
                val authInterceptor = AuthInterceptor(context, 0)
                val loggingInterceptor = HttpLoggingInterceptor()
                // Level NONE writes nothing. This interceptor is added ahead of authInterceptor,
                // so even at a higher level it would log the request before X-Auth and the other
                // headers are attached.
                loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                // Connect, read and write each allow 60 seconds. Failed connections may be retried
                // by the client before an error reaches the caller.
                val client = OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(authInterceptor)
                    .retryOnConnectionFailure(true)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS).build()
                val builder = w_2.Builder()
                builder.baseUrl(System.getProperty("talbevan.server", "https://prod-mobile-admin-apis.backend.example") + "/prod/")
                builder.addConverterFactory(k_2.create())
                // The pattern has no milliseconds and ends in a numeric zone offset such as +0530,
                // so dates read or written through this Gson must have that shape.
                val gson = GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    .create()
                builder.addConverterFactory(GsonConverterFactory.create(gson))
                builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                builder.client(client)
                instance = builder.build().create(CAApiService::class.java)
            }
            return instance!!
        }

        /**
         * The service is cached for its companyId; a call with another id builds one that sends
         * that id.
         */
        fun getCompanyInstance(context: Context, companyId: Int): CAApiService {
            if (companyInstance == null || companyInstanceId != companyId) {
                companyInstanceId = companyId
                val authInterceptor = AuthInterceptor(context, companyId)
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                // These client settings mirror getInstance, so a change to timeouts or
                // interceptors has to be made in both places.
                val client = OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(authInterceptor)
                    .retryOnConnectionFailure(true)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS).build()
                val builder = w_2.Builder()
                builder.baseUrl(System.getProperty("talbevan.server", "https://prod-mobile-admin-apis.backend.example") + "/prod/")
                builder.addConverterFactory(k_2.create())
                val gson = GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    .create()
                builder.addConverterFactory(GsonConverterFactory.create(gson))
                builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                builder.client(client)
                companyInstance = builder.build().create(CAApiService::class.java)
            }
            return companyInstance!!
        }
    }

    @o_2("gateway/offline-aadhaar/init")
    fun aadhaarInit(@a_2 reuestParams: HashMap<String, String?>?): Observable<u_2<AadhaarInit?>?>?

    @f_2("companies")
    fun getCompanyLists(
        @t_2("source") values: Int = 2,
        @t_2("status") status: String? = "active"
    ): Observable<ResponseModel<CompanyResponseModel?>?>?

    @f_2("dashboard/accountdetails")
    fun getDashboardAccountDetails(
        @t_2("from") from: Long,
        @t_2("to") to: Long,
        @t_2("locations") locations: String?,
        @t_2("company") company: String?,
        @t_2("department") department: String?,
        @t_2("shift") shift: String?
    ): Observable<ResponseModel<DashboardDeatilsCount?>?>?

    @f_2("dashboard/employeecount")
    fun getDashboardTotalEmployeesCount(
        @t_2("from") from: Long,
        @t_2("to") to: Long,
        @t_2("locations") locations: String?,
        @t_2("company") company: String?,
        @t_2("department") department: String?,
        @t_2("shift") shift: String?
    ): Observable<ResponseModel<DashboardTotalEmployeeCount?>?>?

    @f_2("departments")
    fun getDepartmentList(
        @t_2("source") values: Int = 2,
        @t_2("status") status: String? = "active"
    ): Observable<ResponseModel<DepartmentResponseModel?>?>?

    @f_2("designations")
    fun getDesignationsList(
        @t_2("source") values: Int = 2,
        @t_2("status") status: String? = "active"
    ): Observable<ResponseModel<DesignationResponseModel?>?>?

    @f_2("devices")
    fun getDevicesLists(
        @t_2("status") status: String? = "active"
    ): Observable<ResponseModel<DeviceResponseModel?>?>?

    @f_2("employees")
    fun getEmployeesOnSearch(
        @t_2("sortBy") sortBy: String?,
        @t_2("direction") direction: String?,
        @t_2("page") page: Int,
        @t_2("size") size: Int,
        @t_2("text") searchKey: String?,
        @t_2("company") company: String?,
        @t_2("department") department: String?,
        @t_2("designation") designation: String?,
        @t_2("nullImages") imageQuality: String?,
        @t_2("source") source: Int,
        @t_2("status") status: String?
    ): Observable<ResponseModel<ListResponseModel<Employee>?>?>?

    @f_2("employees")
    fun getFilterEmployees(
        @t_2("sortBy") sortBy: String?,
        @t_2("direction") direction: String?,
        @t_2("page") page: Int,
        @t_2("size") size: Int,
        @t_2("company") company: String?,
        @t_2("department") department: String?,
        @t_2("designation") designation: String?,
        @t_2("nullImages") imageQuality: String?,
        @t_2("source") source: Int,
        @t_2("status") status: String?
    ): Observable<ResponseModel<ListResponseModel<Employee>?>?>?

    @f_2("holiday-calendar")
    fun getHolidayCalendarList(
        @t_2("source") values: Int,
        @t_2("status") status: String?
    ): Observable<ResponseModel<HolidayCalendarResponse?>?>?

    @f_2("leave-balance/{empId}")
    fun getLeaveBalances(@s_2("empId") empId: Int): Observable<ResponseModel<List<LeaveBalance?>?>?>?

    @f_2("leave-request/summary")
    fun getLeaveTransactions(
        @t_2("from") from: String?,
        @t_2("to") to: String?,
        @t_2("page") page: Int,
        @t_2("direction") direction: String?,
        @t_2("size") size: Int,
        @t_2("sortBy") sortBy: String?
    ): Observable<ResponseModel<ListResponseModel<LeaveRequest?>?>?>?

    @f_2("locations")
    fun getLocationsList(
        @t_2("source") values: Int = 2,
        @t_2("status") status: String? = "active"
    ): Observable<ResponseModel<LocationResponseModel?>?>?

    @f_2("shift-plan")
    fun getShiftPlanList(
        @t_2("source") values: Int,
        @t_2("status") status: String?
    ): Observable<ResponseModel<List<ShiftPlan?>?>?>?

    @f_2("shift-management")
    fun getShiftPlanMgtList(
        @t_2("source") values: Int = 2,
        @t_2("status") status: String? = "active"
    ): Observable<ResponseModel<ShiftResponse?>?>?

    @o_2("users/refreshtoken")
    fun requestRefreshToken(@a_2 refreshTokenRequestParams: JsonObject?): Observable<RefreshTokenResponse?>?

    @o_2("setpasswordv1")
    fun changePassword(@a_2 reuestParams: HashMap<String, String?>?): Observable<LoginResponse<ForgotPasswordResponse?>?>?

    @f_2("canteen-request")
    fun getCanteenRequests(
        @t_2("from") from: String?,
        @t_2("to") to: String?
    ): Observable<ResponseModel<List<CanteenRequest?>?>?>?

    @p_2("canteen-request/{id}")
    fun updateCanteenRequests(
        @s_2("id") id: Long,
        @a_2 reuestParams: JsonObject?
    ): Observable<ResponseModel<CanteenRequest?>?>?

    @o_2("aadhaarrequest")
    fun aadhaarTransactionRequest(@a_2 reuestParams: AadhaarTransactionRequest?): Observable<ResponseModel<String?>?>?

    @o_2("device-token-management/admindevicetoken")
    fun updateDeviceToken(@a_2 deviceTokenRequest: DeviceTokenRequest?): Observable<ResponseModel<String?>?>?

    @o_2("leave-request")
    suspend fun getApplyLeaveRequest(@a_2 leaveRequest: JsonObject?): u_2<ResponseModel<LeaveRequest?>?>?

    @f_2("leave-request/{id}")
    suspend fun getLeaveDetails(@s_2("id") leaveRequestId: String?): u_2<ResponseModel<LeaveRequest?>?>?

    @o_2("leave-request/otpResend")
    suspend fun leaveRequestOtpResend(@t_2("lid") lid: Int?): u_2<ResponseModel<String?>?>?

    @p_2("leave-request/otpVerify")
    suspend fun leaveRequestOtpVerify(
        @t_2("lid") lid: Int?,
        @t_2("otpCode") otpCode: String?
    ): u_2<ResponseModel<String?>?>?

    @n_2("leave-request/{id}")
    fun updateLeaveRequest(
        @s_2("id") id: Int?,
        @t_2("updatedBy") updatedBy: String?,
        @a_2 leaveRequest: JsonObject?,
        @t_2("source") source: String? = "Web"
    ): Observable<ResponseModel<LeaveRequest?>?>?

    @p_2("device-token-management/userdevicedetails")
    fun uploadApplicationDetails(@a_2 appDeviceDetails: AppDeviceDetails?): Observable<ResponseModel<String?>?>?

    @o_2("forgotv1")
    fun forgotPassword(@a_2 reuestParams: HashMap<String, String?>?): Observable<LoginResponse<ForgotPasswordResponse?>?>?

    @o_2("authv1")
    fun userLogin(@a_2 reuestParams: HashMap<String, String?>?): Observable<LoginResponse<LoginData?>?>?

    @o_2("profilev1")
    fun updateProfile(
        @a_2 reuestParams: JsonObject?,
        @t_2("email") email: String?,
        @t_2("active") activeStatus: String?
    ): Observable<LoginResponse<ForgotPasswordResponse?>?>?

    @f_2("canteen-request/canteen-logs")
    fun getRecognitionsCanteenLogs(
        @t_2("from") from: String?,
        @t_2("to") to: String?,
        @t_2("lastEvaluatedKey") lastEvaluatedKey: String?,
        @t_2("size") size: Int,
        @t_2("sortBy") sortBy: String?
    ): Observable<ResponseModel<ListResponseModel<RecognitionCanteen?>?>?>?

    @f_2("canteen-request/canteen-logs")
    fun getRecognitionsCanteenLogsOnSearch(
        @t_2("from") from: String?,
        @t_2("to") to: String?,
        @t_2("text") searchKey: String?,
        @t_2("lastEvaluatedKey") lastEvaluatedKey: String?,
        @t_2("size") size: Int,
        @t_2("sortBy") sortBy: String?
    ): Observable<ResponseModel<ListResponseModel<RecognitionCanteen?>?>?>?

    @f_2("employee-transaction-detection/employees-visitor-transactions")
    fun getRecognitionsVisitor(
        @t_2("from") fromTimestamp: String?,
        @t_2("to") toTimestamp: String?,
        @t_2("lastEvaluatedKey") lastEvaluatedKey: String?,
        @t_2("size") size: Int,
        @t_2("sortBy") sortBy: String?
    ): Observable<ResponseModel<ListResponseModel<RecognitionVisitor?>?>?>?

    @f_2("employee-transaction-detection")
    fun getRecognitionsEmployees(
        @t_2("from") fromTimestamp: String?,
        @t_2("to") toTimestamp: String?,
        @t_2("lastEvaluatedKey") lastEvaluatedKey: String?,
        @t_2("size") size: Int
    ): Observable<ResponseModel<ListResponseModel<RecognitionEmployee?>?>?>?

    @f_2("employee-transaction-detection/id")
    fun getRecognitionsEmployeeDetail(
        @t_2("pKey") pKey: String?,
        @t_2("pType") pType: Int,
        @t_2("sKey") sKey: String?
    ): Observable<ResponseModel<RecognitionEmployee?>?>?

    @f_2("unknown-transaction-detection")
    fun getRecognitionsUnknowns(
        @t_2("from") fromTimestamp: String?,
        @t_2("to") toTimestamp: String?,
        @t_2("lastEvaluatedKey") lastEvaluatedKey: String?,
        @t_2("size") size: Int
    ): Observable<ResponseModel<ListResponseModel<RecognitionUnknown?>?>?>?

    @f_2("employee-transaction-detection")
    fun getRecognitionsEmployeesOnSearch(
        @t_2("from") fromTimestamp: String?,
        @t_2("to") toTimestamp: String?,
        @t_2("text") searchKey: String?,
        @t_2("lastEvaluatedKey") lastEvaluatedKey: String?,
        @t_2("size") size: Int
    ): Observable<ResponseModel<ListResponseModel<RecognitionEmployee?>?>?>?

    @f_2("users")
    fun getProfile(
        @t_2("email") email: String?,
        @t_2("active") activeStatus: String?
    ): Observable<ResponseModel<UserResponse?>?>?

    @f_2("mobile-app-version?type=android-admin")
    fun getAppVersion(): Observable<ResponseModel<AppVersion?>?>?

    @f_2("entity-validator")
    fun checkTypedEmployeeId(
        @t_2("identifier") employeeId: String?,
        @t_2("oldIdentifier") oldIdentifier: String?,
        @t_2("entity") entity: String?
    ): Observable<String?>?

    @f_2("employees/{id}")
    fun getEmployeeDetail(
        @s_2("id") employeeid: Int,
        @t_2("source") source: Int
    ): Observable<ResponseModel<Employee?>?>?

    @f_2("employees")
    suspend fun getEmployeesIdSearch(
        @t_2("text") searchKey: String?,
        @t_2("page") page: Int,
        @t_2("sortBy") sortBy: String?,
        @t_2("direction") order: String?,
        @t_2("size") size: Int,
        @t_2("source") source: Int,
        @t_2("status") status: String?
    ): u_2<ResponseModel<ListResponseModel<Employee?>?>?>?

    @o_2("employees")
    fun addNewEmployee(
        @t_2("source") source: Int,
        @a_2 reuestParams: JsonObject?
    ): Observable<ResponseModel<AddEmployeeResponse?>?>?

    @p_2("employees/{id}")
    fun updateEmployee(
        @s_2("id") id: Int,
        @a_2 reuestParams: JsonObject?
    ): Observable<ResponseModel<AddEmployeeResponse?>?>?

    @n_2("employees/{id}")
    fun updateEmployeeStatus(
        @s_2("id") id: Int,
        @a_2 reuestParams: JsonObject?
    ): Observable<ResponseModel<Employee?>?>?

    @o_2("employee-transaction-detection/employees-visitor-transactions")
    fun addNewVisitor(@a_2 reuestParams: JsonObject?): Observable<ResponseModel<String?>?>?

    @f_2("download/getcloudfronturl")
    suspend fun getDocumentUrlFromCloud(
        @t_2("fileName") filename: String,
        @t_2("imageExpiryHr") imageExpiryHr: Int
    ): u_2<ResponseModel<String?>?>?
}
