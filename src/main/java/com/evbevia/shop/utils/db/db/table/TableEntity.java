package com.evbevia.shop.utils.db.db.table;

import android.database.sqlite.SQLiteDatabase;

import com.evbevia.shop.utils.db.ex.DbException;

import java.util.LinkedHashMap;

/**
 * A table made from an entity class: named after the class, with the columns TableUtils finds on
 * its annotated fields.
 */
public final class TableEntity<T> {

    private final Class<T> entityType;
    private final String name;
    private final LinkedHashMap<String, ColumnEntity> columnMap;
    private final ColumnEntity id;

    public TableEntity(Class<T> entityType) {
        this.entityType = entityType;
        this.name = entityType.getSimpleName();
        this.columnMap = TableUtils.findColumnMap(entityType);
        ColumnEntity idColumn = null;
        for (ColumnEntity column : columnMap.values()) {
            if (column.isId()) {
                idColumn = column;
            }
        }
        this.id = idColumn;
    }

    public String getName() {
        return name;
    }

    public ColumnEntity getId() {
        return id;
    }

    public LinkedHashMap<String, ColumnEntity> getColumnMap() {
        return columnMap;
    }

    /**
     * The column of that name, or a DbException for a name the entity has no column for (names
     * go into SQL text, so only known ones pass).
     */
    public ColumnEntity getColumn(String columnName) throws DbException {
        ColumnEntity column = columnMap.get(columnName);
        if (column == null) {
            throw new DbException("no column " + columnName + " in " + name);
        }
        return column;
    }

    public void createTableIfNotExists(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
        boolean first = true;
        for (ColumnEntity column : columnMap.values()) {
            if (!first) {
                sql.append(", ");
            }
            sql.append(column.getColumnDefinition());
            first = false;
        }
        db.execSQL(sql.append(")").toString());
    }

    public T createEntity() throws DbException {
        try {
            return entityType.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new DbException(e);
        }
    }
}
