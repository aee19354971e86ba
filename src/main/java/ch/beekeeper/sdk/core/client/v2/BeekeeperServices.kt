/*
 * Turns a Retrofit Call into an RxJava Single of APIResponse. enqueue defers the work until
 * subscription. enqueueCall then sends the call asynchronously and reports through the emitter:
 * success for a successful status, or otherwise a BeekeeperServiceException carrying the status
 * and a message read from the error body. Transport failures are retried on a cloned call while
 * the retry count lasts, and nothing is emitted once the subscriber has disposed.
 */
package ch.beekeeper.sdk.core.client.v2

import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import io.reactivex.Single
import io.reactivex.SingleEmitter
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object BeekeeperServices {

    private const val FIELD_ERROR_MESSAGE_1 = "error"
    private const val FIELD_ERROR_MESSAGE_2 = "detail"

    fun <T> enqueue(
        call: Call<T>,
        retries: Int = 0
    ): Single<APIResponse<T>> {
        return Single.create { emitter -> enqueueCall(call, emitter, retries) }
    }

    private fun <T> enqueueCall(
        call: Call<T>,
        emitter: SingleEmitter<APIResponse<T>>,
        retries: Int
    ) {
        call.enqueue(object : Callback<T> {

            override fun onResponse(call: Call<T>, response: Response<T>) {
                // The finally block runs after emitting and closes the body only when T is
                // ResponseBody.
                try {
                    if (!emitter.isDisposed) {
                        if (response.isSuccessful) {
                            emitter.onSuccess(APIResponse(response))
                        } else {
                            emitter.onError(
                                BeekeeperServiceException(
                                    response.code(),
                                    extractErrorMessage(response)
                                )
                            )
                        }
                    }
                } finally {
                    (response.body() as? ResponseBody)?.close()
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                if (!emitter.isDisposed) {
                    if (retries > 0) {
                        logInfo("API request failed: ${t.localizedMessage}, on ${call.request().method} ${call.request().url}, will retry")
                        // A Retrofit Call can run only once, so the retry sends a clone. With
                        // retries = 2, at most three attempts are made, each failure lowering the
                        // count by one.
                        val retryCall = call.clone()
                        enqueueCall(retryCall, emitter, retries - 1)
                    } else {
                        emitter.onError(
                            BeekeeperServiceException("${t.localizedMessage}, on ${call.request().method} ${call.request().url}", t)
                        )
                    }
                }
            }
        })
    }

    /**
     * Tries the JSON error body's "error" field, then "detail", then the HTTP reason phrase, each
     * only when the previous step gave null. A body that isn't JSON skips straight to the reason
     * phrase. For {"detail":"Denied"} the result is Denied. A null result lets the exception fall
     * back to its default text.
     */
    private fun extractErrorMessage(response: Response<*>): String? {
        var message: String? = null
        try {
            val nullResponseObject = JSONObject.NULL
            val errorBody = response.errorBody()!!.string()
            val jsonObject = JSONObject(errorBody)

            message = jsonObject.optString(FIELD_ERROR_MESSAGE_1).takeUnlessEmpty()
            if (message == null) {
                message = jsonObject.optString(FIELD_ERROR_MESSAGE_2).takeUnlessEmpty()
            }
            if (message == null) {
                message = response.message().takeUnlessEmpty()
            }
        } catch (e: JSONException) {
            message = response.message().takeUnlessEmpty()
        }

        return message
    }
}
