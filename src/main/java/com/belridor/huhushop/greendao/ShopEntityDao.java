/*
 * Maps cart-item rows to ShopEntity objects and back across ten columns, and lists the items that
 * belong to a given store. Columns backed by primitive fields (shopId, buyNumber, price,
 * discountType) are NOT NULL, always bound and read without a null check. The object-typed columns
 * may be NULL and are bound or read only when present. SS_ID holds the store key that
 * _queryShopStoreEntity_ShopEntities filters on; that query is built once and then reused per
 * thread with a new parameter on each call.
 */
package com.belridor.huhushop.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belridor.huhushop.bean.ShopEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "SHOP_ENTITY" (local cart items), written as greenDAO 3.2.2 generates it.
 */
public class ShopEntityDao extends AbstractDao<ShopEntity, Long> {

    public static final String TABLENAME = "SHOP_ENTITY";

    /**
     * Properties of entity ShopEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * SS_ID holds the key of the store row the item belongs to; the to-many query at the end
         * of this class filters on it.
         */
        public final static Property SsId = new Property(1, Long.class, "ssId", false, "SS_ID");
        public final static Property ShopId = new Property(2, long.class, "shopId", false, "SHOP_ID");
        public final static Property ShopName = new Property(3, String.class, "shopName", false, "SHOP_NAME");
        public final static Property BuyNumber = new Property(4, int.class, "buyNumber", false, "BUY_NUMBER");
        public final static Property Price = new Property(5, double.class, "price", false, "PRICE");
        public final static Property LogoUrl = new Property(6, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property DiscountType = new Property(7, int.class, "discountType", false, "DISCOUNT_TYPE");
        public final static Property IsSepial = new Property(8, String.class, "isSepial", false, "IS_SEPIAL");
        public final static Property Type = new Property(9, String.class, "type", false, "TYPE");
    }

    /**
     * Built lazily on first use and then kept for the life of this DAO.
     */
    private Query<ShopEntity> shopStoreEntity_ShopEntitiesQuery;

    public ShopEntityDao(DaoConfig config) {
        super(config);
    }

    public ShopEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"SS_ID\" INTEGER," + // 1: ssId
                "\"SHOP_ID\" INTEGER NOT NULL ," + // 2: shopId
                "\"SHOP_NAME\" TEXT," + // 3: shopName
                "\"BUY_NUMBER\" INTEGER NOT NULL ," + // 4: buyNumber
                "\"PRICE\" REAL NOT NULL ," + // 5: price
                "\"LOGO_URL\" TEXT," + // 6: logoUrl
                "\"DISCOUNT_TYPE\" INTEGER NOT NULL ," + // 7: discountType
                "\"IS_SEPIAL\" TEXT," + // 8: isSepial
                "\"TYPE\" TEXT);"); // 9: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopEntity entity) {
        // Earlier values are cleared first, so a null optional field binds as NULL instead of the
        // last item's value.
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        Long ssId = entity.getSsId();
        if (ssId != null) {
            stmt.bindLong(2, ssId);
        }
        // Primitive fields bind unconditionally; their columns are NOT NULL, so they can never be
        // skipped here.
        stmt.bindLong(3, entity.getShopId());

        String shopName = entity.getShopName();
        if (shopName != null) {
            stmt.bindString(4, shopName);
        }
        stmt.bindLong(5, entity.getBuyNumber());
        // price is stored as REAL, so a value such as 12.5 round-trips as a double.
        stmt.bindDouble(6, entity.getPrice());

        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(7, logoUrl);
        }
        stmt.bindLong(8, entity.getDiscountType());

        String isSepial = entity.getIsSepial();
        if (isSepial != null) {
            stmt.bindString(9, isSepial);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload parameter for parameter; a column change has to be
     * made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopEntity entity) {
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        Long ssId = entity.getSsId();
        if (ssId != null) {
            stmt.bindLong(2, ssId);
        }
        stmt.bindLong(3, entity.getShopId());

        String shopName = entity.getShopName();
        if (shopName != null) {
            stmt.bindString(4, shopName);
        }
        stmt.bindLong(5, entity.getBuyNumber());
        stmt.bindDouble(6, entity.getPrice());

        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(7, logoUrl);
        }
        stmt.bindLong(8, entity.getDiscountType());

        String isSepial = entity.getIsSepial();
        if (isSepial != null) {
            stmt.bindString(9, isSepial);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(10, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShopEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match the column order:
        // index 2 is shopId, 5 is price, and 9 is type.
        ShopEntity entity = new ShopEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // ssId
            cursor.getLong(offset + 2), // shopId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shopName
            cursor.getInt(offset + 4), // buyNumber
            cursor.getDouble(offset + 5), // price
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // logoUrl
            cursor.getInt(offset + 7), // discountType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isSepial
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShopEntity entity, int offset) {
        // Overwrites every field of an existing object from the row, in the same column order as
        // the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSsId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setShopId(cursor.getLong(offset + 2));
        entity.setShopName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBuyNumber(cursor.getInt(offset + 4));
        entity.setPrice(cursor.getDouble(offset + 5));
        entity.setLogoUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDiscountType(cursor.getInt(offset + 7));
        entity.setIsSepial(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShopEntity entity, long rowId) {
        // The new row id becomes the item's key, so later update or delete calls on this object
        // find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShopEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShopEntity entity) {
        // Throws on a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "shopEntities" to-many relationship of ShopStoreEntity. */
    public List<ShopEntity> _queryShopStoreEntity_ShopEntities(Long ssId) {
        // The lock guards only the one-time build, so two threads cannot each build and store a
        // query.
        synchronized (this) {
            if (shopStoreEntity_ShopEntitiesQuery == null) {
                QueryBuilder<ShopEntity> queryBuilder = queryBuilder();
                // eq(null) is a placeholder; its value is parameter 0, which is set on every call
                // below.
                queryBuilder.where(Properties.SsId.eq(null));
                shopStoreEntity_ShopEntitiesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting the parameter
        // here does not disturb a call running on another thread.
        Query<ShopEntity> query = shopStoreEntity_ShopEntitiesQuery.forCurrentThread();
        query.setParameter(0, ssId);
        // For example, ssId 7 returns every item whose SS_ID is 7, and an empty list when none
        // match.
        return query.list();
    }

}
