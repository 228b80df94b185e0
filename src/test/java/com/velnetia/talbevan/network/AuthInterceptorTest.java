/*
 * Checks AuthInterceptor's headers against the requests recorded by a freshly started ApiStandIn.
 * The first test drives a bare OkHttp client carrying the interceptor for company 11. It compares
 * X-AccountID, X-Auth and the X-CompanyID string, which joins the company id, the two path
 * segments after prod, the account id and the stored IP. The second test builds per-company
 * services through CAApiService and checks that each request names its own company.
 */
package com.velnetia.talbevan.network;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import preferences.PreferenceStore;
import standin.ApiStandIn;
import standin.RecordedRequest;

/**
 * Every API request carries the signed-in account, its token and the company header that names
 * the module and sub-module of the path.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthInterceptorTest {
    private ApiStandIn server;

    @Before
    public void setUp() {
        server = ApiStandIn.start();
        // setInstance(null) drops the shared store, so getInstance below builds it from this
        // test's context.
        PreferenceStore.setInstance(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addsAccountTokenAndCompanyHeaders() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        PreferenceStore store = PreferenceStore.getInstance(context);
        String token = server.data().issueToken("meera.kulkarni@sahyadrifresh.example");
        store.putString("token", token);
        store.putString("custom:X-AccountID", "1042");
        store.putString("key_ip_address", "10.1.2.3");

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(context, 11)).build();
        // close() only releases the response; the test reads the recorded request, not the reply.
        client.newCall(new Request.Builder().url(server.url() + "/prod/employees/12").build()).execute().close();

        RecordedRequest sent = server.requestsTo("/prod/employees/12").get(0);
        assertEquals("1042", sent.header("X-AccountID"));
        assertEquals(token, sent.header("X-Auth"));
        // Worked example: the path /prod/employees/12 yields X-ModuleName=employees and
        // X-SubModuleName=12, X-EntityName repeats the account id 1042, and clientIp is the stored
        // key_ip_address.
        assertEquals("X-comId=11,X-ModuleName=employees,X-SubModuleName=12,X-EntityName=1042,clientIp=10.1.2.3",
                sent.header("X-CompanyID"));
    }

    @Test
    public void eachCompanysServiceSendsItsOwnCompanyId() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Both steps run before any service is built, so the company clients below are created
        // against this server's URL.
        System.setProperty("talbevan.server", server.url());
        testing.SignedInTest.freshServices();
        PreferenceStore.getInstance(context).putString("token", server.data().issueToken("meera.kulkarni@sahyadrifresh.example"));

        CAApiService.ServiceProvider.INSTANCE.getCompanyInstance(context, 1).getDepartmentList(2, "active").blockingFirst();
        CAApiService.ServiceProvider.INSTANCE.getCompanyInstance(context, 2).getDepartmentList(2, "active").blockingFirst();

        // substring(0, 10) is exactly "X-comId=1,", ten characters, and the trailing comma proves
        // the id is 1 and not 10 or 11.
        assertEquals("X-comId=1,", server.requestsTo("/prod/departments").get(0).header("X-CompanyID").substring(0, 10));
        assertEquals("X-comId=2,", server.requestsTo("/prod/departments").get(1).header("X-CompanyID").substring(0, 10));
    }
}
