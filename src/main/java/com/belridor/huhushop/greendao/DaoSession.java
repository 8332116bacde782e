/*
 * Builds one DAO for each of four entity tables from a shared map of table configs, and ties all
 * of them to this session. Each config is cloned before its identity scope is set, so the entity
 * cache belongs to this session alone and the shared map stays untouched. The DAOs are then
 * registered by entity class so the base session can route its generic calls to them. clear()
 * empties all four caches at once.
 */
package com.belridor.huhushop.greendao;

import com.belridor.huhushop.bean.SeachHistoryShop;
import com.belridor.huhushop.bean.ShopEntity;
import com.belridor.huhushop.bean.ShopStoreEntity;
import com.belridor.huhushop.bean.UserEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity and the identity scope of this session, written as greenDAO 3.2.2
 * generates it.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig seachHistoryShopDaoConfig;
    private final DaoConfig shopEntityDaoConfig;
    private final DaoConfig shopStoreEntityDaoConfig;
    private final DaoConfig userEntityDaoConfig;

    private final SeachHistoryShopDao seachHistoryShopDao;
    private final ShopEntityDao shopEntityDao;
    private final ShopStoreEntityDao shopStoreEntityDao;
    private final UserEntityDao userEntityDao;

    /**
     * The map must hold a config for each of the four DAO classes; a missing entry makes get
     * return null, and the clone call then fails with a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        seachHistoryShopDaoConfig = daoConfigMap.get(SeachHistoryShopDao.class).clone();
        seachHistoryShopDaoConfig.initIdentityScope(type);

        shopEntityDaoConfig = daoConfigMap.get(ShopEntityDao.class).clone();
        shopEntityDaoConfig.initIdentityScope(type);

        shopStoreEntityDaoConfig = daoConfigMap.get(ShopStoreEntityDao.class).clone();
        shopStoreEntityDaoConfig.initIdentityScope(type);

        userEntityDaoConfig = daoConfigMap.get(UserEntityDao.class).clone();
        userEntityDaoConfig.initIdentityScope(type);

        // Passing this session lets a DAO hand it on to the entities it loads, as
        // ShopStoreEntityDao does in attachEntity.
        seachHistoryShopDao = new SeachHistoryShopDao(seachHistoryShopDaoConfig, this);
        shopEntityDao = new ShopEntityDao(shopEntityDaoConfig, this);
        shopStoreEntityDao = new ShopStoreEntityDao(shopStoreEntityDaoConfig, this);
        userEntityDao = new UserEntityDao(userEntityDaoConfig, this);

        // Registration keys on the entity class, so insert or load calls made on the session
        // itself reach the right DAO.
        registerDao(SeachHistoryShop.class, seachHistoryShopDao);
        registerDao(ShopEntity.class, shopEntityDao);
        registerDao(ShopStoreEntity.class, shopStoreEntityDao);
        registerDao(UserEntity.class, userEntityDao);
    }

    /**
     * Empties only the in-memory identity caches and leaves the database rows alone, so the next
     * load of any entity builds a fresh object from its row.
     */
    public void clear() {
        seachHistoryShopDaoConfig.clearIdentityScope();
        shopEntityDaoConfig.clearIdentityScope();
        shopStoreEntityDaoConfig.clearIdentityScope();
        userEntityDaoConfig.clearIdentityScope();
    }

    public SeachHistoryShopDao getSeachHistoryShopDao() {
        return seachHistoryShopDao;
    }

    public ShopEntityDao getShopEntityDao() {
        return shopEntityDao;
    }

    public ShopStoreEntityDao getShopStoreEntityDao() {
        return shopStoreEntityDao;
    }

    public UserEntityDao getUserEntityDao() {
        return userEntityDao;
    }

}
