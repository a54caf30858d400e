/*
 * Robolectric tests of the launcher's hand-off. Starting LauncherActivity should initialise
 * GetAways with configs built from string resources, save them in preferences under
 * app_configuration_model, finish the launcher and start the home screen. Both tests clear the
 * private getAwaysConfigs field by reflection to force GetAways.configs to fall back to
 * preferences. The result must equal what the launcher gave when a copy was saved, and be null
 * when nothing was.
 */
package com.zalmefen.getaways

import android.content.Context
import com.zalmefen.getaways.activites.ActivityGetAwaysHome
import com.zalmefen.getaways.utils.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Test
    fun launcherHandsTheSettingsToGetAwaysAndOpensHome() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

        assertTrue(GetAways.isInitialized)
        val configs = GetAways.configs!!
        assertEquals(app.getString(R.string.settings_identifier), configs.identifier)
        assertEquals(app.getString(R.string.settings_currency), configs.currency)
        // extraParams carry the flavor and the customUrl setting, the same URL whose port
        // TestSupport uses for the backend server.
        assertEquals("custom", configs.extraParams!!["flavor"])
        assertEquals(app.getString(R.string.settings_custom_url), configs.extraParams!!["customUrl"])
        // The launcher finishes itself right after starting home.
        assertTrue(launcher.isFinishing)
        assertEquals(ActivityGetAwaysHome::class.java.name,
            shadowOf(app).nextStartedActivity.component!!.className)

        // saved under app_configuration_model, and read back once the in-memory copy is gone
        assertTrue(AppPreference.getValueForKey(app as Context, "app_configuration_model", "")!!.contains(configs.token))
        // Clearing the in-memory field makes the getter rebuild configs from the saved preference;
        // assertEquals then compares the rebuilt object with the launcher's through equals.
        GetAways::class.java.getDeclaredField("getAwaysConfigs").apply { isAccessible = true }.set(GetAways, null)
        assertEquals(configs, GetAways.configs)
    }

    @Test
    fun configsAreNullBeforeAnyAreGivenOrSaved() {
        // Only a context is given, without running the launcher, so GetAways can read preferences
        // but has never received configs.
        GetAways.setContext(RuntimeEnvironment.getApplication())
        // An empty saved value and a cleared field leave the getter no source, so it returns null.
        AppPreference.setValueForKey(RuntimeEnvironment.getApplication(), "app_configuration_model", "") // nothing saved
        GetAways::class.java.getDeclaredField("getAwaysConfigs").apply { isAccessible = true }.set(GetAways, null)
        assertNull(GetAways.configs)
    }
}
