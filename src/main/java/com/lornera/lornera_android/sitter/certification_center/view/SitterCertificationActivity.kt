/*
 * Shows a sitter's certification status: one row each for health and education, plus a list of
 * license rows built at runtime. onCreate observes the view model's certInfo, shows a progress
 * dialog and requests the data, and handleCertificationInfo closes the dialog and fills the rows.
 * Tapping a row opens either the add screen or the modify screen, depending on whether that
 * certificate already exists. When either screen returns RESULT_OK, the data is reloaded the same
 * way and this screen also reports RESULT_OK to its own caller.
 */
package com.lornera.lornera_android.sitter.certification_center.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.SitterInfoModel
import com.lornera.lornera_android.databinding.ActivitySitterCertificateBinding
import com.lornera.lornera_android.sitter.certification_center.viewmodel.SitterCertificationViewModel
import com.lornera.lornera_android.utils.AppConstnats
import com.lornera.lornera_android.utils.FirebaseEventUtils
import org.jetbrains.anko.internals.AnkoInternals

class SitterCertificationActivity : BaseActivity<ActivitySitterCertificateBinding>(),
    View.OnClickListener {

    companion object {
        const val REQUEST_CODE = 9003

        /**
         * The result goes back to whichever object started the screen. A Fragment receives it in
         * its own onActivityResult, and an Activity receives it in the activity's. A null target,
         * or any other type, starts nothing.
         */
        fun startActivity(target: Any?, type: Int = 0) {
            target?.apply {
                when (this) {
                    is Fragment -> {
                        startActivityForResult(
                            AnkoInternals.createIntent(
                                this.requireActivity(),
                                SitterCertificationActivity::class.java,
                                arrayOf("type" to type)
                            ),
                            REQUEST_CODE
                        )
                    }
                    is Activity -> {
                        AnkoInternals.internalStartActivityForResult(
                            this,
                            SitterCertificationActivity::class.java,
                            REQUEST_CODE,
                            arrayOf("type" to type)
                        )
                    }
                }
            }
        }
    }

    override fun inflateBinding(): ActivitySitterCertificateBinding =
        ActivitySitterCertificateBinding.inflate(layoutInflater)

    /**
     * The extra defaults to -1 when it is missing. The companion's launcher always puts one, with
     * 0 as its default.
     */
    private val type: Int by lazy { intent.extras?.getInt("type", -1) ?: -1 }

    private val viewModel: SitterCertificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()

        // Registered before the request below so the first result is not missed. Each emission,
        // null included, closes the progress dialog.
        viewModel.certInfo.observe(this) {
            handleCertificationInfo(it)
        }

        // Only type 0 and type 1 log an entry event. A missing extra (-1) or any other value logs
        // nothing.
        if (type == 0) {
            FirebaseEventUtils.sendFirebaseEvent(this, userType, "enterQualifiedAuth")
        } else if (type == 1) {
            FirebaseEventUtils.sendFirebaseEvent(
                this,
                userType,
                "enterQualifiedAuthFromManageAuth"
            )
        }

        bind.sitterCertificationToolbar.setNavigationOnClickListener {
            finish()
        }
        bind.addLicense.setOnClickListener(this)
        bind.health.setOnClickListener(this)
        bind.education.setOnClickListener(this)

        // The dialog stays up until handleCertificationInfo runs, so every load must start with
        // this call and end with that emission.
        executeProgressDialog()
        viewModel.getCertificationInfo()
    }

    private fun handleCertificationInfo(certInfo: SitterInfoModel?) {
        removeProgressDialog()

        val health = certInfo?.healthCertificateInfo
        val education = certInfo?.educationInfo
        val licenseList = certInfo?.licenseInfo

        // A missing certificate shows as not submitted. A null status is treated as "0". The
        // refuse reason is shown only when the parsed status equals CERT_STATUS_REFUSE.
        bind.health.apply {
            if (health != null) {
                setStatus((health.status ?: "0").toInt())
                setRejectText(if (health.status?.toInt() == AppConstnats.CERT_STATUS_REFUSE) health.refuseReason else "")
            } else {
                setStatus(AppConstnats.CERT_STATUS_NOT_SUBMIT)
                setRejectText("")
            }
        }
        bind.education.apply {
            if (education != null) {
                setStatus((education.status ?: "0").toInt())
                setRejectText(if (education.status?.toInt() == AppConstnats.CERT_STATUS_REFUSE) education.refuseReason else "")
            } else {
                setStatus(AppConstnats.CERT_STATUS_NOT_SUBMIT)
                setRejectText("")
            }
        }

        // Clears the old rows first so that reloads after onActivityResult do not duplicate
        // licenses.
        bind.licenseList.removeAllViews()

        licenseList?.forEachIndexed { index, licenseModel ->
            SitterCertificationItemView(this@SitterCertificationActivity).apply {
                setCertificationName(licenseModel.licenseName)
                // Every row except the last gets a divider. For 3 licenses, indices 0 and 1 show
                // one and index 2 does not.
                showDivider(index != licenseList.lastIndex)
                // Unlike health and education, a license status is already an Int and is passed
                // through unchanged.
                setStatus(licenseModel.status)
                setRejectText(if (licenseModel.status == AppConstnats.CERT_STATUS_REFUSE) licenseModel.refuseReason else "")

                setOnClickListener {
                    SitterCertificationModifyActivity.startActivityForLicense(
                        this@SitterCertificationActivity,
                        licenseModel.idx,
                        licenseModel.status,
                        licenseModel.licenseName,
                        licenseModel.verifyImage?.uri ?: "",
                        licenseModel.refuseReason
                    )
                }
                bind.licenseList.addView(this)
            }
        }
    }

    override fun onClick(view: View?) {
        view?.apply {
            when (view.id) {
                // The number passed to the add screen picks the certificate kind: 0 for health, 1
                // for education, 2 for a license.
                bind.addLicense.id -> {
                    SitterCertificationAddActivity.startActivity(
                        this@SitterCertificationActivity,
                        2
                    )
                }
                bind.health.id -> {
                    // Reads the latest observed value. If the data has not loaded yet, or holds no
                    // health certificate, the tap opens the add screen instead.
                    viewModel.certInfo.value?.healthCertificateInfo?.let { health ->
                        SitterCertificationModifyActivity.startActivityForHealth(
                            this@SitterCertificationActivity,
                            (health.status ?: "0").toInt(),
                            health.verifyImage?.uri ?: "",
                            health.refuseReason ?: ""
                        )
                    } ?: let {
                        SitterCertificationAddActivity.startActivity(
                            this@SitterCertificationActivity,
                            0
                        )
                    }
                }
                bind.education.id -> {
                    viewModel.certInfo.value?.educationInfo?.let { education ->
                        SitterCertificationModifyActivity.startActivityForEducation(
                            this@SitterCertificationActivity,
                            (education.status ?: "0").toInt(),
                            education.verifyImage?.uri ?: "",
                            education.refuseReason ?: ""
                        )
                    } ?: let {
                        SitterCertificationAddActivity.startActivity(
                            this@SitterCertificationActivity,
                            1
                        )
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from both child screens are handled here. Cancelled results and other request
        // codes are ignored.
        if (resultCode == Activity.RESULT_OK && (requestCode == SitterCertificationAddActivity.REQUEST_CODE || requestCode == SitterCertificationModifyActivity.REQUEST_CODE)) {
            setResult(Activity.RESULT_OK)
            executeProgressDialog()
            viewModel.getCertificationInfo()
        }
    }
}
