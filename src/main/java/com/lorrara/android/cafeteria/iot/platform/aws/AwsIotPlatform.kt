/*
 * Links the device to an MQTT broker over mutual TLS, keeps the set of wanted topic subscriptions,
 * and passes messages and connection or subscription changes on through the base platform's
 * dispatch methods. connect starts one coroutine that creates a Paho client and retries the first
 * connect with a doubling delay. On each completed connect, the callback sets the connected flag,
 * replays queued unsubscriptions, subscribes every wanted topic again and reports Connected.
 * subscribeTopic and unsubscribeTopic record each request in two maps and act at once only while
 * connected, so the next connect applies the rest. publishMessage suspends until the connected
 * flag is set.
 */
package com.lorrara.android.cafeteria.iot.platform.aws

import android.content.Context
import android.util.Base64
import com.lorrara.android.cafeteria.iot.core.ConnectionState
import com.lorrara.android.cafeteria.iot.core.IotPlatform
import com.lorrara.android.cafeteria.iot.core.SubscriptionState
import com.lorrara.android.cafeteria.iot.core.Topic
import com.lorrara.android.cafeteria.iot.core.repo.remote.data.IotCert
import dagger.Lazy
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.security.KeyFactory
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.CertificateFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence

/**
 * The device's MQTT link to AWS IoT: TLS with the device certificate from init, client ID = device
 * ID, QoS 1 both ways. After the first connection the client reconnects by itself and subscribes
 * the topics again.
 */
