/*
 * Keeps one fragment stack per tab over a single FragmentManager container, and applies every
 * change with an immediate commit. switchTab detaches the fragment on top of the current tab and
 * attaches the target tab's top, creating the root through RootFragmentListener on the first
 * visit. pushFragment, popFragment and clearStack act only on the current tab, so a tab must have
 * been switched to first. Each added fragment gets a tag from a running counter, and those tags
 * are what onSaveInstanceState writes and init resolves back into fragments. If a
 * TransactionListener is given, it hears of each change after the commit.
 */
package com.galtavia.ui.fragments.bottom_tab_conf

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * One stack of fragments per tab in one container: the shown fragment is attached, the others are
 * detached and keep their state.
 */
class FragNavController private constructor(
    savedInstanceState: Bundle?,
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int,
    private val transactionListener: TransactionListener?,
    private val rootFragmentListener: RootFragmentListener,
    numberOfTabs: Int
) {
    /**
     * The last fragment in each list is the one shown; the others stay detached.
     */
    private val stacks = List(numberOfTabs) { ArrayList<Fragment>() }
    /**
     * Saved and restored with the stacks, so tags stay unique after a restore.
     */
    private var tagCount = 0

    /**
     * Stays -1 until the first switchTab; until then currentFrag is null and isRootFragment is
     * true.
     */
    var currentStackIndex = -1
        private set

    val currentFrag: Fragment?
        get() = stacks.getOrNull(currentStackIndex)?.lastOrNull()

    val isRootFragment: Boolean
        get() = (stacks.getOrNull(currentStackIndex)?.size ?: 0) <= 1

    init {
        // The fragment manager restores the fragments themselves; only the stacks are rebuilt.
        savedInstanceState?.let { state ->
            tagCount = state.getInt(KEY_TAG_COUNT)
            stacks.forEachIndexed { i, stack ->
                state.getStringArrayList(KEY_STACK + i)?.mapNotNullTo(stack) { fragmentManager.findFragmentByTag(it) }
            }
            currentStackIndex = state.getInt(KEY_INDEX, -1)
        }
    }

    fun switchTab(index: Int) {
        // Reselecting the shown tab does nothing. A tab with an empty stack goes on, so its root
        // gets built.
        if (index == currentStackIndex && currentFrag != null) return
        val transaction = fragmentManager.beginTransaction()
        currentFrag?.let { transaction.detach(it) }
        currentStackIndex = index
        val stack = stacks[index]
        if (stack.isEmpty()) {
            // A null root returns before the commit, so no listener call is made.
            val root = rootFragmentListener.getRootFragment(index) ?: return
            stack.add(root)
            transaction.add(containerId, root, nextTag())
        } else {
            transaction.attach(stack.last())
        }
        // commitNow makes the manager agree with the stacks before the listener runs.
        transaction.commitNow()
        transactionListener?.onTabTransaction(currentFrag, index)
    }

    fun pushFragment(fragment: Fragment?) {
        // Ignored while no tab has been switched to.
        if (fragment == null || currentStackIndex < 0) return
        val transaction = fragmentManager.beginTransaction()
        // Detaching keeps the covered fragment in the manager with its state, so a pop can attach
        // it again.
        currentFrag?.let { transaction.detach(it) }
        stacks[currentStackIndex].add(fragment)
        transaction.add(containerId, fragment, nextTag()).commitNow()
        transactionListener?.onFragmentTransaction(fragment, TransactionType.PUSH)
    }

    fun popFragment() {
        if (isRootFragment) return
        val stack = stacks[currentStackIndex]
        // removeAt takes off the top, and then stack.last() is the fragment below it. For example,
        // [A, B, C] removes C and attaches B in one commit.
        fragmentManager.beginTransaction().remove(stack.removeAt(stack.size - 1)).attach(stack.last()).commitNow()
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.POP)
    }

    /** Pops the current tab back to its root fragment. */
    fun clearStack() {
        if (isRootFragment) return
        val stack = stacks[currentStackIndex]
        val transaction = fragmentManager.beginTransaction()
        // Everything above the root is removed in one transaction. For example, [A, B, C] removes
        // C, then B, then attaches A.
        while (stack.size > 1) transaction.remove(stack.removeAt(stack.size - 1))
        transaction.attach(stack[0]).commitNow()
        transactionListener?.onFragmentTransaction(currentFrag, TransactionType.POP)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_INDEX, currentStackIndex)
        outState.putInt(KEY_TAG_COUNT, tagCount)
        // Each fragment's tag is the one nextTag gave it when it was added.
        stacks.forEachIndexed { i, stack -> outState.putStringArrayList(KEY_STACK + i, stack.mapTo(ArrayList()) { it.tag }) }
    }

    /**
     * Postfix increment: with tagCount 0 this returns "fragnav_0" and leaves tagCount at 1.
     */
    private fun nextTag() = "fragnav_" + tagCount++

    enum class TransactionType { PUSH, POP }

    interface TransactionListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)
        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType?)
    }

    interface RootFragmentListener {
        fun getRootFragment(index: Int): Fragment?
    }

    class Builder(
        private val savedInstanceState: Bundle?,
        private val fragmentManager: FragmentManager,
        @IdRes private val containerId: Int
    ) {
        private var transactionListener: TransactionListener? = null
        /**
         * build() throws if rootFragmentListener was never called.
         */
        private lateinit var rootFragmentListener: RootFragmentListener
        /**
         * With 0 tabs there are no stacks, and any switchTab throws on stacks[index].
         */
        private var numberOfTabs = 0

        fun transactionListener(listener: TransactionListener) = apply { transactionListener = listener }

        fun rootFragmentListener(listener: RootFragmentListener, numberOfTabs: Int) = apply {
            rootFragmentListener = listener
            this.numberOfTabs = numberOfTabs
        }

        fun build() = FragNavController(savedInstanceState, fragmentManager, containerId, transactionListener, rootFragmentListener, numberOfTabs)
    }

    companion object {
        private const val KEY_INDEX = "fragnav_index"
        private const val KEY_TAG_COUNT = "fragnav_tag_count"
        private const val KEY_STACK = "fragnav_stack_"

        fun newBuilder(savedInstanceState: Bundle?, fragmentManager: FragmentManager, @IdRes containerId: Int) =
            Builder(savedInstanceState, fragmentManager, containerId)
    }
}
