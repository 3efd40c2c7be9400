package com.evbevia.shop.utils.db.db.table;

import android.content.ContentValues;
import android.database.Cursor;

import com.evbevia.shop.utils.db.db.annotation.Column;
import com.evbevia.shop.utils.db.db.converter.ColumnConverterFactory;
import com.evbevia.shop.utils.db.ex.DbException;

import java.lang.reflect.Field;

/**
 * One column of a table: its name and the entity field it reads and writes.
 */
public final class ColumnEntity {

    private final String name;
    private final boolean isId;
    private final Field columnField;

    ColumnEntity(Class<?> entityType, Field field, Column column) {
        field.setAccessible(true);
        this.columnField = field;
        this.name = column.name();
        this.isId = column.isId();
    }

    public String getName() {
        return name;
    }

    public boolean isId() {
        return isId;
    }

    /**
     * The column's part of CREATE TABLE; the id column is SQLite's own row id.
     */
    String getColumnDefinition() {
        String definition = "\"" + name + "\" " + ColumnConverterFactory.getColumnDbType(columnField.getType());
        return isId ? definition + " PRIMARY KEY AUTOINCREMENT" : definition;
    }

    public Object getFieldValue(Object entity) throws DbException {
        try {
            return columnField.get(entity);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    public void setFieldValue(Object entity, Object value) throws DbException {
        // A null from the database leaves a primitive field at its default.
        if (value == null && columnField.getType().isPrimitive()) {
            return;
        }
        try {
            columnField.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    public void putDbValue(ContentValues values, Object entity) throws DbException {
        ColumnConverterFactory.putDbValue(values, name, getFieldValue(entity));
    }

    public void setValueFromCursor(Object entity, Cursor cursor, int index) throws DbException {
        setFieldValue(entity, ColumnConverterFactory.getFieldValue(columnField.getType(), cursor, index));
    }
}
