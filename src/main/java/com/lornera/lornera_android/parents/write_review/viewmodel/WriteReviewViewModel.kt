/*
 * Loads what a review-writing screen needs and submits the finished review. getPageInfo fetches
 * the contract details, hash categories and sub-categories at the same time, publishes each to
 * LiveData, then signals callFinish. The screen fills points, contents, selectedHashList and the
 * scores inside subCategoryList before calling addReview. addReview serialises those values, sends
 * them, and posts the server's result code. isPending stops a second addReview from starting while
 * one is running.
 */
package com.lornera.lornera_android.parents.write_review.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.ContractInfoModel
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.tuple.Quad
import com.lornera.lornera_android.parents.write_review.model.CategoryModel
import com.lornera.lornera_android.parents.write_review.model.SubCategoryResultModel
import com.lornera.lornera_android.parents.write_review.model.TagModel
import com.google.gson.Gson
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class WriteReviewViewModel: ViewModel() {
    private val _contractInfo by lazy { SingleLiveData<ContractInfoModel>() }
    val contractInfo: LiveData<ContractInfoModel> get() = _contractInfo
    private val _addReviewResult by lazy { SingleLiveData<Int>() }
    val addReviewResult: LiveData<Int> get() = _addReviewResult

    private val _hashCategoryList by lazy { MutableLiveData<Array<CategoryModel>>() }
    val hashCategoryList: LiveData<Array<CategoryModel>> get() = _hashCategoryList

    private val _subCategoryList by lazy { MutableLiveData<Array<CategoryModel>>() }
    val subCategoryList: LiveData<Array<CategoryModel>> get() = _subCategoryList

    private val _callFinish by lazy { SingleLiveData<Unit>() }
    val callFinish: LiveData<Unit> get() = _callFinish

    val animation by lazy { Quad(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right) }
    var points = 0
    var contents = ""
    val selectedHashList: MutableList<TagModel> by lazy { mutableListOf<TagModel>() }

    /**
     * viewModelScope runs on the main thread and the check-and-set happens before any suspension,
     * so a repeated tap during a request returns early.
     */
    var isPending = false

    fun getPageInfo(contractType: Int, contractIdx: Int) {
        viewModelScope.launch {
            val contractInfoCall = async {
                // A contractType of 0 uses the short-contract endpoint and any other value uses
                // the long one; null response data gives a null contractInfo.
                if (contractType == 0) {
                    NetworkRepository.getContractInfo(contractIdx).data?.contractInfo
                } else {
                    NetworkRepository.getContractLongInfo(contractIdx).data?.contractInfo
                }
            }
            val hashCategoryListCall = async { NetworkRepository.getWriteReviewHashCategory() }
            val subCategoryListCall = async { NetworkRepository.getWriteReviewSubCategory() }

            // All three requests run concurrently, so the awaits below return without further
            // waiting.
            awaitAll(contractInfoCall, hashCategoryListCall, subCategoryListCall)
            _contractInfo.value = contractInfoCall.await()
            _subCategoryList.value = subCategoryListCall.await().data?.subCategoryList
            _hashCategoryList.value = hashCategoryListCall.await().data?.hashCategoryList
            // Fires only after all three values are set, so observers can read them.
            _callFinish.value = Unit
        }
    }

    fun addReview(contractInfo: ContractInfoModel, isSkip: Boolean = false) {
        viewModelScope.launch {
            if (isPending) return@launch
            isPending = true
            // Scores come from the CategoryModel objects held in subCategoryList, so any score the
            // screen edits there is what gets sent.
            val subCategoryList = subCategoryList.value?.map { SubCategoryResultModel(it.idx, it.score) }
            val gson = Gson()
            val scoreResult = gson.toJson(subCategoryList)
            // Tags with idx 3 and 7 give "3,7", and no selected tags give an empty string.
            val hashCategoryResult = selectedHashList.joinToString(",") { it.idx.toString() }
            // Skipping clears only contents; points, tags and scores are still sent, and sidx is
            // -1 when no sitter is selected.
            val result = NetworkRepository.addReview(
                cidx = contractInfo.idx,
                contractType = contractInfo.getContractTableType(),
                contents = if (isSkip) "" else contents,
                points = points,
                hashIdxs = hashCategoryResult,
                sidx = contractInfo.selectedSitterInfo?.sidx ?: -1,
                productType = contractInfo.getContractProductType(),
                subCategories = scoreResult
            )
            _addReviewResult.value = result.resCode
            isPending = false
        }
    }

}
