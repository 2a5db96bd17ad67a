/*
 * A FrameLayout that wraps an inflated toast layout, slides it up into place on show() and slides
 * it down and makes it GONE on hide(). Its position and shown state live only in translationY and
 * visibility, which show(), hide() and isVisible all read. show() can queue autoHideRunnable 3000
 * ms after the slide-in ends, and hide() or detaching the root cancels it. Tapping the root
 * forwards to listener.
 */
package com.lornera.lornera_android.parents.shop.buying_info.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import com.lornera.lornera_android.databinding.ViewAddedKeywordAlarmToastBinding
import com.lornera.lornera_android.utils.ViewAnimationUtils

/**
 * 키워드 알람 등록 완료 토스트 메시지 뷰
 */
class AddedKeywordAlarmToastView : FrameLayout
    , View.OnClickListener
{
    // region 변수
    var listener: (() -> Unit)? = null
    // True only once the slide-in has finished, because translationY is nonzero while the toast is
    // moving.
    val isVisible get() = visibility == VISIBLE && this.translationY == 0f
    // A single shared instance, so removeCallbacks in hide() and in the detach listener can cancel
    // the one show() posted.
    private val autoHideRunnable = Runnable {
        if (this.isAttachedToWindow) {
            this.hide(false)
        }
    }
    // Inflated without attaching to its parent; each constructor adds it with addView.
    private val bind: ViewAddedKeywordAlarmToastBinding by lazy {
        ViewAddedKeywordAlarmToastBinding.inflate(LayoutInflater.from(context), this, false)
    }
    //endregion

    // region 생성자 작업
    constructor(context: Context) : super(context) {
        this.clipChildren = false
        this.clipToPadding = false
        bind.root.also {
            it.setOnClickListener(this)
            // Tied to the root's detach, this drops the root's running animation and any pending
            // auto-hide on the root's handler.
            it.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(p0: View) {}

                override fun onViewDetachedFromWindow(p0: View) {
                    // 결과 토스트 메시지 뷰가 윈도우에서 해제 되면 현재 애니메이션과 핸들러 대기중인 객체 제거한다.
                    it.clearAnimation()
                    it.handler.removeCallbacks(autoHideRunnable)
                }
            })
        }
        addView(bind.root)
    }

    // Same setup as the single-argument constructor.
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.clipChildren = false
        this.clipToPadding = false
        bind.root.also {
            it.setOnClickListener(this)
            it.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(p0: View) {}

                override fun onViewDetachedFromWindow(p0: View) {
                    // 결과 토스트 메시지 뷰가 윈도우에서 해제 되면 현재 애니메이션과 핸들러 대기중인 객체 제거한다.
                    it.clearAnimation()
                    it.handler.removeCallbacks(autoHideRunnable)
                }
            })
        }
        addView(bind.root)
    }

    // Same setup as the single-argument constructor.
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        this.clipChildren = false
        this.clipToPadding = false
        bind.root.also {
            it.setOnClickListener(this)
            it.addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(p0: View) {}

                override fun onViewDetachedFromWindow(p0: View) {
                    // 결과 토스트 메시지 뷰가 윈도우에서 해제 되면 현재 애니메이션과 핸들러 대기중인 객체 제거한다.
                    it.clearAnimation()
                    it.handler.removeCallbacks(autoHideRunnable)
                }
            })
        }
        addView(bind.root)
    }
    // endregion

    //region 오버라이드 작업
    override fun onClick(v: View?) {
        // Only the root registers this view as its click listener, so only root taps reach
        // listener.
        when (v?.id) {
            bind.root.id -> listener?.invoke()
        }
    }
    //endregion

    fun show(immediate: Boolean = false, autoRemove: Boolean = true) {
        // A second call while VISIBLE does nothing, so it neither restarts the slide nor queues
        // another auto-hide.
        if (this.visibility == View.VISIBLE) return

        this.clearAnimation()

        // The immediate path never posts autoHideRunnable, so autoRemove has no effect here.
        if (immediate) {
            this.visibility = View.VISIBLE
            this.translationY = 0f
        } else {
            val animate : Runnable = Runnable {
                // 여기서 최종적으로 볼 수 있게 설정 처리해야 한다.
                val totalRange = this.translationY
                this.visibility = View.VISIBLE
                this.startAnimation(object : Animation() {
                    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                        this@AddedKeywordAlarmToastView.translationY = totalRange - totalRange * interpolatedTime
                    }
                }.apply {
                    duration = 200
                    interpolator = AccelerateDecelerateInterpolator()
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {}

                        override fun onAnimationStart(animation: Animation?) {}

                        override fun onAnimationEnd(animation: Animation?) {
                            // The 3000 ms auto-hide is queued only after the slide-in ends. hide()
                            // clears it.
                            if (this@AddedKeywordAlarmToastView.isAttachedToWindow && autoRemove) {
                                // 만약 자동 삭제 처리면 결과 토스트 메시지 뷰가 3초후에 자동으로 삭제 되도록 처리한다.
                                handler.postDelayed(autoHideRunnable, 3000)
                            }
                        }
                    })
                })
            }

            // An offset of 0 means the toast has not yet been pushed below its slot. doOnPreDraw
            // waits until layout gives it a size, then sets bottomMargin plus the height from
            // ViewAnimationUtils; a margin of 16 and a height of 120 give 136.
            if (this.translationY == 0f) {
                // 0 이면 아직 높이를 얻어와 처리된 뷰가 아니다. 따라서 높이 처리를 해본다.
                this.doOnPreDraw {
                    this.translationY = (((it.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) + ViewAnimationUtils.getTargetViewHeight(this, 0f)).toFloat()
                    animate.run()
                }
            } else {
                // A nonzero offset, such as the one an animated hide leaves, is used as the start
                // as it is.
                animate.run()
            }
        }
    }

    fun hide(immediate: Boolean = false) {
        // Returns while detached; handler, used next, is read only after this check.
        if (!this.isAttachedToWindow) return
        if (this.visibility == View.GONE) return

        // show 함수로 등록된 자동 숨김 작업 제거
        this.handler.removeCallbacks(autoHideRunnable)
        // 등록된 애니메이션 모두 제거
        this.clearAnimation()

        if (immediate) {
            // translationY is left unchanged, so if it was 0 the next show() measures again.
            this.visibility = View.GONE
        } else {
            val currentY = this.translationY
            // The distance runs from the current spot to bottomMargin plus height. From a
            // half-finished slide at 40, with margin 16 and height 120, it is 96 and ends at 136.
            val totalRange = ((this.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) + this.height - currentY
            this.startAnimation(object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                    this@AddedKeywordAlarmToastView.translationY = currentY + totalRange * interpolatedTime
                }
            }.apply {
                duration = 200
                interpolator = AccelerateDecelerateInterpolator()
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}

                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        // If the view detaches mid-slide, visibility is left as it is.
                        if (!this@AddedKeywordAlarmToastView.isAttachedToWindow) return
                        this@AddedKeywordAlarmToastView.visibility = View.GONE
                    }
                })
            })
        }
    }
}
