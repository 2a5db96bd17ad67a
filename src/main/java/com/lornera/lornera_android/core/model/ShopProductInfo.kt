package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/*
 * 판매 상품정보 오브젝트
 */
data class ShopProductInfo(
    @SerializedName("idx") val idx:Int,             //id
    @SerializedName("title") val title:String?,              //상품 이름
    @SerializedName("description") val description:String?,        //상품 설명
    @SerializedName("opened_at") val openedAt:String?,             //딜 가능 기간
    @SerializedName("closed_at") val closedAt:String?,
    @SerializedName("price") val price:Long,                   //가격
    @SerializedName("source_url") val sourceUrl:String,
    @SerializedName("affiliate_url") val affiliateUrl:String?,         //제휴 링크
    @SerializedName("action_type") val actionType:Int,
    @SerializedName("buying_type") val buyingType:Int,             //구매 타입
    @SerializedName("buying_link") val buyingLink:String?,             //구매링크주소
    @SerializedName("sales_channel_name") val salesChannelName:String,      //판매채널 이름
    @SerializedName("selling_type") val sellingType:Int,
    @SerializedName("sales_channel_idx") val salesChannelIdx:Int,      //판매채널 idx
    @SerializedName("social_media_id") val socialMediaId:String?,      //소셜미디어 정보
    @SerializedName("main_image_uri") val mainImageUri:String?,
    @SerializedName("is_reported") var isReported:Int,              //신고상태
    @SerializedName("categories") val categories:Array<ShopCategoryInfo>?    //세부 카테고리
)
