/*
 * Maps cart-store rows to ShopStoreEntity objects and back, attaches the session to each store it
 * tracks, and lists the stores kept for a user. A store row carries an optional store id, the
 * USER_ID of its owner, a name, an image link, and a QIN_SONG_PRICE that is the only required
 * column. The session reference set by the two-argument constructor is handed to every attached
 * entity. The per-user query is built once, then reused per thread with the user key as its
 * parameter.
 */
package com.belridor.huhushop.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.belridor.huhushop.bean.ShopStoreEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "SHOP_STORE_ENTITY" (local cart stores), written as greenDAO 3.2.2 generates it.
 */
public class ShopStoreEntityDao extends AbstractDao<ShopStoreEntity, Long> {

    public static final String TABLENAME = "SHOP_STORE_ENTITY";

    /**
     * Properties of entity ShopStoreEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ShopstoreId = new Property(1, Long.class, "shopstoreId", false, "SHOPSTORE_ID");
        /**
         * USER_ID holds the key of the owning user row; the to-many query at the end of this class
         * filters on it.
         */
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        public final static Property ShopStoreName = new Property(3, String.class, "shopStoreName", false, "SHOP_STORE_NAME");
        public final static Property ShopStoreUrl = new Property(4, String.class, "shopStoreUrl", false, "SHOP_STORE_URL");
        public final static Property QinSongPrice = new Property(5, double.class, "qinSongPrice", false, "QIN_SONG_PRICE");
    }

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attached entities get a null session.
     */
    private DaoSession daoSession;

    /**
     * Built on first use, then reused for every later call.
     */
    private Query<ShopStoreEntity> userEntity_ShopStoreEntitysQuery;

    public ShopStoreEntityDao(DaoConfig config) {
        super(config);
    }

    public ShopStoreEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_STORE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SHOPSTORE_ID\" INTEGER," + // 1: shopstoreId
                "\"USER_ID\" INTEGER," + // 2: userId
                "\"SHOP_STORE_NAME\" TEXT," + // 3: shopStoreName
                "\"SHOP_STORE_URL\" TEXT," + // 4: shopStoreUrl
                "\"QIN_SONG_PRICE\" REAL NOT NULL );"); // 5: qinSongPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_STORE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopStoreEntity entity) {
        // Cleared first, so a null field of this store binds as NULL and not as the previous
        // store's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long shopstoreId = entity.getShopstoreId();
        if (shopstoreId != null) {
            stmt.bindLong(2, shopstoreId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }

        String shopStoreName = entity.getShopStoreName();
        if (shopStoreName != null) {
            stmt.bindString(4, shopStoreName);
        }

        String shopStoreUrl = entity.getShopStoreUrl();
        if (shopStoreUrl != null) {
            stmt.bindString(5, shopStoreUrl);
        }
        // qinSongPrice is a primitive double with a NOT NULL column, so it is always bound.
        stmt.bindDouble(6, entity.getQinSongPrice());
    }

    /**
     * Keep identical to the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopStoreEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long shopstoreId = entity.getShopstoreId();
        if (shopstoreId != null) {
            stmt.bindLong(2, shopstoreId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }

        String shopStoreName = entity.getShopStoreName();
        if (shopStoreName != null) {
            stmt.bindString(4, shopStoreName);
        }

        String shopStoreUrl = entity.getShopStoreUrl();
        if (shopStoreUrl != null) {
            stmt.bindString(5, shopStoreUrl);
        }
        stmt.bindDouble(6, entity.getQinSongPrice());
    }

    @Override
    protected final void attachEntity(ShopStoreEntity entity) {
        // The base class tracks the entity first; then the entity gets the session it needs to
        // resolve its own relations.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShopStoreEntity readEntity(Cursor cursor, int offset) {
        // The isNull guards keep absent ids and text as null; only qinSongPrice, a NOT NULL
        // column, is read directly.
        ShopStoreEntity entity = new ShopStoreEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // shopstoreId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shopStoreName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shopStoreUrl
            cursor.getDouble(offset + 5) // qinSongPrice
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ShopStoreEntity entity, int offset) {
        // Updates an existing store object in place, field by field, in the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShopstoreId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setShopStoreName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShopStoreUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQinSongPrice(cursor.getDouble(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShopStoreEntity entity, long rowId) {
        // The row id SQLite assigned becomes the store's key, so later updates and identity
        // lookups use it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShopStoreEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShopStoreEntity entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "shopStoreEntitys" to-many relationship of UserEntity. */
    public List<ShopStoreEntity> _queryUserEntity_ShopStoreEntitys(Long userId) {
        // Synchronizes only the lazy build, so the query is created and stored once even if two
        // threads arrive together.
        synchronized (this) {
            if (userEntity_ShopStoreEntitysQuery == null) {
                QueryBuilder<ShopStoreEntity> queryBuilder = queryBuilder();
                // The null is a placeholder that is replaced by the userId set below.
                queryBuilder.where(Properties.UserId.eq(null));
                userEntity_ShopStoreEntitysQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy of the query, so setParameter here cannot change a query
        // that another thread is running.
        Query<ShopStoreEntity> query = userEntity_ShopStoreEntitysQuery.forCurrentThread();
        query.setParameter(0, userId);
        // For example, userId 3 returns all stores whose USER_ID is 3, or an empty list.
        return query.list();
    }

}
