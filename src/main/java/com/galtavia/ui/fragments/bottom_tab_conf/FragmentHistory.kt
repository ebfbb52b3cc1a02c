package com.galtavia.ui.fragments.bottom_tab_conf

/** The tabs visited, most recent last, each once. */
class FragmentHistory {
    private val stack = ArrayList<Int>()

    val isEmpty: Boolean
        get() = stack.isEmpty()

    val stackSize: Int
        get() = stack.size

    fun push(position: Int) {
        stack.remove(position)
        stack.add(position)
    }

    /** Drops the current tab and returns the one before it. */
    fun popPrevious(): Int? {
        stack.removeLastOrNull()
        return stack.lastOrNull()
    }

    fun emptyStack() = stack.clear()
}
