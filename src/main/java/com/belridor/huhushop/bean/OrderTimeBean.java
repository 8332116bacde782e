/*
 * Immutable once built: the constructor sets the key and value a single time, and the class has no
 * setters, for one row of an order's timeline.
 */
package com.belridor.huhushop.bean;

/**
 * One line of the order timeline: what happened (key) and when (value).
 */
public class OrderTimeBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public OrderTimeBean(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
