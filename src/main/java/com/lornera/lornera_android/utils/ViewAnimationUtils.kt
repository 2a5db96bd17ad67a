/*
 * Starts view animations for the UI: rotation, scale, slide, fade, margin and height changes, a
 * shimmer fade-out, and height values driven by a ValueAnimator for a chat bottom container. Most
 * helpers follow one sequence: build an Animation (a platform ScaleAnimation, one loaded from an
 * XML resource, or a custom subclass such as RotationAnimation), attach a listener, set the
 * interpolator and duration, then call view.startAnimation. The fade helpers use the view's
 * ViewPropertyAnimator instead, and they use the current alpha to choose between animating and
 * setting visibility at once. Offsets that carry over between calls come from the view itself: the
 * tag string, the top margin, the height or translationY.
 */
package com.lornera.lornera_android.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.view.animation.ScaleAnimation
import kotlin.math.abs

import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.ui.ShimmerLayout

/**
 * Every method here touches views or animators, so calls belong on the main thread.
 */
object ViewAnimationUtils {
    var progressShow = false
    var progressHide = false

    /**
     * Durations are in milliseconds.
     */
    const val DEFAULT_TRANSLATION_DURATION = 250L
    const val DEFAULT_FADE_DURATION = 50L
    const val DEFAULT_SHIMMER_LAYOUT_DURATION = 300L
    const val DEFAULT_SHIMMER_TEXT_DURATION = 500L
    const val DEFAULT_SLIDE_DURATION = 400L
    const val DEFAULT_BUTTON_FADE_DURATION = 100L

    fun startRotationAnimation(
        view: View?,
        rotation: Float,
        duration: Long,
        completion: (() -> Unit)? = null
    ) {
        // Nothing happens when the view is null or already holds an Animation, so a second call
        // during a running rotation is dropped rather than restarted. The animation receives the
        // requested rotation together with the view's current rotation property.
        view?.let { targetView ->
            if (targetView.animation != null) return
            RotationAnimation(rotation, targetView.rotation, targetView).apply {
                setAnimationListener(
                    RotationAnimationListener(
                        view = targetView,
                        completion = completion,
                        rotation = rotation
                    )
                )
                this.duration = duration
            }.also { targetView.startAnimation(it) }
        }
    }

    fun startScaleAnimation(view: View?, endScale: Float, duration: Long) {
        // Scales about the view's centre (pivot 0.5 of its own width and height) from 1 to
        // endScale, so 0.9 shrinks the view to 90%. fillAfter keeps the end scale drawn after the
        // animation finishes, but the view's scaleX and scaleY properties stay unchanged.
        view?.let { targetView ->
            ScaleAnimation(
                1f,
                endScale,
                1f,
                endScale,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
            ).apply {
                this.duration = duration
                this.fillAfter = true
            }.also {
                targetView.startAnimation(it)
            }
        }
    }

    fun restoreScale(view: View?, beforeScale: Float, duration: Long) {
        // Reverses startScaleAnimation. Pass the endScale used there as beforeScale so the drawn
        // scale returns to 1, for example from 0.9 back to full size.
        view?.let { targetView ->
            ScaleAnimation(
                beforeScale,
                1f,
                beforeScale,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                this.duration = duration
                this.fillAfter = true
            }.also {
                targetView.startAnimation(it)
            }
        }
    }

    fun startSlideUpAnimation(view: View?) {
        // A view that is already VISIBLE is skipped. The loaded animation is stored in
        // view.animation first, so the listener is attached to the same instance that then runs.
        view?.let { targetView ->
            if (targetView.visibility == View.VISIBLE) return
            targetView.animation = getAnimation(targetView.context, R.anim.slide_up)
            targetView.animation.setAnimationListener(SlideUpListener(targetView))
            targetView.startAnimation(targetView.animation)
        }
    }

    /**
     * SlideDownAnimation을 시작한다.
     */
    fun startSlideDownAnimation(view: View?) {
        // Mirrors startSlideUpAnimation: a view that is already GONE is skipped.
        view?.let { targetView ->
            if (targetView.visibility == View.GONE) return
            targetView.animation = getAnimation(targetView.context, R.anim.slide_down)
            targetView.animation.setAnimationListener(SlideDownAnimationListener(targetView))
            targetView.startAnimation(targetView.animation)
        }
    }