class AwsIotPlatform @AssistedInject constructor(
    private val context: Context,
    @Assisted("host") private val host: String,
    @Assisted("port") private val port: String,
    @Assisted("deviceId") private val deviceId: String,
) : IotPlatform(IOT_PLATFORM_TAG_AWS, BACKEND_NAME), IotPlatform.Publishable, IotPlatform.Subscribable {

    /**
     * Lazy, so the certificate is read only when connect options are built; it must be injected
     * before the first connect.
     */
    @Inject
    lateinit var iotCert: Lazy<IotCert>

    /**
     * Topics wanted subscribed, by name. messageArrived also looks the Topic up here, so a name
     * missing from this map arrives as Topic.Normal.
     */
    private val topics = ConcurrentHashMap<String, Topic>()
    /**
     * Unsubscriptions asked for while offline, kept until an unsubscribe succeeds after a later
     * connect or until the topic is subscribed again.
     */
    private val unsubscribedTopics = ConcurrentHashMap<String, Topic>()
    /**
     * True from a completed connect until a loss or disconnect; subscribeTopic, unsubscribeTopic
     * and publishMessage all decide by it.
     */
    private val connected = MutableStateFlow(false)
    /**
     * Created on the first connect and cleared by disconnect, so a later connect builds a fresh
     * client.
     */
    private var client: MqttAsyncClient? = null
    private var connectJob: Job? = null

    private val callback = object : MqttCallbackExtended {
        override fun connectComplete(reconnect: Boolean, serverURI: String) {
            // A client that was disconnected while still connecting is no longer the current one.
            if (client?.isConnected != true) return
            connected.value = true
            // Reported once the topics are subscribed (again), so a connected platform receives.
            coroutineScope.launch {
                // Queued unsubscriptions run first, so a topic dropped while offline is gone
                // before the wanted set is subscribed again.
                unsubscribedTopics.values.forEach { unsubscribe(it) }
                topics.values.forEach { subscribe(it) }
                dispatchConnectionState(ConnectionState.Connected(tag, backendName))
            }
        }

        override fun connectionLost(cause: Throwable?) {
            // Cleared at once so that publishMessage waits and topic requests are queued instead
            // of sent on a dead link.
            connected.value = false
            coroutineScope.launch { dispatchConnectionState(ConnectionState.ConnectionLost(tag, backendName, cause)) }
        }

        // Paho acknowledges the message to the broker when this returns, so it is handed on first.
        override fun messageArrived(topic: String, message: MqttMessage) {
            // runBlocking holds Paho's callback thread until dispatch returns.
            runBlocking { dispatchMessage(String(message.payload), topics[topic] ?: Topic.Normal(topic)) }
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) = Unit
    }

    @Synchronized
    override fun connect() {
        // A running connect job or a live client makes this a no-op. Because it is synchronized
        // with disconnect, repeated calls start at most one connect loop.
        if (connectJob?.isActive == true || client?.isConnected == true) return
        connectJob = coroutineScope.launch {
            // Reuses a client left from an earlier call. It is stored before connecting so that
            // disconnect can find and close it.
            val client = client ?: createClient().also { client = it }
            // Example: failures wait 1, 2, 4, 8, 16 and 32 s, then 60 s for every later try,
            // because the doubled delay is capped at MAX_RETRY_DELAY.
            var retryDelay = MIN_RETRY_DELAY
            // Only the first connection is retried here; later losses are Paho's automatic
            // reconnect.
            while (isActive && !client.isConnected) {
                try {
                    // NonCancellable lets an attempt already handed to Paho finish and report
                    // back. Cancellation then takes effect at the delay or at the loop check.
                    withContext(NonCancellable) { mqtt { client.connect(connectOptions(), null, it) } }
                } catch (e: Exception) {
                    mcLogger.e(e, "Connect to $host:$port failed, retry in $retryDelay.")
                    // Each failed attempt is reported as a lost connection, so observers see every
                    // retry.
                    dispatchConnectionState(ConnectionState.ConnectionLost(tag, backendName, e))
                    delay(retryDelay)
                    retryDelay = (retryDelay * 2).coerceAtMost(MAX_RETRY_DELAY)
                }
            }
        }
    }

    @Synchronized
    override fun disconnect() {
        // Copied to a local because the field is cleared before the launched coroutine joins this
        // job.
        val connectJob = connectJob
        connectJob?.cancel()
        this.connectJob = null
        val client = client ?: return
        // Cleared before the background close, so subscribe, unsubscribe and publish calls made
        // meanwhile find no client.
        this.client = null
        connected.value = false
        coroutineScope.launch {
            // A connection attempt in progress ends before the client is disconnected and closed.
            connectJob?.join()
            runCatching {
                // Only a live link is sent a disconnect; any throw in this block is logged instead
                // of passed on.
                if (client.isConnected) mqtt { client.disconnect(null, it) }
                client.close()
            }.onFailure { mcLogger.e(it, "Disconnect from $host:$port failed.") }
            // Reported whether or not closing succeeded, since the client has already been
            // dropped.
            dispatchConnectionState(ConnectionState.ConnectionLost(tag, backendName, null))
        }
    }

    override fun subscribeTopic(topic: Topic) {
        // Removing a queued unsubscription keeps the topic out of both maps, so the next connect
        // will not unsubscribe what was just asked for.
        unsubscribedTopics.remove(topic.name)
        topics[topic.name] = topic
        // While offline the topic only waits in the map for the connect callback to subscribe it.
        if (connected.value) coroutineScope.launch { subscribe(topic) }
    }

    override fun unsubscribeTopic(topic: Topic) {
        topics.remove(topic.name)
        // Offline requests go into unsubscribedTopics, which connectComplete replays before
        // subscribing again.
        if (connected.value && client != null) {
            coroutineScope.launch { unsubscribe(topic) }
        } else {
            unsubscribedTopics[topic.name] = topic
        }
    }

    override suspend fun publishMessage(topic: Topic, message: String, waitingConnectedTimeout: Duration) {
        // withTimeoutOrNull yields null on timeout, which becomes the exception; for example, with
        // a 10 s timeout and no link, the call fails after 10 s.
        withTimeoutOrNull(waitingConnectedTimeout) { connected.first { it } }
            ?: throw IllegalStateException("Not connected to $host:$port within $waitingConnectedTimeout.")
        // The flag and the client field are separate, so a disconnect just after the wait can
        // still leave no client.
        val client = client ?: throw IllegalStateException("Disconnected from $host:$port.")
        // Publishes with QoS 1 and retained off, and resumes when Paho's action listener reports
        // success.
        mqtt { client.publish(topic.name, message.toByteArray(), QOS, false, null, it) }
    }

    private suspend fun subscribe(topic: Topic) {
        // With no client the topic stays in topics, and the next connect callback subscribes it.
        val client = client ?: return
        // Failures are reported per topic instead of thrown, so one failing topic does not stop
        // the loop in connectComplete.
        runCatching { mqtt { client.subscribe(topic.name, QOS, null, it) } }
            .onSuccess { dispatchSubscriptionState(SubscriptionState.Subscribed(tag, topic)) }
            .onFailure {
                mcLogger.e(it, "Subscribe ${topic.name} failed.")
                dispatchSubscriptionState(SubscriptionState.SubscribeFailed(tag, topic, it))
            }
    }

    private suspend fun unsubscribe(topic: Topic) {
        val client = client ?: return
        // On failure, an entry queued in unsubscribedTopics stays there for the next connect.
        runCatching { mqtt { client.unsubscribe(topic.name, null, it) } }
            .onSuccess {
                // The two-argument remove drops the entry only while it still equals this topic,
                // so a newer request under the same name is kept.
                unsubscribedTopics.remove(topic.name, topic)
                dispatchSubscriptionState(SubscriptionState.Unsubscribed(tag, topic))
            }
            .onFailure { mcLogger.e(it, "Unsubscribe ${topic.name} failed.") }
    }

    private fun createClient(): MqttAsyncClient {
        // noBackupFilesDir keeps Paho's persisted message state out of device backups.
        val persistenceDir = File(context.noBackupFilesDir, "iot_mqtt")
        // The device ID is the MQTT client ID, so the broker ties the kept session to this device.
        return MqttAsyncClient("ssl://$host:$port", deviceId, MqttDefaultFilePersistence(persistenceDir.path))
            .apply { setCallback(callback) }
    }

    private fun connectOptions() = MqttConnectOptions().apply {
        mqttVersion = MqttConnectOptions.MQTT_VERSION_3_1_1
        // The broker keeps the subscriptions and QoS 1 messages while the device is away.
        isCleanSession = false
        // After the first success Paho reconnects by itself, and connectComplete runs again and
        // subscribes the topics again.
        isAutomaticReconnect = true
        // Paho pings the broker once the link has been idle this long.
        keepAliveInterval = KEEP_ALIVE_SECONDS
        // Builds a fresh socket factory from the lazily loaded certificate each time the options
        // are made.
        socketFactory = iotCert.get().sslSocketFactory()
    }

    /**
     * Turns a Paho async call into a suspending one: action must start the call with the given
     * listener. The coroutine resumes on success or throws the listener's exception. The returned
     * token is not used.
     */
    private suspend fun mqtt(action: (IMqttActionListener) -> IMqttToken) {
        suspendCancellableCoroutine { continuation ->
            action(object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    continuation.resume(Unit)
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable) {
                    continuation.resumeWithException(exception)
                }
            })
        }
    }

    companion object {
        /**
         * Passed to the base platform and carried by every connection state this class reports.
         */
        private const val BACKEND_NAME = "aws"
        /**
         * Used for both subscribe and publish.
         */
        private const val QOS = 1
        private const val KEEP_ALIVE_SECONDS = 30
        private val MIN_RETRY_DELAY = 1.seconds
        private val MAX_RETRY_DELAY = 60.seconds
    }
}

