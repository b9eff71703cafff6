/*
 * An OkHttp interceptor that rebuilds each outgoing request through the injected EnvironmentConfig
 * before the chain proceeds with it.
 */
package com.lorrara.mctmobile.datastore

import com.lorrara.android.cafeteria.environmentconfig.EnvironmentConfig
import com.lorrara.mctmobile.common.isProductRelease
import okhttp3.Interceptor
import okhttp3.Response

class ApplyEnvironmentInterceptor(
    private val environmentConfig: EnvironmentConfig
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request()
                .newBuilder()
                .apply {
                    val request = chain.request()
                    // resetRequest gets the original request and the builder being edited; the
                    // third argument is true only when isProductRelease() returns false.
                    environmentConfig.resetRequest(request, this, !isProductRelease())
                }
                .build()
        )
    }
}
