/*
 * Declares the app's Retrofit endpoints against one backend base URL and builds the services that
 * call them. ServiceProvider keeps two lazily built services: a shared one whose AuthInterceptor
 * sends no company id, and a company one rebuilt whenever a different companyId is requested. Both
 * clients chain a logging interceptor set to NONE and an AuthInterceptor, retry on connection
 * failure, use 60-second timeouts, and try the scalars converter before Gson. Most endpoints
 * return RxJava3 Observables. The suspend ones return a Retrofit Response for coroutine callers.
 */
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

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import retrofit2.converter.scalars.ScalarsConverterFactory

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

interface CAApiService {

    /**
     * ServiceProvider never assigns aadhaarInstance, so its base URL and client depend entirely on
     * the code that does.
     */
    companion object {
        /** The Aadhaar gateway's own service, which AddEmployeeActivity builds on first use. */
        var aadhaarInstance: CAApiService? = null
    }

    /**
     * Cached services are held in object fields for the life of the process and shared by every
     * caller.
     */
    object ServiceProvider {
        private var instance: CAApiService? = null
        private var companyInstance: CAApiService? = null
        /**
         * This starts at 0, but companyInstance is null then, so the first getCompanyInstance call
         * builds a service whatever id it gets.
         */
        private var companyInstanceId = 0
        private var cachedInstance: CAApiService? = null

        /**
         * Builds the shared service on the first call and returns that same service afterwards.
         * The Context passed on that first call is the one its AuthInterceptor keeps, and later
         * contexts are ignored.
         */
        fun getInstance(context: Context): CAApiService {
            if (instance == null) {
                // companyId 0 makes AuthInterceptor leave X-comId empty in X-CompanyID.
                val authInterceptor = AuthInterceptor(context, 0)
                val loggingInterceptor = HttpLoggingInterceptor()
                // At level NONE, the logging interceptor passes requests through without writing
                // any lines.
                loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                // Application interceptors run in the order added, so the logger sees each request
                // before AuthInterceptor adds its headers. It also sees the response after
                // AuthInterceptor has handled any 401 or 403.
                val client = OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(authInterceptor)
                    .retryOnConnectionFailure(true)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS).build()
                val builder = Retrofit.Builder()
                builder.baseUrl(System.getProperty("talbevan.server", "https://prod-mobile-admin-apis.backend.example") + "/prod/")
                // Retrofit asks converters in the order registered. The scalars converter
                // therefore handles String bodies and results, such as checkTypedEmployeeId's
                // Observable<String?>, as raw text. Model types it cannot handle fall through to
                // Gson.
                builder.addConverterFactory(ScalarsConverterFactory.create())
                // Date fields are read and written with this pattern, whose Z takes a numeric zone
                // offset such as +0530.
                val gson = GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    .create()
                builder.addConverterFactory(GsonConverterFactory.create(gson))
                // The RxJava3 adapter lets methods return Observable. When the type is
                // Observable<Response<...>>, HTTP error codes arrive in onNext as a Response. When
                // the type is Observable<ResponseModel<...>>, a non-2xx code becomes an
                // HttpException in onError. Suspend methods need no adapter.
                builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                builder.client(client)
                instance = builder.build().create(CAApiService::class.java)
            }
            // instance is assigned above whenever it was null, so the !! reads the value that was
            // just stored or kept.
            return instance!!
        }

