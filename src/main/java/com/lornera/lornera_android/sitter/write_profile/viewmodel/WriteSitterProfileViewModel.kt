/*
 * Backs a sitter-profile editing screen. It loads option lists for ages, activities, times, career
 * categories, career periods and self hashes, plus the current sitter info, from NetworkRepository
 * into LiveData. It also submits the user's choices, career entries, timetable and profile image,
 * and publishes each response's resCode through its own result LiveData. The six submit methods
 * share the isPending flag, so while one submission is in flight any other submit call returns
 * without sending anything or posting a result. The fetch methods ignore the flag and can run at
 * any time.
 */
package com.lornera.lornera_android.sitter.write_profile.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseApplication
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.SitterInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.sitter.write_profile.model.CareerCategoryModel
import com.lornera.lornera_android.sitter.write_profile.model.CareerPeriodModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleActivityModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleAgeModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleTimeModel
import com.lornera.lornera_android.sitter.write_profile.model.SelfHashModel
import com.lornera.lornera_android.sitter.write_profile.model.WriteCategoryModel
import com.lornera.lornera_android.utils.ImageUtils
import com.google.gson.Gson
import kotlinx.coroutines.launch

class WriteSitterProfileViewModel : ViewModel() {
    /**
     * Guard shared by every submit method. It is set before the network call and cleared after the
     * result is posted, so all submissions run one at a time.
     */
    private var isPending: Boolean = false

    // 나이대 선호도 리스트
    private val _possibleAgeList: MutableLiveData<Array<PossibleAgeModel>?> by lazy { MutableLiveData() }
    /**
     * Each list holds whatever `.data` the repository returned, which may be null. Observers must
     * handle a null array as well as an empty one.
     */
    val possibleAgeList: LiveData<Array<PossibleAgeModel>?>
        get() = _possibleAgeList

    // 놀이 선호도 리스트
    private val _possibleActivityList: MutableLiveData<Array<PossibleActivityModel>?>
            by lazy { MutableLiveData() }
    val possibleActivityList: LiveData<Array<PossibleActivityModel>?>
        get() = _possibleActivityList

    // 경험 분야 리스트
    private val _careerCategoryList: MutableLiveData<Array<CareerCategoryModel>?> by lazy { MutableLiveData() }
    val careerCategoryList: LiveData<Array<CareerCategoryModel>?>
        get() = _careerCategoryList

    // 경험 년도 리스트
    private val _careerPeriodList: MutableLiveData<Array<CareerPeriodModel>?> by lazy { MutableLiveData() }
    val careerPeriodList: LiveData<Array<CareerPeriodModel>?>
        get() = _careerPeriodList

    // 잘할 수 있는 리스트
    private val _selfHashList: MutableLiveData<Array<SelfHashModel>?> by lazy { MutableLiveData() }
    val selfHashList: LiveData<Array<SelfHashModel>?>
        get() = _selfHashList

    // 가능한 시간 리스트
    private val _possibleTimeList: MutableLiveData<Array<PossibleTimeModel>?> by lazy { MutableLiveData() }
    val possibleTimeList: LiveData<Array<PossibleTimeModel>?>
        get() = _possibleTimeList

    private val _sitterInfo by lazy { MutableLiveData<SitterInfoModel?>() }
    /**
     * Null until fetchSitterInfo completes, and also null when the response carries no data.
     */
    val sitterInfo: LiveData<SitterInfoModel?> get() = _sitterInfo

    fun fetchSitterInfo() {
        viewModelScope.launch{
            // Each call replaces the previous value, so repeated calls simply refresh observers.
            _sitterInfo.value = NetworkRepository.getSitterInfo().data?.sitterInfo
        }
    }

    /**
     * Each submission gets its own result stream carrying the raw resCode. The screen can then
     * tell which request finished without sharing one channel.
     */
    private val _addCareerResult by lazy { SingleLiveData<Int>() }
    val addCareerResult: LiveData<Int> get() = _addCareerResult

    private val _addActivityResult by lazy { SingleLiveData<Int>() }
    val addActivityResult: LiveData<Int> get() = _addActivityResult

