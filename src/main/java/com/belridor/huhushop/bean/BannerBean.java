/*
 * Home-page advertising result with two lists: text notices, each an id and content, and rotating
 * items, each with an id, picture URL, link type and link parameter. Callers read the lists
 * through the accessors, and both stay null until set.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * 首页广告
 *
 *
 */

public class BannerBean extends BaseResult {

    /**
     * Holds the notice entries; the getter returns this same list, so changes made by callers show
     * here.
     */
    private List<NoticeListBean> noticeList;

    public List<NoticeListBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NoticeListBean> noticeList) {
        this.noticeList = noticeList;
    }

    public List<RotateListBean> getRotateList() {
        return rotateList;
    }

    public void setRotateList(List<RotateListBean> rotateList) {
        this.rotateList = rotateList;
    }

    /**
     * Declared after its accessors; field position has no effect in Java.
     */
    private List<RotateListBean> rotateList;

    /**
     * Static nested, so it can be created without a BannerBean instance, as can RotateListBean.
     */
    public static class NoticeListBean {

        private int noticeId;
        private String noticeContent;

        public int getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(int noticeId) {
            this.noticeId = noticeId;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }
    }

    public static class RotateListBean {

        private int rotateId;
        private String picUrl;
        /**
         * Link type is an int and its parameter a string; nothing here checks or interprets them.
         */
        private int linkType;
        private String linkParameter;

        public int getRotateId() {
            return rotateId;
        }

        public void setRotateId(int rotateId) {
            this.rotateId = rotateId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getLinkType() {
            return linkType;
        }

        public void setLinkType(int linkType) {
            this.linkType = linkType;
        }

        public String getLinkParameter() {
            return linkParameter;
        }

        public void setLinkParameter(String linkParameter) {
            this.linkParameter = linkParameter;
        }
    }
}
