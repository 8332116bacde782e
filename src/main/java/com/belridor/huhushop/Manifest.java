/*
 * Holds one string constant in a nested permission class, usable as a permission name from code.
 */
package com.belridor.huhushop;

public final class Manifest {
    public final static class  permission{
        public static final String example = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.baidu.push.example";
    }
}
