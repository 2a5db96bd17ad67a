/*
 * Shows push notification categories as switch rows and lets the user allow or deny them one at a
 * time or all together. The activity observes two LiveData streams from
 * NotificationSettingsViewModel: categories rebuilds the whole row list, and latestCategories
 * updates the switches of rows already built. Each row's tag holds its category's pref key, which
 * is how later updates find the right row. A progress dialog is shown before each fetch or change
 * and removed by whichever observer fires next, and isPending() blocks new changes while one is
 * running.
 */
package com.lornera.lornera_android.common.notification_settings.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.notification_settings.viewmodel.NotificationSettingsViewModel
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.PushCategory
import com.lornera.lornera_android.core.ui.WrapSwitch
import com.lornera.lornera_android.databinding.ActivityNotificationSettingsBinding
import com.lornera.lornera_android.databinding.ViewNotificationSettingItemBinding
import com.lornera.lornera_android.utils.CommonUtils
import org.jetbrains.anko.internals.AnkoInternals

class NotificationSettingsActivity : BaseActivity<ActivityNotificationSettingsBinding>(), View.OnClickListener {

    override fun inflateBinding(): ActivityNotificationSettingsBinding {
        return ActivityNotificationSettingsBinding.inflate(layoutInflater)
    }

    private val viewModel: NotificationSettingsViewModel by viewModels()

    companion object {
        /**
         * startActivity <br/>
         * Fragment 와 Activity 를 받도록 <br/>
         * @param context Fragment 또는 Activity
         */
        fun startActivity(context: Any) {
            // Takes Any so that callers can pass either a Fragment or an Activity. A Fragment goes
            // through requireActivity(), which throws if it is not attached. Any other type starts
            // nothing.
            if (context is Fragment) {
                val fragment: Fragment = context
                AnkoInternals.internalStartActivity(
                    fragment.requireActivity(),
                    NotificationSettingsActivity::class.java,
                    emptyArray()
                )
            }
            if (context is Activity) {
                val activity = context
                AnkoInternals.internalStartActivity(
                    activity,
                    NotificationSettingsActivity::class.java,
                    emptyArray()
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        // The observers are registered before fetchCategories() is called, so the first result is
        // delivered to them.
        viewModel.categories.observe(this) {
            handleCategories(it)
        }
        viewModel.latestCategories.observe(this) {
            handleLatestCategories(it)
        }
        bind.toolbar.setNavigationOnClickListener { finish() }
        bind.enableNotificationSettingsContainer.setOnClickListener(this)
        bind.osNotificationContainer.setOnClickListener(this)
        // This dialog is removed by handleCategories or handleLatestCategories when a result
        // arrives.
        executeProgressDialog()
        viewModel.fetchCategories()
    }

    /**
     * The OS permission is checked on every start, so the prompt row updates after the user comes
     * back from the system settings screen.
     */
    override fun onStart() {
        super.onStart()
        if (CommonUtils.areNotificationsEnabled(this)) {
            bind.osNotificationContainer.visibility = View.GONE
        } else {
            bind.osNotificationContainer.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        v?.apply {
            if (id == bind.osNotificationContainer.id) {
                CommonUtils.goAppNotificationSetting(this@NotificationSettingsActivity)
                return@onClick
            }
            // The master row acts as a toggle. If any category is denied, all of them are allowed.
            // Only when none are denied are all of them denied.
            if (id == bind.enableNotificationSettingsContainer.id && !viewModel.isPending()) {
                // If the categories have not loaded yet, the click does nothing and no dialog is
                // shown.
                val categories = viewModel.categories.value ?: return@onClick
                executeProgressDialog()
                categories.forEach {
                    if (it.isDenied) {
                        viewModel.allowPushCategory(categories)
                        return@onClick
                    }
                }
                viewModel.denyPushCategory(categories)
                return@onClick
            }
        }
    }

    private fun handleLatestCategories(categories: Array<PushCategory>?) {
        removeProgressDialog(true)
        // The dialog is removed before this check, so an empty result still clears it.
        if (categories.isNullOrEmpty()) return
        val partiallySettingsContainer = bind.partiallySettingsContainer
        val count = partiallySettingsContainer.childCount
        for (i in 0 until count) {
            // Children that are not ViewGroups or have no String tag are skipped. Tags come from
            // getPrefKey() in handleCategories.
            val categoryItem = partiallySettingsContainer[i] as? ViewGroup ?: continue
            (categoryItem.tag as? String)?.let { key ->
                val category = categories.find { it.getPrefKey() == key }
                category?.let {
                    // it: PushCategory
                    categoryItem.findViewById<WrapSwitch>(R.id.notification_switch)?.isChecked = !it.isDenied
                }
            }
        }
        // The master switch is computed from viewModel.categories, not from the update passed in.
        // When that value is null, the result falls back to true.
        bind.enableNotificationSettings.isChecked = viewModel.categories.value?.none { it.isDenied == true } ?: true
    }

    /**
     * Rebuilds the category list from scratch, one inflated row per category, and hides the whole
     * scroll view when the list is null or empty.
     */
    private fun handleCategories(categories: Array<PushCategory>?) {
        removeProgressDialog(true)
        if (categories.isNullOrEmpty()) {
            bind.notificationSettingSv.visibility = View.GONE
            return
        }
        bind.partiallySettingsContainer.removeAllViews()
        categories.forEach { category ->
            val binding = ViewNotificationSettingItemBinding.inflate(
                layoutInflater,
                bind.partiallySettingsContainer,
                false
            )
            // The tag lets handleLatestCategories match this row to a category later.
            binding.root.tag = category.getPrefKey()
            binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Each row gets a 22 dp top margin; getDp converts it to pixels.
                setMargins(0, CommonUtils.getDp(22).toInt(), 0, 0)
            }
            binding.notificationName.text = category.name
            binding.notificationSwitch.isChecked = !category.isDenied
            // A click on a row sends only this category, allowing it if it is denied and denying
            // it otherwise.
            binding.root.setOnClickListener { _ ->
                if (viewModel.isPending()) return@setOnClickListener
                executeProgressDialog()
                if (category.isDenied) {
                    viewModel.allowPushCategory(arrayOf(category))
                } else {
                    viewModel.denyPushCategory(arrayOf(category))
                }
            }
            bind.partiallySettingsContainer.addView(binding.root)
        }
        // The master switch is on only when no category is denied. An empty list never reaches
        // this line.
        bind.enableNotificationSettings.isChecked = categories.none { it.isDenied }
        bind.notificationSettingSv.visibility = View.VISIBLE
    }
}
