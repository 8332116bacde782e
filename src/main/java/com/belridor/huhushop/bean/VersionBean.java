/*
 * Holds the update-check reply. Callers must test getVersionInfo for null before reading the
 * version name, change text or download address.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

/**
 * The latest app version; versionInfo is null when there is none.
 */
public class VersionBean extends BaseResult {
    private VersionInfoBean versionInfo;

    public VersionInfoBean getVersionInfo() {
        return versionInfo;
    }

    /**
     * Version name, what changed, and the APK address.
     */
    public static class VersionInfoBean {
        /**
         * A display string; nothing here compares versions, so any ordering is left to the caller.
         */
        private String versionNumber;
        private String versionDesc;
        private String versionUrl;

        public String getVersionNumber() {
            return versionNumber;
        }

        public String getVersionDesc() {
            return versionDesc;
        }

        public String getVersionUrl() {
            return versionUrl;
        }
    }
}