    fun startSlideUpForGoneAnimation(
        view: View?,
        listener: Animation.AnimationListener? = null
    ) {
        // Unlike the two slide helpers above, this has no visibility guard and makes the view
        // VISIBLE before animating. A null listener is replaced by a new GoneAnimationListener.
        val animationListener = listener ?: GoneAnimationListener()
        view ?: return
        view.visibility = View.VISIBLE
        view.animation = getAnimation(view.context, R.anim.slide_up_gone)
        view.animation.setAnimationListener(animationListener)
        view.startAnimation(view.animation)
    }

    fun startFadeInAnimation(view: View?, duration: Long) {
        // Animates only from an alpha of exactly 0. Any other alpha, including a partial value
        // during a fade, only sets VISIBLE and leaves alpha as it is.
        view?.let { targetView ->
            if (targetView.alpha == 0f) {
                targetView.animate().alpha(1f).setDuration(duration)
                    .setListener(
                        FadeInAnimatorListener(targetView)
                    )
            } else {
                targetView.visibility = View.VISIBLE
            }
        }
    }

    fun startFadeOutAnimation(view: View?, duration: Long) {
        // Animates only from an alpha of exactly 1. Otherwise the view becomes GONE at once and
        // alpha is left untouched.
        view ?: return
        if (view.alpha == 1f) {
            view.animate().alpha(0f).setDuration(duration)
                .setListener(
                    FadeOutAnimatorListener(view)
                )
        } else {
            view.visibility = View.GONE
        }
    }

    fun startFadeInAnimation(
        view: View?,
        duration: Long,
        completion: (() -> Unit)? = null,
    ) {
        // Overload that calls completion either when the fade finishes (through
        // FadeInCompletionListener) or at once in the else branch. Both paths use the same alpha-0
        // check.
        view?.let { targetView ->
            if (targetView.alpha == 0f) {
                targetView.animate().alpha(1f).setDuration(duration)
                    .setListener(
                        FadeInCompletionListener(targetView, completion, targetView)
                    )
            } else {
                // A fade still running would call completion again when it ends.
                targetView.animate().setListener(null)
                targetView.visibility = View.VISIBLE
                completion?.invoke()
            }
        }
    }

    fun startFadeOutAnimation(
        view: View?,
        duration: Long,
        completion: (() -> Unit)? = null
    ) {
        // In the else branch the view ends INVISIBLE, not GONE as in the two-argument fade-out, so
        // it still takes up layout space.
        view?.let { targetView ->
            if (targetView.alpha == 1f) {
                targetView.animate().alpha(0f).setDuration(duration)
                    .setListener(
                        FadeOutCompletionListener(targetView, targetView, completion)
                    )
            } else {
                // Detaches any listener from a fade still running, as the fade-in overload does,
                // before completion runs directly.
                targetView.animate().setListener(null)
                targetView.visibility = View.INVISIBLE
                completion?.invoke()
            }
        }
    }

    // Fades in (or out, ending GONE) with the default fade duration once startDelay ms have passed.
    fun View.startFadeInAnimation(startDelay: Long, duration: Long = DEFAULT_FADE_DURATION) {
        // No alpha check here: the view always animates to alpha 1. The ViewPropertyAnimator keeps
        // the start delay it was given, so later animate() calls on the same view inherit it
        // unless they set their own.
        animate().alpha(1f).setStartDelay(startDelay).setDuration(duration).setListener(FadeInAnimatorListener(this))
    }

    fun View.startFadeOutAnimation(startDelay: Long, duration: Long = DEFAULT_FADE_DURATION) {
        // Same as the extension fade-in, but toward alpha 0, with FadeOutAnimatorListener
        // receiving the view.
        animate().alpha(0f).setStartDelay(startDelay).setDuration(duration).setListener(FadeOutAnimatorListener(this))
    }

