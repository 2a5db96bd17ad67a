/*
 * Models the business variants of contract writing as a sealed, Parcelable hierarchy with four
 * variants, each wrapping a ContractType. The base class forwards page navigation, button text,
 * cost and time queries to that ContractType, passing itself so the ContractType can branch on the
 * variant. getServiceType builds the right variant from a ContractInfoModel, and the two
 * ticket-based variants also get a selectable start date. Seoul2024Type's companion supplies
 * time-range helpers that step through a range in 15-minute slots against a 09:00–16:00 window in
 * Seoul time. Each variant's writeToParcel and CREATOR must read and write fields in the same
 * order.
 */
package com.lornera.lornera_android.parents.write_contract.type

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.model.KBTicketInfo
import com.lornera.lornera_android.core.model.ProductInfoModel
import com.lornera.lornera_android.core.model.SeoulChildCareApplicantInfo
import com.lornera.lornera_android.core.model.SeoulChildCareTicketInfo
import com.lornera.lornera_android.parents.write_contract.type.contract_type.ContractType
import com.lornera.lornera_android.parents.write_contract.viewmodel.WriteContractViewModel
import com.lornera.lornera_android.utils.DateUtils
import org.joda.time.DateTimeFieldType
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/**
 * contractType is private to the base class and used only by the delegating members below; each
 * variant takes its own private copy, passes it to super and writes it to the parcel first.
 */