        /**
         * The service is cached for its companyId; a call with another id builds one that sends
         * that id.
         */
        fun getCompanyInstance(context: Context, companyId: Int): CAApiService {
            // Only the last id is remembered. Asking for 5, then 7, then 5 again builds three
            // services, each with a new OkHttp client.
            if (companyInstance == null || companyInstanceId != companyId) {
                // The id is recorded before the build, so it always names the company whose
                // service is about to be stored.
                companyInstanceId = companyId
                // This companyId reaches X-CompanyID as X-comId. Ids of 0 or below send it empty,
                // just like the shared service.
                val authInterceptor = AuthInterceptor(context, companyId)
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                // The client settings match getInstance, and only the AuthInterceptor's companyId
                // differs.
                val client = OkHttpClient.Builder()
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(authInterceptor)
                    .retryOnConnectionFailure(true)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS).build()
                val builder = Retrofit.Builder()
                // The base URL is resolved the same way as in getInstance, so both services reach
                // the same host.
                builder.baseUrl(System.getProperty("talbevan.server", "https://prod-mobile-admin-apis.backend.example") + "/prod/")
                builder.addConverterFactory(ScalarsConverterFactory.create())
                val gson = GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                    .create()
                builder.addConverterFactory(GsonConverterFactory.create(gson))
                builder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                builder.client(client)
                // This replaces the cached company service. A caller still holding the earlier one
                // keeps sending the old id.
                companyInstance = builder.build().create(CAApiService::class.java)
            }
            return companyInstance!!
        }
    }

    /**
     * Typed as Observable<Response<AadhaarInit?>>, so the caller reads the HTTP code and body
     * itself instead of getting onError for non-2xx replies. Through ServiceProvider, the call
     * resolves to gateway/offline-aadhaar/init under /prod/.
     */
    @POST("gateway/offline-aadhaar/init")
    fun aadhaarInit(@Body reuestParams: HashMap<String, String?>?): Observable<Response<AadhaarInit?>?>?

    @GET("companies")
    fun getCompanyLists(
        @Query("source") values: Int = 2,
        @Query("status") status: String? = "active"
    ): Observable<ResponseModel<CompanyResponseModel?>?>?

    @GET("dashboard/accountdetails")
    fun getDashboardAccountDetails(
        @Query("from") from: Long,
        @Query("to") to: Long,
        @Query("locations") locations: String?,
        @Query("company") company: String?,
        @Query("department") department: String?,
        @Query("shift") shift: String?
    ): Observable<ResponseModel<DashboardDeatilsCount?>?>?

    @GET("dashboard/employeecount")
    fun getDashboardTotalEmployeesCount(
        @Query("from") from: Long,
        @Query("to") to: Long,
        @Query("locations") locations: String?,
        @Query("company") company: String?,
        @Query("department") department: String?,
        @Query("shift") shift: String?
    ): Observable<ResponseModel<DashboardTotalEmployeeCount?>?>?

    @GET("departments")
    fun getDepartmentList(
        @Query("source") values: Int = 2,
        @Query("status") status: String? = "active"
    ): Observable<ResponseModel<DepartmentResponseModel?>?>?

    @GET("designations")
    fun getDesignationsList(
        @Query("source") values: Int = 2,
        @Query("status") status: String? = "active"
    ): Observable<ResponseModel<DesignationResponseModel?>?>?

    @GET("devices")
    fun getDevicesLists(
        @Query("status") status: String? = "active"
    ): Observable<ResponseModel<DeviceResponseModel?>?>?

    @GET("employees")
    fun getEmployeesOnSearch(
        @Query("sortBy") sortBy: String?,
        @Query("direction") direction: String?,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("text") searchKey: String?,
        @Query("company") company: String?,
        @Query("department") department: String?,
        @Query("designation") designation: String?,
        @Query("nullImages") imageQuality: String?,
        @Query("source") source: Int,
        @Query("status") status: String?
    ): Observable<ResponseModel<ListResponseModel<Employee>?>?>?

    @GET("employees")
    fun getFilterEmployees(
        @Query("sortBy") sortBy: String?,
        @Query("direction") direction: String?,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("company") company: String?,
        @Query("department") department: String?,
        @Query("designation") designation: String?,
        @Query("nullImages") imageQuality: String?,
        @Query("source") source: Int,
        @Query("status") status: String?
    ): Observable<ResponseModel<ListResponseModel<Employee>?>?>?

    @GET("holiday-calendar")
    fun getHolidayCalendarList(
        @Query("source") values: Int,
        @Query("status") status: String?
    ): Observable<ResponseModel<HolidayCalendarResponse?>?>?

    @GET("leave-balance/{empId}")
    fun getLeaveBalances(@Path("empId") empId: Int): Observable<ResponseModel<List<LeaveBalance?>?>?>?

    @GET("leave-request/summary")
    fun getLeaveTransactions(
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("page") page: Int,
        @Query("direction") direction: String?,
        @Query("size") size: Int,
        @Query("sortBy") sortBy: String?
    ): Observable<ResponseModel<ListResponseModel<LeaveRequest?>?>?>?

    @GET("locations")
    fun getLocationsList(
        @Query("source") values: Int = 2,
        @Query("status") status: String? = "active"
    ): Observable<ResponseModel<LocationResponseModel?>?>?

    @GET("shift-plan")
    fun getShiftPlanList(
        @Query("source") values: Int,
        @Query("status") status: String?
    ): Observable<ResponseModel<List<ShiftPlan?>?>?>?

    @GET("shift-management")
    fun getShiftPlanMgtList(
        @Query("source") values: Int = 2,
        @Query("status") status: String? = "active"
    ): Observable<ResponseModel<ShiftResponse?>?>?

    @POST("users/refreshtoken")
    fun requestRefreshToken(@Body refreshTokenRequestParams: JsonObject?): Observable<RefreshTokenResponse?>?

    @POST("setpasswordv1")
    fun changePassword(@Body reuestParams: HashMap<String, String?>?): Observable<LoginResponse<ForgotPasswordResponse?>?>?

    @GET("canteen-request")
    fun getCanteenRequests(
        @Query("from") from: String?,
        @Query("to") to: String?
    ): Observable<ResponseModel<List<CanteenRequest?>?>?>?

    @PUT("canteen-request/{id}")
    fun updateCanteenRequests(
        @Path("id") id: Long,
        @Body reuestParams: JsonObject?
    ): Observable<ResponseModel<CanteenRequest?>?>?

    @POST("aadhaarrequest")
    fun aadhaarTransactionRequest(@Body reuestParams: AadhaarTransactionRequest?): Observable<ResponseModel<String?>?>?

    @POST("device-token-management/admindevicetoken")
    fun updateDeviceToken(@Body deviceTokenRequest: DeviceTokenRequest?): Observable<ResponseModel<String?>?>?

    @POST("leave-request")
    suspend fun getApplyLeaveRequest(@Body leaveRequest: JsonObject?): Response<ResponseModel<LeaveRequest?>?>?

    @GET("leave-request/{id}")
    suspend fun getLeaveDetails(@Path("id") leaveRequestId: String?): Response<ResponseModel<LeaveRequest?>?>?

    @POST("leave-request/otpResend")
    suspend fun leaveRequestOtpResend(@Query("lid") lid: Int?): Response<ResponseModel<String?>?>?

    @PUT("leave-request/otpVerify")
    suspend fun leaveRequestOtpVerify(
        @Query("lid") lid: Int?,
        @Query("otpCode") otpCode: String?
    ): Response<ResponseModel<String?>?>?

    @PATCH("leave-request/{id}")
    fun updateLeaveRequest(
        @Path("id") id: Int?,
        @Query("updatedBy") updatedBy: String?,
        @Body leaveRequest: JsonObject?,
        @Query("source") source: String? = "Web"
    ): Observable<ResponseModel<LeaveRequest?>?>?

    @PUT("device-token-management/userdevicedetails")
    fun uploadApplicationDetails(@Body appDeviceDetails: AppDeviceDetails?): Observable<ResponseModel<String?>?>?

    @POST("forgotv1")
    fun forgotPassword(@Body reuestParams: HashMap<String, String?>?): Observable<LoginResponse<ForgotPasswordResponse?>?>?

    @POST("authv1")
    fun userLogin(@Body reuestParams: HashMap<String, String?>?): Observable<LoginResponse<LoginData?>?>?

    @POST("profilev1")
    fun updateProfile(
        @Body reuestParams: JsonObject?,
        @Query("email") email: String?,
        @Query("active") activeStatus: String?
    ): Observable<LoginResponse<ForgotPasswordResponse?>?>?

    @GET("canteen-request/canteen-logs")
    fun getRecognitionsCanteenLogs(
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("lastEvaluatedKey") lastEvaluatedKey: String?,
        @Query("size") size: Int,
        @Query("sortBy") sortBy: String?
    ): Observable<ResponseModel<ListResponseModel<RecognitionCanteen?>?>?>?

    @GET("canteen-request/canteen-logs")
    fun getRecognitionsCanteenLogsOnSearch(
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("text") searchKey: String?,
        @Query("lastEvaluatedKey") lastEvaluatedKey: String?,
        @Query("size") size: Int,
        @Query("sortBy") sortBy: String?
    ): Observable<ResponseModel<ListResponseModel<RecognitionCanteen?>?>?>?

    @GET("employee-transaction-detection/employees-visitor-transactions")
    fun getRecognitionsVisitor(
        @Query("from") fromTimestamp: String?,
        @Query("to") toTimestamp: String?,
        @Query("lastEvaluatedKey") lastEvaluatedKey: String?,
        @Query("size") size: Int,
        @Query("sortBy") sortBy: String?
    ): Observable<ResponseModel<ListResponseModel<RecognitionVisitor?>?>?>?

    @GET("employee-transaction-detection")
    fun getRecognitionsEmployees(
        @Query("from") fromTimestamp: String?,
        @Query("to") toTimestamp: String?,
        @Query("lastEvaluatedKey") lastEvaluatedKey: String?,
        @Query("size") size: Int
    ): Observable<ResponseModel<ListResponseModel<RecognitionEmployee?>?>?>?

    @GET("employee-transaction-detection/id")
    fun getRecognitionsEmployeeDetail(
        @Query("pKey") pKey: String?,
        @Query("pType") pType: Int,
        @Query("sKey") sKey: String?
    ): Observable<ResponseModel<RecognitionEmployee?>?>?

    @GET("unknown-transaction-detection")
    fun getRecognitionsUnknowns(
        @Query("from") fromTimestamp: String?,
        @Query("to") toTimestamp: String?,
        @Query("lastEvaluatedKey") lastEvaluatedKey: String?,
        @Query("size") size: Int
    ): Observable<ResponseModel<ListResponseModel<RecognitionUnknown?>?>?>?

    @GET("employee-transaction-detection")
    fun getRecognitionsEmployeesOnSearch(
        @Query("from") fromTimestamp: String?,
        @Query("to") toTimestamp: String?,
        @Query("text") searchKey: String?,
        @Query("lastEvaluatedKey") lastEvaluatedKey: String?,
        @Query("size") size: Int
    ): Observable<ResponseModel<ListResponseModel<RecognitionEmployee?>?>?>?

    @GET("users")
    fun getProfile(
        @Query("email") email: String?,
        @Query("active") activeStatus: String?
    ): Observable<ResponseModel<UserResponse?>?>?

    @GET("mobile-app-version?type=android-admin")
    fun getAppVersion(): Observable<ResponseModel<AppVersion?>?>?

    @GET("entity-validator")
    fun checkTypedEmployeeId(
        @Query("identifier") employeeId: String?,
        @Query("oldIdentifier") oldIdentifier: String?,
        @Query("entity") entity: String?
    ): Observable<String?>?

    @GET("employees/{id}")
    fun getEmployeeDetail(
        @Path("id") employeeid: Int,
        @Query("source") source: Int
    ): Observable<ResponseModel<Employee?>?>?

    @GET("employees")
    suspend fun getEmployeesIdSearch(
        @Query("text") searchKey: String?,
        @Query("page") page: Int,
        @Query("sortBy") sortBy: String?,
        @Query("direction") order: String?,
        @Query("size") size: Int,
        @Query("source") source: Int,
        @Query("status") status: String?
    ): Response<ResponseModel<ListResponseModel<Employee?>?>?>?

    @POST("employees")
    fun addNewEmployee(
        @Query("source") source: Int,
        @Body reuestParams: JsonObject?
    ): Observable<ResponseModel<AddEmployeeResponse?>?>?

    @PUT("employees/{id}")
    fun updateEmployee(
        @Path("id") id: Int,
        @Body reuestParams: JsonObject?
    ): Observable<ResponseModel<AddEmployeeResponse?>?>?

    @PATCH("employees/{id}")
    fun updateEmployeeStatus(
        @Path("id") id: Int,
        @Body reuestParams: JsonObject?
    ): Observable<ResponseModel<Employee?>?>?

    @POST("employee-transaction-detection/employees-visitor-transactions")
    fun addNewVisitor(@Body reuestParams: JsonObject?): Observable<ResponseModel<String?>?>?

    @GET("download/getcloudfronturl")
    suspend fun getDocumentUrlFromCloud(
        @Query("fileName") filename: String,
        @Query("imageExpiryHr") imageExpiryHr: Int
    ): Response<ResponseModel<String?>?>?
}
