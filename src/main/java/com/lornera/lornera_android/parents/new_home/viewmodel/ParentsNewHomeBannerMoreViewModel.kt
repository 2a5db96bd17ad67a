/*
 * Loads promotional banners into LiveData for observers of bannerList. It asks NetworkRepository
 * for banners sized to the device width. When the response has null or empty data, it falls back
 * to one built-in banner. Each call to getBannerList replaces the previously published array.
 */
package com.lornera.lornera_android.parents.new_home.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.ui.banner_slider_view.model.SmartBannerModel
import kotlinx.coroutines.launch

class ParentsNewHomeBannerMoreViewModel(application: Application) :
    AndroidViewModel(application) {

    private val _bannerList by lazy { MutableLiveData<Array<SmartBannerModel>>() }
    val bannerList: LiveData<Array<SmartBannerModel>> get() = _bannerList

    fun getBannerList(minVersion: String) {
        val application = getApplication<Application>()
        // Screen width in dp, scaled by 1.5
        val width = (application.resources.displayMetrics.widthPixels / application.resources.displayMetrics.density * 1.5f).toInt()
        viewModelScope.launch {
            val result =
                NetworkRepository.getBannerList(width, minVersion, 0)
            // A null array and an empty array both lead to the default banner list.
            _bannerList.value =
                if (result.data != null && result.data.isNotEmpty()) result.data
                else getDefaultBannerList()
        }
    }

    private fun getDefaultBannerList(): Array<SmartBannerModel> {
        val banner1 = SmartBannerModel().apply {
            drawableId = R.drawable.ic_parents_new_home_default_banner1
            executeUrl = "lorneraPlus://parents/invite_friend"
            actionType = 0
        }
        return arrayOf(banner1)
    }
}
