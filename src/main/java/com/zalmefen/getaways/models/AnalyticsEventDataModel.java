package com.zalmefen.getaways.models;

import com.j256.ormlite.field.DatabaseField;

/**
 * ORMLite model defining the table that stores analytics events, each linked to a session by its session info id.
 */
public class AnalyticsEventDataModel {


    @DatabaseField(generatedId = true)
    private int event_id;

    @DatabaseField
    private int session_info_id;


    @DatabaseField
    private String event_json;

    /**
     * Instantiates a new Analytics event data model.
     */
    public AnalyticsEventDataModel() {
    }

    /**
     * Gets event id.
     *
     * @return the event id
     */
    public int getEvent_id() {
        return event_id;
    }

    /**
     * Sets event id.
     *
     * @param event_id the event id
     */
    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    /**
     * Gets session info id.
     *
     * @return the session info id
     */
    public int getSession_info_id() {
        return session_info_id;
    }

    /**
     * Sets session info id.
     *
     * @param session_info_id the session info id
     */
    public void setSession_info_id(int session_info_id) {
        this.session_info_id = session_info_id;
    }

    /**
     * Gets event json.
     *
     * @return the event json
     */
    public String getEvent_json() {
        return event_json;
    }

    /**
     * Sets event json.
     *
     * @param event_json the event json
     */
    public void setEvent_json(String event_json) {
        this.event_json = event_json;
    }

    /**
     * Gets relation id field name.
     *
     * @return the relation id field name
     */
    public static String getRelationIDFieldName() {
        return "session_info_id";
    }
}
