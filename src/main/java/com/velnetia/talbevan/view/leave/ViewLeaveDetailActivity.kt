/*
 * Shows one leave request: the id from the launching intent is passed to the view model to fetch
 * details, and observers on the view model's LiveData streams then fill the screen. The leave
 * observer maps the record into nine label/value rows held by the view model, toggles editability,
 * loads an avatar and turns a comma-separated document list into preview items for the recycler
 * adapter. The adapter's remove callback asks the view model to load a document, and pairs
 * arriving on the document stream either open a PDF in an external viewer or launch
 * ImageViewActivity. Other observers refetch details or update the status after a toast event, and
 * close the screen once submission is enabled.
 */
package com.velnetia.talbevan.view.leave

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.leave.ui.HiltViewLeaveDetailActivity
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.document.UploadedDocumentUrl
import com.velnetia.talbevan.model.user.User
import com.velnetia.talbevan.viewmodel.leave.ViewLeaveDetailVM
import com.squareup.picasso.Picasso
import app.di.CaptureUtils
import app.databinding.ViewLeaveDetailBinding
import image.ImageUtils
import logging.LogFileUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The activity is also the adapter's remove listener, so document actions from the preview list
 * come back through onRemove.
 */
class ViewLeaveDetailActivity : HiltViewLeaveDetailActivity(), DocumentPreviewAdapter.OnRemoveListener {
    private lateinit var mBinding: ViewLeaveDetailBinding
    val viewModel : ViewLeaveDetailVM by viewModels()
    /**
     * Starts as an empty string, not null, so when the intent has no extras getLeaveDetails is
     * still called with an empty id; a missing key in present extras makes it null and skips the
     * fetch.
     */
    private var leaveRequestId: String? = ""
    /**
     * Built lazily because it takes the activity both as context and as listener, and it is first
     * used after setContentView.
     */
    private val mDocumentPreviewAdapter by lazy {
        DocumentPreviewAdapter(this, this)
    }

