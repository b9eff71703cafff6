/*
 * Keeps registered subscribers and routes incoming messages to them, each through its own
 * IotSubscriberWrapper built with the deserializer factories, the logger and a main-dispatcher
 * scope. Subscribers sit either in a strong map or in a WeakHashMap, which holds its keys weakly,
 * and one lock guards both maps. Dispatch takes a snapshot of both maps under that lock, then
 * calls the wrappers outside it, filtering by whether the subscriber is normal or passthrough.
 */
package com.lorrara.android.cafeteria.iot.core.internal

import android.util.ArrayMap
import com.lorrara.android.cafeteria.iot.core.IotDeserializer
import com.lorrara.android.cafeteria.iot.core.IotNormalSubscriber
import com.lorrara.android.cafeteria.iot.core.IotPassthroughSubscriber
import com.lorrara.android.cafeteria.iot.core.IotSubscriber
import com.lorrara.android.cafeteria.logger.MCLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import java.util.WeakHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class SubscriberManager @Inject constructor(
    iotCoroutineScope: CoroutineScope,
    private val mcLogger: MCLogger,
    private val deserializerFactories: Collection<IotDeserializer.Factory>,
) : MessageDispatcher {

    /**
     * Adds the Main dispatcher to the injected scope's context, so coroutines the wrappers launch
     * run on the main thread while still belonging to the injected scope's job.
     */
    private val mainCoroutineScope = iotCoroutineScope + Dispatchers.Main

    private val subscriberMap = ArrayMap<IotSubscriber<*>, IotSubscriberWrapper<*>>()

    private val weakSubscriberMap =
        WeakHashMap<IotSubscriber<*>, IotSubscriberWrapper<*>>()

    private val subscriberMapLock = Any()

    /**
     * Returns null when the subscriber is already in the strong map, so a second add neither
     * replaces nor duplicates its wrapper; otherwise it returns the new wrapper as its dispatcher.
     * The check and the insert share one lock, so two concurrent adds cannot both create a
     * wrapper.
     */
    fun addSubscriber(subscriber: IotSubscriber<*>): MessageDispatcher? = synchronized(subscriberMapLock) {
        if (subscriberMap.containsKey(subscriber)) {
            null
        } else {
            IotSubscriberWrapper(
                subscriber,
                deserializerFactories,
                mainCoroutineScope,
                mcLogger
            ).also {
                subscriberMap[subscriber] = it
            }
        }
    }

    /**
     * Checks only the weak map, so the same subscriber can be registered in both maps at once.
     */
    internal fun addWeakSubscriber(subscriber: IotSubscriber<*>): MessageDispatcher? = synchronized(subscriberMapLock) {
        if (weakSubscriberMap.containsKey(subscriber)) {
            null
        } else {
            IotSubscriberWrapper(
                subscriber,
                deserializerFactories,
                mainCoroutineScope,
                mcLogger
            ).also {
                weakSubscriberMap[subscriber] = it
            }
        }
    }

    fun removeSubscriber(subscriber: IotSubscriber<*>) {
        // Only the strong map is searched, and the removed flag is set on the taken wrapper after
        // the lock is released. Nothing happens when the subscriber was not there.
        synchronized(subscriberMapLock) { subscriberMap.remove(subscriber) }?.removed = true
    }

    override fun dispatchNormalMessage(message: Message): Boolean {
        // Map plus builds a new map, so iteration runs on a copy outside the lock; for a
        // subscriber in both maps, the weak map's wrapper replaces the strong one in that copy.
        return (synchronized(subscriberMapLock) { subscriberMap + weakSubscriberMap }).asSequence()
            .filter { it.key is IotNormalSubscriber }
            .map { it.value.dispatchNormalMessage(message) }
            .any { it }
    }

    override fun dispatchNormalMessageToSpecificSubscriber(
        message: Message,
        subscriber: IotSubscriber<*>
    ): Boolean {
        // Looks in the strong map first, then the weak map; an unregistered subscriber gives
        // false.
        val wrapper = synchronized(subscriberMapLock) {
            subscriberMap[subscriber] ?: weakSubscriberMap[subscriber]
        }
        return wrapper?.dispatchNormalMessageToSpecificSubscriber(message, subscriber) ?: false
    }

    override fun dispatchPassthroughMessage(message: String, topic: String): Boolean {
        return (synchronized(subscriberMapLock) { subscriberMap + weakSubscriberMap }).asSequence()
            .filter { it.key is IotPassthroughSubscriber }
            .map { it.value.dispatchPassthroughMessage(message, topic) }
            .any { it }
    }
}
