// Stand-in for the app's API server: its in-memory data, seeded from seed.json, and the work each
// /prod/ endpoint of CAApiService does on it (sign-in and tokens, lists, search, paging, statuses,
// dashboard counts, leave, canteen, uploads). Answers are shaped as the app's model classes.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The records keep the seed's field names ("emp", "company", "image": relative path, "at": epoch
 * ms); the API answers are rendered from them. Tests may read and change the records directly.
 */
public final class StandInData {
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.US);
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
    static final DateTimeFormatter TIME12 = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    static final DateTimeFormatter LONG_DATE = DateTimeFormatter.ofPattern("EEE, dd MMM, yyyy", Locale.US);
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    final String baseUrl;
    final LocalDate today = LocalDate.now();
    final ZoneId zone = ZoneId.systemDefault();

    JsonObject account;
    final List<JsonObject> users, locations, companies, departments, designations, shifts, shiftPlans,
            holidayCalendars, devices, employees, unknowns, visitors, canteenLogs, leaveTypes,
            leaveBalances, leaveRequests, canteenRequests;
    /** Check-in and check-out events, two per seed attendance record with an out time. */
    final List<JsonObject> events = new ArrayList<>();
    JsonObject appVersion;
    String leaveOtp;
    JsonObject kyc;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, JsonObject> kycTransactions = new LinkedHashMap<>();
    final List<JsonObject> aadhaarRequests = new ArrayList<>();
    private int nextId = 100000;

    StandInData(String seedPath, String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject(); // lenient: allows the // header
        }
        account = seed.getAsJsonObject("account");
        users = list(seed, "users");
        locations = list(seed, "locations");
        companies = list(seed, "companies");
        departments = list(seed, "departments");
        designations = list(seed, "designations");
        shifts = list(seed, "shifts");
        shiftPlans = list(seed, "shiftPlans");
        holidayCalendars = list(seed, "holidayCalendars");
        devices = list(seed, "devices");
        employees = list(seed, "employees");
        unknowns = list(seed, "unknowns");
        visitors = list(seed, "visitors");
        canteenLogs = list(seed, "canteenLogs");
        leaveTypes = list(seed, "leaveTypes");
        leaveBalances = list(seed, "leaveBalances");
        leaveRequests = list(seed, "leaveRequests");
        canteenRequests = list(seed, "canteenRequests");
        appVersion = seed.getAsJsonObject("appVersion");
        leaveOtp = seed.get("leaveOtp").getAsString();
        kyc = seed.getAsJsonObject("kyc");
        int eventId = 1;
        for (JsonObject a : list(seed, "attendance")) {
            boolean appMode = "App".equals(str(a, "mode")) || "Manual".equals(str(a, "mode"));
            events.add(event(eventId++, a, "in", appMode ? "1" : "0"));
            if (a.has("out")) events.add(event(eventId++, a, "out", appMode ? "0" : "1"));
        }
        for (List<JsonObject> timed : List.of(unknowns, visitors, canteenLogs, canteenRequests))
            for (JsonObject o : timed) o.addProperty("at", at(num(o, "daysAgo"), str(o, "time")));
        for (JsonObject e : employees)
            if (e.has("leavingDaysAgo")) e.addProperty("leavingDate", DMY.format(today.minusDays(num(e, "leavingDaysAgo"))));
        for (JsonObject l : leaveRequests) {
            l.addProperty("startDate", ISO.format(today.minusDays(num(l, "startDaysAgo"))));
            l.addProperty("endDate", ISO.format(today.minusDays(num(l, "endDaysAgo"))));
            l.addProperty("at", at(num(l, "createdDaysAgo"), "00:00"));
            l.addProperty("daysCount", days(l));
        }
    }

    private JsonObject event(int id, JsonObject a, String kind, String type) {
        JsonObject ev = new JsonObject();
        ev.addProperty("id", id);
        ev.addProperty("emp", num(a, "emp"));
        ev.addProperty("device", num(a, "device"));
        ev.addProperty("mode", str(a, "mode"));
        ev.addProperty("type", type);
        ev.addProperty("kind", kind);
        ev.addProperty("in", str(a, "in"));
        if (a.has("out")) ev.addProperty("out", str(a, "out"));
        long at = at(num(a, "daysAgo"), str(a, kind));
        ev.addProperty("at", at);
        ev.addProperty("sortKey", at + "#" + id);
        return ev;
    }

    // ---- access for tests -------------------------------------------------------------------

    public LocalDate today() { return today; }
    public List<JsonObject> users() { return users; }
    public List<JsonObject> employees() { return employees; }
    public List<JsonObject> devices() { return devices; }
    public List<JsonObject> leaveRequests() { return leaveRequests; }
    public List<JsonObject> leaveBalances() { return leaveBalances; }
    public List<JsonObject> canteenRequests() { return canteenRequests; }
    public List<JsonObject> unknowns() { return unknowns; }
    public List<JsonObject> visitors() { return visitors; }
    /** Uploaded files by relative path. */
    public Map<String, byte[]> files() { return files; }
    /** Issued X-Auth tokens to the e-mail they were issued for; clear it to expire every session. */
    public Map<String, String> tokens() { return tokens; }
    public List<JsonObject> aadhaarRequests() { return aadhaarRequests; }
    public String leaveOtp() { return leaveOtp; }
    /** captcha, otp and the person the offline-KYC pages and the gateway answer with. */
    public JsonObject kyc() { return kyc; }
    /** The version that GET mobile-app-version answers; a test may change it (e.g. "mandatory"). */
    public JsonObject appVersion() { return appVersion; }
    public JsonObject user(String email) { return find(users, u -> str(u, "email").equalsIgnoreCase(email)); }
    public JsonObject employee(int id) { return byId(employees, "id", id); }
    public JsonObject employeeByCode(String empId) { return find(employees, e -> str(e, "empId").equalsIgnoreCase(empId)); }

    /** Issues a token as sign-in would, e.g. for a test that starts already signed in. */
    public synchronized String issueToken(String email) {
        String token = "tk-" + UUID.randomUUID();
        tokens.put(token, email);
        return token;
    }

    // ---- the API ----------------------------------------------------------------------------

    ApiStandIn.Reply api(String method, String path, RecordedRequest r) {
        JsonObject body = r.json() instanceof JsonObject ? (JsonObject) r.json() : new JsonObject();
        Map<String, String> q = r.params;
        JsonObject caller = callerOf(r);
        switch (method + " " + path) {
            case "POST authv1": return login(body);
            case "POST forgotv1": return forgot(body);
            case "POST users/refreshtoken": return refresh(body);
            case "POST setpasswordv1": return changePassword(body);
            case "GET users": return profile(q);
            case "POST profilev1": return updateProfile(q, body);
            case "GET companies":
                return ok(obj("companys", render(companies, c -> !activeOnly(q) || bool(c, "active"), this::company)));
            case "GET locations":
                return ok(obj("locations", render(locations, l -> !activeOnly(q) || bool(l, "active"), this::location)));
            case "GET departments":
                return ok(obj("departments", render(departments, d -> !activeOnly(q) || bool(d, "active"), this::department)));
            case "GET designations":
                return ok(obj("designations", render(designations, d -> !activeOnly(q) || bool(d, "active"), this::designation)));
            case "GET devices":
                return ok(obj("devices", render(devices, d -> !activeOnly(q) || bool(d, "status"), this::device)));
            case "GET shift-plan":
                return ok(render(shiftPlans, p -> !activeOnly(q) || bool(p, "status"), this::shiftPlan));
            case "GET shift-management":
                return ok(obj("shiftList", render(shifts, s -> !activeOnly(q) || bool(s, "status"), this::shift)));
            case "GET holiday-calendar":
                return ok(obj("holidayMasterList", render(holidayCalendars, h -> !activeOnly(q) || bool(h, "status"), this::holidayCalendar)));
            case "GET employees": return employeeList(q, r);
            case "POST employees": return addEmployee(body, r);
            case "GET entity-validator": return validateEmpId(q);
            case "GET dashboard/employeecount": return employeeCount(q);
            case "GET dashboard/accountdetails": return accountDetails(q);
            case "GET employee-transaction-detection": return employeeRecognitions(q);
            case "GET employee-transaction-detection/id": return employeeRecognition(q);
            case "GET employee-transaction-detection/employees-visitor-transactions":
                return page(inRange(visitors, q), q, v -> true, this::visitor);
            case "POST employee-transaction-detection/employees-visitor-transactions": return addVisitor(body);
            case "GET unknown-transaction-detection": return page(inRange(unknowns, q), q, u -> true, this::unknown);
            case "GET canteen-request/canteen-logs": return canteenLogs(q);
            case "GET canteen-request":
                return ok(inRange(canteenRequests, q).stream().map(this::canteenRequest).collect(toArray()));
            case "GET leave-request/summary": return leaveSummary(q);
            case "POST leave-request": return applyLeave(body, caller);
            case "POST leave-request/otpResend": return otpResend(q);
            case "PUT leave-request/otpVerify": return otpVerify(q);
            case "POST device-token-management/admindevicetoken":
                if (caller != null) caller.add("deviceToken", body.get("deviceToken"));
                return ok(new JsonPrimitive("Device token saved"));
            case "PUT device-token-management/userdevicedetails":
                if (caller != null) caller.add("deviceDetails", body);
                return ok(new JsonPrimitive("Device details saved"));
            case "GET mobile-app-version": return ok(appVersion);
            case "POST aadhaarrequest":
                aadhaarRequests.add(body);
                return ok(new JsonPrimitive("Aadhaar details saved"));
            case "GET download/getcloudfronturl":
                return ok(new JsonPrimitive(baseUrl + "/files/" + q.getOrDefault("fileName", "")));
            default:
        }
        Matcher m = Pattern.compile("(employees|leave-request|canteen-request|leave-balance)/(\\d+)").matcher(path);
        if (m.matches()) {
            int id = Integer.parseInt(m.group(2));
            switch (method + " " + m.group(1)) {
                case "GET employees": return withEmployee(id, e -> ok(employeeJson(e)));
                case "PUT employees": return withEmployee(id, e -> updateEmployee(e, body));
                case "PATCH employees": return withEmployee(id, e -> updateEmployeeStatus(e, body, caller));
                case "GET leave-request": return withLeave(id, l -> ok(leave(l)));
                case "PATCH leave-request": return withLeave(id, l -> updateLeave(l, body, q));
                case "PUT canteen-request": return updateCanteenRequest(id, body, caller);
                case "GET leave-balance": return withEmployee(id, e -> ok(render(leaveBalances, b -> num(b, "emp") == id, this::balance)));
                default:
            }
        }
        return fail(404, "No such endpoint: " + method + " /prod/" + path);
    }

    boolean isOpen(String path) {
        return path.equals("authv1") || path.equals("forgotv1") || path.equals("users/refreshtoken");
    }

    synchronized boolean isIssued(String token) {
        return token != null && tokens.containsKey(token);
    }

    private JsonObject callerOf(RecordedRequest r) {
        String email = tokens.get(r.header("X-Auth"));
        return email == null ? null : user(email);
    }

    // ---- sign-in, password, profile ---------------------------------------------------------

    private ApiStandIn.Reply login(JsonObject body) {
        JsonObject u = user(str(body, "userName"));
        if (u == null || !str(u, "password").equals(str(body, "password")))
            return auth(false, "Incorrect username or password.", null);
        if (!bool(u, "active") || bool(u, "disable"))
            return auth(false, "User is disabled.", null);
        String token = issueToken(str(u, "email"));
        String refresh = "rf-" + UUID.randomUUID();
        refreshTokens.put(refresh, str(u, "email"));
        long now = System.currentTimeMillis() / 1000;
        JsonObject payload = new JsonObject();
        payload.addProperty("custom:usertype", "admin");
        payload.addProperty("sub", UUID.nameUUIDFromBytes(str(u, "email").getBytes(StandardCharsets.UTF_8)).toString());
        payload.addProperty("email_verified", "true");
        payload.addProperty("ad_user", bool(u, "adUser"));
        payload.addProperty("iss", baseUrl);
        payload.addProperty("cognito:username", str(u, "email"));
        payload.addProperty("custom:X-CompanyID", "");
        payload.addProperty("custom:X-AccountID", String.valueOf(num(u, "account")));
        payload.addProperty("aud", "talbevan-admin");
        payload.addProperty("event_id", UUID.randomUUID().toString());
        payload.addProperty("token_use", "id");
        payload.addProperty("auth_time", String.valueOf(now));
        payload.addProperty("custom:isadmin", String.valueOf(bool(u, "admin")));
        payload.addProperty("custom:X-LocationID", str(u, "locationIds"));
        payload.addProperty("exp", String.valueOf(now + 3600));
        payload.addProperty("iat", String.valueOf(now));
        payload.addProperty("email", str(u, "email"));
        payload.addProperty("custom:empuserId", String.valueOf(num(u, "id")));
        JsonObject idToken = new JsonObject();
        idToken.addProperty("jwtToken", token);
        idToken.add("payload", payload);
        JsonObject data = new JsonObject();
        data.add("idToken", idToken);
        data.addProperty("clockDrift", 0);
        data.add("refreshToken", obj("token", new JsonPrimitive(refresh)));
        return auth(true, "Login successful", data);
    }

    private ApiStandIn.Reply forgot(JsonObject body) {
        JsonObject u = user(str(body, "userName"));
        if (u == null) return auth(false, "User does not exist.", null);
        String message = "A password reset link has been sent to " + str(u, "email");
        return auth(true, message, obj("message", new JsonPrimitive(message)));
    }

    private ApiStandIn.Reply refresh(JsonObject body) {
        String email = refreshTokens.get(str(body, "refreshToken"));
        if (email == null || !email.equalsIgnoreCase(str(body, "email")))
            return auth(false, "Invalid refresh token", null);
        JsonObject result = new JsonObject();
        result.addProperty("token", issueToken(email));
        result.addProperty("expiresIn", 3600);
        return auth(true, "Token refreshed", obj("authenticationResult", result));
    }

    private ApiStandIn.Reply changePassword(JsonObject body) {
        JsonObject u = user(str(body, "userName"));
        if (u == null || !str(u, "password").equals(str(body, "oldpassword")))
            return auth(false, "Incorrect old password", null);
        u.addProperty("password", str(body, "newpassword"));
        String message = "Password changed successfully";
        return auth(true, message, obj("message", new JsonPrimitive(message)));
    }

    private ApiStandIn.Reply profile(Map<String, String> q) {
        boolean activeOnly = "1".equals(q.get("active"));
        return ok(obj("users", render(users, u -> str(u, "email").equalsIgnoreCase(q.getOrDefault("email", ""))
                && (!activeOnly || bool(u, "active")), this::userJson)));
    }

    private ApiStandIn.Reply updateProfile(Map<String, String> q, JsonObject body) {
        JsonObject u = user(q.getOrDefault("email", ""));
        if (u == null) return auth(false, "User does not exist.", null);
        for (String key : List.of("firstName", "lastName", "phoneNumber", "city", "state", "fullAddress"))
            if (body.has(key) && !body.get(key).isJsonNull()) u.add(key, body.get(key));
        if (body.has("postalCode") && !str(body, "postalCode").isEmpty())
            u.addProperty("postalCode", Integer.parseInt(str(body, "postalCode").trim()));
        if (!str(body, "imageUrl").isEmpty()) u.addProperty("relativeFilePath", str(body, "imageUrl"));
        u.addProperty("fullName", str(u, "firstName") + " " + str(u, "lastName"));
        u.addProperty("updatedOn", STAMP.format(LocalDateTime.now()));
        String message = "Profile updated successfully";
        return auth(true, message, obj("message", new JsonPrimitive(message)));
    }

    private JsonObject userJson(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("adUser");
        o.remove("deviceToken");
        o.remove("deviceDetails");
        o.add("companies", render(companies, c -> contains(u.getAsJsonArray("companies"), num(c, "companyId")), this::company));
        o.add("locations", render(locations, l -> contains(u.getAsJsonArray("locations"), num(l, "locationId")), this::location));
        o.addProperty("imageUrl", str(u, "relativeFilePath").isEmpty() ? "" : fileUrl(str(u, "relativeFilePath")));
        return o;
    }

    // ---- employees --------------------------------------------------------------------------

    private ApiStandIn.Reply employeeList(Map<String, String> q, RecordedRequest r) {
        int comId = companyIdOf(r);
        String text = q.getOrDefault("text", "").trim().toLowerCase(Locale.ROOT);
        Set<Integer> company = ids(q.get("company")), department = ids(q.get("department")),
                designation = ids(q.get("designation"));
        String images = q.getOrDefault("nullImages", "").toLowerCase(Locale.ROOT);
        boolean withImage = images.equals("false") || images.matches(".*\\bwith[ _]?image.*");
        boolean withoutImage = images.equals("true") || images.contains("without");
        Set<String> statuses = new HashSet<>();
        for (String s : q.getOrDefault("status", "").toLowerCase(Locale.ROOT).split(","))
            if (!s.isBlank()) statuses.add(s.trim());
        Predicate<JsonObject> keep = e -> (comId <= 0 || num(e, "company") == comId)
                && (text.isEmpty() || searchText(e).contains(text))
                && (company.isEmpty() || company.contains(num(e, "company")))
                && (department.isEmpty() || department.contains(num(e, "department")))
                && (designation.isEmpty() || designation.contains(num(e, "designation")))
                && (withImage == withoutImage || withImage == (e.has("image") && !e.get("image").isJsonNull()))
                && (statuses.isEmpty() || statuses.contains(bool(e, "active") ? "active" : "inactive"));
        String sortBy = q.getOrDefault("sortBy", "id");
        Comparator<JsonObject> order = Comparator.comparing(e -> sortKey(e, sortBy));
        if ("desc".equalsIgnoreCase(q.get("direction"))) order = order.reversed();
        List<JsonObject> found = employees.stream().filter(keep).sorted(order).collect(Collectors.toList());
        int size = intParam(q, "size", 10), pageNo = intParam(q, "page", 0);
        int from = Math.min(found.size(), pageNo * Math.max(size, 1)), to = Math.min(found.size(), from + size);
        JsonArray list = found.subList(from, to).stream().map(this::employeeJson).collect(toArray());
        return ok(listModel(list, null, pageNo, size, found.size()));
    }

    private String searchText(JsonObject e) {
        return String.join(" ", str(e, "empId"), str(e, "firstName"), str(e, "lastName"),
                str(e, "firstName") + " " + str(e, "lastName"), str(e, "email"), str(e, "phoneNumber")).toLowerCase(Locale.ROOT);
    }

    private String sortKey(JsonObject e, String sortBy) {
        if (sortBy.equals("id") || !e.has(sortBy) || e.get(sortBy).isJsonNull())
            return String.format("%010d", num(e, "id"));
        JsonElement v = e.get(sortBy);
        return v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() ? String.format("%010d", v.getAsLong())
                : v.getAsString().toLowerCase(Locale.ROOT);
    }

    private ApiStandIn.Reply addEmployee(JsonObject body, RecordedRequest r) {
        String empId = str(body, "empId").trim();
        if (empId.isEmpty()) return fail(200, "Employee ID is required");
        if (employeeByCode(empId) != null) return fail(200, "Employee already exists with ID " + empId);
        JsonObject e = new JsonObject();
        e.addProperty("id", employees.stream().mapToInt(x -> num(x, "id")).max().orElse(100) + 1);
        e.addProperty("empId", empId);
        e.addProperty("email", "");
        e.addProperty("phoneNumber", "");
        e.addProperty("empSupervisor", false);
        applyEmployeeBody(e, body);
        int comId = companyIdOf(r);
        if (comId <= 0) {
            JsonObject d = byId(departments, "departmentId", num(e, "department"));
            comId = d != null ? num(d, "companyId") : 0;
        }
        e.addProperty("company", comId);
        e.add("active", body.has("active") ? body.get("active") : new JsonPrimitive(true));
        e.addProperty("createdOn", STAMP.format(LocalDateTime.now()));
        employees.add(e);
        return ok(obj("response", employeeJson(e)));
    }

    private ApiStandIn.Reply updateEmployee(JsonObject e, JsonObject body) {
        applyEmployeeBody(e, body);
        return ok(obj("response", employeeJson(e)));
    }

    /** Copies the AddEmployeeRequest fields that the body carries onto the record. */
    private void applyEmployeeBody(JsonObject e, JsonObject body) {
        for (String key : List.of("firstName", "lastName"))
            if (body.has(key)) e.addProperty(key, str(body, key));
        if (body.has("aadharNumber") && !body.get("aadharNumber").isJsonNull()) e.add("aadhaarNumber", body.get("aadharNumber"));
        reference(e, "department", body, "department", "departmentId");
        reference(e, "designation", body, "designation", "designationId");
        reference(e, "location", body, "location", "locationId");
        reference(e, "shiftPlan", body, "shiftPlan", "id");
        reference(e, "holidayCalendar", body, "holidayCalendar", "id");
        if (body.has("deviceIds") && body.get("deviceIds").isJsonArray()) e.add("devices", body.get("deviceIds"));
        if (body.has("s3BucketImageUrls") && body.get("s3BucketImageUrls").isJsonArray()
                && body.getAsJsonArray("s3BucketImageUrls").size() > 0) {
            JsonObject image = body.getAsJsonArray("s3BucketImageUrls").get(0).getAsJsonObject();
            if (!str(image, "relativeFilePath").isEmpty()) {
                e.addProperty("image", str(image, "relativeFilePath"));
                e.addProperty("faceId", str(image, "faceId"));
            }
        }
        if (!str(body, "joiningDate").isEmpty()) e.addProperty("joiningDate", ISO.format(parseDate(str(body, "joiningDate"))));
        e.addProperty("updatedOn", STAMP.format(LocalDateTime.now()));
    }

    private void reference(JsonObject e, String field, JsonObject body, String key, String idKey) {
        if (body.has(key) && body.get(key).isJsonObject() && !str(body.getAsJsonObject(key), idKey).isEmpty())
            e.addProperty(field, Integer.parseInt(str(body.getAsJsonObject(key), idKey).trim()));
    }

    private ApiStandIn.Reply updateEmployeeStatus(JsonObject e, JsonObject body, JsonObject caller) {
        if (body.has("active")) e.add("active", body.get("active"));
        e.addProperty("remark", str(body, "remark"));
        e.addProperty("leavingDate", bool(e, "active") ? "" : str(body, "leavingDate"));
        if (body.has("expireTime")) e.add("expireTime", body.get("expireTime"));
        e.addProperty("updatedBy", caller == null ? "" : str(caller, "email"));
        e.addProperty("updatedOn", STAMP.format(LocalDateTime.now()));
        return ok(employeeJson(e));
    }

    private ApiStandIn.Reply validateEmpId(Map<String, String> q) {
        String id = q.getOrDefault("identifier", "").trim();
        JsonObject taken = employeeByCode(id);
        if (taken != null && !id.equalsIgnoreCase(q.getOrDefault("oldIdentifier", ""))) {
            JsonObject status = new JsonObject();
            status.addProperty("responseStatus", "Failure");
            status.add("error", error("Employee already exists with ID " + id, id));
            return new ApiStandIn.Reply(200, obj("status", status));
        }
        return ok(new JsonPrimitive("Valid"));
    }

    JsonObject employeeJson(JsonObject e) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(e, "id"));
        o.addProperty("accountId", num(account, "accountId"));
        o.addProperty("accountDisplayId", str(account, "accountDisplayId"));
        o.addProperty("firstName", str(e, "firstName"));
        o.addProperty("lastName", str(e, "lastName"));
        o.addProperty("fullName", str(e, "firstName") + " " + str(e, "lastName"));
        o.addProperty("email", str(e, "email"));
        o.addProperty("phoneNumber", str(e, "phoneNumber"));
        o.addProperty("empId", str(e, "empId"));
        o.addProperty("empSupervisor", bool(e, "empSupervisor"));
        if (e.has("aadhaarNumber") && !e.get("aadhaarNumber").isJsonNull()) o.add("aadhaarNumber", e.get("aadhaarNumber"));
        if (e.has("image") && !e.get("image").isJsonNull()) {
            JsonObject image = image(str(e, "image"), str(e, "faceId"));
            o.add("s3BucketImage", image);
            JsonArray images = new JsonArray();
            images.add(image);
            o.add("s3BucketImageUrls", images);
        }
        addRef(o, "department", byId(departments, "departmentId", num(e, "department")), this::department);
        addRef(o, "designation", byId(designations, "designationId", num(e, "designation")), this::designation);
        addRef(o, "location", byId(locations, "locationId", num(e, "location")), this::location);
        addRef(o, "company", byId(companies, "companyId", num(e, "company")), this::company);
        o.add("deviceList", render(devices, d -> contains(e.getAsJsonArray("devices"), num(d, "id")), this::device));
        addRef(o, "holidayCalendar", byId(holidayCalendars, "id", num(e, "holidayCalendar")), this::holidayCalendar);
        addRef(o, "shiftPlan", byId(shiftPlans, "id", num(e, "shiftPlan")), this::shiftPlan);
        o.addProperty("joiningDate", str(e, "joiningDate"));
        o.addProperty("updatedBy", str(e, "updatedBy"));
        o.addProperty("updatedOn", str(e, "updatedOn"));
        o.addProperty("active", bool(e, "active"));
        o.addProperty("leavingDate", str(e, "leavingDate"));
        o.addProperty("remark", str(e, "remark"));
        return o;
    }

    private JsonObject image(String relativePath, String faceId) {
        JsonObject o = new JsonObject();
        o.addProperty("imageId", relativePath);
        o.addProperty("imageType", "STRAIGHT");
        o.addProperty("faceId", faceId);
        o.addProperty("baseFilePath", baseUrl + "/files/");
        o.addProperty("relativeFilePath", relativePath);
        o.addProperty("imageUrl", fileUrl(relativePath));
        return o;
    }

    String fileUrl(String relativePath) {
        return baseUrl + "/files/" + relativePath;
    }

    // ---- masters ----------------------------------------------------------------------------

    private JsonObject location(JsonObject l) {
        JsonObject o = l.deepCopy();
        o.addProperty("accountId", num(account, "accountId"));
        o.addProperty("createdBy", "");
        return o;
    }

    private JsonObject company(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.addProperty("accountId", num(account, "accountId"));
        o.add("locations", render(locations, l -> contains(c.getAsJsonArray("locations"), num(l, "locationId")), this::location));
        return o;
    }

    private JsonObject department(JsonObject d) {
        return withCompany(d);
    }

    private JsonObject designation(JsonObject d) {
        return withCompany(d);
    }

    private JsonObject withCompany(JsonObject d) {
        JsonObject o = d.deepCopy();
        JsonObject c = byId(companies, "companyId", num(d, "companyId"));
        o.addProperty("accountId", num(account, "accountId"));
        o.addProperty("accountDisplayId", str(account, "accountDisplayId"));
        o.addProperty("companyName", c == null ? "" : str(c, "companyName"));
        o.addProperty("companyDisplayId", c == null ? "" : str(c, "companyDisplayId"));
        return o;
    }

    private JsonObject device(JsonObject d) {
        JsonObject o = d.deepCopy();
        o.remove("lastConnectedDaysAgo");
        o.addProperty("accountId", num(account, "accountId"));
        o.addProperty("empCount", (int) employees.stream().filter(e -> contains(e.getAsJsonArray("devices"), num(d, "id"))).count());
        String last = DMY.format(today.minusDays(num(d, "lastConnectedDaysAgo")));
        o.addProperty("lastConnectedOn", last);
        o.addProperty("lastSyncDate", last);
        o.addProperty("lastTrxnSync", last);
        addRef(o, "location", byId(locations, "locationId", num(d, "location")), this::location);
        return o;
    }

    private JsonObject shift(JsonObject s) {
        JsonObject o = s.deepCopy();
        o.addProperty("accountId", num(account, "accountId"));
        return o;
    }

    private JsonObject shiftPlan(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.addProperty("accountId", num(account, "accountId"));
        o.add("shifts", render(shifts, s -> contains(p.getAsJsonArray("shifts"), num(s, "shiftId")), this::shift));
        return o;
    }

    private JsonObject holidayCalendar(JsonObject h) {
        JsonObject o = h.deepCopy();
        o.remove("holidays");
        o.addProperty("accountId", num(account, "accountId"));
        JsonArray days = new JsonArray();
        for (JsonElement x : h.getAsJsonArray("holidays")) {
            JsonObject day = x.getAsJsonObject().deepCopy();
            day.addProperty("holidayDate", ISO.format(today.minusDays(num(day, "daysAgo"))));
            day.remove("daysAgo");
            days.add(day);
        }
        o.add("holidayCalMappingData", days);
        return o;
    }

    // ---- dashboard --------------------------------------------------------------------------

    /** Employees that the dashboard filters (locations, company, department, shift) select. */
    private List<JsonObject> dashboardEmployees(Map<String, String> q) {
        Set<Integer> locs = ids(q.get("locations")), comps = ids(q.get("company")),
                deps = ids(q.get("department")), shiftIds = ids(q.get("shift"));
        return employees.stream().filter(e -> (locs.isEmpty() || locs.contains(num(e, "location")))
                && (comps.isEmpty() || comps.contains(num(e, "company")))
                && (deps.isEmpty() || deps.contains(num(e, "department")))
                && (shiftIds.isEmpty() || shiftIds.contains(num(e, "shiftPlan")) || shiftOf(e) != null
                    && shiftIds.contains(num(shiftOf(e), "shiftId")))).collect(Collectors.toList());
    }

    private JsonObject shiftOf(JsonObject e) {
        JsonObject plan = byId(shiftPlans, "id", num(e, "shiftPlan"));
        if (plan == null || plan.getAsJsonArray("shifts").size() == 0) return null;
        return byId(shifts, "shiftId", plan.getAsJsonArray("shifts").get(0).getAsInt());
    }

    private ApiStandIn.Reply employeeCount(Map<String, String> q) {
        List<JsonObject> all = dashboardEmployees(q);
        int active = (int) all.stream().filter(e -> bool(e, "active")).count();
        JsonObject o = new JsonObject();
        o.addProperty("employeeCount", active);
        o.addProperty("totalEmployeeCount", all.size());
        o.addProperty("activeEmployeeCount", active);
        o.addProperty("inActiveEmployeeCount", all.size() - active);
        return ok(o);
    }

    private ApiStandIn.Reply accountDetails(Map<String, String> q) {
        long from = longParam(q, "from", 0), to = longParam(q, "to", Long.MAX_VALUE);
        List<JsonObject> staff = dashboardEmployees(q).stream().filter(e -> bool(e, "active")).collect(Collectors.toList());
        Set<Integer> staffIds = staff.stream().map(e -> num(e, "id")).collect(Collectors.toSet());
        Map<Integer, List<JsonObject>> byEmp = events.stream()
                .filter(ev -> staffIds.contains(num(ev, "emp")) && ev.get("at").getAsLong() >= from && ev.get("at").getAsLong() <= to)
                .collect(Collectors.groupingBy(ev -> num(ev, "emp")));
        LocalDate first = date(from), last = date(to);
        boolean past = last.isBefore(today);
        int in = 0, out = 0, mis = 0, shortHours = 0, leave = 0, holiday = 0;
        for (JsonObject e : staff) {
            List<JsonObject> evs = byEmp.getOrDefault(num(e, "id"), List.of());
            boolean hasIn = evs.stream().anyMatch(ev -> "in".equals(str(ev, "kind")));
            boolean hasOut = evs.stream().anyMatch(ev -> "out".equals(str(ev, "kind")));
            if (hasIn) in++;
            if (hasOut) out++;
            if (hasIn && !hasOut && past) mis++;
            JsonObject shift = shiftOf(e);
            int fullDay = shift == null ? 8 : num(shift, "fullDayHours");
            if (hasIn && hasOut && evs.stream().anyMatch(ev -> ev.has("out")
                    && minutes(ev.get("out").getAsString()) - minutes(ev.get("in").getAsString()) < fullDay * 60)) shortHours++;
            if (leaveRequests.stream().anyMatch(l -> num(l, "emp") == num(e, "id") && "2".equals(str(l, "status"))
                    && !LocalDate.parse(str(l, "startDate")).isAfter(last) && !LocalDate.parse(str(l, "endDate")).isBefore(first))) leave++;
            JsonObject calendar = byId(holidayCalendars, "id", num(e, "holidayCalendar"));
            if (calendar != null) for (JsonElement h : calendar.getAsJsonArray("holidays")) {
                LocalDate day = today.minusDays(num(h.getAsJsonObject(), "daysAgo"));
                if (!day.isBefore(first) && !day.isAfter(last)) { holiday++; break; }
            }
        }
        boolean sunday = first.getDayOfWeek() == DayOfWeek.SUNDAY || last.getDayOfWeek() == DayOfWeek.SUNDAY;
        JsonObject o = new JsonObject();
        o.addProperty("checkInCount", in);
        o.addProperty("checkOutCount", out);
        o.addProperty("leaveCount", leave);
        o.addProperty("holidayCount", holiday);
        o.addProperty("weekOffCount", sunday ? staff.size() - in : 0);
        o.addProperty("shortHoursCount", shortHours);
        o.addProperty("misCount", mis);
        o.addProperty("notCheckedIn", Math.max(0, staff.size() - in - leave - holiday));
        return ok(o);
    }

    // ---- recognitions -----------------------------------------------------------------------

    private ApiStandIn.Reply employeeRecognitions(Map<String, String> q) {
        String text = q.getOrDefault("text", "").trim().toLowerCase(Locale.ROOT);
        return page(inRange(events, q), q, ev -> {
            JsonObject e = employee(num(ev, "emp"));
            JsonObject d = byId(devices, "id", num(ev, "device"));
            return text.isEmpty() || (e != null && searchText(e).contains(text))
                    || (d != null && str(d, "deviceName").toLowerCase(Locale.ROOT).contains(text));
        }, this::recognition);
    }

    private ApiStandIn.Reply employeeRecognition(Map<String, String> q) {
        JsonObject ev = find(events, x -> str(x, "sortKey").equals(q.getOrDefault("sKey", "")));
        return ev == null ? fail(404, "Recognition not found") : ok(recognition(ev));
    }

    private JsonObject recognition(JsonObject ev) {
        JsonObject e = employee(num(ev, "emp"));
        JsonObject d = byId(devices, "id", num(ev, "device"));
        JsonObject l = d == null ? null : byId(locations, "locationId", num(d, "location"));
        JsonObject emp = employeeJson(e);
        JsonObject o = new JsonObject();
        LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochMilli(ev.get("at").getAsLong()), zone);
        o.addProperty("id", num(ev, "id"));
        o.addProperty("empId", str(e, "empId"));
        o.addProperty("emp_id", str(e, "empId"));
        o.addProperty("employee_name", str(emp, "fullName"));
        o.addProperty("email", str(e, "email"));
        o.addProperty("phoneNumber", str(e, "phoneNumber"));
        if (emp.has("s3BucketImage")) {
            o.add("s3BucketImage", emp.get("s3BucketImage"));
            o.add("s3BucketImageUrls", emp.get("s3BucketImageUrls"));
        }
        o.addProperty("departmentName", emp.has("department") ? str(emp.getAsJsonObject("department"), "departmentName") : "");
        o.addProperty("designationName", emp.has("designation") ? str(emp.getAsJsonObject("designation"), "designationName") : "");
        o.addProperty("companyName", emp.has("company") ? str(emp.getAsJsonObject("company"), "companyName") : "");
        o.addProperty("shiftPlanName", emp.has("shiftPlan") ? str(emp.getAsJsonObject("shiftPlan"), "shiftPlanName") : "");
        if (emp.has("department")) o.add("department", emp.get("department"));
        o.addProperty("deviceId", d == null ? "" : str(d, "deviceId"));
        o.addProperty("deviceName", d == null ? "" : str(d, "deviceName"));
        o.addProperty("location", l == null ? "" : str(l, "locationName"));
        o.addProperty("in_time", TIME12.format(at));
        o.addProperty("out_time", "out".equals(str(ev, "kind")) ? TIME12.format(at) : "");
        if (ev.has("out")) {
            int minutes = minutes(str(ev, "out")) - minutes(str(ev, "in"));
            o.addProperty("duration", String.format("%02d:%02d", minutes / 60, minutes % 60));
        }
        o.addProperty("date", DMY.format(at));
        o.addProperty("mode", str(ev, "mode"));
        o.addProperty("type", str(ev, "type"));
        o.addProperty("sortKey", str(ev, "sortKey"));
        o.addProperty("source", "App".equals(str(ev, "mode")) ? "App" : "Device");
        o.addProperty("createdOn", STAMP.format(at));
        o.addProperty("joiningDate", str(e, "joiningDate"));
        return o;
    }

    private JsonObject unknown(JsonObject u) {
        JsonObject d = byId(devices, "id", num(u, "device"));
        JsonObject l = d == null ? null : byId(locations, "locationId", num(d, "location"));
        LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochMilli(u.get("at").getAsLong()), zone);
        JsonObject o = new JsonObject();
        o.addProperty("empId", "");
        o.addProperty("emp_id", "");
        o.addProperty("date", DMY.format(at));
        o.addProperty("formattedDate", LONG_DATE.format(at));
        o.addProperty("in_time", TIME12.format(at));
        o.addProperty("in_timeData", TIME12.format(at));
        o.addProperty("imageUrl", fileUrl(str(u, "image")));
        o.addProperty("relativeFilePath", str(u, "image"));
        o.addProperty("location_name", l == null ? "" : str(l, "locationName"));
        o.addProperty("device_name", d == null ? "" : str(d, "deviceName"));
        o.addProperty("deviceId", d == null ? "" : str(d, "deviceId"));
        o.addProperty("type", "Unknown");
        o.addProperty("unknownUpdateFlag", bool(u, "converted"));
        o.addProperty("unknownTransactionId", num(u, "id"));
        return o;
    }

    private JsonObject visitor(JsonObject v) {
        JsonObject d = byId(devices, "id", num(v, "device"));
        LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochMilli(v.get("at").getAsLong()), zone);
        JsonObject o = new JsonObject();
        for (String key : List.of("name", "phoneNumber", "email", "company", "meetingPurpose", "meetingWith", "remarks"))
            o.addProperty(key, str(v, key));
        o.addProperty("deviceId", num(v, "device"));
        o.addProperty("locationId", d == null ? 0 : num(d, "location"));
        o.addProperty("time", v.get("at").getAsLong());
        o.addProperty("img", str(v, "image"));
        o.addProperty("imageUrl", str(v, "image").isEmpty() ? "" : fileUrl(str(v, "image")));
        o.addProperty("date", DMY.format(at));
        o.addProperty("formattedDate", LONG_DATE.format(at));
        o.addProperty("in_time", TIME12.format(at));
        o.addProperty("in_timeData", TIME12.format(at));
        return o;
    }

    private ApiStandIn.Reply addVisitor(JsonObject body) {
        int unknownId = num(body, "unknownTransactionId");
        JsonObject u = byId(unknowns, "id", unknownId);
        if (u == null) return fail(200, "Unknown transaction " + unknownId + " not found");
        if (bool(u, "converted")) return fail(200, "This unknown transaction is already converted to a visitor");
        if (str(body, "name").trim().isEmpty()) return fail(200, "Visitor name is required");
        u.addProperty("converted", true);
        JsonObject v = new JsonObject();
        v.addProperty("id", nextId++);
        v.addProperty("name", str(body, "name"));
        v.addProperty("phoneNumber", str(body, "phoneNo"));
        v.addProperty("email", str(body, "email"));
        v.addProperty("company", str(body, "fromCompany"));
        v.addProperty("meetingPurpose", str(body, "meetingPurpose"));
        v.addProperty("meetingWith", str(body, "meetingWith"));
        v.addProperty("remarks", str(body, "remarks"));
        v.addProperty("device", num(u, "device"));
        v.addProperty("image", str(u, "image"));
        v.addProperty("unknownTransactionId", unknownId);
        v.add("at", u.get("at"));
        visitors.add(v);
        return ok(new JsonPrimitive("Visitor added successfully"));
    }

    private ApiStandIn.Reply canteenLogs(Map<String, String> q) {
        String text = q.getOrDefault("text", "").trim().toLowerCase(Locale.ROOT);
        return page(inRange(canteenLogs, q), q, c -> {
            JsonObject e = employee(num(c, "emp"));
            return text.isEmpty() || (e != null && searchText(e).contains(text))
                    || str(c, "itemName").toLowerCase(Locale.ROOT).contains(text);
        }, c -> {
            JsonObject e = employee(num(c, "emp"));
            JsonObject d = byId(devices, "id", num(c, "device"));
            JsonObject o = new JsonObject();
            o.addProperty("eId", num(c, "emp"));
            o.addProperty("empId", e == null ? "" : str(e, "empId"));
            o.addProperty("empName", e == null ? "" : str(e, "firstName") + " " + str(e, "lastName"));
            for (String key : List.of("itemId", "itemName", "type", "prev", "usedCount")) o.addProperty(key, str(c, key));
            o.addProperty("time", c.get("at").getAsLong());
            o.addProperty("devId", num(c, "device"));
            o.addProperty("locId", d == null ? 0 : num(d, "location"));
            JsonObject emp = e == null ? new JsonObject() : employeeJson(e);
            o.add("imgUrls", emp.has("s3BucketImageUrls") ? emp.get("s3BucketImageUrls") : new JsonArray());
            return o;
        });
    }

    // ---- canteen requests -------------------------------------------------------------------

    private JsonObject canteenRequest(JsonObject c) {
        JsonObject e = employee(num(c, "emp"));
        JsonObject d = byId(devices, "id", num(c, "device"));
        String created = STAMP.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(c.get("at").getAsLong()), zone));
        JsonObject o = new JsonObject();
        o.addProperty("id", num(c, "id"));
        o.addProperty("meals", c.get("meals").toString());
        o.addProperty("status", str(c, "status"));
        o.addProperty("time", c.get("at").getAsLong());
        o.addProperty("empName", e == null ? "" : str(e, "firstName") + " " + str(e, "lastName"));
        o.addProperty("accountId", num(account, "accountId"));
        o.addProperty("companyId", e == null ? 0 : num(e, "company"));
        o.addProperty("devId", num(c, "device"));
        o.addProperty("eId", num(c, "emp"));
        o.addProperty("empId", e == null ? "" : str(e, "empId"));
        o.addProperty("locationId", d == null ? 0 : num(d, "location"));
        o.addProperty("createdBy", e == null ? "" : str(e, "email"));
        o.addProperty("createdOn", created);
        o.addProperty("updatedBy", c.has("updatedBy") ? str(c, "updatedBy") : "");
        o.addProperty("updatedOn", c.has("updatedOn") ? str(c, "updatedOn") : created);
        return o;
    }

    private ApiStandIn.Reply updateCanteenRequest(int id, JsonObject body, JsonObject caller) {
        JsonObject c = byId(canteenRequests, "id", id);
        if (c == null) return fail(404, "Canteen request " + id + " not found");
        String[] names = {"SUBMITTED", "APPROVED", "REJECTED"};
        int status = body.has("status") && body.get("status").isJsonPrimitive() ? body.get("status").getAsInt() : -1;
        if (status < 1 || status > 2) return fail(200, "Invalid status");
        if (!"SUBMITTED".equals(str(c, "status"))) return fail(200, "Request is already " + str(c, "status").toLowerCase(Locale.ROOT));
        c.addProperty("status", names[status]);
        c.addProperty("updatedBy", caller == null ? "" : str(caller, "email"));
        c.addProperty("updatedOn", STAMP.format(LocalDateTime.now()));
        return ok(canteenRequest(c));
    }

    // ---- leave ------------------------------------------------------------------------------

    private ApiStandIn.Reply leaveSummary(Map<String, String> q) {
        LocalDate from = q.containsKey("from") ? parseDate(q.get("from")) : LocalDate.MIN;
        LocalDate to = q.containsKey("to") ? parseDate(q.get("to")) : LocalDate.MAX;
        Comparator<JsonObject> order = Comparator.comparingLong(l -> l.get("at").getAsLong());
        if (!"asc".equalsIgnoreCase(q.get("direction"))) order = order.reversed();
        List<JsonObject> found = leaveRequests.stream().filter(l -> !LocalDate.parse(str(l, "startDate")).isAfter(to)
                && !LocalDate.parse(str(l, "endDate")).isBefore(from)).sorted(order).collect(Collectors.toList());
        int size = intParam(q, "size", 10), pageNo = intParam(q, "page", 0);
        int start = Math.min(found.size(), pageNo * Math.max(size, 1)), end = Math.min(found.size(), start + size);
        return ok(listModel(found.subList(start, end).stream().map(this::leave).collect(toArray()), null, pageNo, size, found.size()));
    }

    private JsonObject leave(JsonObject l) {
        JsonObject e = employee(num(l, "emp"));
        JsonObject emp = e == null ? new JsonObject() : employeeJson(e);
        JsonObject o = new JsonObject();
        o.addProperty("id", num(l, "id"));
        o.addProperty("empId", num(l, "emp"));
        addRef(o, "leaveType", byId(leaveTypes, "id", num(l, "leaveType")), JsonObject::deepCopy);
        o.addProperty("empDisplayId", str(emp, "empId"));
        o.addProperty("empName", str(emp, "fullName"));
        o.addProperty("firstName", str(emp, "firstName"));
        o.addProperty("lastName", str(emp, "lastName"));
        o.addProperty("status", str(l, "status"));
        o.addProperty("remarks", str(l, "remarks"));
        o.addProperty("startDate", str(l, "startDate"));
        o.addProperty("endDate", str(l, "endDate"));
        o.add("daysCount", l.get("daysCount"));
        o.addProperty("mobileNumber", str(emp, "phoneNumber"));
        o.addProperty("createdOn", STAMP.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(l.get("at").getAsLong()), zone)));
        o.addProperty("adminRemarks", str(l, "adminRemarks"));
        o.addProperty("startLeaveUnit", str(l, "startLeaveUnit"));
        o.addProperty("endLeaveUnit", str(l, "endLeaveUnit"));
        o.addProperty("leaveDocumentUrl", str(l, "documents"));
        if (emp.has("s3BucketImageUrls")) o.add("s3BucketImageUrls", emp.get("s3BucketImageUrls"));
        o.addProperty("otpToEmp", bool(l, "otpToEmp"));
        return o;
    }

    /** Days between start and end, both counted, less half a day for each half-day end (unit 1 or 2). */
    private float days(JsonObject l) {
        LocalDate start = LocalDate.parse(str(l, "startDate")), end = LocalDate.parse(str(l, "endDate"));
        float days = end.toEpochDay() - start.toEpochDay() + 1;
        if (num(l, "startLeaveUnit") == 1 || num(l, "startLeaveUnit") == 2) days -= 0.5f;
        if (!end.equals(start) && (num(l, "endLeaveUnit") == 1 || num(l, "endLeaveUnit") == 2)) days -= 0.5f;
        return days;
    }

    private ApiStandIn.Reply applyLeave(JsonObject body, JsonObject caller) {
        JsonObject e = employee(num(body, "empId"));
        int typeId = body.has("leaveType") && body.get("leaveType").isJsonObject() ? num(body.getAsJsonObject("leaveType"), "id") : 0;
        JsonObject type = byId(leaveTypes, "id", typeId);
        if (e == null) return fail(200, "Employee not found");
        if (type == null) return fail(200, "Leave type not found");
        JsonObject l = new JsonObject();
        l.addProperty("id", leaveRequests.stream().mapToInt(x -> num(x, "id")).max().orElse(7000) + 1);
        l.addProperty("emp", num(e, "id"));
        l.addProperty("leaveType", typeId);
        l.addProperty("startDate", ISO.format(parseDate(str(body, "startDate"))));
        l.addProperty("endDate", ISO.format(parseDate(str(body, "endDate"))));
        l.addProperty("startLeaveUnit", num(body, "startLeaveUnit"));
        l.addProperty("endLeaveUnit", num(body, "endLeaveUnit"));
        l.addProperty("remarks", str(body, "remarks"));
        l.addProperty("adminRemarks", "");
        l.addProperty("documents", str(body, "leaveDocumentUrl"));
        l.addProperty("otpToEmp", bool(body, "otpToEmp"));
        l.addProperty("at", System.currentTimeMillis());
        float days = days(l);
        if (LocalDate.parse(str(l, "endDate")).isBefore(LocalDate.parse(str(l, "startDate"))) || days <= 0)
            return fail(200, "End date is before start date");
        l.addProperty("daysCount", days);
        JsonObject balance = find(leaveBalances, b -> num(b, "emp") == num(e, "id") && num(b, "leaveType") == typeId);
        if (!"OD".equals(str(type, "category")) && !bool(type, "negativeBalanceReq")
                && (balance == null || balance.get("leaveCount").getAsFloat() < days))
            return fail(200, "Insufficient leave balance");
        l.addProperty("status", caller != null && bool(caller, "leaveOTPEnabled") ? "8" : "0");
        if (balance != null) balance.addProperty("requestedleaveCount", balance.get("requestedleaveCount").getAsFloat() + days);
        leaveRequests.add(l);
        return ok(leave(l));
    }

    private ApiStandIn.Reply updateLeave(JsonObject l, JsonObject body, Map<String, String> q) {
        String status = str(body, "status");
        if (status.isEmpty()) return fail(200, "Status is required");
        String before = str(l, "status");
        JsonObject balance = find(leaveBalances, b -> num(b, "emp") == num(l, "emp") && num(b, "leaveType") == num(l, "leaveType"));
        float days = l.get("daysCount").getAsFloat();
        if (balance != null && !before.equals("2") && !before.equals("3")) {
            if (status.equals("2") || status.equals("3"))
                balance.addProperty("requestedleaveCount", Math.max(0, balance.get("requestedleaveCount").getAsFloat() - days));
            if (status.equals("2")) {
                balance.addProperty("leaveCount", balance.get("leaveCount").getAsFloat() - days);
                balance.addProperty("approvedLeaveCount", balance.get("approvedLeaveCount").getAsFloat() + days);
            }
        }
        l.addProperty("status", status);
        if (body.has("adminRemarks")) l.addProperty("adminRemarks", str(body, "adminRemarks"));
        l.addProperty("updatedBy", q.getOrDefault("updatedBy", ""));
        return ok(leave(l));
    }

    private ApiStandIn.Reply otpResend(Map<String, String> q) {
        JsonObject l = byId(leaveRequests, "id", intParam(q, "lid", -1));
        if (l == null) return fail(404, "Leave request not found");
        if (!"8".equals(str(l, "status"))) return fail(200, "Leave request is not waiting for an OTP");
        return ok(new JsonPrimitive("OTP sent to the employee's registered mobile number"));
    }

    private ApiStandIn.Reply otpVerify(Map<String, String> q) {
        JsonObject l = byId(leaveRequests, "id", intParam(q, "lid", -1));
        if (l == null) return fail(404, "Leave request not found");
        if (!"8".equals(str(l, "status"))) return fail(200, "Leave request is not waiting for an OTP");
        if (!leaveOtp.equals(q.get("otpCode"))) return fail(200, "Invalid OTP");
        l.addProperty("status", "0");
        return ok(new JsonPrimitive("OTP verified successfully"));
    }

    private JsonObject balance(JsonObject b) {
        JsonObject o = new JsonObject();
        addRef(o, "leaveType", byId(leaveTypes, "id", num(b, "leaveType")), JsonObject::deepCopy);
        for (String key : List.of("leaveCount", "approvedLeaveCount", "requestedleaveCount", "leaveRequestCountAccrual"))
            o.add(key, b.get(key));
        return o;
    }

    // ---- uploads ----------------------------------------------------------------------------

    ApiStandIn.Reply uploadImage(ApiStandIn.Part file, RecordedRequest r) {
        if (file == null || file.data.length == 0) return fail(200, "The uploaded image is empty");
        String path = "uploads/images/" + System.currentTimeMillis() + "_" + safeName(file.fileName, "image.jpg");
        files.put(path, file.data);
        String faceId = r.header("faceId");
        JsonObject o = image(path, faceId == null || faceId.isEmpty() ? UUID.randomUUID().toString() : faceId);
        JsonArray list = new JsonArray();
        list.add(o);
        return ok(list);
    }

    ApiStandIn.Reply uploadDocument(ApiStandIn.Part file, RecordedRequest r) {
        if (file == null || file.data.length == 0) return fail(200, "The uploaded document is empty");
        String docType = r.parts.getOrDefault("docType", "Document");
        String path = "uploads/documents/" + safeName(docType, "Document") + "/" + System.currentTimeMillis() + "_"
                + safeName(file.fileName, "document");
        files.put(path, file.data);
        JsonObject o = new JsonObject();
        o.addProperty("baseFilePath", baseUrl + "/files/");
        o.addProperty("docUri", fileUrl(path));
        o.addProperty("relativeFilePath", path);
        o.addProperty("type", file.contentType);
        o.addProperty("fileName", file.fileName);
        o.addProperty("fileSize", String.valueOf(file.data.length));
        JsonArray list = new JsonArray();
        list.add(o);
        return ok(list);
    }

    private static String safeName(String name, String fallback) {
        String s = name == null ? "" : name.replaceAll("[^A-Za-z0-9._-]", "_");
        return s.isEmpty() ? fallback : s;
    }

    // ---- answers ----------------------------------------------------------------------------

    static ApiStandIn.Reply ok(JsonElement response) {
        JsonObject o = new JsonObject();
        o.add("status", obj("responseStatus", new JsonPrimitive("Success")));
        o.add("response", response);
        return new ApiStandIn.Reply(200, o);
    }

    static ApiStandIn.Reply fail(int code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("responseStatus", "Failure");
        status.add("error", error(message, ""));
        return new ApiStandIn.Reply(code, obj("status", status));
    }

    private static JsonObject error(String message, String identifier) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("identifier", identifier);
        return error;
    }

    /** The LoginResponse shape of the auth endpoints. */
    private static ApiStandIn.Reply auth(boolean success, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        if (data != null) o.add("data", data);
        return new ApiStandIn.Reply(200, o);
    }

    private static JsonObject listModel(JsonArray list, String lastKey, int page, int size, int total) {
        JsonObject o = new JsonObject();
        if (lastKey != null) o.addProperty("lastEvaluatedKey", lastKey);
        o.add("list", list);
        o.addProperty("numberOfElements", list.size());
        o.addProperty("page", page);
        o.addProperty("size", size);
        o.addProperty("totalElements", total);
        o.addProperty("totalPages", size <= 0 ? 1 : (total + size - 1) / size);
        return o;
    }

    /** Newest first, paged by a lastEvaluatedKey cursor (the offset of the next item). */
    private ApiStandIn.Reply page(List<JsonObject> items, Map<String, String> q, Predicate<JsonObject> keep,
                                  Function<JsonObject, JsonObject> render) {
        List<JsonObject> found = items.stream().filter(keep)
                .sorted(Comparator.comparingLong((JsonObject x) -> x.get("at").getAsLong()).reversed())
                .collect(Collectors.toList());
        int size = intParam(q, "size", 10), start = Math.min(found.size(), intParam(q, "lastEvaluatedKey", 0));
        int end = Math.min(found.size(), start + Math.max(size, 1));
        String next = end < found.size() ? String.valueOf(end) : null;
        return ok(listModel(found.subList(start, end).stream().map(render).collect(toArray()), next,
                start / Math.max(size, 1), size, found.size()));
    }

    private List<JsonObject> inRange(List<JsonObject> items, Map<String, String> q) {
        long from = longParam(q, "from", 0), to = longParam(q, "to", Long.MAX_VALUE);
        return items.stream().filter(x -> x.get("at").getAsLong() >= from && x.get("at").getAsLong() <= to)
                .collect(Collectors.toList());
    }

    private ApiStandIn.Reply withEmployee(int id, Function<JsonObject, ApiStandIn.Reply> then) {
        JsonObject e = employee(id);
        return e == null ? fail(404, "Employee " + id + " not found") : then.apply(e);
    }

    private ApiStandIn.Reply withLeave(int id, Function<JsonObject, ApiStandIn.Reply> then) {
        JsonObject l = byId(leaveRequests, "id", id);
        return l == null ? fail(404, "Leave request " + id + " not found") : then.apply(l);
    }

    // ---- small helpers ----------------------------------------------------------------------

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement x : seed.getAsJsonArray(key)) out.add(x.getAsJsonObject());
        return out;
    }

    private static JsonArray render(List<JsonObject> items, Predicate<JsonObject> keep, Function<JsonObject, JsonObject> render) {
        return items.stream().filter(keep).map(render).collect(toArray());
    }

    private static java.util.stream.Collector<JsonElement, JsonArray, JsonArray> toArray() {
        return java.util.stream.Collector.of(JsonArray::new, JsonArray::add, (a, b) -> { a.addAll(b); return a; });
    }

    private static void addRef(JsonObject o, String key, JsonObject target, Function<JsonObject, JsonObject> render) {
        if (target != null) o.add(key, render.apply(target));
    }

    static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value == null ? JsonNull.INSTANCE : value);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static int num(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        try {
            return v == null || v.isJsonNull() ? 0 : (int) Double.parseDouble(v.getAsString().trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v != null && !v.isJsonNull() && v.isJsonPrimitive() && Boolean.parseBoolean(v.getAsString());
    }

    private static JsonObject find(List<JsonObject> items, Predicate<JsonObject> test) {
        return items.stream().filter(test).findFirst().orElse(null);
    }

    private static JsonObject byId(List<JsonObject> items, String key, int id) {
        return find(items, x -> num(x, key) == id);
    }

    private static boolean contains(JsonArray ids, int id) {
        if (ids != null) for (JsonElement x : ids) if (x.getAsInt() == id) return true;
        return false;
    }

    private static Set<Integer> ids(String csv) {
        Set<Integer> out = new HashSet<>();
        if (csv != null) for (String s : csv.split(",")) if (s.trim().matches("\\d+")) out.add(Integer.parseInt(s.trim()));
        return out;
    }

    private static boolean activeOnly(Map<String, String> q) {
        return "active".equalsIgnoreCase(q.get("status"));
    }

    private static int companyIdOf(RecordedRequest r) {
        Matcher m = Pattern.compile("X-comId=(\\d+)").matcher(String.valueOf(r.header("X-CompanyID")));
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    private static int intParam(Map<String, String> q, String key, int fallback) {
        try {
            return Integer.parseInt(q.get(key).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static long longParam(Map<String, String> q, String key, long fallback) {
        try {
            return Long.parseLong(q.get(key).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Reads yyyy-MM-dd (optionally followed by a time) or dd/MM/yyyy. */
    private static LocalDate parseDate(String s) {
        s = s.trim();
        return s.contains("/") ? LocalDate.parse(s, DMY) : LocalDate.parse(s.substring(0, 10), ISO);
    }

    private LocalDate date(long ms) {
        return Instant.ofEpochMilli(Math.max(0, Math.min(ms, 253402300799000L))).atZone(zone).toLocalDate();
    }

    private long at(int daysAgo, String hhmm) {
        return today.minusDays(daysAgo).atTime(LocalTime.parse(hhmm)).atZone(zone).toInstant().toEpochMilli();
    }

    private static int minutes(String hhmm) {
        return LocalTime.parse(hhmm).toSecondOfDay() / 60;
    }
}
