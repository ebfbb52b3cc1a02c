package com.galtavia.models

/** The server's answer: success flag, message and the data. */
class DataResultWS<T>(val success: Boolean, val message: String?, val data: T?)

class DataResultWSNoData(val success: Boolean, val message: String?)
