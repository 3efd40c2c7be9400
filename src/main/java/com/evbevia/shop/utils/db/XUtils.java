package com.evbevia.shop.utils.db;

import android.app.Application;
import android.database.SQLException;

import com.evbevia.shop.utils.db.ex.DbException;

import java.util.HashMap;

/**
 * Entry to the db module: Ext.init(Application) once at start, then getDb(config) gives the one
 * DbManager for that config, opening the database on first use.
 */
public final class XUtils {

    private static Application app;
    private static final HashMap<DbManager.DaoConfig, DbManager> dbMap = new HashMap<>();

    private XUtils() {
    }

    public static class Ext {
        public static void init(Application app) {
            XUtils.app = app;
            // A new application (a new run of the app in the same VM, as under tests) opens its
            // databases anew: the last one's are closed.
            for (DbManager db : dbMap.values()) {
                db.getDatabase().close();
            }
            dbMap.clear();
        }
    }

    public static synchronized DbManager getDb(DbManager.DaoConfig daoConfig) throws DbException {
        DbManager db = dbMap.get(daoConfig);
        if (db == null) {
            try {
                db = new DbManager(app, daoConfig);
            } catch (SQLException e) {
                throw new DbException(e);
            }
            dbMap.put(daoConfig, db);
        }
        return db;
    }
}
