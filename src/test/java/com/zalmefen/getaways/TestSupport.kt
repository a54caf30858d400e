package com.zalmefen.getaways

import android.net.Uri
import android.os.Looper
import com.zalmefen.getaways.backend.BackendStub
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
