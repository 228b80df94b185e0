/*
 * Handles a download started in the assist-mode WebView. It shows the loader and queues two
 * scripts from string resources. A worker thread then waits, reads otpHtml and zipCodeHtml from
 * the JavascriptBridge, and repeats the OTP form POST to the offline-kyc endpoint with the
 * WebView's cookies. The response is streamed into a file in the transaction's downloads folder.
 * Each outcome goes back to the UI thread through one of XmlSuccessRunnable, StorageErrorRunnable,
 * DownloadErrorRunnable, SocketErrorRunnable or DownloadExceptionRunnable. After every outcome the
 * page is asked to report its first alert message. The fragment's fileName is written both here
 * and on the worker.
 */
package sdk.zoop.one.offline_aadhaar.zoopFragment;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import com.velnetia.talbevan.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Objects;

import java.net.HttpURLConnection;

import logging.ErrorLogger;
import sdk.zoop.one.offline_aadhaar.zoopUtils.FileProviderHelper;

public final class ShareCodeDownloadListener implements DownloadListener {

    /**
     * Provides the views, transactionId, fileName, buildFormBody and activity used by both the
     * UI-thread part and the worker.
     */
    public final XmlAssistModeFragment fragment;
    /**
     * The bridge whose otpHtml and zipCodeHtml the worker reads after its pause.
     */
    public final XmlAssistModeFragment.JavascriptBridge params;

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        this.fragment.loaderLayout.setVisibility(View.VISIBLE);
        XmlAssistModeFragment xmlAssistModeFragment = this.fragment;
        // guessFileName builds a name from the URL, Content-Disposition and MIME type. Quotes are
        // stripped on the next line so they do not end up in the file name.
        xmlAssistModeFragment.fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        XmlAssistModeFragment xmlAssistModeFragment2 = this.fragment;
        xmlAssistModeFragment2.fileName = xmlAssistModeFragment2.fileName.replaceAll("\"", "");
        Objects.requireNonNull(this.fragment);
        // loadUrl only queues each script and returns at once, so the worker below cannot read
        // their effects immediately.
        this.fragment.webView.loadUrl(this.fragment.getResources().getString(R.string.otp_js));
        this.fragment.webView.loadUrl(this.fragment.getResources().getString(R.string.zip_code));

