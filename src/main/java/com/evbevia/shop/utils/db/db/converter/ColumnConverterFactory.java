package com.evbevia.shop.utils.db.db.converter;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * The field types a column can hold (int and String) and how each goes into and out of SQLite.
 */
public final class ColumnConverterFactory {

    private ColumnConverterFactory() {
    }

    public static boolean isSupportColumnConverter(Class<?> columnType) {
        return getColumnDbType(columnType) != null;
    }

    /**
     * The SQLite type of the column, or null for a field type no column can hold.
     */
    public static String getColumnDbType(Class<?> columnType) {
        if (columnType == int.class || columnType == Integer.class) {
            return "INTEGER";
        }
        if (columnType == String.class) {
            return "TEXT";
        }
        return null;
    }

    public static Object getFieldValue(Class<?> columnType, Cursor cursor, int index) {
        if (cursor.isNull(index)) {
            return null;
        }
        if (columnType == String.class) {
            return cursor.getString(index);
        }
        return cursor.getInt(index);
    }

    public static void putDbValue(ContentValues values, String columnName, Object fieldValue) {
        if (fieldValue == null) {
            values.putNull(columnName);
        } else if (fieldValue instanceof Integer) {
            values.put(columnName, (Integer) fieldValue);
        } else {
            values.put(columnName, fieldValue.toString());
        }
    }
}