    fun startTranslationAnimation(
        view: View?,
        translation: Float,
        duration: Long,
        listener: Animation.AnimationListener?
    ) {
        // The earlier offset is parsed from view.tag with toInt. A null or empty tag means there
        // is no earlier offset, and a non-numeric tag throws NumberFormatException.
        view ?: return

        // 이전 이동량은 view의 tag에 문자열로 저장되어 있다.
        val beforeTranslation = (view.tag?.toString()?.takeIf { it.isNotEmpty() }?.toInt())
        // Adds the new translation to the earlier one. A tag of "40" with translation 20f gives
        // 60, and with no tag the result is 20. Fractions are truncated, so 20.7f becomes 20. This
        // method does not write the tag back itself.
        val margin = beforeTranslation?.let { (it + translation).toInt() }
            ?: translation.toInt()
        TranslationAnimation(
            beforeY = beforeTranslation,
            toMargin = translation,
            view = view,
            layoutParam = view.layoutParams as ViewGroup.MarginLayoutParams,
            margin = margin
        ).apply {
            setAnimationListener(listener)
            interpolator = DecelerateInterpolator()
            this.duration = duration
        }.also {
            view.startAnimation(it)
        }
    }

    fun startMarginTranslationAnimation(
        view: View?,
        targetMargin: Float,
        duration: Long,
        listener: Animation.AnimationListener?
    ) {
        view?.let { targetView ->
            val currentMargin = (targetView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0
            if (abs(targetMargin - currentMargin) == 0f) {
                return
            }

            MarginTranslationAnimation(
                diffValue = abs(targetMargin - currentMargin),
                view = targetView,
                params = targetView.layoutParams as ViewGroup.MarginLayoutParams,
                startMarginValue = currentMargin,
                targetMargin = targetMargin
            ).apply {
                setAnimationListener(listener)
                interpolator = AccelerateDecelerateInterpolator()
                this.duration = duration
            }.also {
                targetView.startAnimation(it)
            }
        }
    }

    /**
     * Loads a fresh Animation instance from the resource on every call, so callers never share
     * state between runs.
     */
    fun getAnimation(context: Context, animationId: Int): Animation =
        AnimationUtils.loadAnimation(context, animationId)

    /**
     * Measures the view's natural height for the parent's current width. Before the parent is laid
     * out, that width is 0 and the width spec is UNSPECIFIED. Calling measure overwrites the
     * view's measured size until the next layout pass. For example, a measured height of 120 plus
     * a margin of 16f returns 136f.
     */
    fun getTargetViewHeight(view: View, margin: Float): Float {
        val parentWidth = (view.parent as? View)?.width ?: 0
        view.measure(
            if (parentWidth > 0) View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight + margin
    }

    fun startFadeOutShimmerAnimation(
        shimmerView: ShimmerLayout?,
        enableAnimation: Boolean,
        vararg views: View?
    ) {
        shimmerView ?: return

        // When animation is disabled, the listed views are made fully opaque, the shimmer is
        // stopped and hidden at once, and nothing is animated. Null entries in views are skipped.
        if (!enableAnimation) {
            views.forEach {
                it?.alpha = 1f
            }
            shimmerView.stopShimmer()
            shimmerView.visibility = View.GONE
            return
        }

        // An already transparent shimmer counts as finished. Otherwise a 300 ms
        // ShimmerAlphaAnimation runs, and its ShimmerFadeOutListener receives both the views and
        // the shimmer layout.
        if (shimmerView.alpha == 0f) {
            return
        }

        ShimmerAlphaAnimation(shimmerView).apply {
            duration = 300L
            setAnimationListener(ShimmerFadeOutListener(views, shimmerView))
        }.also {
            shimmerView.startAnimation(it)
        }
    }

    fun startSlideUpAnimation(
        view: View,
        targetHeight: Float,
        listener: Animation.AnimationListener? = null,
        duration: Long = 400L
    ) {
        // Hands targetHeight directly to SlideUpAnimation. The listener may be null, and the
        // default duration of 400 ms matches DEFAULT_SLIDE_DURATION.
        SlideUpAnimation(targetHeight, view).apply {
            setAnimationListener(listener)
            interpolator = DecelerateInterpolator()
            this.duration = duration
        }.also {
            view.startAnimation(it)
        }
    }

    fun startSlideDownAnimation(
        view: View,
        targetHeight: Float,
        listener: Animation.AnimationListener? = null,
        duration: Long = 400L
    ) {
        // Mirrors the slide-up overload above, with SlideDownAnimation and the same defaults.
        SlideDownAnimation(targetHeight, view).apply {
            setAnimationListener(listener)
            interpolator = DecelerateInterpolator()
            this.duration = duration
        }.also {
            view.startAnimation(it)
        }
    }

    /**
     * 뷰가 위로 올라오고 + 투명->불투명이 되는 애니메이션
     */
    fun startShowAnimationSet(view: View?){
        if(view == null) return
        // ShowAnimationSetListener receives the view, so visibility handling at the end belongs to
        // that listener, not to this method.
        getAnimation(view.context, R.anim.slide_up_fade_in).apply {
            setAnimationListener(ShowAnimationSetListener(view))
        }.also {
            view.startAnimation(it)
        }
    }

    /**
     * 뷰가 아래로 내려가고 + 불투명->투명이 되는 애니메이션
     */
    fun startHideAnimationSet(view: View?){
        if(view == null) return
        // The counterpart of startShowAnimationSet, using HideAnimationSetListener.
        getAnimation(view.context, R.anim.slide_down_fade_out).apply {
            setAnimationListener(HideAnimationSetListener(view))
        }.also {
            view.startAnimation(it)
        }
    }

    /**
     * view 크기가 변하는 애니메이션
     */
    fun startSlideAnimationFromOrgHeight(
        view: View,
        targetHeight: Float,
        listener: Animation.AnimationListener? = null,
        duration: Long = 400L
    ) {
        // The first argument is true only when the view grows. A view of height 200 with target
        // 300 gives true, and a target of 200 or less gives false. view.height is read at call
        // time and is 0 before layout.
        SlideFromOrgHeightAnimation(
            targetHeight > view.height,
            targetHeight,
            view.height,
            view
        ).apply {
            setAnimationListener(listener)
            interpolator = DecelerateInterpolator()
            this.duration = duration
        }.also {
            view.startAnimation(it)
        }
    }

    /**
     * 무한으로 좌우로 흔들거리는 애니메이션!👻👻
     */
    fun startInfiniteSlide(
        view: View?,
        startPosition: Int,
        widthRange: Float,
        listener: Animation.AnimationListener? = null,
        duration: Long = 1500L,
    ) {
        // The Animation object is built even for a null view; only the start is skipped then. A
        // repeatCount of -1 equals Animation.INFINITE, so the animation runs until it is cancelled
        // or cleared, and the linear interpolator keeps the speed constant across repeats.
        InfiniteSlideAnimation(
            widthRange,
            startPosition.toFloat(),
            view
        ).apply {
            setAnimationListener(listener)
            interpolator = LinearInterpolator()
            this.duration = duration
            repeatCount = -1
        }.also {
            view?.startAnimation(it)
        }
    }

    /**
     * ramp animation
     */
    fun startRampAnimation(
        view: View?,
        listener: Animation.AnimationListener? = null,
        duration: Long = 500L
    ) {
        // Repeats forever like startInfiniteSlide, with a default cycle of 500 ms.
        RampAnimation(view)
            .apply {
                setAnimationListener(listener)
                interpolator = LinearInterpolator()
                this.duration = duration
                repeatCount = -1
            }.also {
                view?.startAnimation(it)
            }
    }

    /**
     * Slide location change animation
     */
    fun startSlideAnimation(
        view: View,
        targetHeight: Float,
        listener: Animation.AnimationListener? = null,
        duration: Long = 400L
    ) {
        // Passes the height change, not the target: a height of 200 with target 300 gives 100, and
        // the value is negative when the view shrinks. The current height follows as the start
        // value.
        SlideAnimation(
            targetHeight - view.height,
            view,
            view.height
        ).apply {
            setAnimationListener(listener)
            interpolator = AccelerateDecelerateInterpolator()
            this.duration = duration
        }.also {
            view.startAnimation(it)
        }
    }

    /**
     * ParentsHome 의 bottom container를 아래에서 위로 올라오게 하는 애니메이션.
     * 시작 전에 view를 높이만큼 아래로 내린 뒤 visible로 바꾸고 작동함.
     */
    fun showParentsHomeBottomButtonContainerAnimation(
        view: View,
        listener: Animation.AnimationListener? = null,
        duration: Long = 400L
    ) {
        // The order of these steps matters. First the view is hidden, then its translation is
        // reset so repeated calls do not add up, then it is pushed down by its own height, which
        // is recorded as the start offset, and only then is it made visible. A view with height
        // 180 starts at translationY 180. A view not yet laid out has height 0 and so starts with
        // no offset.
        if (view.visibility != View.INVISIBLE) {
            view.visibility = View.INVISIBLE
        }

        if (view.translationY != 0.0f) {
            view.translationY = 0.0f
        }

        view.translationY += view.height
        val maxTranslationY = view.translationY

        view.visibility = View.VISIBLE

        ShowParentsHomeBottomButtonAnimation(view, maxTranslationY).apply {
            setAnimationListener(
                ShowParentsHomeBottomButtonListener(listener, view)
            )
            interpolator = AccelerateDecelerateInterpolator()
            this.duration = duration
        }.also {
            view.startAnimation(it)
        }
    }

    fun hideParentsHomeBottomButtonContainerAnimation(
        view: View,
        listener: Animation.AnimationListener? = null,
        duration: Long = 400L
    ) {
        // Passes the view's current translationY as the offset, whatever an earlier show or a
        // listener left there.
        val maxTranslationY = view.translationY
        HideParentsHomeBottomButtonAnimation(view, maxTranslationY).apply {
            setAnimationListener(
                HideParentsHomeBottomButtonListener(listener, view)
            )
            interpolator = AccelerateDecelerateInterpolator()
            this.duration = duration
        }.also {
            view.startAnimation(it)
        }
    }

    fun hideChattingBottomContainerAnimation(
        animator: ValueAnimator,
        duration: Long?,
        height: Float,
        dispatcher: (Int) -> Unit
    ) {
        // A null duration means 160 ms. The PathInterpolator is a cubic curve defined by two
        // control points, (0.2, 0) and (0, 1).
        val animtaionDuration = duration ?: 160L
        val interpolator = PathInterpolator(0.2f, 0f, 0f, 1f)
        animator.setDuration(animtaionDuration).interpolator = interpolator
        animator.addUpdateListener {
            // animatedFraction already includes the interpolator. With a height of 200 at fraction
            // 0.25, 150 is dispatched, and toInt truncates, so 133.4 becomes 133.
            dispatcher((height * (1 - animator.animatedFraction)).toInt())
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(p0: Animator) {
                // Sends an explicit final 0. It then removes every update listener so that a later
                // run on the same animator does not also call this method's callback.
                dispatcher(0)
                animator.removeAllUpdateListeners()
            }

            override fun onAnimationStart(p0: Animator) {}
            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })

        animator.start()
    }

    fun showChattingBottomContainerAnimation(
        animator: ValueAnimator,
        duration: Long?,
        height: Int,
        dispatcher: (Int) -> Unit
    ) {
        val animtaionDuration = duration ?: 160L
        val interpolator = PathInterpolator(0.2f, 0f, 0f, 1f)
        animator.setDuration(animtaionDuration).interpolator = interpolator
        // Dispatches a growing height, for example 150 for a height of 300 at fraction 0.5. The
        // end of the run is handled by ShowChattingBottomContainerListener, which receives the
        // dispatcher, the height and the animator.
        animator.addUpdateListener {val newHeight = (height * (animator.animatedFraction)).toInt()
            dispatcher(newHeight)
        }

        animator.addListener(
            ShowChattingBottomContainerListener(
                dispatcher = dispatcher,
                height = height,
                animator = animator
            )
        )

        animator.start()
    }
}