        // Post the OTP form again with the page's cookies and save the response as the offline KYC file
        new Thread() {
            public void run() {
                System.out.println("Thread Running");
                try {
                    // The worker pauses 5000 ms before reading params. Anything the two scripts
                    // above set on params has that long to arrive before otpHtml and zipCodeHtml
                    // are read.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    e.getLocalizedMessage();
                }
                // Copies captured values into locals. Captured parameters are effectively final,
                // so this only renames them.
                XmlAssistModeFragment fragment1 = fragment;
                String userAgent1 = userAgent;
                String contentDisposition1 = contentDisposition;
                String mimetype1 = mimetype;
                String otpHtml = params.otpHtml;
                // An empty zipCodeHtml is replaced by the fixed value "4444". zipCodeHtml must be
                // non-null, because this line sits outside the try block and an exception here
                // ends the thread with no callback.
                String zipCode = params.zipCodeHtml.isEmpty() ? "4444" : params.zipCodeHtml;
                Objects.requireNonNull(fragment1);
                try {
                    // Without mounted external storage no request is made, and
                    // DownloadErrorRunnable reports the failure.
                    if (Environment.getExternalStorageState().equals("mounted")) {
                        // The base address comes from the system property talbevan.server, falling
                        // back to the default host. The path is always /offline-kyc.
                        String URL = System.getProperty("talbevan.server", "https://resident.uidai.gov.in") + "/offline-kyc";

                        // The name is guessed again from the fixed endpoint URL with the original
                        // disposition and MIME type. This overwrites the name set on the UI
                        // thread.
                        fragment1.fileName = URLUtil.guessFileName(URL, contentDisposition1, mimetype1);
                        fragment1.fileName = fragment1.fileName.replaceAll("\"", "");
                        File download_dir = fragment1.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                        // Each transaction gets its own subfolder, named by transactionId, inside
                        // the app's external Downloads directory.
                        File transactionDir = new File(download_dir, fragment1.transactionId);

                        File downloadedXmlFile = new File(transactionDir, fragment1.fileName);
                        // Read and write URI grants for the target file are issued before its
                        // directory or the file itself is created.
                        fragment1.getActivity().grantUriPermission(fragment1.getContext().getPackageName() + ".provider",
                                FileProviderHelper.getUriForFile(fragment1.getContext(), downloadedXmlFile),
                                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        fragment1.getActivity().grantUriPermission(fragment1.getContext().getPackageName() + ".provider",
                                FileProviderHelper.getUriForFile(fragment1.getContext(), downloadedXmlFile),
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        // mkdir creates only the last directory level. If it fails, opening the
                        // file output below throws and lands in the generic catch.
                        if (!transactionDir.exists()) {
                            transactionDir.mkdir();
                        }

                        URL url = new URL(URL);

                        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                        // A 30 s read timeout and a 60 s connect timeout apply. Either one
                        // expiring raises SocketTimeoutException, which is handled by the first
                        // catch.
                        urlConnection.setReadTimeout(30000);
                        urlConnection.setConnectTimeout(60000);
                        urlConnection.setRequestMethod("POST");
                        urlConnection.setDoInput(true);
                        urlConnection.setDoOutput(true);

                        // Forwards the WebView's cookies for the endpoint, so the POST continues
                        // the session the user built in the page.
                        String cookie = CookieManager.getInstance().getCookie(URL);

                        urlConnection.setRequestProperty("Cookie", cookie);
                        urlConnection.setRequestProperty("User-Agent", userAgent1);
                        // Identity encoding asks the server not to compress, so the bytes written
                        // to disk are the body as sent.
                        urlConnection.setRequestProperty("Accept-Encoding", "identity");
                        urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                        // The form fields are sent in this order: task, boxchecked as 0, zipcode,
                        // and the OTP as totp. The fragment's buildFormBody encodes them as the
                        // body.
                        ArrayList<AbstractMap.SimpleEntry> parameters = new ArrayList<>();

                        parameters.add(new AbstractMap.SimpleEntry("task", "valOtp"));
                        parameters.add(new AbstractMap.SimpleEntry("boxchecked", 0));
                        parameters.add(new AbstractMap.SimpleEntry("zipcode", zipCode));
                        parameters.add(new AbstractMap.SimpleEntry("totp", otpHtml));

                        OutputStream output = urlConnection.getOutputStream();
                        BufferedWriter writer = new BufferedWriter(
                                new OutputStreamWriter(output, "UTF-8"));

                        writer.write(fragment1.buildFormBody(parameters));

                        // Closing the writer flushes the body before the response is requested.
                        writer.close();
                        output.close();

                        urlConnection.connect();
                        // getResponseCode sends the request and waits for the status. An HTTP
                        // error status makes getInputStream throw, and the generic catch handles
                        // it.
                        urlConnection.getResponseCode();
                        urlConnection.getResponseMessage();

                        InputStream inputStream = urlConnection.getInputStream();

                        OutputStream fileOutputStream = new FileOutputStream(downloadedXmlFile);
                        // Copies the response in 10240-byte chunks until read returns -1. An empty
                        // body still produces an empty file.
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

                        // getContentLength is read after the body is consumed. It returns -1 when
                        // the server sends no length, and the check below accepts that value.
                        final int fileLength = urlConnection.getContentLength();
                        System.out.println("File length: " + fileLength);

                        if (fileLength >= -1) {
                            // The button is hidden through its own post, because views cannot be
                            // touched from this worker thread.
                            fragment1.submitButton.post(new Runnable() {
                                @Override
                                public void run() {
                                    fragment1.submitButton.setVisibility(View.INVISIBLE);
                                }
                            });

                            Objects.requireNonNull(fragment1.getActivity());

                            // XmlSuccessRunnable receives zipCode as its xml argument.
                            fragment1.getActivity().runOnUiThread(new XmlSuccessRunnable(fragment1, zipCode));

                        } else {
                            Objects.requireNonNull(fragment1.getActivity());

                            fragment1.getActivity().runOnUiThread(new StorageErrorRunnable(fragment1));
                        }
                    } else {
                        Objects.requireNonNull(fragment1.getActivity());

                        fragment1.getActivity().runOnUiThread(new DownloadErrorRunnable(fragment1));
                    }
                } catch (SocketTimeoutException e) {
                    ErrorLogger.log("ZOOP_017- " + e.getMessage() +
                            " -- stack\n " + e.fillInStackTrace().toString());

                    if (fragment1.getActivity() != null) {
                        fragment1.getActivity().runOnUiThread(new SocketErrorRunnable(fragment1, e));
                    }

                } catch (Exception e) {
                    ErrorLogger.log("ZOOP_017- " + e.getMessage() +
                            " -- stack\n " + e.fillInStackTrace().toString());

                    if (fragment1.getActivity() != null) {
                        Objects.requireNonNull(fragment1.getActivity());
                        fragment1.getActivity().runOnUiThread(new DownloadExceptionRunnable(fragment1, e));
                    }
                }

                // Report any error message shown on the page
                fragment.webView.post(new Runnable() {
                    @Override
                    public void run() {
                        fragment.webView.loadUrl("javascript:window.Android.handleUidaiWebError" +
                                "(document.getElementsByClassName('alert-message')[0].innerText);");
                    }
                });
            }
        }.start();
    }

    /**
     * Keeps both references for every later download reported to this listener.
     */
    public ShareCodeDownloadListener(XmlAssistModeFragment xmlAssistModeFragment, XmlAssistModeFragment.JavascriptBridge javascriptBridge) {
        this.fragment = xmlAssistModeFragment;
        this.params = javascriptBridge;
    }
}
