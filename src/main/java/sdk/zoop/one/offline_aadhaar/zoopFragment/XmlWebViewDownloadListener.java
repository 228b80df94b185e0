/*
 * Handles a download started in the XmlWebViewFragment's WebView. It shows the loader and queues
 * two scripts from string resources. A worker thread then waits, reads otpHtml and zipCodeHtml
 * from the JsBridge, and repeats the OTP form POST to the offline-kyc endpoint with the WebView's
 * cookies. The response is streamed into a file in the transaction's downloads folder. Outcomes
 * reach the UI thread through XmlReadyRunnable, DownloadErrorRunnable2, NoStorageRunnable,
 * TimeoutErrorRunnable or DownloadFailureRunnable. After every outcome the page is asked to report
 * its first alert message. The fragment's downloadFileName is written both here and on the worker.
 */
package sdk.zoop.one.offline_aadhaar.zoopFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.velnetia.talbevan.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Objects;

import logging.ErrorLogger;
import sdk.zoop.one.offline_aadhaar.zoopUtils.FileProviderHelper;

public final class XmlWebViewDownloadListener implements DownloadListener {

    /**
     * Provides the views, transactionId, downloadFileName, buildQueryString and activity used on
     * both threads.
     */
    public final XmlWebViewFragment fragment;
    /**
     * The bridge whose otpHtml and zipCodeHtml the worker reads after its pause.
     */
    public final XmlWebViewFragment.JsBridge params;

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
                                      String mimetype, long contentLength) {
        this.fragment.loaderLayout.setVisibility(View.VISIBLE);
        // guessFileName builds a name from the URL, Content-Disposition and MIME type. The next
        // line strips quotes so they do not end up in the file name.
        this.fragment.downloadFileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        this.fragment.downloadFileName = this.fragment.downloadFileName.replaceAll("\"", "");
        Objects.requireNonNull(this.fragment);
        // loadUrl only queues each script, so their effects are not visible when this method
        // returns.
        this.fragment.webView.loadUrl(this.fragment.getResources().getString(R.string.otp_js));
        this.fragment.webView.loadUrl(this.fragment.getResources().getString(R.string.zip_code));

        // Post the OTP form again with the page's cookies and save the response as the offline KYC file
        new Thread() {

            public void run() {
                System.out.println("Thread Running");
                try {
                    // The worker pauses 5000 ms before reading params, off the UI thread. That
                    // gives the two scripts above time to set the bridge values it reads.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    e.getLocalizedMessage();
                }

                // Copies captured values into locals. Captured parameters are effectively final,
                // so this only renames them.
                XmlWebViewFragment fragment1 = fragment;
                String userAgent1 = userAgent;
                String contentDisposition1 = contentDisposition;
                String mimetype1 = mimetype;
                String otpHtml = params.otpHtml;
                // zipCodeHtml is used as is, with no substitute for an empty value.
                String zipCode = params.zipCodeHtml;
                Objects.requireNonNull(fragment1);
                try {
                    // Without mounted external storage no request is made, and NoStorageRunnable
                    // shows a toast and reports ZOOP_016.
                    if (Environment.getExternalStorageState().equals("mounted")) {

                        // The base address comes from the system property talbevan.server, falling
                        // back to the default host. The path is always /offline-kyc.
                        String URL = System.getProperty("talbevan.server", "https://resident.uidai.gov.in") + "/offline-kyc";

                        // Re-guesses the name from the fixed endpoint URL, overwriting the name
                        // set on the UI thread.
                        fragment1.downloadFileName = URLUtil.guessFileName(URL, contentDisposition1, mimetype1);
                        fragment1.downloadFileName = fragment1.downloadFileName.replaceAll("\"", "");
                        File download_dir = fragment1.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        // The file goes in a per-transaction subfolder, named by transactionId,
                        // under the app's external Downloads directory.
                        File transactionDir = new File(download_dir, fragment1.transactionId);

                        File downloadedXmlFile = new File(transactionDir, fragment1.downloadFileName);
                        // Read and write URI grants for the target file are issued before the
                        // folder or the file is created.
                        fragment1.getActivity().grantUriPermission(fragment1.getContext().getPackageName() + ".provider",
                                FileProviderHelper.getUriForFile(fragment1.getContext(), downloadedXmlFile),
                                Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        fragment1.getActivity().grantUriPermission(fragment1.getContext().getPackageName() + ".provider",
                                FileProviderHelper.getUriForFile(fragment1.getContext(), downloadedXmlFile),
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        // mkdir creates only the last level. If it fails, the FileOutputStream
                        // below throws and the generic catch handles it.
                        if (!transactionDir.exists()) {
                            transactionDir.mkdir();
                        }

                        URL url = new URL(URL);

                        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                        // A 10 s read timeout and a 60 s connect timeout apply. Either one
                        // expiring goes to the SocketTimeoutException catch.
                        urlConnection.setReadTimeout(10000);
                        urlConnection.setConnectTimeout(60000);
                        urlConnection.setRequestMethod("POST");
                        urlConnection.setDoInput(true);
                        urlConnection.setDoOutput(true);

                        // Forwards the WebView's session cookies for the endpoint so the POST
                        // continues the page's session.
                        String cookie = CookieManager.getInstance().getCookie(URL);

                        urlConnection.setRequestProperty("Cookie", cookie);
                        urlConnection.setRequestProperty("User-Agent", userAgent1);
                        // Unlike the assist-mode listener, no Accept-Encoding header is set here.
                        urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                        ArrayList<AbstractMap.SimpleEntry> parameters = new ArrayList<>();

                        // The form fields are task, boxchecked as 0, zipcode and the OTP as totp.
                        // buildQueryString on the fragment encodes them in this order.
                        parameters.add(new AbstractMap.SimpleEntry("task", "valOtp"));
                        parameters.add(new AbstractMap.SimpleEntry("boxchecked", 0));
                        parameters.add(new AbstractMap.SimpleEntry("zipcode", zipCode));
                        parameters.add(new AbstractMap.SimpleEntry("totp", otpHtml));

                        OutputStream output = urlConnection.getOutputStream();
                        BufferedWriter writer = new BufferedWriter(
                                new OutputStreamWriter(output, "UTF-8"));

                        writer.write(fragment1.buildQueryString(parameters));

                        // Closing the writer flushes the body before the response is read.
                        writer.close();
                        output.close();

                        urlConnection.connect();
                        // getResponseCode sends the request and waits for the status. An error
                        // status makes getInputStream throw into the generic catch.
                        urlConnection.getResponseCode();
                        urlConnection.getResponseMessage();
                        // The length is read here, before the body is streamed. It is -1 when the
                        // server sends none, and the check below accepts that value.
                        final int fileLength = urlConnection.getContentLength();
                        System.out.println("File length: " + fileLength);

                        InputStream inputStream = urlConnection.getInputStream();

                        OutputStream fileOutputStream = new FileOutputStream(downloadedXmlFile);
                        // Copies in 10240-byte chunks until read returns -1. An empty body yields
                        // an empty file.
                        byte[] buffer = new byte[10240];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        inputStream.close();

                        if (fileLength >= -1) {
                            Objects.requireNonNull(fragment1.getActivity());
                            // XmlReadyRunnable receives zipCode as its xml argument.
                            fragment1.getActivity().runOnUiThread(new XmlReadyRunnable(fragment1, zipCode));

                        } else {
                            Objects.requireNonNull(fragment1.getActivity());

                            fragment1.getActivity().runOnUiThread(new DownloadErrorRunnable2(fragment1));
                        }
                    } else {
                        Objects.requireNonNull(fragment1.getActivity());

                        fragment1.getActivity().runOnUiThread(new NoStorageRunnable(fragment1));
                    }
                } catch (SocketTimeoutException e) {
                    ErrorLogger.log("ZOOP_017- " + e.getMessage() +
                            " -- stack\n " + e.fillInStackTrace().toString());

                    final Activity activity = fragment1.getActivity();
                    Objects.requireNonNull(activity);
                    // Toasts need a Looper, so show it on the UI thread
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity,
                                    "Please check your internet connectivity", Toast.LENGTH_SHORT).show();
                        }
                    });
                    activity.runOnUiThread(new TimeoutErrorRunnable(fragment1, e));

                } catch (Exception e) {
                    ErrorLogger.log("ZOOP_017- " + e.getMessage() +
                            " -- stack\n " + e.fillInStackTrace().toString());

                    Objects.requireNonNull(fragment1.getActivity());
                    fragment1.getActivity().runOnUiThread(new DownloadFailureRunnable(fragment1, e));
                }

                // Report any error message shown on the page
                fragment.webView.post(new Runnable() {

                    @Override
                    public final void run() {
                        XmlWebViewFragment xmlWebViewFragment = XmlWebViewDownloadListener.this.fragment;
                        xmlWebViewFragment.webView.loadUrl("javascript:window.Android.handleUidaiWebError" +
                                "(document.getElementsByClassName('alert-message')[0].innerText);");
                    }
                });
            }
        }.start();
    }

    /**
     * Keeps both references for every later download reported to this listener.
     */
    public XmlWebViewDownloadListener(XmlWebViewFragment xmlWebViewFragment, XmlWebViewFragment.JsBridge javascriptBridge) {
        this.fragment = xmlWebViewFragment;
        this.params = javascriptBridge;
    }
}
