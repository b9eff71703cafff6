/*
 * Fans out IoT operations over a set of platform backends, built from injected factories at
 * construction with one platform per factory. Incoming messages, connection states and
 * subscription states from every platform are merged into single flows. Connect, disconnect,
 * subscribe and unsubscribe pick platforms by tag, or reach every subscribable platform when no
 * tag is given. Publishing falls back across the publishable platforms.
 */
package com.lorrara.android.cafeteria.iot.core.internal

import com.lorrara.android.cafeteria.iot.core.ConnectionState
import com.lorrara.android.cafeteria.iot.core.IotPlatform
import com.lorrara.android.cafeteria.iot.core.SubscriptionState
import com.lorrara.android.cafeteria.iot.core.Topic
import com.lorrara.android.cafeteria.iot.core.di.CoreComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration

@Singleton
internal class PlatformManager @Inject constructor(
    coreComponent: CoreComponent,
    platformFactoryMap: Map<String, IotPlatform.Factory>
) :
    IotPlatform.Publishable {
    /**
     * Only the factory map's values are used, and each factory's get receives the same core
     * component. The resulting list keeps the map's iteration order, which decides the fallback
     * order in publishMessage.
     */
    private val platforms = platformFactoryMap.values.map { it.get(coreComponent) }

    /**
     * Built once on first access; merge collects every platform's flow concurrently, so items from
     * different platforms interleave in the order they arrive.
     */
    val messageFlow: Flow<Envelope<String?>> by lazy {
        platforms.map { it.messageFlow }.merge()
    }
    val connectionStateFlow: Flow<ConnectionState> by lazy {
        platforms.map { it.connectionStateFlow }.merge()
    }

    val subscriptionStateFlow: Flow<SubscriptionState> by lazy {
        platforms.map { it.subscriptionStateFlow }.merge()
    }

    val allPlatformBackendNames
        get() = platforms.map { it.backendName }

    /**
     * Tags are handled one by one; an unknown tag throws from findPlatformByTag and stops the
     * loop, leaving the earlier tags already connected.
     */
    fun connectPlatforms(tags: Collection<String>) {
        tags.forEach(::connectPlatform)
    }

    private fun connectPlatform(tag: String) {
        tag
            .run(::findPlatformByTag)
            .connect()
    }

    fun disconnectPlatforms(tags: Collection<String>) {
        tags.forEach(::disconnectPlatform)
    }

    private fun disconnectPlatform(tag: String) {
        tag
            .run(::findPlatformByTag)
            .disconnect()
    }

    fun subscribeTopics(topics: Collection<Topic>, tag: String? = null) {
        topics.forEach { topic ->
            subscribeTopic(topic, tag)
        }
    }

    /**
     * With no tag, platforms that do not implement Subscribable are skipped without notice.
     */
    private fun subscribeTopic(topic: Topic, tag: String?) {
        if (tag == null) {
            platforms
                .filterIsInstance<IotPlatform.Subscribable>()
                .forEach {
                    it.subscribeTopic(topic)
                }
        } else {
            // An unknown tag throws, but a known platform that is not Subscribable is ignored
            // because the as? cast yields null.
            tag
                .run(::findPlatformByTag)
                .let { it as? IotPlatform.Subscribable }
                ?.subscribeTopic(topic)
        }
    }

    fun unsubscribeTopics(topics: Collection<Topic>, tag: String? = null) {
        topics.forEach { topic ->
            unsubscribeTopic(topic, tag)
        }
    }

    private fun unsubscribeTopic(topic: Topic, tag: String?) {
        if (tag == null) {
            platforms
                .filterIsInstance<IotPlatform.Subscribable>()
                .forEach {
                    it.unsubscribeTopic(topic)
                }
        } else {
            tag
                .run(::findPlatformByTag)
                .let { it as? IotPlatform.Subscribable }
                ?.unsubscribeTopic(topic)
        }
    }

    /**
     * Returns the first platform whose tag matches, so with duplicate tags the later ones are
     * never reached; no match raises IllegalStateException.
     */
    private fun findPlatformByTag(tag: String): IotPlatform {
        return platforms.firstOrNull { it.tag == tag }
            ?: error("There is no platform with tag \"$tag\".")
    }

    // Tries each publishing platform in turn until one succeeds; failures are collected as suppressed errors.
    override suspend fun publishMessage(topic: Topic, message: String, waitingConnectedTimeout: Duration) {
        // Holds the first failure, and each later failure is attached to it with addSuppressed, so
        // the thrown error is from the first platform tried.
        var lastError: Throwable? = null
        for (platform in platforms.filterIsInstance<IotPlatform.Publishable>()) {
            try {
                platform.publishMessage(topic, message, waitingConnectedTimeout)
                // Returning on the first success means the remaining platforms are not tried.
                return
            } catch (throwable: Throwable) {
                lastError = lastError?.apply { addSuppressed(throwable) } ?: throwable
            }
        }
        // Null only when no platform is Publishable, for example with zero platforms, which gives
        // the fallback exception.
        throw lastError
            ?: IllegalStateException("No platform support publishing message.")
    }
}