    /**
     * Does not remove anything here; it asks the view model to load the clicked document by
     * relative path and extension, and items without a path are ignored.
     */
    override fun onRemove(clickedItem: UploadedDocumentUrl) {
        val fileName = clickedItem.relativeFilePath;
        fileName?.let {
            viewModel.loadImage(it, clickedItem.extension)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_view_leave_detail)
        mBinding.setViewModel(viewModel)

        val intent = intent
        intent.extras?.apply {
            leaveRequestId = getString("bundle_leave_request_id")
        }
        leaveRequestId?.let { viewModel.getLeaveDetails( it) }

        mBinding.recyclerView.adapter = mDocumentPreviewAdapter


        // A true value takes one of two paths. While hasLoaded is false, the status is updated
        // with code "2", which the status mapping below shows as Approved. Once hasLoaded is true,
        // the details are fetched again. A false value does nothing.
        viewModel.toastLiveData.observe(this) { result: Boolean ->
            if (result) {
                if (!viewModel.hasLoaded) viewModel.updateLeaveStatus("2", false) else
                    leaveRequestId?.let { viewModel.getLeaveDetails( it) }
            }

        }

        // The pair carries the leave record first and a flag second; a null record skips all
        // rendering but the flag is still checked.
        viewModel.leaveLiveData.observe(this) { result ->
            result.first?.run {
                // Inside with(viewModel) nested in run, unqualified names resolve against the view
                // model before the leave record.
                with(viewModel) {
                    // Both the numeric code and the text form of the OTP-awaited status open the
                    // OTP dialog.
                    if (status == "8" || status == "OtpAwaited") {
                        OtpConfirmationFragment().apply {
                            fromLeaveDetail = true
                        }.show(supportFragmentManager, "OtpConfirmationFragment")
                    }
                    selectedPosition = id
                    // hasLoaded is only overwritten when the record carries otpToEmp, so a null
                    // keeps the previous value that drives the toast observer above.
                    otpToEmp?.let { viewModel.hasLoaded = it }
                    val user = User.getLoginUser(application)
                    // The user check passes when the user, their features or the leaveAction flag
                    // is null, and fails only on an explicit false. When approval is not allowed,
                    // isEditable is left unchanged.
                    if (viewModel.leaveApprovalAllowed && user?.userFeatures?.leaveAction != false) {
                        // Only the submitted state, by text or code "0", compared
                        // case-insensitively, makes the request editable.
                        if (status.equals(
                                "submitted", true
                            ) || status.equals("0", true)
                        ) {
                            isEditable.set(true)
                        } else {
                            isEditable.set(false)
                        }
                    }

                    signal1.primary.set(application.resources.getString(R.string.employee_name))
                    // The full name is used only when both parts are present. Otherwise the first
                    // name is used alone, and the not-available string is used when the first name
                    // is missing too; a last name alone is never shown.
                    if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) signal1.secondary.set(
                        " ${firstName} ${ lastName }"
                    )
                    else if (!firstName.isNullOrEmpty()) signal1.secondary.set(firstName)
                    else CaptureUtils.setStringResource(
                        application, R.string.not_available_, signal1.secondary
                    )
                    signal2.primary.set(application.resources.getString(R.string.employee_ID))
                    if (!empDisplayId.isNullOrEmpty()) signal2.secondary.set(empDisplayId)
                    else CaptureUtils.setStringResource(
                        application, R.string.not_available_, signal2.secondary
                    )
                    signal3.primary.set(application.resources.getString(R.string.leave))
                    if (!leaveType?.leaveName.isNullOrEmpty()) signal3.secondary.set(leaveType?.leaveName) else CaptureUtils.setStringResource(
                        application, R.string.not_available_, signal3.secondary
                    )

//0 for submitted, 1 for withdrawn, 2 for Approved, 3 for Rejected, 4 for Closed, 5 for Processing, 6for Partially , 7 for Reverted"
                    signal4.primary.set(application.resources.getString(R.string.status))
                    if (!status.isNullOrEmpty()) signal4.secondary.set(
                        when (status) {
                            "0" -> "Submitted"
                            "1" -> "Withdrawn"
                            "2" -> "Approved"
                            "3" -> "Rejected"
                            "4" -> "Closed"
                            "5" -> "Processing"
                            "6" -> "Partially Approved"
                            "7" -> "Reverted"
                            "8" -> "OTP Awaited"
                            else -> status
                        }
                    ) else CaptureUtils.setStringResource(
                        application, R.string.not_available_, signal4.secondary
                    )

                    // Unlike the other rows, the day count has no not-available fallback; the
                    // value is always written as text.
                    CaptureUtils.setStringResource(
                        application, R.string.leave_day_count, signal5.primary
                    )
                    signal5.secondary.set(daysCount.toString())

                    signal6.primary.set(application.resources.getString(R.string.start_date))
                    // The start date is reformatted from yyyy-MM-dd into a weekday, day, short
                    // month, year form. If parsing fails, the stack trace is printed and the raw
                    // string is shown unchanged.
                    if (!startDate.isNullOrEmpty()) {
                        var textToDisplay = startDate

                        try {
                            val fromFormat = SimpleDateFormat(
                                "yyyy-MM-dd", Locale.US
                            )
                            val toFormat = SimpleDateFormat(
                                "EEE, dd MMM, yyyy", Locale.US
                            )
                            textToDisplay = if (textToDisplay == null) "" else toFormat.format(fromFormat.parse(textToDisplay))
                        } catch (ex: java.lang.Exception) {
                            ex.printStackTrace()
                        }
                        signal6.secondary.set(textToDisplay)
                    } else CaptureUtils.setStringResource(
                        application, R.string.not_available_, signal6.secondary
                    )
                    signal7.primary.set(application.resources.getString(R.string.end_date))
                    // The end date uses the same conversion and fallback as the start date.
                    if (!endDate.isNullOrEmpty()) {
                        var textToDisplay = endDate

                        try {
                            val fromFormat = SimpleDateFormat(
                                "yyyy-MM-dd", Locale.US
                            )
                            val toFormat = SimpleDateFormat(
                                "EEE, dd MMM, yyyy", Locale.US
                            )
                            textToDisplay = if (textToDisplay == null) "" else toFormat.format(fromFormat.parse(textToDisplay))
                        } catch (ex: java.lang.Exception) {
                            ex.printStackTrace()
                        }
                        signal7.secondary.set(textToDisplay)
                    } else CaptureUtils.setStringResource(
                        application, R.string.not_available_, signal7.secondary
                    )
                    signal8.primary.set(application.resources.getString(R.string.remarks))
                    // this@run picks the leave record's remarks explicitly, so a same-named member
                    // of the view model cannot shadow it.
                    if (!this@run.remarks.isNullOrEmpty()) signal8.secondary.set(this@run.remarks) else CaptureUtils.setStringResource(
                        application, R.string.not_available_, signal8.secondary
                    )
                    signal9.primary.set(application.resources.getString(R.string.admin_remarks))
                    if (!adminRemarks.isNullOrEmpty()) signal9.secondary.set(adminRemarks) else CaptureUtils.setStringResource(
                        application, R.string.not_available_, signal9.secondary
                    )

                    mBinding.avatarImage.visibility = View.VISIBLE
                    // Only the first image entry is used. A blank URL loads null so Picasso shows
                    // the default icon, and an empty or null list leaves the previous image in
                    // place.
                    if (!s3BucketImageUrls.isNullOrEmpty()) {
                        val url = s3BucketImageUrls[0].imageUrl ?: ""
                        if (!url.isBlank()) {
                            Picasso.get().load(url).apply {
                                placeholder(R.drawable.ic_default_icon)
                                error(R.drawable.ic_default_icon)
                            }.into(mBinding.avatarImage)
                        } else {
                            Picasso.get().load(null as String?).apply {
                                placeholder(R.drawable.ic_default_icon)
                                error(R.drawable.ic_default_icon)
                            }.into(mBinding.avatarImage)
                        }
                    }

                    // Comma separated document links become preview items
                    val imagesDataFinal = ArrayList<UploadedDocumentUrl>()
                    if(!leaveDocumentUrl.isNullOrEmpty()) {
                        // Each comma-separated piece becomes one preview item. split never returns
                        // an empty list, so the isNotEmpty check always passes.
                        val strings = leaveDocumentUrl.split(",")
                        if(strings.isNotEmpty()) {
                            for(url in strings) {
                                // The extension keeps the dot: a piece ending in "report.pdf"
                                // yields ".pdf", and a piece with no dot yields an empty string.
                                val extension = url.lastIndexOf(".").let {
                                    if (it >= 0) url.substring(it) else ""
                                }
                                val type = ImageUtils.getMimeType(url)
                                imagesDataFinal.add(UploadedDocumentUrl(
                                    relativeFilePath = url,
                                    type = type,
                                    extension = extension
                                ))
                            }

                        }
                    }

                    if (imagesDataFinal.isEmpty()) {
                        mBinding.emptyText.visibility = View.GONE
                    } else {
                        mBinding.emptyText.visibility = View.VISIBLE
                    }

                    // Replaces the adapter's documents on every emission, so an emission with no
                    // links clears the previews.
                    mDocumentPreviewAdapter.setDocuments(imagesDataFinal)

                }
            }
            // RESULT_OK lets the launching screen see that the leave changed, and it is set even
            // when the record is null.
            if (result.second == true) {
                setResult(Activity.RESULT_OK)
            }

        }

