/*
 * The start: does the embedding app's part and no more. It hands the application context and a
 * GetAwaysConfigs built from res/values/settings.xml to GetAways, which opens the home screen.
 */
package com.zalmefen.getaways

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

class LauncherActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GetAways.setContext(applicationContext)
        GetAways.withConfig(
            GetAwaysConfigs(
                identifier = getString(R.string.settings_identifier),
                token = getString(R.string.settings_token),
                appName = getString(R.string.settings_app_name),
                currency = getString(R.string.settings_currency),
                appVersion = getString(R.string.settings_app_version),
                language = getString(R.string.settings_language),
                userName = getString(R.string.settings_user_name),
                extraParams = hashMapOf(
                    "flavor" to getString(R.string.settings_flavor),
                    "customUrl" to getString(R.string.settings_custom_url)
                )
            )
        )
        finish()
    }
}
