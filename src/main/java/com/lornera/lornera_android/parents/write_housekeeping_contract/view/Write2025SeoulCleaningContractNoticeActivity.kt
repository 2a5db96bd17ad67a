/*
 * Shows a notice screen before a cleaning contract is written. It then opens the one-day or
 * periodic contract writer, chosen by the contract type it was launched with. Without a type extra
 * it closes at once. The back button and the toolbar arrow just close it, while apply opens the
 * writer and then closes this screen.
 */
package com.lornera.lornera_android.parents.write_housekeeping_contract.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.databinding.ActivityWrite2025SeoulCleaningContractNoticeBinding
import com.lornera.lornera_android.parents.write_housekeeping_contract.oneday.view.WriteHousekeepingOneDayActivity
import com.lornera.lornera_android.parents.write_housekeeping_contract.periodic.view.WriteHouseKeepingPeriodicActivity
import org.jetbrains.anko.startActivity

class Write2025SeoulCleaningContractNoticeActivity :
    BaseActivity<ActivityWrite2025SeoulCleaningContractNoticeBinding>(),
    View.OnClickListener {
    /**
     * The default of -1 covers both a missing key and missing extras, unlike a plain getInt, which
     * would return 0 and pick the one-day path.
     */
    private val contractType by lazy { intent.extras?.getInt(CONTRACT_TYPE_EXTRA_KEY, -1) ?: -1 }

    override fun inflateBinding() =
        ActivityWrite2025SeoulCleaningContractNoticeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()
        // Returning early skips all view setup, so the screen closes before showing any content.
        if (contractType == -1) {
            finish()
            return
        }
        with(bind) {
            toolbar.setNavigationOnClickListener {
                finish()
            }
            title.text =
                "${userName}님은 서울형 가사서비스\n대상자시네요!"
            btnBack.setOnClickListener(this@Write2025SeoulCleaningContractNoticeActivity)
            btnApply.setOnClickListener(this@Write2025SeoulCleaningContractNoticeActivity)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.btnBack.id -> finish()
            bind.btnApply.id -> {
                // Only type 0 opens the one-day writer; every other value opens the periodic
                // writer.
                when (contractType) {
                    0 -> WriteHousekeepingOneDayActivity.startActivity(this)
                    else -> WriteHouseKeepingPeriodicActivity.startActivity(this)
                }
                // Finishing after the launch keeps this notice out of the back stack, so back from
                // the writer skips it.
                finish()
            }
        }
    }

    companion object {
        private const val CONTRACT_TYPE_EXTRA_KEY = "CONTRACT_TYPE_EXTRA_KEY"

        fun launch(
            context: Any,
            contractType: Int,
        ) {
            // Contexts other than an Activity or a Fragment are ignored without error.
            when (context) {
                is Activity -> {
                    context.startActivity<Write2025SeoulCleaningContractNoticeActivity>(
                        CONTRACT_TYPE_EXTRA_KEY to contractType,
                    )
                }

                is Fragment -> {
                    context.requireActivity()
                        .startActivity<Write2025SeoulCleaningContractNoticeActivity>(
                            CONTRACT_TYPE_EXTRA_KEY to contractType,
                        )
                }
            }
        }
    }
}