        viewModel.submitEnabledLiveData.observe(this) {
            if (it) {
                // The value is reset before navigating back, so a value redelivered to a later
                // observer does not trigger another back press.
                viewModel.submitEnabledLiveData.value = false
                onBackPressed()
            }
        }

        viewModel.documentLiveData.observe(this) { result ->
            result?.run {
                // The second value is the extension, matched case-insensitively. Only ".pdf" goes
                // to an external viewer, and everything else goes to ImageViewActivity.
                if(second.equals(".pdf", true)){
                    try {
                        if (!TextUtils.isEmpty(first)) {
                            var urlToUse = first
                            if (urlToUse?.startsWith(
                                    "http",
                                    false
                                ) != true && urlToUse?.startsWith("https", false) != true
                            ) urlToUse = "http://$urlToUse"
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(urlToUse)
                                )
                            )
                        } else {
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(
                                    this@ViewLeaveDetailActivity,
                                    "Link not found",
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            }
                        }
                    } catch (ex: Exception) {
                        // Failures such as no app handling the view intent are logged rather than
                        // crashing the screen.
                        LogFileUtils.logError(ex.message.toString())
                    }
                } else {
                    // When first is null the activity still starts, but without the extra.
                    startActivity(Intent(this@ViewLeaveDetailActivity, ImageViewActivity::class.java).apply {
                        first?.let {
                            putExtra(
                                "bundle_selected_date", it
                            )
                        }
                    })
                }
            }
        }


    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
