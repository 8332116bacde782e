/*
 * Maps one cart store row for greenDAO and loads the cart items that belong to it on demand. The
 * generated DAO fills the columns through the full constructor and attaches a session with
 * __setDaoSession. Only after that can getShopEntities query the ShopEntity rows by this id. An
 * object made with new has no session until the DAO attaches one, so reading its items throws.
 */
package com.belridor.huhushop.bean;

import com.belridor.huhushop.greendao.DaoSession;
import com.belridor.huhushop.greendao.ShopEntityDao;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * Local cart store row (greenDAO entity). id is the local database key, shopstoreId the server's
 * merchant id and userId the owning UserEntity. Its items are the ShopEntity rows whose ssId is
 * this id.
 */
public class ShopStoreEntity {
    private Long id;
    private Long shopstoreId;
    private Long userId;
    private String shopStoreName;
    private String shopStoreUrl;
    private double qinSongPrice;//起送价

    /**
     * Cache of the related items. Null means not loaded yet, and the next call to getShopEntities
     * fills it.
     */
    private List<ShopEntity> shopEntities;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public ShopStoreEntity(Long id, Long shopstoreId, Long userId, String shopStoreName,
            String shopStoreUrl, double qinSongPrice) {
        this.id = id;
        this.shopstoreId = shopstoreId;
        this.userId = userId;
        this.shopStoreName = shopStoreName;
        this.shopStoreUrl = shopStoreUrl;
        this.qinSongPrice = qinSongPrice;
    }

    public ShopStoreEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getShopstoreId() {
        return this.shopstoreId;
    }

    public void setShopstoreId(Long shopstoreId) {
        this.shopstoreId = shopstoreId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getShopStoreName() {
        return this.shopStoreName;
    }

    public void setShopStoreName(String shopStoreName) {
        this.shopStoreName = shopStoreName;
    }

    public String getShopStoreUrl() {
        return this.shopStoreUrl;
    }

    public void setShopStoreUrl(String shopStoreUrl) {
        this.shopStoreUrl = shopStoreUrl;
    }

    public double getQinSongPrice() {
        return this.qinSongPrice;
    }

    public void setQinSongPrice(double qinSongPrice) {
        this.qinSongPrice = qinSongPrice;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to the list are
     * not persisted: make them through ShopEntityDao.
     */
    public List<ShopEntity> getShopEntities() {
        if (shopEntities == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Thrown for an object built with new that no DAO has attached to a session.
                throw new DaoException("Entity is detached from DAO context");
            }
            ShopEntityDao targetDao = daoSession.getShopEntityDao();
            // The query runs outside the lock, so two threads may both query. The inner check
            // keeps only the first list, and both callers then return that same list from the
            // field.
            List<ShopEntity> shopEntitiesNew = targetDao._queryShopStoreEntity_ShopEntities(id);
            synchronized (this) {
                if (shopEntities == null) {
                    shopEntities = shopEntitiesNew;
                }
            }
        }
        return shopEntities;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
