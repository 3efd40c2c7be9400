package com.evbevia.shop.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evbevia.shop.utils.db.db.Selector;
import com.evbevia.shop.utils.db.db.table.ColumnEntity;
import com.evbevia.shop.utils.db.db.table.TableEntity;
import com.evbevia.shop.utils.db.ex.DbException;

import java.util.HashMap;

/**
 * One open SQLite database (see XUtils.getDb). Entity classes map to tables through their
 * Column fields; a table is created the first time its class is used. Values always go to SQLite
 * as bound arguments.
 */
public final class DbManager {

    /**
     * How the database is opened: its file name, its version and who is told once it is open.
     */
    public static class DaoConfig {
        String dbName = "shop.db";
        int dbVersion = 1;
        DbOpenListener dbOpenListener;

        public DaoConfig setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
            return this;
        }

        public DaoConfig setDbOpenListener(DbOpenListener dbOpenListener) {
            this.dbOpenListener = dbOpenListener;
            return this;
        }
    }

    public interface DbOpenListener {
        void onDbOpened(DbManager db);
    }

    private final SQLiteDatabase database;
    private final HashMap<Class<?>, TableEntity<?>> tableMap = new HashMap<>();

    DbManager(Context context, DaoConfig config) {
        database = new SQLiteOpenHelper(context, config.dbName, null, config.dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created when their class is first used.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // The tables keep their columns across versions: nothing to change.
            }
        }.getWritableDatabase();
        if (config.dbOpenListener != null) {
            config.dbOpenListener.onDbOpened(this);
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> TableEntity<T> getTable(Class<T> entityType) throws DbException {
        TableEntity<T> table = (TableEntity<T>) tableMap.get(entityType);
        if (table == null) {
            table = new TableEntity<>(entityType);
            try {
                table.createTableIfNotExists(database);
            } catch (SQLException e) {
                throw new DbException(e);
            }
            tableMap.put(entityType, table);
        }
        return table;
    }

    public <T> Selector<T> selector(Class<T> entityType) throws DbException {
        return new Selector<>(getTable(entityType), database);
    }

    /**
     * Inserts the entity as a new row when its id is 0 (and sets the id SQLite gave it);
     * otherwise writes it over the row with that id, or adds it under that id.
     */
    public void saveOrUpdate(Object entity) throws DbException {
        TableEntity<?> table = getTable(entity.getClass());
        ColumnEntity id = table.getId();
        ContentValues values = new ContentValues();
        for (ColumnEntity column : table.getColumnMap().values()) {
            if (column != id) {
                column.putDbValue(values, entity);
            }
        }
        Object idValue = id.getFieldValue(entity);
        try {
            if (idValue == null || ((Integer) idValue) == 0) {
                long rowId = database.insertOrThrow(table.getName(), null, values);
                id.setFieldValue(entity, (int) rowId);
            } else {
                id.putDbValue(values, entity);
                database.insertWithOnConflict(table.getName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    /**
     * Deletes every row of the entity's table.
     */
    public void delete(Class<?> entityType) throws DbException {
        TableEntity<?> table = getTable(entityType);
        try {
            database.delete(table.getName(), null, null);
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    /**
     * Deletes the rows whose column holds the value.
     */
    public void delete(Class<?> entityType, String columnName, String value) throws DbException {
        TableEntity<?> table = getTable(entityType);
        ColumnEntity column = table.getColumn(columnName);
        try {
            database.delete(table.getName(), "\"" + column.getName() + "\" = ?", new String[]{value});
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }
}
