/*
 * Holds one coupon as Gson reads it from JSON, plus a local isUsable flag, and decides whether an
 * order meets the coupon's terms. isSatisfiedConditions returns true only when all four checks
 * pass: minimum time, minimum price, contract type and service category.
 */
package com.lornera.lornera_android.parents.coupon_box.model

import com.lornera.lornera_android.core.model.ProductInfoModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CouponModel: Serializable {
	@SerializedName("idx")
	val idx = -1

	@SerializedName("title")
	val title = ""

	@SerializedName("price")
	var price = 0
		private set

	@SerializedName("limit_price")
	var limitPrice = 0
		private set

	@SerializedName("issue_date")
	val issueDate = ""

	@SerializedName("expire_date")
	val expireDate = ""

	@SerializedName("saled_amount")
	var saledAmount = 0
		private set

	@SerializedName("contract_type")
	val contractType = -1

	@SerializedName("coupon_category")
	val couponCategory = -1

	@SerializedName("service_category")
	var serviceCategory = 0
		private set

	@SerializedName("least_time")
	var leastTime = 0
		private set

	@SerializedName("least_price")
	var leastPrice = 0
		private set

	@SerializedName("is_remain_credit_refund")
	var isRemainCreditRefund = 0
		private set

	var isUsable = true

	/**
	 * 조건 만족 체크
	 * @param totalPrice Int
	 * @param totalTime Double
	 * @param contractTableType Int
	 * @param productType Int
	 * @return Boolean
	 */
	fun isSatisfiedConditions(totalPrice: Int, totalTime: Double, contractTableType: Int, productType: Int): Boolean {
		// Both minimums are inclusive: with leastTime 3, a totalTime of 2.5 fails and 3.0 passes.
		val checkTime = totalTime >= this.leastTime
		val checkPrice = totalPrice >= this.leastPrice

		// Passes when contractType is 0, when it is 1 and contractTableType is 0, or when it is 2
		// and contractTableType is 1.
		val checkContractType = !(
				(this.contractType != 0 && (contractTableType !=0 || this.contractType !=1)
						&& (contractTableType !=1 || this.contractType !=2) ))

		// Passes when serviceCategory is 0, when it is 2 and the product is HOUSE_KEEPING, or when
		// it is 1 and the product is any other type.
		val checkServiceType = !(
				(this.serviceCategory != 0 && (productType !=ProductInfoModel.ProductType.HOUSE_KEEPING.value || this.serviceCategory !=2) &&
						(productType ==ProductInfoModel.ProductType.HOUSE_KEEPING.value || this.serviceCategory !=1) ))

		return checkTime && checkPrice && checkContractType && checkServiceType
	}
}
