/*
 * Room row for a cached user, with an id generated on insert and timestamps set as text when the
 * object is built. The two helpers read the resident number, expected as 14 characters split by a
 * dash, to derive an age and a sex code. Both return -1 when that string does not fit this shape.
 */
package com.lornera.lornera_android.core.caches.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lornera.lornera_android.core.caches.DatabaseConstants
import com.lornera.lornera_android.utils.DateUtils
import org.joda.time.LocalDate
import org.joda.time.Years

@Entity(tableName = "user")
data class User (
        @ColumnInfo(name=DatabaseConstants.KEY_USER_TYPE) var userType:Int,
        @ColumnInfo(name=DatabaseConstants.KEY_USER_IDX) var uidx:Long,
        @ColumnInfo(name=DatabaseConstants.KEY_USER_NAME) var name:String,
        @ColumnInfo(name=DatabaseConstants.KEY_USER_EMAIL) var email:String,
        @ColumnInfo(name=DatabaseConstants.KEY_USER_ADDRESS) var address:String,
        @ColumnInfo(name=DatabaseConstants.KEY_USER_DETAIL_ADDRESS) var detailAddress:String,
        @ColumnInfo(name=DatabaseConstants.KEY_USER_MOBILE_PHONE) var mobilePhone:String,
        @ColumnInfo(name=DatabaseConstants.KEY_RESIDENT_NUMBER) var residentNumber:String,
        @ColumnInfo(name=DatabaseConstants.KEY_PROFILE_IMAGE_URL) var profileImageUrl:String,
        @ColumnInfo(name=DatabaseConstants.KEY_PROFILE_THUMBNAIL_IMAGE_URL) var profileThumbnailImageUrl:String,
        @ColumnInfo(name=DatabaseConstants.KEY_SENDBIRD_ACCESS_TOKEN) var sendbirdAccessToken:String
){

    /**
     * 0 tells Room to assign a new id on insert.
     */
    @PrimaryKey(autoGenerate = true) var id: Long = 0

    @ColumnInfo(name = "created_at")
    var createdAt: String = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")

    @ColumnInfo(name = "updated_at")
    var updatedAt: String = DateUtils.getDateWithFormat(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")

    /**
     * Returns whole years of age, or -1 when the resident number is empty, is not 14 characters
     * long, lacks a dash or holds a date that cannot be parsed.
     */
    fun getUserAge():Int{
        //invalid
        if(residentNumber.isNullOrEmpty()){
            return -1
            //valid
        }else{
            // Example: "900315-1234567" splits into "900315" and "1234567". Digit 1 gives year
            // "1990", month "03" and day "15", and the age is the count of whole years from that
            // date to today.
            if(residentNumber.length == 14){
                val list = residentNumber.split("-")

                val firstNumber = list.getOrNull(0) ?: return -1
                val secondNumber = list.getOrNull(1) ?: return -1

                val genderType = secondNumber.getOrNull(0) ?: return -1

                // 1, 2, 5, 6 mean a birth in the 1900s, anything else in the 2000s
                val year = when(genderType.toString().toInt()){
                    1, 2, 5, 6 ->{
                        "19" + firstNumber.substring(0..1)
                    }
                    else ->{
                        "20" + firstNumber.substring(0..1)
                    }
                }
                val month = firstNumber.substring(2..3)
                val day = firstNumber.substring(4..5)

                // An impossible date, such as month "13", makes the LocalDate parse throw, and
                // that maps to -1.
                return try{
                    val birthDate = LocalDate(year + "-" + month + "-" + day)
                    val curDate = LocalDate(DateUtils.getDate(System.currentTimeMillis(), "-"))
                    val age = Years.yearsBetween(birthDate, curDate)

                    age.getYears()
                }catch (e: IllegalArgumentException){
                    -1
                }
            }else{
                return -1
            }
        }
    }

    fun getUserSex():Int{
        //invalid
        if(residentNumber.isNullOrEmpty()){
            return -1
        //valid
        }else{
            if(residentNumber.length == 14){
                val list = residentNumber.split("-")

                val secondNumber = list.getOrNull(1) ?: return -1
                val genderType = secondNumber.getOrNull(0) ?: return -1

                // The first digit after the dash picks the code: 1, 3, 5 or 7 give 0, and every
                // other digit gives 1.
                return when(genderType.toString().toInt()){
                    1, 3, 5, 7 ->{
                        0
                    }
                    else->{
                        1
                    }
                }
            }else{
                return -1
            }
        }
    }
}
