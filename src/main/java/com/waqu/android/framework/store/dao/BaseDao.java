/*
 * Does the greenDAO entity mapping by reflection rather than per-entity code: the entity class
 * comes from the subclass's type argument, and each Property's name is looked up as a public
 * field. Reading turns cursor columns at offset plus ordinal into field values by the property's
 * type; binding walks the same properties and binds to index ordinal plus one. Subclasses only
 * declare a Properties class and a constructor.
 */
package com.waqu.android.framework.store.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

/**
 * The column work of every DAO: each entity's public fields are read and bound by the DAO's
 * Properties, property name to field name, with the key "id" in column 0.
 */
public abstract class BaseDao<E> extends AbstractDao<E, Long> {
    private final Class<E> entityClass;

    @SuppressWarnings("unchecked")
    protected BaseDao(DaoConfig config) {
        super(config);
        // Works only for a direct subclass that names a concrete type, as CategoryDao does with
        // Category; a subclass of such a DAO would fail this cast.
        entityClass = (Class<E>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public void createTable() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + getTablename() + "\" (");
        for (Property p : getProperties()) {
            // Only ordinal 0 gets no leading comma; the key becomes INTEGER PRIMARY KEY, Strings
            // TEXT, and every other type INTEGER, booleans and longs included.
            sql.append(p.ordinal == 0 ? "" : ", ").append('"').append(p.columnName).append("\" ")
                    .append(p.primaryKey ? "INTEGER PRIMARY KEY" : p.type == String.class ? "TEXT" : "INTEGER");
        }
        getDatabase().execSQL(sql.append(')').toString());
    }

    private Field field(Property p) {
        try {
            // getField sees public fields only, so each property's field must be public; a missing
            // one becomes an IllegalStateException at first use.
            return entityClass.getField(p.name);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object get(Property p, E entity) {
        try {
            return field(p).get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sets the entity's field; a null leaves a primitive field as it is.
     */
    private void set(Property p, E entity, Object value) {
        Field f = field(p);
        // Field.set would throw when given null for a primitive, so such a field keeps its
        // constructor value instead.
        if (value != null || !f.getType().isPrimitive()) {
            try {
                f.set(entity, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    protected E readEntity(Cursor cursor, int offset) {
        try {
            // newInstance needs a public no-argument constructor on the entity.
            E entity = entityClass.newInstance();
            readEntity(cursor, entity, offset);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void readEntity(Cursor cursor, E entity, int offset) {
        // offset shifts every column when this entity's columns start later in the row.
        for (Property p : getProperties()) {
            set(p, entity, column(cursor, offset + p.ordinal, p.type));
        }
    }

    private static Object column(Cursor cursor, int i, Class<?> type) {
        if (cursor.isNull(i)) {
            return null;
        } else if (type == String.class) {
            return cursor.getString(i);
        } else if (type == Long.class || type == long.class) {
            return cursor.getLong(i);
        } else if (type == Integer.class || type == int.class) {
            return cursor.getInt(i);
        } else if (type == Boolean.class || type == boolean.class) {
            // Booleans are stored as integers, so any nonzero value reads as true.
            return cursor.getShort(i) != 0;
        }
        // Other types read as null, so their fields are set to null, or left as they are when
        // primitive.
        return null;
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, E entity) {
        // Statements are reused, so clearing first makes a null field bind nothing and stay NULL
        // instead of keeping the last entity's value.
        stmt.clearBindings();
        for (Property p : getProperties()) {
            Object value = get(p, entity);
            if (value instanceof String) {
                // Bind indices start at 1, so ordinal 0, the key, binds at index 1; a null key
                // stays NULL, which lets SQLite choose the row id on insert.
                stmt.bindString(p.ordinal + 1, (String) value);
            } else if (value instanceof Boolean) {
                stmt.bindLong(p.ordinal + 1, (Boolean) value ? 1 : 0);
            } else if (value instanceof Number) {
                stmt.bindLong(p.ordinal + 1, ((Number) value).longValue());
            }
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, E entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long updateKeyAfterInsert(E entity, long rowId) {
        set(getPkProperty(), entity, rowId);
        return rowId;
    }

    @Override
    protected Long getKey(E entity) {
        // The cast needs the key field to be a Long or long.
        return entity == null ? null : (Long) get(getPkProperty(), entity);
    }

    @Override
    protected boolean hasKey(E entity) {
        // A null key means not yet stored, so a primitive long key always counts as present.
        return getKey(entity) != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
