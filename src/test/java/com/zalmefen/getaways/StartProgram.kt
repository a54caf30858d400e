/*
 * Runs the app end to end under Robolectric and prints what the home screen shows. It starts the
 * BackendStub server, runs LauncherActivity, builds home from the intent the launcher started,
 * waits for content to load and prints every visible text. It asserts nothing; the output is meant
 * to be read by a person.
 */
package com.zalmefen.getaways

import android.arch.lifecycle.ProcessLifecycleOwnerInitializer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalmefen.getaways.activites.ActivityGetAwaysHome
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command (README): the backend stand-in, then the launcher activity as a device would
 * run it, then the screen it opens; prints what that screen shows. Left out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {

    @Test
    fun start() {
        // Registers the process lifecycle initializer the way a content provider is set up on a
        // device, because home registers with ProcessLifecycleOwner.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "com.zalmefen.getaways.lifecycle-trojan")
        val backend = TestSupport.backend()
        println("backend stand-in on ${backend.baseUrl()}")
        // Robolectric records the start without running it, so home is built next from the
        // recorded intent.
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val home = Robolectric.buildActivity(ActivityGetAwaysHome::class.java, next).setup().get()
        val root = home.window.decorView
        // Waits up to 15 seconds for more than eight texts, taken as a sign that the sections are
        // in; the result is ignored, so a slow load still prints whatever is shown.
        TestSupport.idleUntil(15) { texts(root).size > 8 }
        // A condition that never holds turns this into a plain two-second idle, letting late
        // responses settle before printing.
        TestSupport.idleUntil(2) { false }
        println("== ${home.javaClass.simpleName} shows:")
        texts(root).forEach { println("  $it") }
    }

    /**
     * Walks the view tree depth first; an invisible or gone group hides its whole subtree, and
     * texts that are blank after trimming are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
