/*
 * Shows a single ad for one zone, sizes itself from that zone's ratio, and reports exposures and
 * clicks. The constructors inflate the layout and read XML attributes through initAttrs. Attaching
 * to a window starts an auto-load and subscribes to the zone's shared AdsViewModel, which fetches
 * ad info on the main scope and sends logs on its own IO scope. Each adsInfo update either hides
 * the view or hands the ad to the image. Detaching cancels the auto-load and removes the observer,
 * so a later attach registers again cleanly.
 */
package com.lornera.lornera_android.core.ui.ad.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.doOnAttach
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.lornera.lornera_android.R
import com.lornera.lornera_android.common.main.view.MainActivity
import com.lornera.lornera_android.core.model.AdsInfo
import com.lornera.lornera_android.core.network.coroutine.NetworkRepository
import com.lornera.lornera_android.core.type.AdsZoneType
import com.lornera.lornera_android.core.ui.ad.lib.AdPreference
import com.lornera.lornera_android.core.ui.web_view.CommonWebViewActivity
import com.lornera.lornera_android.databinding.ViewAdsBinding
import com.lornera.lornera_android.utils.CommonUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.jetbrains.anko.browse
import org.jetbrains.anko.intentFor

/**
 * [AdsView] 는 광고를 표시하기 위한 용도로 고안된 클래스입니다.
 *
 * # 특징
 * 1. 광고가 노출되면 [AdPreference]에 노출 시각을 저장하고 노출 로그를 남깁니다.
 * 2. [adZone]을 통해 이미지 비율을 설정합니다.
 * 3. [load] 함수를 통해 화면 바깥에서도 광고를 불러오고 저장할 수 있으며, [autoLoad]를 통한 로딩 자동화를 제공합니다.
 * 4. [autoHideIfNoAd]를 통해 광고가 없을 경우 자동으로 Gone 처리가 가능합니다.
 * 5. xml에서 radius를 설정할수 있습니다.
 * */
class AdsView : FrameLayout, View.OnClickListener {

