package com.zalmefen.getaways

import android.net.Uri
import android.os.Looper
import com.zalmefen.getaways.backend.BackendStub
import com.zalmefen.getaways.interfaces.OnConfigurationLoadListener
import com.zalmefen.getaways.interfaces.VolleyCallListener
import com.zalmefen.getaways.models.configurationdata.Configuration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared by the tests: the backend stand-in on the launcher's port, and a bounded main-looper wait. */
object TestSupport {
    private var backend: BackendStub? = null

    /** Starts the backend stand-in (once per JVM) on the port of the launcher's customUrl setting. */
    fun backend(): BackendStub {
        backend?.let { return it }
        val url = RuntimeEnvironment.getApplication().getString(R.string.settings_custom_url)
        return BackendStub.start(Uri.parse(url).port).also { backend = it }
    }

    /** The embedding app's start (the launcher activity), then the config from the backend, as home loads it. */
    fun startApp(): BackendStub {
        val backend = backend().also { it.reset() }
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        var loaded: Boolean? = null
        Configuration.fetchConfig(object : OnConfigurationLoadListener {
            override fun onConfigurationLoadListener(isSuccess: Boolean) { loaded = isSuccess }
        })
        check(idleUntil { loaded != null } && loaded == true) { "config not loaded" }
        return backend
    }

    /** Runs one GetAwaysApisController call; returns the answer and whether it came through onResponse. */
    fun <T> call(request: (VolleyCallListener<T>) -> Unit): Pair<T?, Boolean> {
        var result: Pair<T?, Boolean>? = null
        request(object : VolleyCallListener<T> {
            override fun onResponse(objectResponse: T?) { result = objectResponse to true }
            override fun onError(errorModel: T?) { result = errorModel to false }
        })
        check(idleUntil { result != null }) { "no answer" }
        return result!!
    }

    /** Idles the main looper (Volley and Rx deliver there) until [done] holds, for at most [seconds]. */
    fun idleUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return done()
    }
}
