package com.zalmefen.getaways.analyticshandlers;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.stmt.SelectArg;
import com.zalmefen.getaways.GetAways;
import com.zalmefen.getaways.GetAwaysConfigs;
import com.zalmefen.getaways.communication.GetAwaysApisController;
import com.zalmefen.getaways.interfaces.VolleyCallListener;
import com.zalmefen.getaways.models.AnalyticsEventDataModel;
import com.zalmefen.getaways.models.AnalyticsSessionDataModel;
import com.zalmefen.getaways.models.EventSequanceInfoModel;
import com.zalmefen.getaways.models.configurationdata.Configuration;
import com.zalmefen.getaways.models.userbookings.ModelUserBookingResponse;
import com.zalmefen.getaways.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Stores the events AnalyticsEventJsonHandler builds, each under the session it was logged in
 * (onStartSession opens one), and sends them to the config's analytics_url. A sync posts the stored
 * events of every session, one post per session with the events as a JSON array in "events" and the
 * session's JSON in "session"; the events the backend accepted (success true) are deleted, and a
 * failed post keeps them for the next sync.
 */
public class AnalyticsEventHandler {

    private static AnalyticsDatabaseHelper databaseHelper;
    private static int currentSessionId = -1;

    private AnalyticsEventHandler() {
    }

    /**
     * Opens a new session with the given token; the events logged from now on are stored under it,
     * and the event and screen sequences start again at 1.
     */
    public static void onStartSession(Context context, String token) {
        try {
            AnalyticsSessionDataModel session = new AnalyticsSessionDataModel();
            Date now = new Date();
            JSONObject sessionJson = new JSONObject();
            sessionJson.put("session_token", token != null ? token : "");
            sessionJson.put("created_date", new SimpleDateFormat("yyyy-MM-dd H:mm:ss", Locale.ENGLISH).format(now));
            session.setEvents_session_token(token);
            session.setEvent_session_json(sessionJson.toString());
            session.setTimestamp(now);
            Dao<AnalyticsSessionDataModel, Integer> sessionDao = getHelper(context).getDao(AnalyticsSessionDataModel.class);
            sessionDao.create(session);
            currentSessionId = session.getSession_info_id();
            EventSequanceInfoModel.setSequence_no(1);
            EventSequanceInfoModel.setScreen_sequence_number(1);
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    /**
     * Stores one event under the current session (opening one with the SDK token if none is open)
     * and moves the event sequence on.
     */
    public static void logEvent(Context context, JSONObject eventJson) {
        try {
            AnalyticsDatabaseHelper helper = getHelper(context);
            if (currentSessionId < 0) {
                GetAwaysConfigs configs = GetAways.INSTANCE.getConfigs();
                onStartSession(context, configs != null ? configs.getToken() : null);
            }
            AnalyticsEventDataModel event = new AnalyticsEventDataModel();
            event.setSession_info_id(currentSessionId);
            event.setEvent_json(eventJson.toString());
            Dao<AnalyticsEventDataModel, Integer> eventDao = helper.getDao(AnalyticsEventDataModel.class);
            eventDao.create(event);
            EventSequanceInfoModel.setSequence_no(EventSequanceInfoModel.getSequence_no() + 1);
        } catch (Exception e) {
            Utils.logException(e);
        }
    }

    /**
     * Sends the stored events of every session to the analytics endpoint. With endSession the
     * current session is closed: later events go to a new one.
     */
    public static void syncEvents(boolean endSession) {
        try {
            if (Configuration.INSTANCE.getConfig() != null) {
                AnalyticsDatabaseHelper helper = getHelper(GetAways.INSTANCE.getContext());
                Dao<AnalyticsSessionDataModel, Integer> sessionDao = helper.getDao(AnalyticsSessionDataModel.class);
                Dao<AnalyticsEventDataModel, Integer> eventDao = helper.getDao(AnalyticsEventDataModel.class);
                for (AnalyticsSessionDataModel session : sessionDao.queryForAll()) {
                    List<AnalyticsEventDataModel> events = eventDao.queryBuilder()
                            .orderBy("event_id", true)
                            .where().eq(AnalyticsEventDataModel.getRelationIDFieldName(), new SelectArg(SqlType.INTEGER, session.getSession_info_id()))
                            .query();
                    if (!events.isEmpty()) {
                        postSessionEvents(eventDao, session, events);
                    }
                }
            }
        } catch (Exception e) {
            Utils.logException(e);
        }
        if (endSession) {
            currentSessionId = -1;
        }
    }

    private static void postSessionEvents(final Dao<AnalyticsEventDataModel, Integer> eventDao,
                                          AnalyticsSessionDataModel session,
                                          List<AnalyticsEventDataModel> events) throws Exception {
        final List<Integer> eventIds = new ArrayList<>();
        JSONArray eventsArray = new JSONArray();
        for (AnalyticsEventDataModel event : events) {
            eventsArray.put(new JSONObject(event.getEvent_json()));
            eventIds.add(event.getEvent_id());
        }
        HashMap<String, String> valuesList = new HashMap<>();
        valuesList.put("events", eventsArray.toString());
        valuesList.put("session", session.getEvent_session_json() != null ? session.getEvent_session_json() : "");
        GetAwaysApisController.INSTANCE.postAnalyticsApi(valuesList, new VolleyCallListener<ModelUserBookingResponse>() {
            @Override
            public void onResponse(ModelUserBookingResponse objectResponse) {
                if (objectResponse != null && Boolean.TRUE.equals(objectResponse.getSuccess())) {
                    try {
                        eventDao.deleteIds(eventIds);
                    } catch (Exception e) {
                        Utils.logException(e);
                    }
                }
            }

            @Override
            public void onError(ModelUserBookingResponse errorModel) {
            }
        });
    }

    private static synchronized AnalyticsDatabaseHelper getHelper(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (databaseHelper == null || databaseHelper.context != appContext) {
            // A new application (and with it a new store): the old session ids mean nothing there
            databaseHelper = new AnalyticsDatabaseHelper(appContext);
            currentSessionId = -1;
        }
        return databaseHelper;
    }
}