    /**
     * Inflated with attachToRoot false because every constructor adds the root itself and uses it
     * as the click target.
     */
    private val bind : ViewAdsBinding by lazy {
        ViewAdsBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Setting this to true while no ad is held starts a load. The XML assignment in initAttrs also
     * runs through this setter during construction.
     */
    var autoLoad = true
        set(value) {
            field = value
            if(value && getViewModel()?.adsInfo?.value == null){
                load()
            }
        }

    /**
     * Only set from the hideIfNoAd attribute. When false, a null ad leaves the view visible with
     * the empty image.
     */
    private var autoHideIfNoAd = true

    /**
     * When false, auto-load is skipped and every observed update hides the view.
     */
    var isEnable = true

    private var autoLoadJob: Job? = null

    /**
     * Holds a closure that removes the observer created in onAttachedToWindow, since that observer
     * is a local value.
     */
    private var removeAdsObserver: (() -> Unit)? = null

    /**
     * Stays null for views built without attributes. In that case load, onMeasure's resizing and
     * click handling all do nothing.
     */
    internal var adZone: AdsZoneType? = null

    constructor(context: Context): super(context){
        addView(bind.root)
        bind.root.setOnClickListener(this)
        initAttrs(context, null, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet){
        addView(bind.root)
        bind.root.setOnClickListener(this)
        initAttrs(context, attributeSet, 0)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle){
        addView(bind.root)
        bind.root.setOnClickListener(this)
        initAttrs(context, attributeSet, defStyle)
    }

    internal fun getViewModel(): AdsViewModel? {
        // The zone is part of the key, so AdsViews of the same zone under one store owner share an
        // AdsViewModel and adsInfo, while other zones get their own.
        return findViewTreeViewModelStoreOwner()?.let { owner ->
            return ViewModelProvider(owner).get("${AdsViewModel::class.java.name}:${adZone?.value}", AdsViewModel::class.java)
        }
    }


    override fun onClick(v: View?) {
        // Only clicks on the inflated root are handled.
        if(v == null || v.id != bind.root.id) return

        // Click Action을 수행합니다.
        getViewModel()?.adsInfo?.value?.let{ adsInfo ->

            adZone?.let { zone->
                getViewModel()?.loggingClickedAds(adsInfo.adcidx, adsInfo.exposeZone)

                // The click is logged before this check, so ads without a URL are still counted.
                if(adsInfo.executeUrl.isNullOrEmpty()) return

                // actionType 1 opens the in-app web view, 0 reopens MainActivity with the URL as
                // intent data, and 2 opens an external browser. Any other value is only logged.
                if(adsInfo.actionType == 1){
                    CommonWebViewActivity.startActivity(
                        context,
                        adsInfo.executeUrl,
                        null,
                        false
                    )
                } else if(adsInfo.actionType == 0){
                    context.intentFor<MainActivity>().apply{
                        data = Uri.parse(adsInfo.executeUrl)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }.also { context.startActivity(it) }
                } else if(adsInfo.actionType == 2){
                    context.browse(adsInfo.executeUrl)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a lifecycle owner in the view tree, neither auto-load nor the observer is set
        // up.
        val owner = findViewTreeLifecycleOwner() ?: return

        getViewModel() ?: return

        // 2. 자동로딩을 위한 설정을 수행합니다.
        autoLoadJob = owner.lifecycleScope.launch{
            // The block runs each time the owner reaches CREATED. Because load only launches work,
            // the block finishes at once, so each attach triggers one load unless a fetch is still
            // pending.
            owner.repeatOnLifecycle(Lifecycle.State.CREATED){
                if(!isEnable) return@repeatOnLifecycle

                if(!autoLoad) return@repeatOnLifecycle
                adZone ?: return@repeatOnLifecycle

                load()
            }
        }

        // The earlier check returned when no view model was found, so this resolves the same
        // zone-keyed instance.
        val viewModel = getViewModel()!!
        // Updates that arrive after the view has left the window are ignored.
        val adsObserver = Observer<AdsInfo?> observe@{ adsInfo ->
            if(!this.isAttachedToWindow) return@observe

            if(!isEnable){
                visibility = View.GONE
                return@observe
            }

            if(adsInfo == null && autoHideIfNoAd){
                visibility = View.GONE
                return@observe
            }

            val adPref = AdPreference(context)
            bind.image.apply {
                // Gives the image the timestamp stored for this ad and zone before the new ad is
                // assigned.
                if(adsInfo != null) updateLastExposedTimestamp(adPref.getLastExposedTimeMils(adsInfo.adcidx, adsInfo.exposeZone))
                // This parameter shadows the observed adsInfo. On exposure, the current time is
                // saved to AdPreference first, and then the server log is sent.
                onExposedAds = setOnExposedAds@{ adsInfo ->
                    adsInfo ?: return@setOnExposedAds
                    adPref.updateLastExposedTimeMils(adsInfo.adcidx, adsInfo.exposeZone, System.currentTimeMillis())
                    viewModel.loggingExposedAds(adsInfo.adcidx, adsInfo.exposeZone)
                }
                emptyImageId = R.drawable.ic_ads_medium_default
                this.adsInfo = adsInfo
            }
            visibility = View.VISIBLE
        }
        // Observed with the owner and also removed on detach, so re-attaching under a still-living
        // owner does not stack observers.
        viewModel.adsInfo.observe(owner, adsObserver)
        removeAdsObserver = { viewModel.adsInfo.removeObserver(adsObserver) }
    }

    override fun onDetachedFromWindow() {
        autoLoadJob?.cancel()
        autoLoadJob = null
        removeAdsObserver?.invoke()
        removeAdsObserver = null
        super.onDetachedFromWindow()
    }

    /**
     * Measures once to learn the width, then measures again with an exact height of width divided
     * by the zone ratio. For example, 1080 px at a ratio of 2.0 gives 540 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        adZone ?: return
        val width = measuredWidth
        val overrideHeight = width / AdsZoneType.getRatio(adZone!!)
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(overrideHeight.toInt(), MeasureSpec.EXACTLY)
        )



    }
    /**
     * Attribute를 활성화 합니다.
     * */
    private fun initAttrs(context: Context, attributeSet: AttributeSet?, defStyle: Int){
        // With no attributes nothing is read, so adZone stays null and the flags keep their
        // defaults.
        attributeSet?.let{
            val typedArray = context.obtainStyledAttributes(it, R.styleable.AdsView, defStyle, 0).apply{
                val adZoneInt =  getInt(R.styleable.AdsView_adZone, -1)
                // The adZone attribute is required. Inflating from XML without it throws.
                if(adZoneInt == -1) throw Exception("adZoneInt is not set")
                adZone = AdsZoneType.from(adZoneInt)

                val radius = getDimension(R.styleable.AdsView_itemRadius, 0f)
                // A non-zero itemRadius wins. Otherwise the four corner values are applied only if
                // at least one of them is greater than 0.
                if(radius == 0f){
                    val topLeftRadius = getDimension(R.styleable.AdsView_topLeftRadius, 0f)
                    val topRightRadius = getDimension(R.styleable.AdsView_topRightRadius, 0f)
                    val bottomLeftRadius = getDimension(R.styleable.AdsView_bottomLeftRadius, 0f)
                    val bottomRightRadius = getDimension(R.styleable.AdsView_bottomRightRadius, 0f)
                    val radiusArray = listOf(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius).toTypedArray()
                    for(rad in 0..3){
                        if(radiusArray[rad] > 0){
                            bind.root.updateRadius(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius)
                            break
                        }
                    }
                }else{
                    bind.root.updateRadius(radius)
                }

                // hideIfNoAd 활성화
                autoHideIfNoAd =  getBoolean(R.styleable.AdsView_hideIfNoAd, true)
                // This assignment goes through the autoLoad setter. During construction there is
                // usually no store owner yet, so load defers its fetch with doOnAttach.
                autoLoad = getBoolean(R.styleable.AdsView_autoLoad, true)

                isEnable = getBoolean(R.styleable.AdsView_enable, true)
            }
            typedArray.recycle()
        }
    }

    /**
     * Fetches the zone's ad. If the view is not attached yet, the fetch waits until attachment.
     */
    fun load(){
        adZone ?: return

        // 2. 동적으로 생성될 경우를 대비한 attach
        if(!isAttachedToWindow){
            // Runs once on the next attach, reading adZone at that moment.
            doOnAttach {
                getViewModel()?.fetchAdsInfo(context, adZone!!)
            }
            return
        }

        getViewModel()?.fetchAdsInfo(context, adZone!!)
    }

    class AdsViewModel : ViewModel(){

        /**
         * Starts with no value, so observers get nothing until the first fetch completes.
         */
        private val _adsInfo by lazy { MutableLiveData<AdsInfo>() }

        /**
         * A separate IO scope for the log calls. SupervisorJob keeps one failing log from
         * cancelling the others.
         */
        private val scope by lazy {
            CoroutineScope(SupervisorJob() + Dispatchers.IO)
        }

        val adsInfo : LiveData<AdsInfo> get() = _adsInfo


        fun loggingExposedAds(adcidx: Int, exposedZone: Int) {
            try{
                scope.launch {
                    NetworkRepository.adsExposedRecord(
                        adcidx = adcidx,
                        exposedZone = exposedZone
                    )
                }
            }catch (e: Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        fun loggingClickedAds(adcidx: Int, clickedZone: Int) {
            try{
                scope.launch {
                    NetworkRepository.adsClickedRecord(
                        adcidx = adcidx,
                        clickedZone = clickedZone
                    )
                }
            }catch (e: Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        private var fetchingAdJob: Job? = null

        fun fetchAdsInfo(context: Context, adZone: AdsZoneType){
            // 1. 요청중일 경우 종료
            if (CommonUtils.isPending(fetchingAdJob)){
                return
            }

            // 2. Ads 조회
            fetchingAdJob = viewModelScope.launch(){
                // API를 통해 광고 호출
                val width = (context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density * 1.5f).toInt()
                val height = (width / AdsZoneType.getRatio(adZone)).toInt()

                // LiveData에 광고 설정
                _adsInfo.value = NetworkRepository.getAds(
                    zone = adZone.value,
                    width = width,
                    height = height
                ).data
            }
        }
    }
}
