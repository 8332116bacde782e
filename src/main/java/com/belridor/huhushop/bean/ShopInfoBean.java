/*
 * Holds the category list of a shop; each category has a numeric id and a display name. The list
 * is returned as read, with no sorting or de-duplication done here.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * The goods categories of a shop.
 */
public class ShopInfoBean extends BaseResult {
    private List<CategoryListBean> categoryList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    /**
     * One category.
     */
    public static class CategoryListBean {
        private int categoryId;
        private String categoryName;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
