package com.zalmefen.getaways.models;

import com.j256.ormlite.field.DatabaseField;

import java.util.Date;

/**
 * ORMLite Model to define the table used to save session metadata: session token, session json and timestamp.
 */
public class AnalyticsSessionDataModel {


    @DatabaseField(generatedId = true)
    private int session_info_id;

    @DatabaseField
    private String events_session_token;

    @DatabaseField
    private String event_session_json;



    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    @DatabaseField
    private Date timestamp;

    /**
     * Instantiates a new Analytics session data model.
     */
    public AnalyticsSessionDataModel() {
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
     * Gets events session token.
     *
     * @return the events session token
     */
    public String getEvents_session_token() {
        return events_session_token;
    }

    /**
     * Sets events session token.
     *
     * @param events_session_token the events session token
     */
    public void setEvents_session_token(String events_session_token) {
        this.events_session_token = events_session_token;
    }

    /**
     * Gets event session json.
     *
     * @return the event session json
     */
    public String getEvent_session_json() {
        return event_session_json;
    }

    /**
     * Sets event session json.
     *
     * @param event_session_json the event session json
     */
    public void setEvent_session_json(String event_session_json) {
        this.event_session_json = event_session_json;
    }

    /**
     * Gets id column name.
     *
     * @return the id column name
     */
    public static String getIDColumnName() {
        return "session_info_id";
    }

}
