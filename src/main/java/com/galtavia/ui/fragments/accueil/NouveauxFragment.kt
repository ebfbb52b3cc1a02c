package com.galtavia.ui.fragments.accueil

import com.galtavia.ui.fragments.BaseFragment

class NouveauxFragment : BaseFragment()
