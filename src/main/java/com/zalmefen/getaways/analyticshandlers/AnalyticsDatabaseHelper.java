/*
 * Creates the two analytics tables when the database file is first made. On a version change it
 * drops both tables and creates them again, so any stored sessions and events are lost on upgrade.
 * ORMLite's open helper calls onCreate and onUpgrade. SQL failures are rethrown unchecked because
 * those callbacks cannot throw SQLException.
 */
package com.zalmefen.getaways.analyticshandlers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalmefen.getaways.models.AnalyticsEventDataModel;
import com.zalmefen.getaways.models.AnalyticsSessionDataModel;

import java.sql.SQLException;

/**
 * The local store of analytics: one table of sessions (AnalyticsSessionDataModel) and one of the
 * events logged in them (AnalyticsEventDataModel), kept until the backend has accepted them.
 */
public class AnalyticsDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "getaways_analytics.db";
    /**
     * Raising this number makes the helper run onUpgrade, which wipes both tables.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Package-visible so AnalyticsEventHandler.getHelper can compare it with the current
     * application context and build a new helper when they differ.
     */
    final Context context;

    public AnalyticsDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, AnalyticsSessionDataModel.class);
            TableUtils.createTable(connectionSource, AnalyticsEventDataModel.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Events are dropped before sessions, and the true flag ignores errors such as a table
            // that does not exist.
            TableUtils.dropTable(connectionSource, AnalyticsEventDataModel.class, true);
            TableUtils.dropTable(connectionSource, AnalyticsSessionDataModel.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        // Rebuilds both tables empty, in the same order as a fresh install.
        onCreate(database, connectionSource);
    }
}