sealed class BusinessType(private val contractType: ContractType) : Parcelable {
    data class HubrizType(private val contractType: ContractType) : BusinessType(contractType) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the ContractType is written, so the CREATOR below has exactly one value to read
            // back.
            dest.writeParcelable(contractType, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HubrizType> = object : Parcelable.Creator<HubrizType> {
                override fun createFromParcel(parcel: Parcel) = HubrizType(
                    contractType = parcel.readParcelable(HubrizType::class.java.classLoader)!!,
                )

                override fun newArray(size: Int) = arrayOfNulls<HubrizType>(size)
            }
        }
    }

    /**
     * selectableDate is the earliest date offered for the contract; getServiceType derives it from
     * the ticket's validAt.
     */
    data class Seoul2024Type(
        private val contractType: ContractType,
        val selectableDate: LocalDate,
        val ticket: SeoulChildCareTicketInfo,
        val applicantInfo: SeoulChildCareApplicantInfo,
    ) : BusinessType(contractType) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Seoul2024Type> = object : Parcelable.Creator<Seoul2024Type> {
                // Reads in the order writeToParcel writes: contractType, selectableDate, ticket,
                // applicantInfo; changing one side alone breaks unparceling of every later field.
                override fun createFromParcel(parcel: Parcel) = Seoul2024Type(
                    contractType = parcel.readParcelable(Seoul2024Type::class.java.classLoader)!!,
                    selectableDate = parcel.readSerializable() as LocalDate,
                    ticket = SeoulChildCareTicketInfo.CREATOR.createFromParcel(parcel),
                    applicantInfo = SeoulChildCareApplicantInfo.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int) = arrayOfNulls<Seoul2024Type>(size)
            }

            // Times in the same half of the day must be in order; times in different halves are always accepted.
            private fun isValidTimePair(startTime: LocalTime, endTime: LocalTime):Boolean {
                // halfdayOfDay is 0 for hours 0–11. For example, 10:00–09:00 is in one half and
                // ends early, so it fails; 23:00–01:00 spans both halves and passes, and callers
                // then move the end to the next day.
                val isAM = startTime.get(DateTimeFieldType.halfdayOfDay()) == 0
                val isSamePeriod = isAM == (endTime.get(DateTimeFieldType.halfdayOfDay()) == 0)
                return !isSamePeriod ||
                    (
                        !endTime.isBefore(startTime) &&
                            !startTime.isEqual(endTime)
                        )
            }

            fun inDaycareCenterTime(startTime: LocalTime, endTime: LocalTime):Boolean {
                if(!isValidTimePair(startTime, endTime)) {
                    return false
                }
                // now only supplies a calendar date to anchor both times; seconds and millis are
                // zeroed so the 15-minute steps line up with the given minutes.
                val now = LocalDateTime.now(DateTimeZone.forID("Asia/Seoul"))
                val daycareCenterStartTime = LocalTime.parse("09:00:00", DateTimeFormat.forPattern("HH:mm:ss"))
                val daycareCenterEndTime = LocalTime.parse("16:00:00", DateTimeFormat.forPattern("HH:mm:ss"))
                val start = now.withTime(startTime.hourOfDay, startTime.minuteOfHour, 0, 0)
                var end = now.withTime(endTime.hourOfDay, endTime.minuteOfHour, 0, 0)

                // An end earlier than the start is treated as past midnight, so 22:00–02:00
                // becomes a four-hour range.
                if(end.isBefore(start)) {
                    end = end.plusDays(1)
                }

                var current = start

                // Samples the range every 15 minutes from start, excluding end, and reports
                // whether any sample falls in [09:00, 16:00). 08:00–09:10 samples 09:00 and
                // returns true; 08:00–09:00 stops at 08:45 and returns false.
                while(current.isBefore(end)) {
                    val nowTime = current.toLocalTime()

                    if(nowTime >= daycareCenterStartTime && nowTime < daycareCenterEndTime) {
                        return true
                    }

                    current = current.plusMinutes(15)
                }

                return false
            }

            /**
             * Returns exact hours between the two times, e.g. 13:00–15:30 gives 150 / 60 = 2.5 and
             * 23:00–01:00 gives 2.0. Equal times fail isValidTimePair and give 0.0.
             */
            fun getUseTime(startTime: LocalTime, endTime: LocalTime):Double {
                if(!isValidTimePair(startTime, endTime)) {
                    return 0.0
                }
                val now = LocalDateTime.now(DateTimeZone.forID("Asia/Seoul"))
                val start = now.withTime(startTime.hourOfDay, startTime.minuteOfHour, 0, 0)
                // Same overnight rule as inDaycareCenterTime: an end before the start is moved one
                // day ahead.
                val finalEnd = now.withTime(endTime.hourOfDay, endTime.minuteOfHour, 0, 0).let {
                    if(it.isBefore(start)) {
                        return@let it.plusDays(1)
                    } else {
                        return@let it
                    }
                }
                // standardMinutes drops any remainder below a minute, which is zero here because
                // both ends have seconds cleared.
                val duration = Duration(start.toDateTime(), finalEnd.toDateTime())

                return duration.standardMinutes/60.0
            }

            /**
             * Counts 15-minute slots whose start lies outside [09:00, 16:00), so partial slots
             * count in full. 07:00–10:00 gives 8 slots, 120 minutes, 2.0 hours; 15:50–16:20 counts
             * only the 16:05 slot, giving 0.25.
             */
            fun getUseTimeExceptDaycareCenterTime(startTime: LocalTime, endTime: LocalTime):Double {
                if(!isValidTimePair(startTime, endTime)) {
                    return 0.0
                }
                var time = 0.0
                val now = LocalDateTime.now(DateTimeZone.forID("Asia/Seoul"))
                val daycareCenterStartTime = LocalTime.parse("09:00:00", DateTimeFormat.forPattern("HH:mm:ss"))
                val daycareCenterEndTime = LocalTime.parse("16:00:00", DateTimeFormat.forPattern("HH:mm:ss"))
                val start = now.withTime(startTime.hourOfDay, startTime.minuteOfHour, 0, 0)
                var end = now.withTime(endTime.hourOfDay, endTime.minuteOfHour, 0, 0)

                if(end.isBefore(start)) {
                    end = end.plusDays(1)
                }

                var current = start

                while(current.isBefore(end)) {
                    val nowTime = current.toLocalTime()

                    if(!(nowTime >= daycareCenterStartTime && nowTime < daycareCenterEndTime)) {
                        time += 15
                    }

                    current = current.plusMinutes(15)
                }

                return time/60.0
            }

            /**
             * Returns the later of today and validAt as "yyyy-MM-dd". It returns null when validAt
             * is empty, when today is past the last day of validAt's month, or when fewer than
             * (month - 1) days of that month remain.
             */
            fun getSelectableStartDate(contractType: Int, validAt: String): String? {
                if(validAt.isEmpty()) {
                    return null
                }

                // contractType 0, 1 and 3 give 1, 3 and 2. Any other value gives 0, so the
                // threshold below is negative and never yields null.
                val month = when(contractType) {
                    0 -> 1
                    1 -> 3
                    3 -> 2
                    else -> 0
                }

                // The LocalDate(Object) constructor parses an ISO string and throws on text it
                // cannot parse.
                val localDate = LocalDate(validAt)
                val startDate = localDate.toDate()
                val startDateMillis = DateUtils.getTimeStampFromDate(startDate)
                // Last day of the month that validAt falls in; the offered date never goes past
                // it.
                val endDate = localDate.dayOfMonth().withMaximumValue().toDate()
                val endDateMillis = DateUtils.getTimeStampFromDate(endDate)

                // Builds today's date with a fixed 00:00:00 time so it can be compared as a
                // timestamp with the two dates above.
                val today = DateUtils.getDateWithFormat(
                    System.currentTimeMillis(),
                    "yyyy-MM-dd 00:00:00"
                )
                val todayMillis = DateUtils.getTimeStampFromDate(today)

                if(todayMillis > endDateMillis) {
                    return null
                }

                // Int arithmetic fits because the largest product, 2 days, is 172,800,000 ms. With
                // contractType 1 (month 3), being on the 30th of a 31-day month leaves one day,
                // below two, so the result is null.
                val oneDayMillis = 24 * 60 * 60 * 1000

                return if(
                    endDateMillis - todayMillis < (month - 1) * oneDayMillis
                    ) {
                    null
                } else {
                    // Offers today when validAt is already past, otherwise validAt itself.
                    if(todayMillis > startDateMillis) {
                        DateUtils.getDateWithFormat(todayMillis, "yyyy-MM-dd")
                    } else {
                        DateUtils.getDateWithFormat(startDateMillis, "yyyy-MM-dd")
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(contractType, flags)
            dest.writeSerializable(selectableDate)
            ticket.writeToParcel(dest, flags)
            applicantInfo.writeToParcel(dest, flags)
        }
    }

    /**
     * Same shape as Seoul2024Type but without applicantInfo; the parcel order is contractType,
     * selectableDate, ticket.
     */
    data class SmallBusinessType(
        private val contractType: ContractType,
        val selectableDate: LocalDate,
        val ticket: KBTicketInfo,
    ) : BusinessType(contractType) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SmallBusinessType> = object : Parcelable.Creator<SmallBusinessType> {
                // Must mirror writeToParcel below field for field.
                override fun createFromParcel(parcel: Parcel) = SmallBusinessType(
                    contractType = parcel.readParcelable(SmallBusinessType::class.java.classLoader)!!,
                    selectableDate = parcel.readSerializable() as LocalDate,
                    ticket = KBTicketInfo.CREATOR.createFromParcel(parcel),
                )

                override fun newArray(size: Int) = arrayOfNulls<SmallBusinessType>(size)
            }

            /**
             * Applies the same rules and contractType-to-month mapping as
             * Seoul2024Type.getSelectableStartDate, so a change to one leaves the two variants
             * behaving differently.
             */
            fun getSelectableStartDate(contractType: Int, validAt: String): String? {
                if(validAt.isEmpty()) {
                    return null
                }

                val month = when(contractType) {
                    0 -> 1
                    1 -> 3
                    3 -> 2
                    else -> 0
                }

                val localDate = LocalDate(validAt)
                val startDate = localDate.toDate()
                val startDateMillis = DateUtils.getTimeStampFromDate(startDate)
                val endDate = localDate.dayOfMonth().withMaximumValue().toDate()
                val endDateMillis = DateUtils.getTimeStampFromDate(endDate)

                val today = DateUtils.getDateWithFormat(
                    System.currentTimeMillis(),
                    "yyyy-MM-dd 00:00:00"
                )
                val todayMillis = DateUtils.getTimeStampFromDate(today)

                if(todayMillis > endDateMillis) {
                    return null
                }

                val oneDayMillis = 24 * 60 * 60 * 1000

                return if(
                    endDateMillis - todayMillis < (month - 1) * oneDayMillis
                    ) {
                    null
                } else {
                    if(todayMillis > startDateMillis) {
                        DateUtils.getDateWithFormat(todayMillis, "yyyy-MM-dd")
                    } else {
                        DateUtils.getDateWithFormat(startDateMillis, "yyyy-MM-dd")
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(contractType, flags)
            dest.writeSerializable(selectableDate)
            ticket.writeToParcel(dest, flags)
        }
    }

    data class ForeignerGasaType(private val contractType: ContractType) : BusinessType(contractType) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(contractType, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ForeignerGasaType> = object : Parcelable.Creator<ForeignerGasaType> {
                override fun createFromParcel(parcel: Parcel) = ForeignerGasaType(
                    contractType = parcel.readParcelable(ForeignerGasaType::class.java.classLoader)!!,
                )

                override fun newArray(size: Int) = arrayOfNulls<ForeignerGasaType>(size)
            }
        }
    }

    /**
     * The when has no else because BusinessType is sealed, so adding a variant fails compilation
     * until it gets a value here.
     */
    val minWorkTime: Double get() {
        return when(this) {
            is HubrizType -> 3.0
            is Seoul2024Type -> 2.0
            is SmallBusinessType -> 2.0
            is ForeignerGasaType -> 3.0
        }
    }

    /**
     * Modification mode applies only when modificationType is also set; otherwise the regular
     * first page is returned even if isModificationMode is true.
     */
    fun getInitializeFragment(viewModel: WriteContractViewModel): Fragment? {
        if(viewModel.isModificationMode && viewModel.modificationType != null) {
            return contractType.getInitializeFragmentForModification(this, viewModel.modificationType!!)
        }
        return contractType.getInitializeFragment(this)
    }

    fun isFirstPage(currentFragment: Fragment?): Boolean
        = contractType.isFirstPage(this, currentFragment)

    /**
     * Uses the same mode check as getInitializeFragment, so the last page follows whichever flow
     * produced the first page.
     */
    fun isLastPage(currentFragment: Fragment?, viewModel: WriteContractViewModel): Boolean {
        if(viewModel.isModificationMode && viewModel.modificationType != null) {
            return contractType.isLastModificationPage(this, viewModel.modificationType!!, currentFragment)
        }
        return contractType.isLastPage(this, currentFragment)
    }

    /**
     * Unlike isLastPage, this returns false outside modification mode instead of checking the
     * regular flow.
     */
    fun isLastModificationPage(currentFragment: Fragment?, viewModel: WriteContractViewModel): Boolean {
        if(viewModel.isModificationMode && viewModel.modificationType != null) {
            return contractType.isLastModificationPage(this, viewModel.modificationType!!, currentFragment)
        }
        return false
    }

    /**
     * This and the delegates below pass this, so ContractType gets the concrete variant along with
     * the view model.
     */
    fun getNextPage(viewModel: WriteContractViewModel, currentFragment: Fragment)
        = contractType.getNextPage(this, viewModel, currentFragment)

    fun getNextStepText(viewModel: WriteContractViewModel, currentFragment: Fragment): String
        = contractType.getNextStepText(this, viewModel, currentFragment)

    fun getTotalCost(viewModel: WriteContractViewModel): Int
        = contractType.getTotalCost(this, viewModel)

    fun getTotalTime(viewModel: WriteContractViewModel): Double
        = contractType.getTotalTime(this, viewModel)

    // model to type
    companion object {
        // Checks in fixed order: the KB small-business flag and ticket first, then the Seoul flag
        // with applicant info and ticket, then the foreign-worker product type, and HubrizType for
        // everything else. A contract matching more than one check gets the first match.
        fun getServiceType(contractInfo: ContractInfoModel): BusinessType {
            val contractType = ContractType.getContractType(contractInfo.getType())

            return contractInfo.let {
                if(it.isKBContract() == 1 && it.kbSmallBusinessTicket != null) {
                    // The !! throws if the ticket's availableContractStartAt cannot be turned into
                    // a date.
                    val date = DateUtils.toLocalDate(it.kbSmallBusinessTicket!!.availableContractStartAt)!!

                    // If getSelectableStartDate returns null, selectableDate falls back to the
                    // ticket's own start date.
                    return@let SmallBusinessType(
                        contractType = contractType,
                        selectableDate = DateUtils.toLocalDate(
                            SmallBusinessType.getSelectableStartDate(it.getType(), date.toString("yyyy-MM-dd"))
                        ) ?: date,
                        ticket = it.kbSmallBusinessTicket!!,
                    )
                } else if(
                    it.isSeoulContract == 1 &&
                    it.seoulChildcareApplicantInfo != null &&
                    it.availableSeoulChildCareTicket != null
                ) {
                    // Same fallback as the KB branch, here based on the Seoul ticket's validAt;
                    // the !! throws on a date that cannot be converted.
                    val date = DateUtils.toLocalDate(it.availableSeoulChildCareTicket!!.validAt)!!

                    return@let Seoul2024Type(
                        contractType = contractType,
                        selectableDate = DateUtils.toLocalDate(
                            Seoul2024Type.getSelectableStartDate(it.getType(), date.toString("yyyy-MM-dd"))
                        ) ?: date,
                        ticket = it.availableSeoulChildCareTicket!!,
                        applicantInfo = it.seoulChildcareApplicantInfo!!,
                    )
                } else if(
                    it.getContractProductType() == ProductInfoModel.ProductType.FOREIGNER_GASA.value
                ) {
                    // Only a product type match is needed here; no ticket or selectable date is
                    // attached.
                    return@let ForeignerGasaType(contractType)
                } else {
                    return@let HubrizType(contractType)
                }
            }
        }
    }
}
