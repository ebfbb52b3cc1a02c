package com.galtavia.ui.fragments

/** A fragment that closes something of its own on back before the activity navigates. */
interface BackPressedFragment {
    /** True when the fragment handled back. */
    fun onBackPressed(): Boolean
}
