/*
 * Builds analytics event JSON and hands it to AnalyticsEventHandler with the application context.
 * Each public logEvent overload does nothing unless Utils.IS_ANALYTICS_ENABLED is set. Otherwise
 * it fills a JSONObject through appendCommonBodyParams, passes it on, and can then advance the
 * shared screen sequence number held in EventSequanceInfoModel. Every exception is caught and
 * dropped, so a failed event is silently skipped.
 */
package com.zalmefen.getaways.analyticshandlers;

import com.zalmefen.getaways.GetAways;
import com.zalmefen.getaways.models.EventSequanceInfoModel;
import com.zalmefen.getaways.models.filteruserconfiguration.FilterUserConfiguration;
import com.zalmefen.getaways.utils.Connectivity;
import com.zalmefen.getaways.utils.ELog;
import com.zalmefen.getaways.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEventJsonHandler {

    public AnalyticsEventJsonHandler() {
    }

    /**
     * Adds the fields shared by every event: sequence counters, screen and action when non-null, a
     * timestamp, network class, device coordinates when known, a fixed category and a location id.
     * A JSONException stops the filling partway, keeps the fields already written and does not
     * reach the caller.
     */
    private static void appendCommonBodyParams(JSONObject eventInfoJson, String screen, String action) {
        try {
            eventInfoJson.put("sequence_no", EventSequanceInfoModel.getSequence_no());
            if (screen != null)
                eventInfoJson.put("current_screen", screen);
            eventInfoJson.put("screen_sequence_number", EventSequanceInfoModel.getScreen_sequence_number());
            if (action != null)
                eventInfoJson.put("action", action);
            eventInfoJson.put("created_date", getCurrentDate());
            eventInfoJson.put("network_code", Connectivity.getNetworkClass(GetAways.INSTANCE.getContext()));
            if (FilterUserConfiguration.INSTANCE.getDeviceLat() != null)
                eventInfoJson.put("lat", FilterUserConfiguration.INSTANCE.getDeviceLat());
            if (FilterUserConfiguration.INSTANCE.getDeviceLng() != null)
                eventInfoJson.put("lon", FilterUserConfiguration.INSTANCE.getDeviceLng());
            eventInfoJson.put("category_id", "HW");

            // location_id is written even when the configs, the extra params or the key are
            // missing, as an empty string, so every event that gets this far carries the field.
            if (GetAways.INSTANCE.getConfigs() != null && GetAways.INSTANCE.getConfigs().getExtraParams() != null && GetAways.INSTANCE.getConfigs().getExtraParams().containsKey("location_id")) {
                eventInfoJson.put("location_id", GetAways.INSTANCE.getConfigs().getExtraParams().get("location_id"));
            } else {
                eventInfoJson.put("location_id", "");
            }
        } catch (JSONException e) {
        }
    }

    public static void logEvent(String screen, String action, boolean changeSceenSequesnce) {
        if (Utils.IS_ANALYTICS_ENABLED) {
            ELog.logInfo("Mongo", screen + " : " + action);
            JSONObject eventInfoJson = new JSONObject();
            try {
                appendCommonBodyParams(eventInfoJson, screen, action);
                AnalyticsEventHandler.logEvent(GetAways.INSTANCE.getContext(), eventInfoJson);
                // The increment runs after the event is handed off, so this event carries the old
                // number: with 3 stored, the event records 3 and the next event sees 4. If the
                // hand-off throws, no increment happens.
                if (changeSceenSequesnce)
                    EventSequanceInfoModel.setScreen_sequence_number(EventSequanceInfoModel.getScreen_sequence_number() + 1);
            } catch (Exception e) {
            }
        }
    }

    public static void logEvent(String screen, String action, String intialJson, boolean changeSceenSequesnce) {
        if (Utils.IS_ANALYTICS_ENABLED) {
            ELog.logInfo("Mongo", screen + " : " + action + " : " + intialJson);
            try {
                // Text that is not valid JSON makes this constructor throw, and the whole event is
                // dropped.
                JSONObject eventInfoJson = new JSONObject(intialJson);
                appendCommonBodyParams(eventInfoJson, screen, action);
                AnalyticsEventHandler.logEvent(GetAways.INSTANCE.getContext(), eventInfoJson);
                if (changeSceenSequesnce)
                    EventSequanceInfoModel.setScreen_sequence_number(EventSequanceInfoModel.getScreen_sequence_number() + 1);
            } catch (Exception e) {
            }
        }
    }

    public static void logEvent(JSONObject eventInfoJson, boolean changeSceenSequesnce) {
        if (Utils.IS_ANALYTICS_ENABLED) {
            try {
                // With null screen and action, any current_screen or action keys already in the
                // caller's object are left as they are.
                appendCommonBodyParams(eventInfoJson, null, null);
                AnalyticsEventHandler.logEvent(GetAways.INSTANCE.getContext(), eventInfoJson);
                if (changeSceenSequesnce)
                    EventSequanceInfoModel.setScreen_sequence_number(EventSequanceInfoModel.getScreen_sequence_number() + 1);
            } catch (Exception e) {
            }
        }
    }

    public static void logEvent(String screen, String action, JSONObject intialJsonObject, boolean changeSceenSequesnce) {

        if (Utils.IS_ANALYTICS_ENABLED) {
            try {
                if (intialJsonObject != null)
                    ELog.logInfo("Mongo", screen + " : " + action + " : " + intialJsonObject.toString());

                // The caller's object is changed in place. A null object throws inside
                // appendCommonBodyParams, that exception is caught below, and the event is
                // dropped.
                appendCommonBodyParams(intialJsonObject, screen, action);
                AnalyticsEventHandler.logEvent(GetAways.INSTANCE.getContext(), intialJsonObject);
                if (changeSceenSequesnce)
                    EventSequanceInfoModel.setScreen_sequence_number(EventSequanceInfoModel.getScreen_sequence_number() + 1);
            } catch (Exception e) {
            }
        }
    }

    private static String getCurrentDate() {
        try {
            // A new formatter is made on each call, using the device's local time zone, and the
            // hour is written without zero padding.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd H:mm:ss", Locale.ENGLISH);
            return sdf.format(new Date());
        } catch (Exception e) {
            return null;
        }
    }
}
