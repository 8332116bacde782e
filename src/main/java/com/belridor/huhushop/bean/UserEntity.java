/*
 * Maps the local cart owner row for greenDAO. Its only column is the boxed id, which stays null
 * until it is set.
 */
package com.belridor.huhushop.bean;

/**
 * Local cart owner (greenDAO entity): the signed-in user's id. The user's stores are the
 * ShopStoreEntity rows whose userId is this id.
 */
public class UserEntity {
    private Long id;

    public UserEntity(Long id) {
        this.id = id;
    }

    public UserEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
