package com.lornera.lornera_android.core.model

import com.google.gson.annotations.SerializedName

/*
 * 픽 알람 데이터 오브젝트
 */
data class ShopPushInfo(
    @SerializedName("idx") val idx:Int,                 //id
    @SerializedName("deal_item_category") val dealItemCategory:Int,  //픽 카테고리
    @SerializedName("title") val title:String,                    //푸시 타이틀
    @SerializedName("contents") val contents:String,                 //푸시 내용
    @SerializedName("sended_time") val sendedTime:String?,               //푸시 시간
    @SerializedName("read_status") var readStatus:Int,                 //푸시알람읽음상태
    @SerializedName("push_image") val pushImage:String?,
)
