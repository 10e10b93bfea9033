// Stand-in for LitePal's storage engine: one SQLite file named by assets/litepal.xml, a table per model class.
package org.litepal.crud;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import android.util.Xml;

import org.litepal.annotation.Column;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Table name: the class's simple name in lower case; column "id" is the row id; one column per
 * non-static, non-transient field of a supported type (numbers, boolean as 1/0, String, enum by
 * name), named like the field. The tables of litepal.xml's mapping classes are made, and gain
 * missing columns, when the database is first opened; any other model's on its first use.
 */
public final class Db {
    private static Helper helper;

    private Db() {
    }

    private static final class Helper extends SQLiteOpenHelper {
        final Set<Class<?>> ready = new HashSet<>();
        final List<Class<?>> mapped;

        Helper(Context context, String name, List<Class<?>> mapped) {
            // Here the file name always gains .db and the version is fixed at 1; LitePal adds .db
            // only when dbname lacks it and takes the version from litepal.xml, upgrading tables
            // when it rises.
            super(context, name + ".db", null, 1);
            this.mapped = mapped;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // tables are made per model class on first use (open)
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // open() adds the columns a model has gained
        }
    }

    public static synchronized void init(Context context) {
        if (helper != null) helper.close();
        String name = "litepal";
        List<Class<?>> mapped = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                // Only dbname and mapping are read; this stub ignores litepal.xml's version, cases
                // and storage tags.
                if ("dbname".equals(parser.getName())) name = parser.getAttributeValue(null, "value");
                if ("mapping".equals(parser.getName())) mapped.add(Class.forName(parser.getAttributeValue(null, "class")));
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
        helper = new Helper(context.getApplicationContext(), name, mapped);
    }

