/*
 * Rewrites the exception of a failed Result before callers see it. checkNetworkRequestException
 * returns a success unchanged and rethrows cancellation. Every other exception goes through
 * toMcNetworkException, which turns Retrofit and Apollo HTTP errors into McHttpException and
 * connection-level failures into McNetworkException.
 */
package com.lorrara.android.cafeteria.network.response.http

import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.lorrara.android.cafeteria.mcexception.McException
import com.lorrara.android.cafeteria.network.exception.McHttpException
import com.lorrara.android.cafeteria.network.exception.McNetworkException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import retrofit2.HttpException

/**
 * Turns transport failures of a request into McNetworkException / McHttpException, which carry a
 * text for the user. Other failures pass unchanged; a cancellation is thrown on, not kept.
 */
fun <T> Result<T>.checkNetworkRequestException(): Result<T> {
    val throwable = exceptionOrNull() ?: return this
    // The cancellation is rethrown rather than wrapped so it keeps propagating. Returned as a
    // failure, it would let a cancelled coroutine carry on as if the request had merely failed.
    if (throwable is CancellationException) throw throwable
    return Result.failure(throwable.toMcNetworkException())
}

/**
 * The first matching branch wins. McException comes first so converted errors are not wrapped
 * twice. The specific HTTP and Apollo cases come before the broad IOException branch. Apollo
 * headers are copied one by one with add, which keeps repeated names.
 */
private fun Throwable.toMcNetworkException(): Throwable = when (this) {
    is McException -> this
    is HttpException -> McHttpException(code(), message(), response()?.headers() ?: headersOf(), this)
    is ApolloHttpException -> McHttpException(
        statusCode,
        message,
        Headers.Builder().apply { headers.forEach { add(it.name, it.value) } }.build(),
        this,
    )
    is ApolloNetworkException -> McNetworkException(message, this)
    is IOException -> McNetworkException(message, this)
    else -> this
}
