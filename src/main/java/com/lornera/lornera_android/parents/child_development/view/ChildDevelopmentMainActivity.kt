/*
 * Shows a child-development dashboard for one selected baby, built from view model live data: the
 * baby list, the latest height, weight and head-size readings, and a ticket list. onCreate
 * registers the observers and click handlers, then shows a progress dialog and asks the view model
 * for page data; each callFinish emission hides that dialog again. Button clicks open the share
 * dialog, the record and history screens, or a baby picker. When those screens return RESULT_OK,
 * onActivityResult reloads the baby list or the page. The current baby is held in
 * viewModel.selectedBaby, and picking one also stores its idx in preferences.
 */
package com.lornera.lornera_android.parents.child_development.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.BabyInfoModel
import com.lornera.lornera_android.core.model.BabyTotalSpecRecentInfo
import com.lornera.lornera_android.core.model.GrowthTicketInfo
import com.lornera.lornera_android.databinding.ActivityChildDevelopmentMainBinding
import com.lornera.lornera_android.parents.child_development.child_record.view.ChildDevelopmentRecordActivity
import com.lornera.lornera_android.parents.child_development.child_record.view.ChildDevelopmentRecordHistoryActivity
import com.lornera.lornera_android.parents.child_development.viewmodel.ChildDevelopmentMainViewModel
import com.lornera.lornera_android.parents.write_baby_info.view.WriteBabyInfoActivity
import com.lornera.lornera_android.parents.write_profile_new.view.WriteParentsInfoActivity
import com.lornera.lornera_android.utils.DateUtils
import com.lornera.lornera_android.utils.PreferenceUtils
import com.lornera.lornera_android.utils.StringUtils
import com.lornera.lornera_android.utils.TextStyleBuilder
import kotlin.Pair
import org.jetbrains.anko.internals.AnkoInternals

