package com.galtavia.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.galtavia.models.DataResultWS
import com.galtavia.models.DataResultWSNoData
import com.galtavia.models.LoadListSuccess
import com.galtavia.models.WebServiceAnuthorized
import com.galtavia.models.WebServiceResult
import com.galtavia.models.WebServiceResultFailure
import com.galtavia.models.WebServiceResultSuccess
import com.galtavia.ui.activities.MyActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Sends the call and posts its outcome to target: a 401 is WebServiceAnuthorized (also handed to
 * MyActivity.unauthorizedObserver), a 404 is a failure with msg "404", another refusal goes
 * through refused with the server's message, and an answer through success.
 */
fun <T> Call<T>.deliver(
    target: MutableLiveData<WebServiceResult>,
    refused: (String?) -> WebServiceResult = ::WebServiceResultFailure,
    success: (T) -> WebServiceResult
) = enqueue(object : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        target.value = when {
            response.code() == 401 -> WebServiceAnuthorized().also { MyActivity.unauthorizedObserver.value = it }
            response.code() == 404 -> WebServiceResultFailure("404")
            body == null -> refused(errorMessage(response))
            else -> success(body)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        target.value = WebServiceResultFailure(t.message)
    }
})

private fun errorMessage(response: Response<*>): String? =
    try {
        Gson().fromJson(response.errorBody()?.string(), DataResultWSNoData::class.java)?.message
    } catch (e: Exception) {
        null
    } ?: response.message()

/** An answer with data: its data, passed through map, in LoadListSuccess. */
fun <T> Call<DataResultWS<T>>.loadData(
    target: MutableLiveData<WebServiceResult>,
    refused: (String?) -> WebServiceResult = ::WebServiceResultFailure,
    map: (T) -> Any? = { it }
) = deliver(target, refused) {
    val data = it.data
    if (it.success && data != null) LoadListSuccess(map(data)) else refused(it.message)
}

/** An answer with only a message: WebServiceResultSuccess with that message. */
fun Call<DataResultWSNoData>.send(target: MutableLiveData<WebServiceResult>) =
    deliver(target) { if (it.success) WebServiceResultSuccess<Any>(it.message) else WebServiceResultFailure(it.message) }
