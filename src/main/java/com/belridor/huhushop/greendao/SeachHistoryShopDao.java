/*
 * Maps rows of the search-history table, each an optional key plus a shop name, to
 * SeachHistoryShop objects and back. The property ordinals, the CREATE TABLE column order, the
 * 1-based bind indexes and the cursor offsets all follow the same order, so a change to one has to
 * be made in all of them. Inserts leave a null key unbound so SQLite picks the row id, which is
 * then written back to the entity.
 */
package com.belridor.huhushop.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belridor.huhushop.bean.SeachHistoryShop;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEACH_HISTORY_SHOP" (search history), written as greenDAO 3.2.2 generates it.
 */
public class SeachHistoryShopDao extends AbstractDao<SeachHistoryShop, Long> {

    public static final String TABLENAME = "SEACH_HISTORY_SHOP";

    /**
     * Properties of entity SeachHistoryShop.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor column at offset + 0 and statement parameter 1; ShopName
         * likewise uses ordinal 1 and parameter 2.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property ShopName = new Property(1, String.class, "shopName", false, "SHOP_NAME");
    }


    public SeachHistoryShopDao(DaoConfig config) {
        super(config);
    }

    public SeachHistoryShopDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEACH_HISTORY_SHOP\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"SHOP_NAME\" TEXT);"); // 1: shopName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEACH_HISTORY_SHOP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SeachHistoryShop entity) {
        // Statements are reused between entities, so clearing first makes a null field go in as
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long Id = entity.getId();
        // A null id stays unbound, so the INTEGER PRIMARY KEY column gets the next row id from
        // SQLite.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        String shopName = entity.getShopName();
        if (shopName != null) {
            stmt.bindString(2, shopName);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but on the raw Android statement; the
     * two must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SeachHistoryShop entity) {
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        String shopName = entity.getShopName();
        if (shopName != null) {
            stmt.bindString(2, shopName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor: 0 for a plain query, or 3
        // if three other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SeachHistoryShop readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because the value Cursor returns for a NULL
        // column is not guaranteed to be null, so a missing id or name would not otherwise stay
        // null.
        SeachHistoryShop entity = new SeachHistoryShop( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // shopName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SeachHistoryShop entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShopName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(SeachHistoryShop entity, long rowId) {
        // Runs after an insert with the new row id, so the caller's object carries its key from
        // then on; an insert given row id 12 leaves getId() returning 12.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SeachHistoryShop entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SeachHistoryShop entity) {
        // Unlike getKey, this does not accept a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() rewrite existing rows by key.
        return true;
    }

}
