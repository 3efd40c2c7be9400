/*
 * Reads a table's rows back into entity objects. A Selector holds the table description and the
 * open database, and orderBy records a quoted column name. findAll queries every row in that order
 * and fills a fresh entity for each row through each column's converter. orderBy must be called
 * before findAll to take effect; without it the query has no ORDER BY clause.
 */
package com.evbevia.shop.utils.db.db;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.evbevia.shop.utils.db.db.table.ColumnEntity;
import com.evbevia.shop.utils.db.db.table.TableEntity;
import com.evbevia.shop.utils.db.ex.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * A query over one table: DbManager.selector(Class).orderBy(column).findAll().
 */
public final class Selector<T> {

    private final TableEntity<T> table;
    private final SQLiteDatabase database;
    private String orderBy;

    public Selector(TableEntity<T> table, SQLiteDatabase database) {
        this.table = table;
        this.database = database;
    }

    /**
     * Orders the rows by that column, ascending.
     */
    public Selector<T> orderBy(String columnName) throws DbException {
        // getColumn throws a DbException for an unknown name, so only a column the entity declares
        // is quoted into the ORDER BY text.
        orderBy = "\"" + table.getColumn(columnName).getName() + "\"";
        return this;
    }

    /**
     * Every row as an entity; an empty list when the table has none.
     */
    public List<T> findAll() throws DbException {
        List<T> result = new ArrayList<>();
        // The try-with-resources closes the cursor even when a converter or entity creation
        // throws, and a null orderBy leaves out the ORDER BY.
        try (Cursor cursor = database.query(table.getName(), null, null, null, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                T entity = table.createEntity();
                for (ColumnEntity column : table.getColumnMap().values()) {
                    int index = cursor.getColumnIndex(column.getName());
                    // A column missing from the result (index -1) leaves that field at its
                    // default.
                    if (index >= 0) {
                        column.setValueFromCursor(entity, cursor, index);
                    }
                }
                result.add(entity);
            }
        } catch (SQLException e) {
            throw new DbException(e);
        }
        return result;
    }
}