/**
 * TLS that shows the device certificate and trusts only the CA from the certificate.
 */
private fun IotCert.sslSocketFactory(): SSLSocketFactory {
    // One X.509 factory parses both PEM certificates.
    val certificateFactory = CertificateFactory.getInstance("X.509")
    val certificate = certificateFactory.generateCertificate(certificatePem.byteInputStream())
    val caCertificate = certificateFactory.generateCertificate(caCertificatePem.byteInputStream())
    // The empty password only locks the in-memory key store, and the key manager unlocks it with
    // the same array.
    val password = CharArray(0)
    val keyStore = KeyStore.getInstance("PKCS12").apply {
        // load(null, null) creates an empty store, which must happen before entries can be set.
        load(null, null)
        // The device key goes in with its certificate as a one-element chain.
        setKeyEntry("device", privateKey(privateKey), password, arrayOf(certificate))
    }
    val trustStore = KeyStore.getInstance("PKCS12").apply {
        load(null, null)
        // The trust store holds only the CA, so the server must present a chain that ends at it.
        setCertificateEntry("ca", caCertificate)
    }
    val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        .apply { init(keyStore, password) }
        .keyManagers
    val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(trustStore) }
        .trustManagers
    // Passing null lets the platform pick the random source.
    return SSLContext.getInstance("TLSv1.2").apply { init(keyManagers, trustManagers, null) }.socketFactory
}

/**
 * A PKCS#8 PEM key, RSA or EC.
 */
private fun privateKey(pem: String): PrivateKey {
    // Drops the BEGIN and END lines and joins the base64 body before decoding it to DER.
    val der = Base64.decode(
        pem.lineSequence().filterNot { it.startsWith("-----") }.joinToString(""),
        Base64.DEFAULT,
    )
    val keySpec = PKCS8EncodedKeySpec(der)
    // The PEM text does not name the key type, so RSA is tried first and EC only if RSA throws; a
    // failure of EC propagates.
    return runCatching { KeyFactory.getInstance("RSA").generatePrivate(keySpec) }
        .getOrElse { KeyFactory.getInstance("EC").generatePrivate(keySpec) }
}
