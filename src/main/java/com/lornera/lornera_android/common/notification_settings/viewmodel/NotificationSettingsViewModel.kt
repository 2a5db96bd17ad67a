/*
 * Loads push notification categories from the network and changes whether each one is denied.
 * Every returned category is mirrored into preferences as an enabled flag, the inverse of
 * isDenied. fetchCategories publishes the fetched array through categories. denyPushCategory and
 * allowPushCategory send the change, copy the server's answers onto the caller's array and publish
 * that array through latestCategories. The job field chains deny and allow requests so each waits
 * for the one before it, and isPending reports whether the newest one is still running.
 */
package com.lornera.lornera_android.common.notification_settings.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.core.event.SingleLiveData
import com.lornera.lornera_android.core.model.PushCategory
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.utils.PreferenceUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationSettingsViewModel(application: Application) : AndroidViewModel(application) {
    internal val application = application
    private val _categories: SingleLiveData<Array<PushCategory>> by lazy { SingleLiveData() }
    internal val _latestCategories: SingleLiveData<Array<PushCategory>> by lazy { SingleLiveData() }

    /**
     * Most recently launched request; fetch, deny and allow all replace it.
     */
    private var job: Job? = null

    val categories: LiveData<Array<PushCategory>>
        get() = _categories

    val latestCategories: LiveData<Array<PushCategory>>
        get() = _latestCategories

    fun fetchCategories() {
        job = viewModelScope.launch {
            val resp = NetworkRepository.getPushCategories()
            val items = resp.data

            // A null data field skips the preference writes, but categories still receives null.
            items?.let {
                it.forEach {
                    PreferenceUtils.putBoolean(
                        application,
                        it.getPrefKey(),
                        !it.isDenied
                    )
                }
            }

            _categories.value = items
        }
    }

    /**
     * The whole given array is sent in one request, with the denied flag set to true for every
     * entry.
     */
    fun denyPushCategory(categories: Array<PushCategory>) {
        val previous = job
        job = viewModelScope.launch {
            // Wait for the previous request to finish before sending a new one
            previous?.join()
            // Assigned before the join, so the next deny or allow call waits on this request
            // in turn.
            launch {
                val resp = NetworkRepository.denyPushCategory(categories.map {
                    PushCategory.DenyPushCategory(
                        it.idx,
                        true
                    )
                }.toTypedArray())
                val items = resp.data

                items?.let {
                    items.forEach {
                        // Server results are matched back to the caller's array by idx. Categories
                        // the response leaves out keep their old isDenied value, and unmatched
                        // results still write their preference.
                        val category = categories.find { category -> category.idx == it.idx }
                        category?.let { category -> category.isDenied = it.isDenied }
                        PreferenceUtils.putBoolean(
                            application,
                            it.getPrefKey(),
                            !it.isDenied
                        )
                    }
                }

                // Publishes the caller's array itself, now mutated, rather than the response
                // items; with null data it is published unchanged.
                _latestCategories.value = categories
            }
        }
    }

    fun allowPushCategory(categories: Array<PushCategory>) {
        val previous = job
        job = viewModelScope.launch {
            // Wait for the previous request to finish before sending a new one
            previous?.join()
            launch {
                // Allowing uses the same endpoint with the denied flag cleared
                val resp = NetworkRepository.denyPushCategory(categories.map {
                    PushCategory.DenyPushCategory(
                        it.idx,
                        false
                    )
                }.toTypedArray())

                val items = resp.data

                items?.let {
                    items.forEach {
                        // Same matching by idx as in denyPushCategory, so the published array
                        // carries the server's flags.
                        val category = categories.find { category -> category.idx == it.idx }
                        category?.let { category -> category.isDenied = it.isDenied }
                        PreferenceUtils.putBoolean(
                            application,
                            it.getPrefKey(),
                            !it.isDenied
                        )
                    }
                }

                _latestCategories.value = categories
            }
        }
    }

    /**
     * The outer job only completes after its child request finishes, so a call still waiting on an
     * earlier join also counts as pending. Before any job is launched this returns false.
     */
    fun isPending(): Boolean {
        return job?.isActive ?: false
    }
}
