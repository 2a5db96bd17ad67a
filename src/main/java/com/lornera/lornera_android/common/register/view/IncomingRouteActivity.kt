/*
 * Shows the list of routes by which users can say they found the service, records one choice, and
 * then moves on once registration is done. onCreate subscribes to two LiveData results from the
 * view model and then asks it for the routes that match the inherited userType. Tapping a row
 * stores that route in the view model and redraws every row. The next button saves the chosen
 * route's idx, and when saveResult emits, goTutorial picks the next screen. A progress dialog is
 * shown before each request and removed when that request's result arrives.
 */
package com.lornera.lornera_android.common.register.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.common.register.viewmodel.IncomingRouteViewModel
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.model.IncomingRouteModel
import com.lornera.lornera_android.core.type.UserType
import com.lornera.lornera_android.databinding.ActivityIncomingRouteBinding
import com.lornera.lornera_android.databinding.ViewRouteListItemBinding
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

class IncomingRouteActivity: BaseActivity<ActivityIncomingRouteBinding>(),
    View.OnClickListener {

    private val viewModel: IncomingRouteViewModel by viewModels()

    override fun inflateBinding() = ActivityIncomingRouteBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        with(viewModel) {
            saveResult.observe(this@IncomingRouteActivity) {
                removeProgressDialog()
                goTutorial()
            }
            incomingRoutes.observe(this@IncomingRouteActivity) {
                handleIncomingRoutes(it)
            }
        }
        with(bind) {
            nextButton.setOnClickListener(this@IncomingRouteActivity)
        }
        // This dialog is removed in handleIncomingRoutes, which runs on every incomingRoutes
        // emission, whether it is null, empty or full.
        executeProgressDialog()
        viewModel.getIncomingRoutes(userType.intType)
    }

    /**
     * Back presses handled here only show a toast, so the user stays on this step until a route is
     * chosen and saved.
     */
    override fun onBackPressedCompat() {
        toast("유입 경로를 선택해 주시면 회원가입이 완료돼요.")
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            bind.nextButton.id -> {
                // This check is what keeps the !! below from throwing. With no choice made, a
                // notice dialog appears and no save request is sent.
                if(viewModel.selectedIncomingRoute == null) {
                    showNoticeDialog("돌봄플러스를 어떻게 알게 되었는지 선택해 주세요.")
                    return
                }
                executeProgressDialog()
                viewModel.saveIncomingRoute(
                    viewModel.selectedIncomingRoute!!.idx
                )
            }
        }
    }

    private fun handleIncomingRoutes(incomingRoutes: Array<IncomingRouteModel>?) {
        removeProgressDialog()
        // A null or empty list skips the step and goes straight to goTutorial, the same as after a
        // successful save.
        if(incomingRoutes == null || incomingRoutes.isEmpty()) {
            goTutorial()
            return
        }
        drawIncomingRoutesList(incomingRoutes)
    }

    private fun drawIncomingRoutesList(incomingRoutes: Array<IncomingRouteModel>) {
        with(bind) {
            // Every row tap calls this method again with the full array, so old rows must be
            // removed first or the list would repeat.
            listContainer.removeAllViews()
            for(item in incomingRoutes) {
                val view = ViewRouteListItemBinding.inflate(
                    layoutInflater,
                    listContainer,
                    false
                ).apply {
                    routeNameView.text = item.incomingRouteName
                    // A row that equals the stored selection gets the selected icon and bold font.
                    // Every other row gets the plain icon and regular font.
                    if(viewModel.selectedIncomingRoute == item) {
                        imgView.setImageResource(R.drawable.ic_check_circle_selected)
                        routeNameView.typeface = ResourcesCompat.getFont(
                            this@IncomingRouteActivity,
                            R.font.noto_sans_bold
                        )
                    } else {
                        imgView.setImageResource(R.drawable.ic_check_circle)
                        routeNameView.typeface = ResourcesCompat.getFont(
                            this@IncomingRouteActivity,
                            R.font.noto_sans_regular
                        )
                    }
                    // The whole list is rebuilt after the selection is stored, so the row that was
                    // selected before goes back to plain styling.
                    buttonView.setOnClickListener {
                        viewModel.selectedIncomingRoute = item
                        drawIncomingRoutesList(incomingRoutes)
                    }
                }
                listContainer.addView(view.root)
            }
        }
    }

    private fun goTutorial() {
        // Parents open their tutorial on top of the current task. Every other user type goes to
        // the main screen.
        when(userType) {
            UserType.PARENT -> {
                startActivity<ParentsTutorialActivity>()
            }
            else -> {
                // Open the main screen as a new task, clearing the existing one
                val intent = intentFor<MainActivity>()
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }
}
