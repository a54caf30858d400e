/*
 * Declares an empty room configuration type with no properties or behavior.
 */
package com.zalmefen.getaways.models.configurationdata

class ModelConfigurationRooms {
}
