/*
 * Shows a paged list of push messages held by NotificationViewModel and lets the user open the
 * screen each message points to. onCreate observes pushList, sets up the toolbar, the settings
 * button and the list's load listener, then resets paging and requests page 1 behind a progress
 * dialog. Each pushList emission goes to setPushMessageList, which closes the dialog and either
 * builds the adapter or refreshes its items. pageOffset and hasNextPage live in the view model and
 * are read and changed from here.
 */
package com.lornera.lornera_android.common.push_center.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.common.notification_settings.view.NotificationSettingsActivity
import com.lornera.lornera_android.common.push_center.adapter.PushMessageListAdapter
import com.lornera.lornera_android.common.push_center.model.PushMessageModel
import com.lornera.lornera_android.common.push_center.viewmodel.NotificationViewModel
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.type.LinksType
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.core.ui.recycler_view.layout_manager.WrapContentLinearLayoutManager
import com.lornera.lornera_android.databinding.ActivityNotificationBinding
import com.lornera.lornera_android.utils.LinksUtils
import com.lornera.lornera_android.utils.NotificationUtils
import org.jetbrains.anko.internals.AnkoInternals

class NotificationActivity : BaseActivity<ActivityNotificationBinding>(), View.OnClickListener {
    private val viewModel : NotificationViewModel by viewModels() // by viewModels 로 선언하기

    override fun inflateBinding()  = ActivityNotificationBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdge()

        viewModel.pushList.observe(this, Observer { list ->
            setPushMessageList(list)
        })

        bind.notificationToolbar.setNavigationOnClickListener { onBackPressedCompat() }
        bind.settings.setOnClickListener(this)

        bind.notificationMessageList.apply {
            layoutManager = WrapContentLinearLayoutManager(this@NotificationActivity, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            // Acts only when itemCount is exactly 1. Setting hasNextPage to false before the
            // request keeps repeated callbacks from asking again until the flag becomes true.
            // Example: offset 1 with hasNextPage true gives offset 2 and requests page 2.
            setLoadListener { itemCount ->
                if (itemCount != 1) return@setLoadListener

                if (viewModel.hasNextPage) {
                    viewModel.hasNextPage = false;
                    viewModel.pageOffset += 1;
                    viewModel.getPushMessageList(viewModel.pageOffset)
                }
            }
        }

        // Paging restarts at offset 1 with no next page each time the activity is created.
        viewModel.pageOffset = 1
        viewModel.hasNextPage = false
        // The dialog shown here is closed by removeProgressDialog on the next list emission.
        executeProgressDialog()
        viewModel.getPushMessageList(viewModel.pageOffset)
    }

    override fun onClick(v: View?) {
        // Only the settings button is handled, and clicks on any other view do nothing.
        when(v?.id) {
            bind.settings.id -> { // 알림 설정 버튼 클릭
                NotificationSettingsActivity.startActivity(this)
            }
        }
    }

    private fun setPushMessageList(list: Array<PushMessageModel>?) {
        removeProgressDialog()
        // A null list becomes an empty one, so the adapter always gets a non-null list.
        var listData = arrayListOf<PushMessageModel>()
        listData.addAll(list?.toMutableList() ?: mutableListOf())

        var adapter = bind.notificationMessageList.adapter as? PushMessageListAdapter
        // The adapter is built only on the first emission. Later emissions keep it and only swap
        // its items and hasNextPage.
        if (adapter == null) {
            bind.notificationMessageList.adapter = PushMessageListAdapter(listData).apply {
                hasNextPage = viewModel.hasNextPage
                setListener { pushModel ->
                    //이 메시지에 해당하는 알림 지우기
                    NotificationUtils.cancelNotification(
                        this@NotificationActivity,
                        NotificationUtils.fromRemoteId(pushModel.idx)
                    )
                    // Null data maps to code -1. When no action matches, the tap ends after the
                    // notification is cancelled.
                    val action = LinksType.getActionByPushCode(pushModel.data?.code ?: -1) ?: return@setListener
                    val intent = LinksType.getPushIntent(pushModel.data, false)

                    val extras = intent?.extras
                    // With no intent or no extras, the user is asked to update the app and nothing
                    // is opened.
                    if (extras == null) {
                        toast("현재 앱 버전에서 실행할 수 없어요. 앱을 최신버전으로 유지해 주세요.")
                        return@setListener
                    }

                    //재시작 필요한 경우에 실행
                    if ((action.parentsClearTop && userType == UserType.PARENT) ||
                        (action.sitterClearTop && userType == UserType.SITTER)) {
                        val mainIntent = Intent(this@NotificationActivity, MainActivity::class.java)
                        mainIntent.putExtras(extras)
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(mainIntent)
                        return@setListener
                    }

                    LinksUtils.handlePushAction(
                        this@NotificationActivity,
                        extras,
                        null,
                        userType
                    )
                }
            }
        }
        else {
            adapter.hasNextPage = viewModel.hasNextPage
            adapter.setItemList(listData)
        }

        // The empty notice is shown only while the list view reports that it is empty.
        bind.notificationNoticeNotExist.visibility = if (bind.notificationMessageList.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * A Fragment starts the screen through its host activity, and an Activity starts it
         * directly. Any other argument starts nothing.
         */
        fun startActivity(context: Any) {
            if (context is Fragment) {
                AnkoInternals.internalStartActivity(context.requireActivity(), NotificationActivity::class.java, emptyArray())
            }

            if (context is Activity) {
                AnkoInternals.internalStartActivity(context, NotificationActivity::class.java, emptyArray())
            }
        }
    }
}