    /** Rows of cls matching conditions (clause, then its ? values); all rows when none given. */
    public static <T> List<T> query(Class<T> cls, String[] conditions, boolean firstOnly) {
        String sql = "SELECT * FROM " + q(table(cls));
        if (conditions.length > 0) sql += " WHERE " + conditions[0];
        if (firstOnly) sql += " LIMIT 1";
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        List<T> rows = new ArrayList<>();
        List<Field> fields = fields(cls);
        try (Cursor c = open(cls).rawQuery(sql, args)) {
            while (c.moveToNext()) {
                T row = newInstance(cls);
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) f.set(row, read(c, i, f.getType()));
                }
                ((LitePalSupport) row).assign(c.getLong(c.getColumnIndexOrThrow("id")));
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot fill " + cls.getName(), e);
        }
        return rows;
    }

    /** Inserts m and returns the new row id; a unique column refusing it throws SQLiteConstraintException. */
    static long insert(LitePalSupport m) {
        List<String> cols = new ArrayList<>();
        List<Object> vals = new ArrayList<>();
        values(m, cols, vals);
        String sql = "INSERT INTO " + q(table(m.getClass()));
        if (cols.isEmpty()) {
            sql += " DEFAULT VALUES";
        } else {
            StringBuilder names = new StringBuilder();
            StringBuilder marks = new StringBuilder();
            for (String col : cols) {
                names.append(names.length() > 0 ? ", " : "").append(q(col));
                marks.append(marks.length() > 0 ? ", ?" : "?");
            }
            sql += " (" + names + ") VALUES (" + marks + ")";
        }
        try (SQLiteStatement st = open(m.getClass()).compileStatement(sql)) {
            bind(st, vals);
            return st.executeInsert();
        }
    }

    /** Writes m's fields into the rows matching conditions; returns how many matched. */
    static int update(LitePalSupport m, String... conditions) {
        List<String> cols = new ArrayList<>();
        List<Object> vals = new ArrayList<>();
        // Only null fields are skipped, so update here also writes primitive fields left at 0 or
        // false; LitePal's update leaves fields at their default value unchanged unless
        // setToDefault names them.
        values(m, cols, vals);
        StringBuilder set = new StringBuilder(cols.isEmpty() ? "id = id" : "");
        for (String col : cols) set.append(set.length() > 0 ? ", " : "").append(q(col)).append(" = ?");
        vals.addAll(Arrays.asList(conditions).subList(1, conditions.length));
        String sql = "UPDATE " + q(table(m.getClass())) + " SET " + set + " WHERE " + conditions[0];
        try (SQLiteStatement st = open(m.getClass()).compileStatement(sql)) {
            bind(st, vals);
            return st.executeUpdateDelete();
        }
    }

    static int delete(LitePalSupport m, long id) {
        String sql = "DELETE FROM " + q(table(m.getClass())) + " WHERE id = ?";
        try (SQLiteStatement st = open(m.getClass()).compileStatement(sql)) {
            st.bindLong(1, id);
            return st.executeUpdateDelete();
        }
    }

    /** Sets the model's own "id" field (int or long), if it has one. */
    static void setIdField(LitePalSupport m, long id) {
        for (Class<?> k = m.getClass(); k != LitePalSupport.class; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField("id");
                f.setAccessible(true);
                if (f.getType() == int.class || f.getType() == Integer.class) f.set(m, (int) id);
                else if (f.getType() == long.class || f.getType() == Long.class) f.set(m, id);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static synchronized SQLiteDatabase open(Class<?> cls) {
        if (helper == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        SQLiteDatabase db = helper.getWritableDatabase();
        if (helper.ready.isEmpty()) {
            for (Class<?> model : helper.mapped) makeTable(db, model);
            helper.ready.addAll(helper.mapped);
        }
        if (!helper.ready.contains(cls)) {
            makeTable(db, cls);
            helper.ready.add(cls);
        }
        return db;
    }

    private static void makeTable(SQLiteDatabase db, Class<?> cls) {
        String t = table(cls);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + q(t) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(cls)) sql.append(", ").append(columnDef(f));
        // Columns are only ever added in this stub; a column whose field was removed or retyped
        // stays as it was, whereas LitePal's upgrade drops or rebuilds it.
        db.execSQL(sql + ")");
        Set<String> have = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(" + q(t) + ")", null)) {
            while (c.moveToNext()) have.add(c.getString(1).toLowerCase(Locale.ROOT));
        }
        for (Field f : fields(cls)) {
            if (!have.contains(f.getName().toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + q(t) + " ADD COLUMN " + columnDef(f));
            }
            Column col = f.getAnnotation(Column.class);
            if (col == null || !col.unique()) continue;
            try {
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS " + q(t + "_" + f.getName()) + " ON " + q(t) + " (" + q(f.getName()) + ")");
            } catch (SQLiteConstraintException e) {
                Log.w("LitePal", t + "." + f.getName() + " already holds duplicates, not made unique", e);
            }
        }
    }

    private static String columnDef(Field f) {
        String def = q(f.getName()) + " " + sqlType(f.getType());
        Column col = f.getAnnotation(Column.class);
        if (col != null && !col.defaultValue().isEmpty()) {
            def += " DEFAULT '" + col.defaultValue().replace("'", "''") + "'";
        }
        return def;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t.isEnum()) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }

    /** The stored fields of cls, from its superclasses down; "id" is left out (it is the row id). */
    private static List<Field> fields(Class<?> cls) {
        List<Field> out = new ArrayList<>();
        for (Class<?> k = cls; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
            List<Field> own = new ArrayList<>();
            for (Field f : k.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.getName().equalsIgnoreCase("id") || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                own.add(f);
            }
            out.addAll(0, own);
        }
        return out;
    }

    /** Column names and values of m's non-null fields. */
    private static void values(LitePalSupport m, List<String> cols, List<Object> vals) {
        try {
            for (Field f : fields(m.getClass())) {
                Object v = f.get(m);
                if (v == null) continue;
                if (v instanceof Boolean) v = (Boolean) v ? 1L : 0L;
                else if (v instanceof Enum) v = ((Enum<?>) v).name();
                else if (v instanceof Float || v instanceof Double) v = ((Number) v).doubleValue();
                else if (v instanceof Number) v = ((Number) v).longValue();
                cols.add(f.getName());
                vals.add(v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void bind(SQLiteStatement st, List<Object> vals) {
        for (int i = 0; i < vals.size(); i++) {
            Object v = vals.get(i);
            if (v instanceof Long) st.bindLong(i + 1, (Long) v);
            else if (v instanceof Double) st.bindDouble(i + 1, (Double) v);
            else st.bindString(i + 1, (String) v);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t.isEnum()) return Enum.valueOf((Class) t, c.getString(i));
        if (t == boolean.class || t == Boolean.class) return c.getLong(i) != 0;
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        return c.getDouble(i);
    }

    private static <T> T newInstance(Class<T> cls) throws ReflectiveOperationException {
        Constructor<T> ctor = cls.getDeclaredConstructor();
        ctor.setAccessible(true);
        return ctor.newInstance();
    }

    private static String table(Class<?> cls) {
        return cls.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static String q(String identifier) {
        return "\"" + identifier + "\"";
    }
}
