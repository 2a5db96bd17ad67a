/*
 * Helpers that navigate fragments inside a container: they replace, stack, reuse and pop fragments
 * through a FragmentManager. A fragment's class simple name serves both as its transaction tag and
 * as its back-stack entry name, and changeFragment, index and findExistsFragment find entries by
 * matching that name. Animations come as a Quad of enter, exit, pop-enter and pop-exit resources,
 * and a missing value becomes 0, meaning no animation. The pop helpers do nothing once the
 * manager's state is saved.
 */
package com.lornera.lornera_android.utils

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.lornera.lornera_android.R
import com.lornera.lornera_android.core.base.BaseActivity
import com.lornera.lornera_android.core.tuple.Quad
import com.google.firebase.crashlytics.FirebaseCrashlytics

object FragmentExtension {
    /**
     * The order matches setCustomAnimations(enter, exit, popEnter, popExit), so a Quad can be
     * passed straight to changeFragment.
     */
    val DEFAULT_ANIMATION = Quad(R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_pop_enter, R.anim.fragment_pop_exit)
    val DEFAULT_PAGE_ANIMATION by lazy {
        Quad(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
    }

    /**
     * Removes every attached fragment in one synchronous transaction, then pops every back-stack
     * entry, so nothing remains in any container.
     */
    fun clearAll(fragmentManager: FragmentManager): Unit = with(fragmentManager) {
        val transaction = beginTransaction()
        fragments.forEach { fragment ->
            transaction.remove(fragment)
        }
        transaction.commitNowAllowingStateLoss()
        // A null name with POP_BACK_STACK_INCLUSIVE pops the whole back stack, not just the top
        // entry.
        popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun currentFragment(activity: AppCompatActivity, containerView: FragmentContainerView): Fragment? {
        return activity.supportFragmentManager.findFragmentById(containerView.id)
    }

    /**
     * Uses the child manager, so it finds fragments nested inside this fragment rather than in the
     * activity.
     */
    fun currentFragment(fragment: Fragment, containerView: FragmentContainerView): Fragment? {
        return fragment.childFragmentManager.findFragmentById(containerView.id)
    }

    fun changeFragmentWithoutBackStackNow(fragmentManager: FragmentManager, containerView: FragmentContainerView, fragment: Fragment): Unit = with(fragmentManager) {
        val transaction = beginTransaction()
        transaction.replace(containerView.id, fragment)
        // commitNow runs this transaction synchronously and never records a back-stack entry.
        transaction.commitNow()
        // Also flushes any other transactions already queued on this manager.
        executePendingTransactions()
    }

    fun initFragment(
        fragmentManager: FragmentManager,
        containerView: FragmentContainerView,
        fragment: Fragment,
        animation: Quad<Int, Int, Int, Int>? = null,
    ): Unit = with(fragmentManager) {
        // With an empty back stack the fragment is pushed as the first entry; otherwise the stack
        // is popped back to the entry named after this fragment's class, keeping that entry, and
        // the passed instance itself is not used.
        if (backStackEntryCount == 0) {
            changeFragment(containerView, fragment, false, animation)
        } else {
            previousFragment(this, fragment.javaClass.simpleName)
        }
    }

    /**
     * True once the container already holds a fragment.
     */
    fun Fragment.isInitialized(containerView: FragmentContainerView): Boolean {
        return currentFragment(this, containerView) != null
    }

    fun AppCompatActivity.isInitialized(containerView: FragmentContainerView): Boolean {
        return currentFragment(this, containerView) != null
    }

    fun FragmentManager.initFragmentWithClearBackStack(
        containerView: FragmentContainerView,
        fragment: Fragment,
        animation: Quad<Int, Int, Int, Int>? = null,
    ) {
        // Popping first empties the back stack, so changeFragment finds no match and pushes the
        // fragment as the only entry.
        popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        changeFragment(containerView, fragment, false, animation)
    }

    fun FragmentManager.changeFragment(
        containerView: FragmentContainerView,
        fragment: Fragment,
        forceAddToBackStack: Boolean = false,
        animation: Quad<Int, Int, Int, Int>? = null,
        block: (() -> Unit)? = null,
    ) {
        val nextTransaction = beginTransaction()
        nextTransaction.setCustomAnimations(
            animation?.first ?: 0,
            animation?.second ?: 0,
            animation?.third ?: 0,
            animation?.fourth ?: 0
        )
        // When forceAddToBackStack is true the lookup is skipped, so a new entry is pushed even if
        // one for the same class exists.
        val exists = if (forceAddToBackStack) null else findExistsFragment(fragment)
        try {
            when (exists) {
                null -> {
                    val tag = fragment.getFragmentTag()
                    nextTransaction.replace(containerView.id, fragment, tag)
                    nextTransaction.addToBackStack(tag)
                }
                else -> {
                    // Reuses the instance already on the back stack, giving it the new fragment's
                    // arguments; no new entry is added in this branch.
                    exists.arguments = fragment.arguments
                    nextTransaction.replace(containerView.id, exists)
                }
            }
            // commit only queues the transaction; executePendingTransactions runs it now, so block
            // sees the finished replacement.
            nextTransaction.commit()
            executePendingTransactions()
            block?.invoke()
        } catch (e: Exception) {
            // Failures are printed and reported to Crashlytics rather than rethrown, and block is
            // then skipped.
            e.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    // Waits until the fragment's view is created, then replaces it in its parent container.
    fun FragmentManager.changeFragment(
        fragment: Fragment,
        targetFragment: Fragment,
        forceAddToBackStack: Boolean = false,
        animation: Quad<Int, Int, Int, Int>? = null,
        block: (() -> Unit)? = null
    ) {
        // The body runs only after the fragment has a view, because the target container is found
        // through that view.
        runOnceViewCreated(fragment) {
            val view = fragment.requireView()
            try {
                // The container is whatever view holds the fragment's view, so its id is used as
                // the replace target.
                val fragmentContainerView = view.parent as View
                val nextTransaction = beginTransaction()
                nextTransaction.setCustomAnimations(
                    animation?.first ?: 0,
                    animation?.second ?: 0,
                    animation?.third ?: 0,
                    animation?.fourth ?: 0
                )
                val exists = if (forceAddToBackStack) null else findExistsFragment(targetFragment)
                when (exists) {
                    null -> {
                        val tag = targetFragment.getFragmentTag()
                        nextTransaction.replace(fragmentContainerView.id, targetFragment, tag)
                        nextTransaction.addToBackStack(tag)
                    }
                    else -> {
                        exists.arguments = targetFragment.arguments
                        nextTransaction.replace(fragmentContainerView.id, exists)
                    }
                }
                nextTransaction.commit()
                executePendingTransactions()
                block?.invoke()
            } catch (e: Exception) {
                e.printStackTrace(); FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Each fragment gets its own transaction and its own entry, added rather than replaced, so
     * later fragments stack over earlier ones; commits are queued, not run at once.
     */
    fun FragmentManager.addToBackStack(containerView: FragmentContainerView, vararg fragments: Fragment) {
        fragments.forEach {
            val tag = it.getFragmentTag()
            val nextTransaction = beginTransaction()
            nextTransaction.add(
                containerView.id,
                it,
                tag
            )
            nextTransaction.addToBackStack(tag)
            nextTransaction.commit()
        }
    }

    fun FragmentManager.replaceFragmentByOffsetFromBackStack(
        containerView: FragmentContainerView,
        currentPhase: Int,
        animation: Pair<Int?, Int?>? = null,
    ): Boolean {
        val nextTransaction = beginTransaction()
        // currentPhase is treated as one-based, so currentPhase 3 targets back-stack index 2; with
        // only 2 entries, 2 >= 2 and the method returns false.
        val nextPhase = currentPhase - 1
        animation?.let {
            // Only enter and exit animations are set here; the pop animations stay unset.
            nextTransaction.setCustomAnimations(it.first ?: 0, it.second ?: 0)
        }
        return when (nextPhase >= backStackEntryCount) {
            true -> false
            false -> {
                val tag = getBackStackEntryAt(nextPhase).name
                // Works because entries are named by the same tag used to add the fragment;
                // returns false if no fragment has that tag.
                val fragment = findFragmentByTag(tag)
                fragment?.let {
                    nextTransaction.replace(containerView.id, it, tag)
                    // After state is saved a plain commit is not allowed, so the transaction is
                    // committed allowing state loss.
                    when (isStateSaved) {
                        true -> nextTransaction.commitAllowingStateLoss()
                        false -> nextTransaction.commit()
                    }
                    executePendingTransactions()
                    true
                } ?: false
            }
        }
    }

    fun previousFragment(
        fragmentManager: FragmentManager,
        name: String,
        inclusive: Boolean = false,
    ): Unit = with(fragmentManager) {
        // Popping is skipped after the state is saved, so a call made at that point is simply
        // lost.
        when (isStateSaved) {
            true -> {}
            // Pops down to the named entry; the entry itself is kept unless inclusive is true.
            false -> popBackStackImmediate(name, when (inclusive) {
                true -> FragmentManager.POP_BACK_STACK_INCLUSIVE
                false -> 0
            })
        }
    }

    fun previousFragment(
        fragmentManager: FragmentManager,
        id: Int,
        inclusive: Boolean = false,
    ): Unit = with(fragmentManager) {
        when (isStateSaved) {
            true -> {}
            // id is a back-stack entry id, not a view or container id.
            false -> popBackStackImmediate(id, when (inclusive) {
                true -> FragmentManager.POP_BACK_STACK_INCLUSIVE
                false -> 0
            })
        }
    }

    fun previousOrFinish(
        fragmentManager: FragmentManager,
        activity: BaseActivity<*>?,
    ): Unit = with(fragmentManager) {
        when (isStateSaved) {
            true -> {}
            false -> when (backStackEntryCount) {
                // With exactly one entry the activity finishes instead of popping, so the
                // container is never left empty.
                1 -> activity?.finishAfterTransition()
                else -> popBackStackImmediate()
            }
        }
    }

    fun previousOrBack(
        fragmentManager: FragmentManager,
        activity: BaseActivity<*>?,
    ): Unit = with(fragmentManager) {
        when (isStateSaved) {
            true -> {}
            false -> when (backStackEntryCount) {
                // Same rule as previousOrFinish, but the last entry is handed to the activity's
                // onBackPressedCompat.
                1 -> activity?.onBackPressedCompat()
                else -> popBackStackImmediate()
            }
        }
    }

    fun previousFragment(fragmentManager: FragmentManager): Unit = with(fragmentManager) {
        when (isStateSaved) {
            true -> {}
            false -> popBackStackImmediate()
        }
    }

    /**
     * Two instances of the same class share this tag, which is why lookups find whichever entry of
     * that class comes first.
     */
    fun Fragment.getFragmentTag(): String = javaClass.simpleName

    /**
     * True only when the first entry for this fragment's class sits at the bottom of the back
     * stack.
     */
    fun isFirstFragmentFromStack(fragment: Fragment, fragmentManager: FragmentManager) = fragment.index(fragmentManager) == 0

    /**
     * Returns the lowest matching index, or -1 if absent; with entries [Home, Detail, Home], a
     * Home fragment gives 0.
     */
    fun Fragment.index(fragmentManager: FragmentManager): Int {
        return getFragmentTag().let { targetTag ->
            (0 until fragmentManager.backStackEntryCount).firstOrNull { index ->
                val currentTag = fragmentManager.getBackStackEntryAt(index).name
                targetTag == currentTag
            } ?: -1
        }
    }

    // Bound to the fragment's own lifecycle, so a wait that never sees a view ends when the
    // fragment is destroyed.
    private fun runOnceViewCreated(fragment: Fragment, block: () -> Unit) {
        fragment.viewLifecycleOwnerLiveData.observe(fragment, object : Observer<LifecycleOwner?> {
            override fun onChanged(value: LifecycleOwner?) {
                // A null value means the view was destroyed, so it is ignored.
                if (value == null) return
                // The observer removes itself, so block is scheduled for one view only, even if
                // the view is later recreated.
                fragment.viewLifecycleOwnerLiveData.removeObserver(this)
                // The view's lifecycle and the CREATED state are handed to
                // LifecycleExtension.runOnceWhen, which is given block.
                LifecycleExtension.runOnceWhen(value.lifecycle, Lifecycle.State.CREATED) { block() }
            }
        })
    }

    /**
     * Takes the first back-stack entry named after the fragment's class, then looks up the
     * fragment registered under that name; returns null if either is missing.
     */
    private fun FragmentManager.findExistsFragment(fragment: Fragment): Fragment? {
        return fragment.getFragmentTag().let { targetTag ->
            (0 until backStackEntryCount).firstOrNull { index ->
                val currentTag = getBackStackEntryAt(index).name
                targetTag == currentTag
            }?.let { index ->
                findFragmentByTag(getBackStackEntryAt(index).name)
            }
        }
    }
}
