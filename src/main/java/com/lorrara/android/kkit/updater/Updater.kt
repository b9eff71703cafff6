/*
 * Checks a remote endpoint for a newer build of the app, hands its APK to the system
 * DownloadManager, and reports the finished file to the caller's callback. install must run before
 * check, because it sets the lateinit context reference and preferences that check, buildUrl and
 * the receiver read. check runs on an IO coroutine: it clears the cached result, stores the Task,
 * fetches and parses the version, and, if that version is newer, either resumes a download already
 * recorded in preferences or enqueues a new one. The download id and version code saved in
 * preferences let a later check recognize an earlier download, while the broadcast receiver fills
 * apkFile and notifies the task when that download completes.
 */
package com.lorrara.android.kkit.updater

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StrictMode
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object Updater {
    private const val TAG = "Updater"
    private const val PREF_NAME = "com.lorrara.android.kkit.updater"

    private const val DEFAULT_ENDPOINT = "https://api.updater.example/android-updater/v1/version/check"
    private const val QUERY_KEY_APP = "app"
    private const val QUERY_KEY_BUCKET = "bucket"
    private const val QUERY_KEY_PREFIX = "prefix"

    private const val QUERY_VALUE_BUCKET = "cafeteria"
    private const val QUERY_VALUE_PREFIX = ""

    private const val KEY_DOWNLOAD_ID = "id"
    private const val KEY_DOWNLOAD_VERSION_CODE = "version.code"

    private const val MIME_TYPE_APK = "application/vnd.android.package-archive"
    private const val DEFAULT_NAME = "update.apk"

    /**
     * Every job started by check is a child of this one Job and runs on the IO dispatcher.
     */
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.IO)
    private lateinit var prefs: SharedPreferences

    /**
     * Only the read timeout is raised; connect and write timeouts keep OkHttp's defaults.
     */
    private val okHttpClient = OkHttpClient().newBuilder()
        .readTimeout(60L, TimeUnit.SECONDS)
        .build()

    /**
     * Set only when checkUpdate finds an updatable version and cleared at the start of each check,
     * so isUpdateAvailable reflects only the latest check.
     */
    private var latestVersion: Version? = null
    private var apkFile: Uri? = null

    /**
     * Shared by the check coroutine and the receiver; findAvailablePath, download and
     * checkIfStarted read their options from it.
     */
    private var task: Task? = null
    private var downloadReceiver: BroadcastReceiver? = null
    private val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)

    /**
     * Held weakly so this object does not keep a Context alive; once it is collected, check
     * returns without calling any callback.
     */
    private lateinit var contextRef: WeakReference<Context>

    /**
     * This method checks the latest version app from server on the background thread.
     * If an updatable version is detected and its download hasn't started yet, the download starts automatically.
     * Finally invokes the callback defined in the task.
     *
     * @return a Job launched on the background thread.
     */
    @JvmStatic
    fun check(newTask: Task): Job {
        return coroutineScope.launch(Dispatchers.IO) {
            // A missing context or no network ends the job before prepareCheck or notifyFailure,
            // so the task hears nothing in these cases.
            val context = contextRef.get() ?: return@launch
            if (!context.isNetworkConnected()) return@launch

            // Cleared before the new task is stored so a stale result is not reported while the
            // fetch runs.
            clearCache()
            task = newTask
            withContext(Dispatchers.Main.immediate) {
                newTask.lifecycleOwner.prepareCheck(newTask.callback)
            }
            // A null result covers a failed request, a non-success or empty body, and the caught
            // parse errors; an up-to-date version is not a failure and ends silently in
            // checkUpdate.
            val version = fetchVersion(newTask)
            if (version != null) {
                checkUpdate(context, prefs, version)
            } else {
                withContext(Dispatchers.Main.immediate) {
                    newTask.lifecycleOwner.notifyFailure(newTask.callback)
                }
            }
        }
    }

    private fun fetchVersion(task: Task): Version? {
        val request = Request.Builder().url(buildUrl(task)).get().build()

        // recover turns the three listed exception types into a logged null; any other throwable
        // is rethrown from recover, and getOrThrow then lets it escape and end the coroutine.
        return runCatching {
            okHttpClient.newCall(request).execute().use { response ->
                response.body?.string()?.takeIf { response.isSuccessful && it.isNotEmpty() }
                    ?.let { DefaultJsonParser().parse(it) }
                    ?.also { Log.d(TAG, "latest version : $it") }
            }
        }
            .recover { e ->
                val msg = when (e) {
                    is IOException -> "can't fetch version info, url=${request.url}, reason=$e"
                    is IllegalStateException -> "incorrect json format, url=${request.url}, reason=$e"
                    is IllegalArgumentException -> "context doesn't exist any more, url=${request.url}, reason=$e"
                    else -> throw e
                }
                Log.d(TAG, msg)
                null
            }
            .getOrThrow()
    }

    fun isUpdateAvailable(): Boolean = latestVersion != null

    private fun buildUrl(task: Task?): String {
        // An explicit appName wins over the package name; if both are null, requireNotNull throws
        // IllegalArgumentException before the request is made.
        val pkg = requireNotNull(task?.appName ?: contextRef.get()?.packageName) { "didn't get the app name" }
        // For a task with appName null in package com.example.app, the query gets
        // app=com.example.app, then bucket=cafeteria, then prefix; bucket and prefix are non-null
        // in Task, so the ?.let calls skip them only when task is null.
        val endpoint = task?.endpoint ?: DEFAULT_ENDPOINT
        return Uri.parse(endpoint)
            .buildUpon()
            .apply {
                appendQueryParameter(QUERY_KEY_APP, pkg)
                task?.bucket?.let { appendQueryParameter(QUERY_KEY_BUCKET, it) }
                task?.prefix?.let { appendQueryParameter(QUERY_KEY_PREFIX, it) }
            }
            .build()
            .toString()
    }

    // Allows file:// uris to be exposed to other apps on API 24+.
    private fun hackPermission() {
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                StrictMode::class.java.getMethod("disableDeathOnFileUriExposure").invoke(null)
            } catch (ignored: Exception) {
                // nothing to do.
            }
        }
    }

    internal fun install(context: Context) {
        contextRef = WeakReference(context)
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        hackPermission()
    }

    /**
     * Only the task and receiver are dropped; latestVersion, apkFile and any running check job are
     * left as they are.
     */
    internal fun clean() {
        task = null
        unregisterReceiver()
    }

    private fun clearCache() {
        latestVersion = null
        apkFile = null
    }

    private suspend fun checkUpdate(context: Context, prefs: SharedPreferences, version: Version) {
        // When the server version is not newer, nothing is stored or reported.
        if (!version.isUpdatable(context.appVersion())) return

        latestVersion = version
        // started is true when a matching download is recorded and has not failed, whether it is
        // still running or finished.
        checkIfStarted(context, prefs, version).let { started ->
            if (!started) download(context, prefs, version)
        }
    }

    private suspend fun checkIfStarted(context: Context, prefs: SharedPreferences, version: Version): Boolean {
        // The stored code must match exactly; for example, a stored 42 against a server 43 returns
        // false and a new download is enqueued.
        if (version.versionCode != prefs.getLong(KEY_DOWNLOAD_VERSION_CODE, -1L)) return false
        val id = prefs.getLong(KEY_DOWNLOAD_ID, 0L)
        if (!isStarted(context, id)) return false

        // A started download without a URI is still in progress, so a receiver is registered to
        // catch its completion; a finished one is reported right away.
        val uri = queryFileUri(context, id)
        if (uri == null) registerReceiver()
        uri?.let {
            apkFile = it
            withContext(Dispatchers.Main.immediate) {
                task!!.lifecycleOwner.notifyStarted(task!!.callback, version, it)
            }
        }
        return true
    }

    private fun findAvailablePath(context: Context, version: Version): File {
        val dir = task?.destinationDir?.let { File(it) }
        // The file name comes from task.fileName, then the last segment of the version URL, so a
        // URL ending in app-2.apk gives app-2.apk, then DEFAULT_NAME.
        val name = task?.fileName ?: version.url?.let { Uri.parse(it).lastPathSegment } ?: DEFAULT_NAME

        return File(dir ?: context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name)
    }

    private fun download(context: Context, prefs: SharedPreferences, version: Version) {
        // Without a DownloadManager the method returns and no callback follows.
        val manager = ContextCompat.getSystemService(context, DownloadManager::class.java) ?: return
        val request = DownloadManager.Request(Uri.parse(version.url)).apply {
            task?.mimeType?.let { setMimeType(it) }
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setDestinationUri(Uri.fromFile(findAvailablePath(context, version)))
        }
        // The receiver is registered before enqueue so a completion broadcast cannot arrive while
        // none is listening.
        registerReceiver()
        val id = manager.enqueue(request)
        // The id and version code are written together so checkIfStarted can pair a download with
        // the version it fetches.
        val editor = prefs.edit()
        editor.putLong(KEY_DOWNLOAD_ID, id)
        editor.putLong(KEY_DOWNLOAD_VERSION_CODE, version.versionCode)
        editor.apply()
    }

    private fun isStarted(context: Context, id: Long): Boolean {
        // Ids of zero or below never name a download, which covers the 0 default read from
        // preferences.
        if (id <= 0L) return false
        val manager = ContextCompat.getSystemService(context, DownloadManager::class.java) ?: return false

        return try {
            val query = DownloadManager.Query().setFilterById(id)
            manager.query(query)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    // Pending, running, paused and successful all count as started; only a failed
                    // download is treated as absent and enqueued again.
                    status != DownloadManager.STATUS_FAILED
                } else false
            } ?: false
        } catch (e: Exception) {
            // Query errors, such as a missing column, are treated as not started.
            Log.i(TAG, "querying task status : error {${e.message}}")
            false
        }
    }

    /**
     * Returns the local URI only for a successful download; used both by checkIfStarted and by the
     * receiver.
     */
    internal fun queryFileUri(context: Context, id: Long): Uri? {
        if (id <= 0L) return null
        val manager = ContextCompat.getSystemService(context, DownloadManager::class.java) ?: return null

        return try {
            val query = DownloadManager.Query().setFilterById(id)
            manager.query(query)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                            ?.let { Uri.parse(it) }
                    } else null
                } else null
            }
        } catch (e: Exception) {
            Log.i(TAG, "querying file uri : error {${e.message}}")
            null
        }
    }

    private fun registerReceiver() {
        // Unregistering first keeps at most one receiver from this object registered.
        unregisterReceiver()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                // Completions of any other download id are ignored.
                if (id != prefs.getLong(KEY_DOWNLOAD_ID, 0L)) return
                val uri = queryFileUri(context, id) ?: return
                apkFile = uri
                // apkFile is updated even when a newer check has cleared latestVersion, but then
                // no callback is made; onReceive runs on the main thread, so the callback is
                // called directly.
                val version = latestVersion ?: return
                task?.let { it.lifecycleOwner.notifyStarted(it.callback, version, uri) }
            }
        }
        downloadReceiver = receiver
        // Registration errors are swallowed and the field stays set, so unregisterReceiver still
        // tries to remove it later.
        runCatching { contextRef.get()?.registerReceiver(receiver, intentFilter) }
    }

    private fun unregisterReceiver() {
        downloadReceiver?.let {
            runCatching { contextRef.get()?.unregisterReceiver(it) }
            downloadReceiver = null
        }
    }

    data class Task @JvmOverloads constructor(
        val lifecycleOwner: LifecycleOwner,
        val callback: ((Version, Uri) -> Unit)? = null,
        val bucket: String = QUERY_VALUE_BUCKET,
        val prefix: String = QUERY_VALUE_PREFIX,
        val appName: String? = null,
        val destinationDir: String? = null,
        val fileName: String? = null,
        val mimeType: String? = MIME_TYPE_APK,
        val endpoint: String? = DEFAULT_ENDPOINT
    ) {
        /** The app's form: [identifier] is the app asked about, [appName] names the APK file. */
        constructor(context: LifecycleOwner, appName: String, updateImmediately: (Version, Uri) -> Unit, identifier: String) :
            this(lifecycleOwner = context, callback = updateImmediately, appName = identifier, fileName = "$appName.apk")
    }
}
