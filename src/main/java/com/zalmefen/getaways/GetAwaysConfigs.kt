/*
 * Holds the settings passed to GetAways.withConfig, which Gson serializes for storage and reloads
 * later.
 */
package com.zalmefen.getaways

import java.util.HashMap

data class GetAwaysConfigs (
  val identifier:String,
  val token:String,
  val appName:String,
  val currency:String,
  val appVersion:String,
  val language:String,
  val userName: String? = "",
  val extraParams: HashMap<String, String>?,
  var deeplink: String? = ""
)