class ChildDevelopmentMainActivity : BaseActivity<ActivityChildDevelopmentMainBinding>(),
    View.OnClickListener {

    companion object {
        const val REQUEST_CODE = 9015

        /**
         * Launches for a result with REQUEST_CODE from a Fragment or an Activity, so the result
         * reaches that caller's onActivityResult. A null context or any other type does nothing.
         */
        fun startActivity(context: Any?) {
            context?.let {
                when (it) {
                    is Fragment -> it.startActivityForResult(
                        AnkoInternals.createIntent(
                            it.requireActivity(),
                            ChildDevelopmentMainActivity::class.java,
                            emptyArray<Pair<String, Any?>>()
                        ),
                        REQUEST_CODE
                    )
                    is Activity -> AnkoInternals.internalStartActivityForResult(
                        it,
                        ChildDevelopmentMainActivity::class.java,
                        REQUEST_CODE,
                        emptyArray<Pair<String, Any?>>()
                    )
                }
            }
        }
    }

    /**
     * Scoped to this activity through viewModels(), so it survives recreation; the early return in
     * onCreate depends on that.
     */
    private val viewModel: ChildDevelopmentMainViewModel by viewModels()

    override fun inflateBinding(): ActivityChildDevelopmentMainBinding {
        return ActivityChildDevelopmentMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        viewModel.callFinish.observe(this) {
            removeProgressDialog()
        }

        viewModel.babyList.observe(this) { handleBabyList(it) }
        viewModel.totalRecentSpecInfo.observe(this) { handleRecentSpecInfo(it) }
        viewModel.availableTicketList.observe(this) {
            handleAvailableTicketList(it)
        }
        bind.toolbar.setNavigationOnClickListener { finish() }

        bind.shareButton.setOnClickListener(this)
        bind.shareDefaultButton.setOnClickListener(this)
        bind.recordButton.setOnClickListener(this)
        bind.selectedBabyButton.setOnClickListener(this)

        // After a recreation where the earlier load already finished, callFinish holds a value and
        // the observers above re-deliver the cached data, so no new request is made. On a first
        // launch, or when the earlier load had not finished, the page is fetched again behind a
        // progress dialog.
        if (savedInstanceState != null && viewModel.callFinish.value != null) return
        executeProgressDialog()
        viewModel.getPageInfo(this)
    }

    override fun onClick(v: View?) {
        v?.let {
            when {
                it.id == bind.shareButton.id -> {
                    // Sharing needs a selected baby and a height reading whose specAtDate is
                    // nonzero. If either is missing, the click is silently ignored.
                    val selectedBaby = viewModel.selectedBaby ?: return
                    val heightInfo = viewModel.totalRecentSpecInfo.value?.heightInfo ?: return
                    if (heightInfo.specAtDate == 0f) return
                    val shareDialog = ChildDevelopmentShareDialog.newInstance(
                        heightInfo,
                        selectedBaby.name,
                        selectedBaby.sex
                    )
                    shareDialog.show(supportFragmentManager, null)
                }
                it.id == bind.shareDefaultButton.id -> {
                    // Opens the record entry screen with the baby's idx narrowed to Int and its
                    // birth date. With no selected baby it shows a toast instead.
                    val selectedBaby = viewModel.selectedBaby ?: return toast("아이를 등록하고 이용해 주세요.")
                    ChildDevelopmentRecordActivity.startActivity(
                        this,
                        selectedBaby.idx.toInt(),
                        selectedBaby.birthDate
                    )
                }
                it.id == bind.selectedBabyButton.id -> {
                    // Passes the list as the view model holds it, without the isPregnant filter
                    // that handleBabyList applies. A null or empty list sends the user to add a
                    // baby.
                    val babyList = viewModel.babyList.value
                    if (babyList.isNullOrEmpty()) {
                        WriteBabyInfoActivity.startActivity(this)
                        return
                    }
                    val selectBabyDialog = ChildDevelopmentSelectBabyDialog.newInstance(
                        babyList, viewModel.selectedBaby, true
                    ) {
                        // A null pick opens the parent info screen. A picked baby is saved to
                        // preferences, shown in the header at once, and its page data is reloaded
                        // behind a progress dialog.
                        if (it == null) {
                            WriteParentsInfoActivity.startActivity(this)
                        } else {
                            PreferenceUtils.putInt(
                                this,
                                "childDevelopmentSelectBabyIdxKey",
                                it.idx.toInt()
                            )
                            viewModel.selectedBaby = it
                            handleSelectBaby(it)
                            executeProgressDialog()
                            viewModel.refreshPage(it.idx.toInt())
                        }
                    }
                    selectBabyDialog.show(supportFragmentManager, null)
                }
                it.id == bind.recordButton.id -> {
                    // Opens the record history for the selected baby. With no selected baby it
                    // shows a toast instead.
                    viewModel.selectedBaby ?: return toast("아이를 등록하고 이용해 주세요.")
                    ChildDevelopmentRecordHistoryActivity.startActivity(this, viewModel.selectedBaby!!.idx.toInt())
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results trigger work. Returning from the baby or parent info screens
        // reloads the baby list, and returning from the record screens refreshes the page, but
        // only when a baby is selected.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                WriteBabyInfoActivity.REQUEST_CODE,
                WriteParentsInfoActivity.REQUEST_CODE,
                -> {
                    executeProgressDialog()
                    viewModel.getBabyList(this)
                }
                ChildDevelopmentRecordActivity.REQUEST_CODE,
                ChildDevelopmentRecordHistoryActivity.REQUEST_CODE,
                -> {
                    if (viewModel.selectedBaby != null) {
                        executeProgressDialog()
                        viewModel.refreshPage(viewModel.selectedBaby?.idx?.toInt() ?: -1)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleBabyList(babyArray: Array<BabyInfoModel>?) {
        // Keeps only entries with isPregnant == 0. If none remain, the header shows the add-baby
        // label and hides the month line. Otherwise the header is redrawn from
        // viewModel.selectedBaby, and nothing is drawn when the view model has not chosen one.
        val babyList = babyArray?.filter { it.isPregnant == 0 }
        if (babyList.isNullOrEmpty()) {
            bind.selectedBabyName.text = "아이 추가"
            bind.selectedBabyMonth.visibility = View.INVISIBLE
            return
        }

        viewModel.selectedBaby ?: return
        handleSelectBaby(viewModel.selectedBaby!!)
    }

    @SuppressLint("SetTextI18n")
    private fun handleSelectBaby(babyInfo: BabyInfoModel) {
        bind.selectedBabyName.text = babyInfo.name
        // Appends the Korean topic particle that fits the name's last syllable, using
        // StringUtils.isFinishJongsung to check for a final consonant. A null or empty name gives
        // empty text.
        bind.shareBabyName.text = babyInfo.name?.takeIf { it.isNotEmpty() }?.let {
            val prefos = if (StringUtils.isFinishJongsung(it.last())) "은" else "는"
            "${it}${prefos}"
        } ?: ""

        bind.selectedBabyMonth.text = "${babyInfo.getMonth()}(${babyInfo.getKoreanAgeText()}) ${babyInfo.getSexText()}"
        bind.selectedBabyMonth.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun handleRecentSpecInfo(model: BabyTotalSpecRecentInfo?) {
        // A null model resets all three readings to dash placeholders and shows the default share
        // card in place of the filled one.
        if (model == null) {
            bind.recentRecordView.text = "신체 발달 기록하기"
            bind.heightView.text = "- cm"
            bind.weightView.text = "- kg"
            bind.headSizeView.text = "- cm"

            bind.shareViewDefault.visibility = View.VISIBLE
            bind.shareView.visibility = View.GONE

            return
        }

        // A specAtDate of 0f is treated the same as a missing reading and is shown as a dash.
        val heightValue = if (model.heightInfo != null && model.heightInfo!!.specAtDate != 0f) {
            "${model.heightInfo!!.specAtDate} cm"
        } else {
            "- cm"
        }
        val weightValue = if (model.weightInfo != null && model.weightInfo!!.specAtDate != 0f) {
            "${model.weightInfo!!.specAtDate} kg"
        } else {
            "- kg"
        }
        val headSizeValue = if (model.headSizeInfo != null && model.headSizeInfo!!.specAtDate != 0f) {
            "${model.headSizeInfo!!.specAtDate} cm"
        } else {
            "- cm"
        }

        // Collects the non-empty specDate strings, and maxOrNull picks the latest by plain string
        // comparison. It is matched against today's and yesterday's dates from DateUtils.getDate
        // with a "-" separator, so the today and yesterday labels appear only when specDate uses
        // that same format.
        val dataList = ArrayList<String>().apply {
            model.heightInfo?.specDate?.let { if (it.isNotEmpty()) add(it) }
            model.weightInfo?.specDate?.let { if (it.isNotEmpty()) add(it) }
            model.headSizeInfo?.specDate?.let { if (it.isNotEmpty()) add(it) }
        }
        bind.recentRecordView.text = dataList.maxOrNull()?.let {
            when (DateUtils.getDate(System.currentTimeMillis(), "-")) {
                it -> "오늘 기록"
                // Yesterday is taken as now minus 86,400,000 ms. Any other date is parsed with "
                // 00:00:00" appended and reformatted, and an empty list falls back to the record
                // prompt.
                DateUtils.getDate(System.currentTimeMillis() - 86400 * 1000, "-") -> "어제 기록"
                else -> "${DateUtils.getDateWithFormat("$it 00:00:00", "yyyy년 M월 d일")} 기록"
            }
        } ?: "신체 발달 기록하기"
        bind.heightView.text = heightValue
        bind.weightView.text = weightValue
        bind.headSizeView.text = headSizeValue

        // The filled share card needs a nonzero height reading; without one, the default card is
        // shown and nothing below runs.
        if (model.heightInfo == null || model.heightInfo!!.specAtDate == 0f) {
            bind.shareView.visibility = View.GONE
            bind.shareViewDefault.visibility = View.VISIBLE
            return
        }

        // Share image tier is chosen from the exact percentage; the shown value is floored at 1
        val percentage = (1f - model.heightInfo!!.specPercent) * 100f
        // Values below 1 are raised to 1 and the rest are truncated. For example, specPercent
        // 0.997 gives 0.3, shown as 1, and specPercent 0.75 gives 25.0, shown as 25.
        val percentageValue = percentage.run {
            if (this < 1f) {
                1
            } else {
                this.toInt()
            }
        }
        when {
            // With specPercent 0.98 the percentage is 2, which is top tier, and the character
            // follows sex == 0. Values from 4 to 50 inclusive are middle tier. Anything above 50,
            // or a negative value when specPercent exceeds 1, falls to the bottom tier. The middle
            // and bottom tiers use the girl character resources regardless of sex.
            percentage >= 0f && percentage < 4f -> {
                bind.shareImage.setImageResource(R.drawable.img_record_share_top)
                val selectedBaby = viewModel.selectedBaby
                if (selectedBaby?.sex == 0) {
                    bind.shareCharacter.setImageResource(R.drawable.img_share_top_character_boy)
                } else {
                    bind.shareCharacter.setImageResource(R.drawable.img_share_top_character_girl)
                }
            }
            percentage in 4f..50f -> {
                bind.shareCharacter.setImageResource(R.drawable.img_share_middle_character_girl)
                bind.shareImage.setImageResource(R.drawable.img_record_share_middle)
            }
            else -> {
                bind.shareCharacter.setImageResource(R.drawable.img_share_low_character_girl)
                bind.shareImage.setImageResource(R.drawable.img_record_share_bottom)
            }
        }
        // The card shows the height record's date as yyyy.MM.dd and the height to one decimal, so
        // 87.0f is shown as "87.0cm".
        bind.shareRecordDate.text = DateUtils.getDateWithFormat(
            "${model.heightInfo!!.specDate} 00:00:00", "yyyy.MM.dd"
        )
        bind.shareRecord.text = "${"%.1f".format(model.heightInfo!!.specAtDate)}cm"
        // Builds the percentage label with only the number-and-percent part emphasized in the
        // given color.
        bind.shareBabyPercentage.text =
            TextStyleBuilder(this)
                .setText("상위 ${percentageValue}%")
                .setEmphasizedText("${percentageValue}%")
                .setTextColor("#b019ea")
                .getText()

        bind.shareView.visibility = View.VISIBLE
        bind.shareViewDefault.visibility = View.GONE
    }

    private fun handleAvailableTicketList(ticketList: Array<GrowthTicketInfo>?) {

    }
}
