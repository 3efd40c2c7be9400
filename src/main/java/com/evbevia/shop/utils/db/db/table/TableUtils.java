/*
 * Collects the persisted columns of an entity class by reflection, walking from the class up its
 * superclass chain until Object. findColumnMap creates an insertion-ordered map and passes it to
 * the recursive addColumns2Map. That method adds a ColumnEntity for each field that is not static
 * or transient, carries Column, and has a type with a registered converter.
 */
package com.evbevia.shop.utils.db.db.table;

import com.evbevia.shop.utils.db.common.util.LogUtil;
import com.evbevia.shop.utils.db.db.annotation.Column;
import com.evbevia.shop.utils.db.db.converter.ColumnConverterFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;

final class TableUtils {

    private TableUtils() {
    }

    static LinkedHashMap<String, ColumnEntity> findColumnMap(Class<?> clazz) {
        LinkedHashMap<String, ColumnEntity> columnMap = new LinkedHashMap<String, ColumnEntity>();
        addColumns2Map(clazz, columnMap);

        return columnMap;
    }

    private static void addColumns2Map(Class<?> clazz, HashMap<String, ColumnEntity> columnMap) {
        if(Object.class.equals(clazz)) {
            return;
        }
        try {
            Field[] fields = clazz.getDeclaredFields();
            int modify;
            for(Field field : fields) {
                modify = field.getModifiers();
                if(Modifier.isStatic(modify) || Modifier.isTransient(modify)) {
                    continue;
                }

                Column column = field.getAnnotation(Column.class);
                if(column == null) {
                    continue;
                }

                // Fields whose type has no converter are skipped without notice, so they never
                // become columns.
                if(!ColumnConverterFactory.isSupportColumnConverter(field.getType())) {
                    continue;
                }

                ColumnEntity entity = new ColumnEntity(clazz, field, column);
                // The subclass is scanned before its superclass, so when a column name repeats,
                // the subclass entry is kept and the superclass one is dropped.
                if(!columnMap.containsKey(entity.getName())) {
                    columnMap.put(entity.getName(), entity);
                }
            }

            Class<?> superClass = clazz.getSuperclass();
            addColumns2Map(superClass, columnMap);
        } catch(Throwable e) {
            // A failure is only logged: the columns gathered so far stay in the map, and classes
            // above the failing one are not scanned.
            LogUtil.e(e.getMessage(), e);
        }
    }

}
