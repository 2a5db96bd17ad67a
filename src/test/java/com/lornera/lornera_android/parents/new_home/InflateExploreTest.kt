package com.lornera.lornera_android.parents.new_home

import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.common.main.view.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.view.LayoutInflater

@RunWith(RobolectricTestRunner::class)
class InflateExploreTest {
    @Test
    fun inflateAll() {
        val ctx = androidx.appcompat.view.ContextThemeWrapper(AppDriver.app, com.lornera.lornera_android.R.style.AppTheme)
        val inf = LayoutInflater.from(ctx)
        val names = "ActivityChildDevelopmentMainBinding ActivityChildDevelopmentRecordBinding ActivityChildDevelopmentRecordHistoryBinding ActivityNightLetterBinding ActivityNightLetterCollectBinding ActivityNightLetterIntroduceBinding ActivityNightLetterShareBinding ActivityParentsHomeBannerMoreBinding ActivityParentsHomeReviewMoreBinding ActivityParentsHomeUpdateNewsMoreBinding ActivityParentsShopWebviewBinding ActivityWriteContractNoticeBinding DialogBuyingInfoSelectCategoryBinding DialogBuyingInfoSelectOrderBinding DialogChildDevelopmentDatePickerBinding DialogChildDevelopmentRecordConfirmBinding DialogChildDevelopmentRecordHistoryDateSelectBinding DialogChildDevelopmentSelectBabyBinding DialogChildDevelopmentShareBinding DialogParentsAppliedContractBinding DialogParentsEditableContractBinding FragmentBuyingInfoAlertBinding FragmentBuyingInfoCoupangProductsBinding FragmentBuyingInfoDueSoonBinding FragmentBuyingInfoManageKeywordBinding FragmentBuyingInfoSearchAutoCompleteBinding FragmentBuyingInfoThemeProductsBinding FragmentChildDevelopmentRecordAllBinding FragmentChildDevelopmentRecordDateSelectBinding FragmentChildDevelopmentRecordHeadBinding FragmentChildDevelopmentRecordHeightBinding FragmentChildDevelopmentRecordInputBinding FragmentChildDevelopmentRecordWeightBinding FragmentParentsNewHomeBinding FragmentParentsNewHomeContainerBinding FragmentParentsNewShopBinding FragmentParentsParentingSenseBinding FragmentParentsShopBinding ViewAddKeywordAlarmToastBinding ViewAddedKeywordAlarmToastBinding ViewBuyingInfoAlertBinding ViewBuyingInfoCoupangProductBinding ViewBuyingInfoDialogItemBinding ViewBuyingInfoDueSoonBinding ViewBuyingInfoKeywordBinding ViewBuyingInfoSearchAutoCompleteBinding ViewBuyingInfoSearchBinding ViewBuyingInfoThemeProductBinding ViewChildDevelopResultDateSelectItemBinding ViewChildDevelopmentRangeBinding ViewChildDevelopmentSelectBabyBinding ViewLineChartLeftSideContainerBinding ViewParentsAppliedContractItemBinding ViewParentsHomeBannerMoreItemBinding ViewParentsHomeBestTeacherItemBinding ViewParentsHomeReviewMoreItemBinding ViewParentsHomeUpdateMoreListItemBinding ViewParentsHomeUpdateNewsMoreCategoryItemBinding ViewParentsShopCategoryBinding ViewParentsShopCoupangShimmerBinding ViewParentsShopCoupangSubjectBinding ViewParentsShopPopularKeywordBinding ViewParentsShopSubjectBinding ViewParentsShopSubjectCoupangProductBinding ViewParentsShopSubjectProductBinding ViewParentsShopSubjectProductMoreBinding ViewParentsShopSubjectShimmerBinding ViewParentsShopSubjectThemeBinding ViewParentsShopSubjectThemeShimmerBinding ViewRecyclerviewLoadingBinding ".trim().split(" ")
        for (n in names) {
            try {
                val c = Class.forName("com.lornera.lornera_android.databinding." + n)
                c.getMethod("inflate", LayoutInflater::class.java).invoke(null, inf)
                println("OK " + n)
            } catch (e: Throwable) {
                var t: Throwable = e
                while (t.cause != null) t = t.cause!!
                println("FAIL " + n + " " + t + " @ " + t.stackTrace.take(3).joinToString(" | "))
            }
        }
    }
}
