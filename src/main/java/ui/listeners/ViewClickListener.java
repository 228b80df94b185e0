/*
 * One click listener shared by several screens. clickType chooses the action and target is the
 * object it acts on; note that the constructor takes the target first and the type second. Types 0
 * to 5 cover a camera capture, opening wireless settings, resetting a face upload, editing an
 * employee, a leave-form check and closing an image view. Any other value dismisses an OTP dialog.
 * Each case casts target to the type it expects.
 */
package ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.media.c;
import android.view.View;
import android.widget.Toast;

import androidx.camera.core.ImageCapture;

import com.velnetia.talbevan.R;
import com.velnetia.talbevan.camerax.fragments.CameraFragment;
import com.velnetia.talbevan.model.employee.Employee;
import com.velnetia.talbevan.view.addemployee.activity.AddEmployeeActivity;
import com.velnetia.talbevan.view.employees.ViewEmployeeActivity;
import com.velnetia.talbevan.view.leave.ApplyLeaveActivity;
import com.velnetia.talbevan.view.leave.ImageViewActivity;
import com.velnetia.talbevan.view.leave.OtpConfirmationFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    @Override
    public final void onClick(View pView) {
        switch (this.clickType) {
            case 0: {
                CameraFragment fragment = (CameraFragment) target;
                // Ignore capture clicks within 5 seconds of the previous capture
                boolean canCapture;
                // elapsedRealtime is not affected by wall-clock changes. Example: with the
                // previous capture at 10,000 ms, a click at 13,000 ms gives 3,000 < 5,000 and is
                // ignored, while a click at 15,000 ms is accepted.
                if (SystemClock.elapsedRealtime() - fragment.lastCaptureTime < 5000L) {
                    canCapture = false;
                } else {
                    // The mark is set before imageCapture is checked, so a click made while
                    // imageCapture is null still blocks the next 5 seconds.
                    fragment.lastCaptureTime = SystemClock.elapsedRealtime();
                    canCapture = true;
                }
                if (canCapture) {
                    ImageCapture imageCapture = fragment.imageCapture;
                    if (imageCapture != null) {
                        File outputDirectory = fragment.outputDirectory;
                        if (outputDirectory == null) {
                            // Kotlin lateinit check: the call throws, and throw null only ends the
                            // branch for Java's flow analysis.
                            Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                            throw null;
                        }
                        // The timestamp includes milliseconds and uses Locale.US, so its digits
                        // stay ASCII whatever the device locale.
                        File file = new File(outputDirectory,
                                c.e(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                                .format(Long.valueOf(System.currentTimeMillis())), ".jpg"));
                        ImageCapture.Metadata metadata = new ImageCapture.Metadata();
                        metadata.setReversedHorizontal(fragment.lensFacing == 0);
                        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(file).setMetadata(metadata).build();
                        ExecutorService cameraExecutor = fragment.cameraExecutor;
                        if (cameraExecutor == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                            throw null;
                        }
                        imageCapture.takePicture(outputOptions, cameraExecutor, new CameraFragment.ImageSavedCallback(file, fragment));
                        // The delayed fragment task is posted 100 ms after the capture request,
                        // and only on API 23 and above.
                        if (Build.VERSION.SDK_INT >= 23) {
                            View container = fragment.container;
                            if (container == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("container");
                                throw null;
                            }
                            container.postDelayed(() -> CameraFragment.runPostedTask(fragment), 100L);
                        }
                    }
                }
                break;
            }
            case 1: {
                Context context = (Context) target;
                context.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                break;
            }
            case 2: {
                AddEmployeeActivity activity = (AddEmployeeActivity) target;
                // Acts only while the view model reports busy: it clears the stored paths and face
                // id, then sets face upload progress to 2.
                if (activity.getViewModel().getBusy()) {
                    activity.relativeFilePath = "";
                    activity.faceId = "";
                    activity.baseFilePath = "";
                    activity.getViewModel().getFaceUploadProgress().setValue(2);
                }
                break;
            }
            case 3: {
                ViewEmployeeActivity activity = (ViewEmployeeActivity) target;
                Employee employee = activity.getEmployee();
                Intent intent = new Intent(activity, AddEmployeeActivity.class);
                // The employee goes in the "Employee" extra, and this screen finishes so that back
                // navigation does not return to it.
                intent.putExtra("Employee", employee);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 4: {
                ApplyLeaveActivity activity = (ApplyLeaveActivity) target;
                // An employeeId of 0 or less shows a short toast (duration 0), which is skipped if
                // the message resource is empty.
                if (activity.employeeId <= 0) {
                    String message = activity.getString(R.string.please_select_employee_id);
                    if (message != null && message.length() != 0) {
                        Toast.makeText(activity, message, 0).show();
                    }
                }
                break;
            }
            case 5: {
                Activity activity = (ImageViewActivity) target;
                activity.finish();
                break;
            }
            default: {
                OtpConfirmationFragment fragment = (OtpConfirmationFragment) target;
                // Report that the dialog was closed without a verified OTP
                if (!fragment.isOtpVerified()) {
                    fragment.getOtpViewModel().getOtpDismissed().setValue(Boolean.TRUE);
                }
                // dismiss runs either way; only the unverified case sets otpDismissed to TRUE
                // first.
                fragment.dismiss();
                break;
            }
        }
    }

    public ViewClickListener(Object object, int pI) {
        this.clickType = pI;
        this.target = object;
    }
}
