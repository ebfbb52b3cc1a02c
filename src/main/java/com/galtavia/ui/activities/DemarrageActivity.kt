package com.galtavia.ui.activities

class DemarrageActivity : MyActivity()
