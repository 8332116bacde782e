/*
 * Keeps a per-user shopping cart in a greenDAO database as user rows that own store rows, which
 * own item rows linked by the store row's id. Stores are matched by shopstoreId and items by
 * shopId. insertOrUpdate creates any missing rows or overwrites an existing item. delet removes
 * items with a non-positive count and then any store left empty. The read methods return the items
 * of one store or their rounded total. Several methods take the user id from preferences instead
 * of an argument.
 */
package com.belridor.huhushop.utils;

import com.belridor.huhushop.bean.ShopEntity;
import com.belridor.huhushop.bean.ShopStoreEntity;
import com.belridor.huhushop.bean.UserEntity;
import com.belridor.huhushop.greendao.GreenDaoManager;
import com.belridor.huhushop.greendao.UserEntityDao;
import com.altador.framework.utils.PreferencesUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShopCarUtils {
    private static ShopCarUtils mInstance = new ShopCarUtils();

    private ShopCarUtils() {

    }

    public static ShopCarUtils getInstance() {
        return mInstance;
    }

    /**
     * The stored id is cast to int and passed through a string into a Long: 42 becomes 42L, and
     * with no stored id the default -1 gives -1L.
     */
    public List<ShopStoreEntity> loadShopStore() {
        //每个商家店铺的信息
        Long userId =  Long.valueOf(""+(int)PreferencesUtil.getInstance().getParam("用户的Id", -1));
        return GreenDaoManager.getIntance().getSession().getShopStoreEntityDao()._queryUserEntity_ShopStoreEntitys(userId);
    }

    public List<ShopEntity> loadShopCar(Long userId, Long shopStoreId) {
        List<ShopEntity> mshopEntitys = new ArrayList<>();
        // Every store row of the user whose shopstoreId matches contributes its items; a null
        // shopStoreId or no match gives an empty list.
        List<ShopStoreEntity> list = GreenDaoManager.getIntance().getSession().getShopStoreEntityDao()._queryUserEntity_ShopStoreEntitys(userId);
        for (ShopStoreEntity entity : list) {
            if (shopStoreId != null && shopStoreId.equals(entity.getShopstoreId())) {
                //每个商家商品的信息
                List<ShopEntity> shopEntities = GreenDaoManager.getIntance().getSession().getShopEntityDao()._queryShopStoreEntity_ShopEntities(entity.getId());
                mshopEntitys.addAll(shopEntities);
            }
        }
        return mshopEntitys;
    }
    /**
     * buyNumber, price, name, logo and type replace the stored values instead of adding to them:
     * an item stored with count 2 and written with count 3 ends at 3.
     */
    public void insertOrUpdate(Long userId, Long shopStoreId, String shopStoreName, String shopStoreUrl, double qinSongPrice, Long shopId, String shopName, int buyNumber, double price,String logoUrl,String type) {

        List<UserEntity> userEntities = GreenDaoManager.getIntance().getSession().getUserEntityDao().queryBuilder().where(UserEntityDao.Properties.Id.eq(userId)).list();
        // With no user row there are no stores or items for that user yet, so the user, store and
        // item are inserted in that order and the method returns.
        if (userEntities == null || userEntities.isEmpty()) {

            //先插入用户
            UserEntity userEntity = new UserEntity();
            userEntity.setId(userId);
            GreenDaoManager.getIntance().getSession().getUserEntityDao().insert(userEntity);
            //插入商家

            ShopStoreEntity shopStoreEntity = new ShopStoreEntity();
            shopStoreEntity.setShopstoreId(shopStoreId);
            shopStoreEntity.setUserId(userId);
            shopStoreEntity.setShopStoreName(shopStoreName);
            shopStoreEntity.setShopStoreUrl(shopStoreUrl);
            shopStoreEntity.setQinSongPrice(qinSongPrice);
            // greenDAO insert returns the new row id, which becomes the item's ssId link to this
            // store.
            long ssId = GreenDaoManager.getIntance().getSession().getShopStoreEntityDao().insert(shopStoreEntity);
            //插入商品

            ShopEntity entity = new ShopEntity();
            entity.setShopId(shopId);
            entity.setShopName(shopName);
            entity.setBuyNumber(buyNumber);
            entity.setPrice(price);
            entity.setSsId(ssId);
            entity.setLogoUrl(logoUrl);
            entity.setType(type);
            GreenDaoManager.getIntance().getSession().getShopEntityDao().insert(entity);

            return;

        }

        boolean isHaveStore = false;//是否有这个商家
        for (ShopStoreEntity storeEntity : GreenDaoManager.getIntance().getSession().getShopStoreEntityDao()._queryUserEntity_ShopStoreEntitys(userId)) {
            if (shopStoreId != null && shopStoreId.equals(storeEntity.getShopstoreId())) {
                boolean isHaveShop = false;//是否有这个商品
                for (ShopEntity shopEntity : GreenDaoManager.getIntance().getSession().getShopEntityDao()._queryShopStoreEntity_ShopEntities(storeEntity.getId())) {
                    // Every item of this store with the given shopId is overwritten, not only the
                    // first one.
                    if (shopEntity.getShopId() == shopId) {
                        shopEntity.setBuyNumber(buyNumber);
                        shopEntity.setPrice(price);
                        shopEntity.setShopName(shopName);
                        shopEntity.setLogoUrl(logoUrl);
                        shopEntity.setType(type);
                        GreenDaoManager.getIntance().getSession().getShopEntityDao().update(shopEntity);
                        isHaveShop = true;
                    }
                }
                if (!isHaveShop) {

                    ShopEntity entity = new ShopEntity();
                    entity.setShopId(shopId);
                    entity.setShopName(shopName);
                    entity.setBuyNumber(buyNumber);
                    entity.setPrice(price);
                    entity.setSsId(storeEntity.getId());
                    entity.setLogoUrl(logoUrl);
                    entity.setType(type);
                    GreenDaoManager.getIntance().getSession().getShopEntityDao().insert(entity);
                }
                isHaveStore = true;
                // Only the first store row with this shopstoreId is used; later duplicates are not
                // searched.
                break;
            }
        }
        // The user exists but has no store with this shopstoreId, so a store row and its first
        // item are created.
        if (!isHaveStore) {

            ShopStoreEntity shopStoreEntity = new ShopStoreEntity();
            shopStoreEntity.setShopstoreId(shopStoreId);
            shopStoreEntity.setUserId(userId);
            shopStoreEntity.setShopStoreName(shopStoreName);
            shopStoreEntity.setShopStoreUrl(shopStoreUrl);
            shopStoreEntity.setQinSongPrice(qinSongPrice);
            long ssId = GreenDaoManager.getIntance().getSession().getShopStoreEntityDao().insert(shopStoreEntity);
            //插入商品
            ShopEntity entity = new ShopEntity();
            entity.setShopId(shopId);
            entity.setShopName(shopName);
            entity.setBuyNumber(buyNumber);
            entity.setPrice(price);
            entity.setSsId(ssId);
            entity.setLogoUrl(logoUrl);
            entity.setType(type);
            GreenDaoManager.getIntance().getSession().getShopEntityDao().insert(entity);

        }

    }

    /**
     * Only stores with a matching shopstoreId are touched; a null shopStoreId deletes nothing.
     */
    public void delet(Long userId, Long shopStoreId) {
        List<ShopStoreEntity> storeEntities = GreenDaoManager.getIntance().getSession().getShopStoreEntityDao()._queryUserEntity_ShopStoreEntitys(userId);
        if (storeEntities != null && storeEntities.size() > 0) {
            int size = storeEntities.size();
            for (int i = 0; i < size; i++) {
                ShopStoreEntity entity = storeEntities.get(i);
                if(shopStoreId != null && shopStoreId.equals(entity.getShopstoreId())){
                    List<ShopEntity> shopEntities = entity.getShopEntities();
                    if(shopEntities != null){
                        int size2 = shopEntities.size();
                        for (int j = 0;j < size2;j++){
                            ShopEntity shopEntity = shopEntities.get(j);
                            // Items with a count of 0 or less are deleted. After remove(j) the
                            // next item shifts into slot j, so j and size2 step back to check it:
                            // counts [0, 0, 2] delete both zeros and keep the 2.
                            if(shopEntity.getBuyNumber() <= 0){
                                GreenDaoManager.getIntance().getSession().getShopEntityDao().delete(shopEntity);
                                // The item is removed from the entity's list as well as from the
                                // table, which keeps the list in step for the emptiness check that
                                // follows.
                                shopEntities.remove(j);
                                j --;
                                size2 --;
                            }
                        }
                    }
                    List<ShopEntity> shopEntityList = entity.getShopEntities();
                    // A store that still has items is kept. A store left with none, or with a null
                    // list, is deleted, with the same index step-back as above.
                    if(shopEntityList != null && shopEntityList.size() > 0){
                        continue;
                    }
                    GreenDaoManager.getIntance().getSession().getShopStoreEntityDao().delete(entity);
                    storeEntities.remove(i);
                    i--;
                    size--;

                }
            }
        }
    }



    /**
     * Deletes every item with shopId under every store of the preference user whose shopstoreId
     * equals storeId; unlike delet, a store left empty keeps its row.
     */
    public void deleteShop(long storeId, long shopId) {
        Long userId = Long.valueOf(""+(int)PreferencesUtil.getInstance().getParam("用户的Id", -1));
        for (ShopStoreEntity entity : GreenDaoManager.getIntance().getSession().getShopStoreEntityDao()._queryUserEntity_ShopStoreEntitys(userId)) {
            if (entity.getShopstoreId() == storeId) {
                for (ShopEntity shopEntity : GreenDaoManager.getIntance().getSession().getShopEntityDao()._queryShopStoreEntity_ShopEntities(entity.getId())) {
                    if (shopEntity.getShopId() == shopId) {
                        GreenDaoManager.getIntance().getSession().getShopEntityDao().delete(shopEntity);
                    }
                }
            }
        }
    }
    /**
     * Returns the first matching item from loadShopCar, or null when the store or item is not in
     * the cart.
     */
    public ShopEntity loadShopEntity(long userId, long shopStoreId, long shopId) {
        List<ShopEntity> shopEntities = loadShopCar(userId, shopStoreId);
        for (ShopEntity entity : shopEntities) {
            if (entity.getShopId() == shopId) {
                return entity;
            }
        }
        return null;
    }


    /**
     * 计算总价格
     */
    public double getAllPrice(Long shopStoreId) {
        double allPrice = 0;
        Long userId = Long.valueOf(""+(int)PreferencesUtil.getInstance().getParam("用户的Id", -1));
        List<ShopEntity> shopEntityList = loadShopCar(userId, shopStoreId);
        for (ShopEntity entity : shopEntityList) {
            // For counts of 2 at 3.5 and 1 at 1.25 the sum is 8.25, returned as 8.25; an empty
            // cart formats 0 as ".00", which parses to 0.0.
            allPrice += entity.getBuyNumber()*entity.getPrice();
        }
        // Rounds to two decimals by formatting and reparsing; "#.00" gives ".50" for 0.5, which
        // still parses. US symbols keep '.' as the decimal separator whatever the locale.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        return Double.valueOf(df.format(allPrice));
    }
}
