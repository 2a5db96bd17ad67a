package com.lornera.lornera_android.parents.credit_history.model

import com.google.gson.annotations.SerializedName

data class CreditMyModel(
	@SerializedName("my_credit")
	val credit: Long?,

	@SerializedName("voucher_credit")
	val voucherCredit: Long?
) {
	/**
	 * Credit outside vouchers: my_credit 5000 with voucher_credit 2000 gives 3000; a missing
	 * voucher counts as 0.
	 */
	fun getNormalCredit(): Long {
		// Without a total credit there is nothing to subtract the voucher credit from
		val credit = credit ?: return 0
		return credit - (voucherCredit?:0)
	}

	fun getVoucherCredit() : Long {
		return voucherCredit?:0
	}

}
