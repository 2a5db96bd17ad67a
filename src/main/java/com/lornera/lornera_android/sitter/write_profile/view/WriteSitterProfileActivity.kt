/*
 * Runs a multi-page form that collects a sitter's profile (career, available times, ages,
 * activities, self tags and photo), either as a full first-time walk-through or as a single-page
 * edit chosen by an intent extra. Lookup lists are fetched through the view model, and each
 * fetch's observer stores its list and lowers apiCallCount; the setter of that counter builds the
 * first page once it reaches zero. Forward navigation arrives as an EventBus SendNextPageEvent.
 * That event either moves on directly or sends the current page's selections, read from the shared
 * InputedProfileModel, to a save call whose result observer advances the page. pageStack holds the
 * current page index from 0 (intro) to 7 (finish) and drives both forward and back handling.
 */
package com.lornera.lornera_android.sitter.write_profile.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.model.SitterInfoModel
import com.lornera.lornera_android.core.ui.CheckActionDialogFragment
import com.lornera.lornera_android.databinding.ActivityWriteSitterProfileBinding
import com.lornera.lornera_android.sitter.write_profile.model.CareerCategoryModel
import com.lornera.lornera_android.sitter.write_profile.model.CareerPeriodModel
import com.lornera.lornera_android.sitter.write_profile.model.InputedProfileModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleActivityModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleAgeModel
import com.lornera.lornera_android.sitter.write_profile.model.PossibleTimeModel
import com.lornera.lornera_android.sitter.write_profile.model.SelfHashModel
import com.lornera.lornera_android.sitter.write_profile.type.WriteSitterProfileType
import com.lornera.lornera_android.sitter.write_profile.viewmodel.WriteSitterProfileViewModel
import com.lornera.lornera_android.utils.FragmentExtension.addToBackStack
import com.lornera.lornera_android.utils.FragmentExtension.changeFragment
import com.lornera.lornera_android.utils.FragmentExtension.replaceFragmentByOffsetFromBackStack
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Receives page events only while registered with EventBus, which runs from onCreate to onDestroy;
 * it acts as a click listener only for the close button.
 */
