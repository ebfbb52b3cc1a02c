package com.galtavia.ui.activities

class MainOoredooActivity : MyActivity()
