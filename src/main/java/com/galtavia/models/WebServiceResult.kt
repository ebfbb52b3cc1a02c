package com.galtavia.models

/**
 * What a view model hands to its screen for one call: a success, a failure with its message, or a
 * 401 answer.
 */
open class WebServiceResult

class WebServiceAnuthorized : WebServiceResult()

class WebServiceResultFailure(val msg: String?) : WebServiceResult()

/** A scan the server refused, with its reason. */
class WebServiceResultFailureScan(val msg: String?) : WebServiceResult()

class WebServiceResultSuccess<T>(val msg: String?) : WebServiceResult()

class LoadListSuccess<T>(val list: T?) : WebServiceResult()