class WriteSitterProfileActivity : BaseActivity<ActivityWriteSitterProfileBinding>(),
    View.OnClickListener {

    private val viewModel: WriteSitterProfileViewModel by viewModels()

    /**
     * Number of lookup responses still outstanding. onCreate sets it to the number of fetches it
     * starts (7, 2 or 1), and each fetch observer lowers it by one. Reaching 0 is the only thing
     * that builds the first screen, so a fetch added without a matching observer decrement leaves
     * the screen empty, and an extra decrement fires it early.
     */
    private var apiCallCount = 0
        set(value) {
            field = value
            // Assigning the nonzero start value in onCreate passes through this setter with no
            // effect; only reaching zero acts.
            if (value == 0) {
                removeProgressDialog()
                // In write mode the starting page depends on the saved profile in sitterInfo, so
                // handleProgressStack chooses it.
                if (actionType == WriteSitterProfileType.WRITE_PROFILE.value) {
                    handleProgressStack()
                } else if (actionType == WriteSitterProfileType.EDIT_CAREER.value &&
                    careerCategoryList != null && careerPeriodList != null
                ) {
                    // Edit career needs both lists. If either observer delivered null, no fragment
                    // is placed and the progress dialog is already gone, so the container stays
                    // empty. The extras carry the current selections as strings, and the edit
                    // paths pass true where handleProgressStack passes false.
                    supportFragmentManager.changeFragment(
                        bind.writeSitterProfileContainer,
                        ProfileCareerFragment.newInstance(
                            careerCategoryList!!,
                            careerPeriodList!!,
                            intent.extras?.getString(WriteSitterProfileType.SITTER_SELECTED_FIRST_PARAM_KEY.value),
                            intent.extras?.getString(WriteSitterProfileType.SITTER_SELECTED_SECOND_PARAM_KEY.value),
                            true
                        )
                    )
                } else if (actionType == WriteSitterProfileType.EDIT_POSSIBLE_ACTIVITY.value &&
                    possibleActivityList != null
                ) {
                    // The one-list edit pages follow the same pattern: the list must be non-null,
                    // and only the first selected-param extra is passed on.
                    supportFragmentManager.changeFragment(
                        bind.writeSitterProfileContainer,
                        ProfilePossibleActivityFragment.newInstance(
                            possibleActivityList!!,
                            intent.extras?.getString(WriteSitterProfileType.SITTER_SELECTED_FIRST_PARAM_KEY.value),
                            true
                        )
                    )
                } else if (actionType == WriteSitterProfileType.EDIT_POSSIBLE_AGE.value &&
                    possibleAgeList != null
                ) {
                    supportFragmentManager.changeFragment(
                        bind.writeSitterProfileContainer,
                        ProfilePossibleAgeFramgent.newInstance(
                            possibleAgeList!!,
                            intent.extras?.getString(WriteSitterProfileType.SITTER_SELECTED_FIRST_PARAM_KEY.value),
                            true
                        )
                    )
                } else if (actionType == WriteSitterProfileType.EDIT_SELF_HASH.value &&
                    selfHashList != null
                ) {
                    supportFragmentManager.changeFragment(
                        bind.writeSitterProfileContainer,
                        ProfileSelfHashFragment.newInstance(
                            selfHashList!!,
                            intent.extras?.getString(WriteSitterProfileType.SITTER_SELECTED_FIRST_PARAM_KEY.value),
                            true
                        )
                    )
                } else if (actionType == WriteSitterProfileType.EDIT_POSSIBLE_TIME.value &&
                    possibleTimeList != null
                ) {
                    supportFragmentManager.changeFragment(
                        bind.writeSitterProfileContainer,
                        ProfilePossibleTimeFragment.newInstance(
                            possibleTimeList!!,
                            intent.extras?.getString(WriteSitterProfileType.SITTER_SELECTED_FIRST_PARAM_KEY.value),
                            true
                        )
                    )
                }
            }
        }

    // LiveData
    private var sitterInfo: SitterInfoModel? = null
    /**
     * These lists stay null until their fetch answers, and every place that builds a page from
     * them checks for null or passes them on as nullable.
     */
    private var careerCategoryList: Array<CareerCategoryModel>? = null
    private var careerPeriodList: Array<CareerPeriodModel>? = null
    private var possibleActivityList: Array<PossibleActivityModel>? = null
    private var possibleAgeList: Array<PossibleAgeModel>? = null
    private var possibleTimeList: Array<PossibleTimeModel>? = null
    private var selfHashList: Array<SelfHashModel>? = null
    /**
     * Index of the page now shown: 0 intro, 1 career, 2 time, 3 age, 4 activity, 5 self hash, 6
     * photo, 7 finish. Edit modes fix it to their own page so handleSendNextPageEvent sends the
     * matching save call.
     */
    private var pageStack = 0

    /**
     * Read once, on first access. A missing key falls back to WRITE_PROFILE, but with no extras at
     * all the value is null. A null value matches no branch in onCreate, so nothing is fetched or
     * shown, and back presses go to the edit-style exit dialog.
     */
    private val actionType: String? by lazy {
        intent.extras?.getString(WriteSitterProfileType.WRITE_PROFILE_KEY.value, WriteSitterProfileType.WRITE_PROFILE.value)
    }

    override fun inflateBinding(): ActivityWriteSitterProfileBinding =
        ActivityWriteSitterProfileBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyEdgeToEdgeWithAdjustResize()
        // Registered before any fragment is placed so the first page's SendNextPageEvent is
        // received; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        // Initialises the shared selection store before any page can write to it;
        // handleSendNextPageEvent later reads the choices from it.
        InputedProfileModel.init()

        bind.writeSitterProfileCloseButton.setOnClickListener(this)
        bind.writeSitterProfileToolbar.setNavigationOnClickListener {
            onBackPressedCompat()
        }

        // Observers are attached before the fetches below start, so every response reaches a
        // decrement.
        registerViewModelEvent()

        if (actionType == WriteSitterProfileType.WRITE_PROFILE.value) {
            pageStack = 0
            // Seven matches the seven fetches below, one per lookup observer in
            // registerViewModelEvent. The intro shows at once while they run, and
            // handleProgressStack may replace it.
            apiCallCount = 7
            supportFragmentManager.changeFragment(
                bind.writeSitterProfileContainer,
                ProfileIntroFragment()
            )
            executeProgressDialog()
            viewModel.getCareerCategory()
            viewModel.getCareerPeriod()
            viewModel.getPossibleActivity()
            viewModel.getPossibleAge()
            viewModel.getPossibleTime()
            viewModel.getSelfHash()
            viewModel.fetchSitterInfo()
        } else if (actionType == WriteSitterProfileType.EDIT_CAREER.value) {
            // Edit modes swap the close button for a back arrow, and onBackPressedCompat then
            // offers the discard dialog.
            bind.writeSitterProfileToolbar.navigationIcon =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_signup_left, null)
            bind.writeSitterProfileCloseButton.visibility = View.GONE
            pageStack = 1
            // Two fetches, because ProfileCareerFragment needs both the category and the period
            // list.
            apiCallCount = 2
            executeProgressDialog()
            viewModel.getCareerCategory()
            viewModel.getCareerPeriod()
        } else if (actionType == WriteSitterProfileType.EDIT_POSSIBLE_TIME.value) {
            bind.writeSitterProfileToolbar.navigationIcon =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_signup_left, null)
            bind.writeSitterProfileCloseButton.visibility = View.GONE
            pageStack = 2
            apiCallCount = 1
            executeProgressDialog()
            viewModel.getPossibleTime()
        } else if (actionType == WriteSitterProfileType.EDIT_POSSIBLE_AGE.value) {
            bind.writeSitterProfileToolbar.navigationIcon =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_signup_left, null)
            bind.writeSitterProfileCloseButton.visibility = View.GONE
            pageStack = 3
            apiCallCount = 1
            executeProgressDialog()
            viewModel.getPossibleAge()
        } else if (actionType == WriteSitterProfileType.EDIT_POSSIBLE_ACTIVITY.value) {
            bind.writeSitterProfileToolbar.navigationIcon =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_signup_left, null)
            bind.writeSitterProfileCloseButton.visibility = View.GONE
            pageStack = 4
            apiCallCount = 1
            executeProgressDialog()
            viewModel.getPossibleActivity()
        } else if (actionType == WriteSitterProfileType.EDIT_SELF_HASH.value) {
            bind.writeSitterProfileToolbar.navigationIcon =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_signup_left, null)
            bind.writeSitterProfileCloseButton.visibility = View.GONE
            pageStack = 5
            apiCallCount = 1
            executeProgressDialog()
            viewModel.getSelfHash()
        } else if (actionType == WriteSitterProfileType.EDIT_PROFILE_IMAGE.value) {
            bind.writeSitterProfileToolbar.navigationIcon =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_signup_left, null)
            bind.writeSitterProfileCloseButton.visibility = View.GONE
            // Photo edit needs no lookup list, so the picker shows directly with no progress
            // dialog and apiCallCount stays at 0.
            pageStack = 6
            supportFragmentManager.changeFragment(
                bind.writeSitterProfileContainer,
                ProfileSelectImageFragment()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in onCreate, so events are not delivered after the activity is
        // gone.
        EventBus.getDefault().unregister(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            bind.writeSitterProfileCloseButton.id -> {
                val message = if (actionType == WriteSitterProfileType.WRITE_PROFILE.value)
                    getString(R.string.sitter_profile_exit_helper2)
                else
                    getString(R.string.sitter_profile_exit_helper)
                // The dialog reports the chosen button as an int. Only 0 closes the activity, and
                // any other value keeps the user on the page; the message differs between the
                // walk-through and edit modes.
                CheckActionDialogFragment.newInstance(message) {
                    if (it == 0) {
                        finish()
                    }
                }.show(supportFragmentManager, null)
            }
        }
    }

    override fun onBackPressedCompat() {
        if (actionType == WriteSitterProfileType.WRITE_PROFILE.value) {
            // On the finish page back does nothing; the only way out is the next-page event at
            // page 7.
            if (pageStack == 7) return
            // On the intro page back means leaving, so the user is asked first.
            if (pageStack <= 0) {
                CheckActionDialogFragment.newInstance(
                    notice = getString(R.string.sitter_profile_exit_helper2)
                ) {
                    if (it == 0) {
                        finish()
                    }
                }.show(supportFragmentManager, null)
                return
            } else if (
                supportFragmentManager.replaceFragmentByOffsetFromBackStack(
                    bind.writeSitterProfileContainer, pageStack
                )
            ) {
                // Reached only when the helper, given the current index as its offset into the
                // back stack, reports a replacement. A false return leaves both pageStack and the
                // screen unchanged. Example: on the age page (3), a successful step back lands on
                // 2, the time page.
                pageStack--
            }

            // Hides the back arrow on the intro, where back means exit.
            if (pageStack == 0) {
                bind.writeSitterProfileToolbar.navigationIcon = null
            }
        } else {
            // Edit modes have a single page, so back always asks whether to discard.
            CheckActionDialogFragment.newInstance(
                notice = getString(R.string.sitter_profile_exit_helper)
            ) {
                if (it == 0) {
                    finish()
                }
            }.show(supportFragmentManager, null)
        }
    }

    /**
     * Handles a page's request to move forward, based on pageStack. Pages 1 to 5 only start a save
     * and show the progress dialog. The page change for them happens in the matching result
     * observer, which is why pageStack is not changed here for those pages.
     */
    @Subscribe
    fun handleSendNextPageEvent(sendNextPageEvent: Event.SendNextPageEvent) {
        when (pageStack) {
            0 -> {
                // Moving from the intro to the career page needs both career lists. If either
                // fetch answered null, the user gets a toast and stays on the intro.
                val categoryList = careerCategoryList
                val periodList = careerPeriodList
                if (categoryList == null || periodList == null) {
                    toast(getString(R.string.sitter_profile_temporary_helper))
                } else {
                    pageStack++
                    supportFragmentManager.changeFragment(
                        bind.writeSitterProfileContainer,
                        ProfileCareerFragment.newInstance(
                            categoryList, periodList
                        )
                    )
                    bind.writeSitterProfileToolbar.navigationIcon =
                        ResourcesCompat.getDrawable(resources, R.drawable.ic_signup_left, null)
                }
            }
            1 -> {
                executeProgressDialog()
                viewModel.addCareer(InputedProfileModel.selectedCategoryModel.toTypedArray())
            }
            2 -> {
                executeProgressDialog()
                // Timetable selections are sent as a JSON string built by Gson, unlike the index
                // collections passed for age, activity and self hash.
                viewModel.addTimeTable(Gson().toJson(InputedProfileModel.writeTimeTable))
            }
            3 -> {
                executeProgressDialog()
                viewModel.addAge(InputedProfileModel.selectedPossibleAgeIdxs)
            }
            4 -> {
                executeProgressDialog()
                viewModel.addActivity(InputedProfileModel.selectedPossibleActivityIdxs)
            }
            5 -> {
                executeProgressDialog()
                viewModel.addSelfHAsh(InputedProfileModel.selectedSelfHashIdxs)
            }
            6 -> {
                val imageUri = InputedProfileModel.imageUri
                // A null URI means no photo was picked. The upload is skipped and the finish page
                // shown directly, with the app bar hidden just as after a successful upload.
                if (imageUri == null) {
                    // Skip.
                    bind.appbarLayout.visibility = View.GONE
                    pageStack++
                    supportFragmentManager.changeFragment(
                        bind.writeSitterProfileContainer,
                        ProfileWriteFinishFragment.newInstance()
                    )
                } else {
                    executeProgressDialog()
                    viewModel.updateSitterProfileImage(this, imageUri)
                }
            }
            // On the finish page, moving forward closes the activity.
            7 -> finish()
        }
    }

    /**
     * Runs once all seven write-mode fetches have answered. It turns the sitter's saved profile
     * into comma-joined index strings and preloads the back stack with the six editable pages,
     * filled with those strings. It then picks the page where the walk-through starts.
     */
    private fun handleProgressStack() {
        val info = sitterInfo
        // Without the saved profile the start page cannot be chosen, so the activity closes after
        // a toast.
        if (info == null) {
            toast(getString(R.string.sitter_profile_temporary_helper))
            finish()
            return
        }

        // A string that stays null means nothing is saved for that section. A null or empty list
        // on the profile both leave it null, and the start-page choice below depends on that.
        var careerIdxs: String? = null
        var careerPeriodIdxs: String? = null
        var timeTableIdxs: String? = null
        var ageIdxs: String? = null
        var activityIdxs: String? = null
        var selfHashIdxs: String? = null

        info.apply {
            careerList?.let {
                if (it.isNotEmpty()) {
                    // Both strings come from the same list in the same order, so position n in
                    // each belongs to the same career entry. Example: entries with careerIdx 3 and
                    // 5 and periodIdx 1 and 2 give "3,5" and "1,2".
                    careerIdxs = it.joinToString(",") { data -> data.careerIdx }
                    careerPeriodIdxs = it.joinToString(",") { data -> data.periodIdx }
                }
            }
            timeTable?.let {
                if (it.isNotEmpty()) {
                    timeTableIdxs = it.joinToString(",") { data -> data.idx }
                }
            }
            possibleAgeList?.let {
                if (it.isNotEmpty()) {
                    ageIdxs = it.joinToString(",") { data -> data.idx }
                }
            }
            possibleActivityList?.let {
                if (it.isNotEmpty()) {
                    activityIdxs = it.joinToString(",") { data -> data.idx }
                }
            }
            selectedHashList?.let {
                if (it.isNotEmpty()) {
                    selfHashIdxs = it.joinToString(",") { data -> data.idx }
                }
            }
        }

        // Pages are added in page order 1 to 6 with false as the last argument. The lookup lists
        // are passed as they are, even if a fetch answered null.
        supportFragmentManager.addToBackStack(
            bind.writeSitterProfileContainer,
            ProfileCareerFragment.newInstance(
                careerCategoryList, careerPeriodList, careerIdxs, careerPeriodIdxs, false
            ),
            ProfilePossibleTimeFragment.newInstance(possibleTimeList, timeTableIdxs, false),
            ProfilePossibleAgeFramgent.newInstance(possibleAgeList, ageIdxs, false),
            ProfilePossibleActivityFragment.newInstance(possibleActivityList, activityIdxs, false),
            ProfileSelfHashFragment.newInstance(selfHashList, selfHashIdxs, false),
            ProfileSelectImageFragment()
        )

        // Start page: no saved career goes to the intro (0); career but no timetable goes to the
        // time page (2); timetable but no ages goes to the age page (3); otherwise it goes to the
        // intro (0). Activity, self hash and photo are not checked. Example: a saved career and
        // timetable with an empty age list give pageStack 3.
        if (careerIdxs == null) {
            pageStack = 0
            supportFragmentManager.changeFragment(
                bind.writeSitterProfileContainer, ProfileIntroFragment()
            )
        } else if (timeTableIdxs == null) {
            pageStack = 2
            supportFragmentManager.changeFragment(
                bind.writeSitterProfileContainer,
                ProfilePossibleTimeFragment.newInstance(possibleTimeList)
            )
        } else if (ageIdxs == null) {
            pageStack = 3
            supportFragmentManager.changeFragment(
                bind.writeSitterProfileContainer,
                ProfilePossibleAgeFramgent.newInstance(possibleAgeList)
            )
        } else {
            pageStack = 0
            supportFragmentManager.changeFragment(
                bind.writeSitterProfileContainer, ProfileIntroFragment()
            )
        }

        // Past the intro, the back arrow is shown so back can step through the preloaded stack.
        if (pageStack > 0) {
            bind.writeSitterProfileToolbar.navigationIcon =
                ResourcesCompat.getDrawable(resources, R.drawable.ic_signup_left, null)
        }
    }

    /**
     * Lookup observers only store their list and count down. Save observers close the progress
     * dialog opened in handleSendNextPageEvent and treat exactly 0 as success.
     */
    private fun registerViewModelEvent() {
        viewModel.sitterInfo.observe(this) {
            sitterInfo = it
            apiCallCount--
        }
        viewModel.careerCategoryList.observe(this) {
            careerCategoryList = it
            apiCallCount--
        }
        viewModel.careerPeriodList.observe(this) {
            careerPeriodList = it
            apiCallCount--
        }
        viewModel.possibleActivityList.observe(this) {
            possibleActivityList = it
            apiCallCount--
        }
        viewModel.possibleAgeList.observe(this) {
            possibleAgeList = it
            apiCallCount--
        }
        viewModel.selfHashList.observe(this) {
            selfHashList = it
            apiCallCount--
        }
        viewModel.possibleTimeList.observe(this) {
            possibleTimeList = it
            apiCallCount--
        }

        viewModel.addCareerResult.observe(this) {
            removeProgressDialog()
            // A null or nonzero code is a failure: the user sees a toast and stays on the same
            // page, where forward can be sent again.
            if (it == null || it != 0) {
                toast(getString(R.string.sitter_profile_temporary_helper))
            } else {
                // Write mode moves on only if the next page's list is loaded; if it is null, the
                // save still counts but the page and pageStack stay put. Edit mode reports
                // RESULT_OK, posts a refresh event to other subscribers and closes.
                if (actionType == WriteSitterProfileType.WRITE_PROFILE.value) {
                    val timeList = possibleTimeList
                    if (timeList != null) {
                        pageStack++
                        supportFragmentManager.changeFragment(
                            bind.writeSitterProfileContainer,
                            ProfilePossibleTimeFragment.newInstance(timeList) // 요일 및 시간대
                        )
                    }
                } else {
                    setResult(Activity.RESULT_OK)
                    EventBus.getDefault().post(Event.SendRefreshInfoEvent())
                    finish()
                }
            }
        }
        // Same contract as the career result; success in write mode moves from time (2) to age
        // (3).
        viewModel.addTimeResult.observe(this) {
            removeProgressDialog()
            if (it == null || it != 0) {
                toast(getString(R.string.sitter_profile_temporary_helper))
            } else {
                if (actionType == WriteSitterProfileType.WRITE_PROFILE.value) {
                    val ageList = possibleAgeList
                    if (ageList != null) {
                        pageStack++
                        supportFragmentManager.changeFragment(
                            bind.writeSitterProfileContainer,
                            ProfilePossibleAgeFramgent.newInstance(ageList) // 가능 연령
                        )
                    }
                } else {
                    setResult(Activity.RESULT_OK)
                    EventBus.getDefault().post(Event.SendRefreshInfoEvent())
                    finish()
                }
            }
        }
        // Same contract; success in write mode moves from age (3) to activity (4).
        viewModel.addAgeResult.observe(this) {
            removeProgressDialog()
            if (it == null || it != 0) {
                toast(getString(R.string.sitter_profile_temporary_helper))
            } else {
                if (actionType == WriteSitterProfileType.WRITE_PROFILE.value) {
                    val activityList = possibleActivityList
                    if (activityList != null) {
                        pageStack++
                        supportFragmentManager.changeFragment(
                            bind.writeSitterProfileContainer,
                            ProfilePossibleActivityFragment.newInstance(activityList) // 가능 활동
                        )
                    }
                } else {
                    setResult(Activity.RESULT_OK)
                    EventBus.getDefault().post(Event.SendRefreshInfoEvent())
                    finish()
                }
            }
        }
        // Same contract; success in write mode moves from activity (4) to self hash (5).
        viewModel.addActivityResult.observe(this) {
            removeProgressDialog()
            if (it == null || it != 0) {
                toast(getString(R.string.sitter_profile_temporary_helper))
            } else {
                if (actionType == WriteSitterProfileType.WRITE_PROFILE.value) {
                    val hashList = selfHashList
                    if (hashList != null) {
                        pageStack++
                        supportFragmentManager.changeFragment(
                            bind.writeSitterProfileContainer,
                            ProfileSelfHashFragment.newInstance(hashList) // 셀프 해시
                        )
                    }
                } else {
                    setResult(Activity.RESULT_OK)
                    EventBus.getDefault().post(Event.SendRefreshInfoEvent())
                    finish()
                }
            }
        }
        // The photo page needs no lookup list, so success in write mode always moves to page 6.
        viewModel.addSelfHashResult.observe(this) {
            removeProgressDialog()
            if (it == null || it != 0) {
                toast(getString(R.string.sitter_profile_temporary_helper))
            } else {
                if (actionType == WriteSitterProfileType.WRITE_PROFILE.value) {
                    pageStack++
                    supportFragmentManager.changeFragment(
                        bind.writeSitterProfileContainer,
                        ProfileSelectImageFragment()
                    )
                } else {
                    setResult(Activity.RESULT_OK)
                    EventBus.getDefault().post(Event.SendRefreshInfoEvent())
                    finish()
                }
            }
        }

        // Started from page 6 in either mode. Success hides the app bar and shows the finish page
        // at pageStack 7, where the next forward event closes the activity.
        viewModel.updateSitterProfileImageResult.observe(this) {
            removeProgressDialog()
            if (it == null || it != 0) {
                toast(getString(R.string.sitter_profile_temporary_helper))
            } else {
                bind.appbarLayout.visibility = View.GONE

                pageStack++
                supportFragmentManager.changeFragment(
                    bind.writeSitterProfileContainer,
                    ProfileWriteFinishFragment.newInstance()
                )
            }
        }
    }
}
