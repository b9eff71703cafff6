package com.lorrara.test

import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The stand-in backend (stubs/server) for tests: started once per JVM unless port 443 is already
 * served, and stopped with the JVM if started here. The JVM reaches it through the pom's
 * -Djdk.net.hosts.file=stubs/hosts and the stubs/tls trust store.
 */
object StandInServer {
    private val client = OkHttpClient()
    private var process: Process? = null

    @Synchronized
    fun start() {
        if (isUp()) {
            // Another checkout's server answers with that checkout's routes and data.
            val root = File("stubs/server").canonicalPath
            if (root !in call(Request.Builder().url("$ADMIN/ping").build())) {
                System.err.println("StandInServer: port 443 is served by another checkout's stubs/server, not $root")
            }
            return
        }
        val log = File("target/stand-in-server.log")
        process = ProcessBuilder("python3", "stubs/server/server.py")
            .redirectErrorStream(true)
            .redirectOutput(log)
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process?.destroy() })
        repeat(100) {
            if (isUp()) return
            Thread.sleep(100)
        }
        error("stand-in server did not start:\n${log.readText()}")
    }

    /** Starts the server if needed and puts its state back to stubs/server/data.json. */
    fun reset() {
        start()
        call(Request.Builder().url("$ADMIN/reset").post(ByteArray(0).toRequestBody()).build())
    }

    /** state[key] as JSON text. */
    fun state(key: String): String = call(Request.Builder().url("$ADMIN/state/$key").build())

    /** Replaces state[key] with the JSON text [json]. */
    fun putState(key: String, json: String) {
        call(Request.Builder().url("$ADMIN/state/$key").put(json.toRequestBody(JSON)).build())
    }

    private fun call(request: Request): String = client.newCall(request).execute().use {
        check(it.isSuccessful) { "${request.url} answered ${it.code}" }
        it.body!!.string()
    }

    private fun isUp(): Boolean = runCatching {
        Socket().use { it.connect(InetSocketAddress("localhost", 443), 500) }
    }.isSuccess

    private const val ADMIN = "https://svc-one.example/__admin"
    private val JSON = "application/json".toMediaType()
}
