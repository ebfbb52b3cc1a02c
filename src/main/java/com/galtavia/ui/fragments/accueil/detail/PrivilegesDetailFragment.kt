package com.galtavia.ui.fragments.accueil.detail

import com.galtavia.ui.fragments.BaseFragment

class PrivilegesDetailFragment : BaseFragment()