    private val _addAgeResult by lazy { SingleLiveData<Int>() }
    val addAgeResult: LiveData<Int> get() = _addAgeResult

    private val _addSelfHashResult by lazy { SingleLiveData<Int>() }
    val addSelfHashResult: LiveData<Int> get() = _addSelfHashResult

    private val _addTimeResult by lazy { SingleLiveData<Int>() }
    val addTimeResult: LiveData<Int> get() = _addTimeResult

    private val _updateSitterProfileImageResult by lazy { SingleLiveData<Int>() }
    val updateSitterProfileImageResult: LiveData<Int> get() = _updateSitterProfileImageResult

    fun updateSitterProfileImage(context: Context, uri: Uri) {
        // The Uri is converted before any coroutine starts. A missing or unreadable photo is
        // therefore reported with a toast right away, and no request is sent.
        val multipartBodyArray = ImageUtils.toMultipartBodyArray(listOf(uri), context)
        if (multipartBodyArray == null || multipartBodyArray.isEmpty()) {
            BaseApplication.instance?.showToast(context.getString(R.string.global_error_not_exist_photo))
            return
        }

        viewModelScope.launch {
            // The flag is checked inside the coroutine rather than before launch. A call made
            // while another submission is pending is dropped without posting to this result.
            if (isPending) return@launch
            isPending = true

            _updateSitterProfileImageResult.value =
                NetworkRepository.uploadSitterProfileImage(multipartBodyArray).resCode

            isPending = false
        }
    }

    /**
     * The timetable string is sent exactly as given. Building the format the server expects is the
     * caller's job.
     */
    fun addTimeTable(timeTable: String) {
        viewModelScope.launch {
            if(isPending) return@launch
            isPending = true
            _addTimeResult.value = NetworkRepository.updateSitterTimetable(timeTable).resCode
            isPending =false
        }
    }

    /**
     * The idxs string goes to the repository unchanged. The same holds for addAge and addSelfHAsh.
     */
    fun addActivity(idxs: String) {
        viewModelScope.launch {
            if(isPending) return@launch
            isPending = true
            _addActivityResult.value = NetworkRepository.addPossibleActivity(idxs).resCode
            isPending =false
        }
    }

    fun addAge(idxs: String) {
        viewModelScope.launch {
            if(isPending) return@launch
            isPending = true
            _addAgeResult.value = NetworkRepository.addPossibleAge(idxs).resCode
            isPending =false
        }
    }


    fun addSelfHAsh(idxs: String) {
        viewModelScope.launch {
            if(isPending) return@launch
            isPending = true
            _addSelfHashResult.value = NetworkRepository.addSelfHash(idxs).resCode
            isPending =false
        }
    }

    fun addCareer(career: Array<WriteCategoryModel>) {
        viewModelScope.launch {
            if(isPending) return@launch
            isPending = true
            // Gson turns the array into a JSON array string, one object per WriteCategoryModel.
            // Two entries give a string shaped like [{...},{...}].
            val json = Gson().toJson(career)
            _addCareerResult.value = NetworkRepository.addCareer(json).resCode
            isPending =false
        }
    }


    /**
     * The fetch methods skip the isPending check. They may overlap with a submission or with each
     * other, and each one only writes its own list.
     */
    fun getPossibleAge() {
        viewModelScope.launch {
            _possibleAgeList.value = NetworkRepository.getPossibleAge().data
        }
    }

    fun getPossibleActivity() {
        viewModelScope.launch {
            _possibleActivityList.value = NetworkRepository.getPossibleActivity().data
        }
    }

    fun getPossibleTime() {
        viewModelScope.launch {
            _possibleTimeList.value = NetworkRepository.getPossibleTime().data
        }
    }

    fun getCareerCategory() {
        viewModelScope.launch {
            _careerCategoryList.value = NetworkRepository.getCareerCategory().data
        }
    }

    fun getCareerPeriod() {
        viewModelScope.launch {
            _careerPeriodList.value = NetworkRepository.getCareerPeriod().data
        }
    }

    fun getSelfHash() {
        viewModelScope.launch {
            // A null data field clears any list already shown, so observers see null rather than
            // stale entries.
            _selfHashList.value = NetworkRepository.getSelfHash().data
        }
    }
}
