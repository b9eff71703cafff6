// Stand-in for io.sentry:sentry-compose-android (not served by Maven Central): only
// withSentryObservableEffect for a NavHostController. Each destination change becomes a Sentry
// "navigation" breadcrumb through sentry core.
package io.sentry.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel

/**
 * Unlike the library function, this stub takes no flags to turn breadcrumbs or navigation tracing
 * off, and it starts no performance transactions; it only adds breadcrumbs.
 */
@Composable
fun NavHostController.withSentryObservableEffect(): NavHostController {
    DisposableEffect(this) {
        var from: String? = null
        val listener = NavController.OnDestinationChangedListener { _, destination, arguments ->
            val to = destination.route
            Sentry.addBreadcrumb(Breadcrumb().apply {
                type = "navigation"
                category = "navigation"
                level = SentryLevel.INFO
                from?.let { setData("from", it) }
                to?.let { setData("to", it) }
                arguments?.keySet()?.takeIf { it.isNotEmpty() }?.let { keys ->
                    setData("to_arguments", keys.associateWith { arguments.get(it)?.toString() })
                }
            })
            from = to
        }
        addOnDestinationChangedListener(listener)
        onDispose { removeOnDestinationChangedListener(listener) }
    }
    return this
}
