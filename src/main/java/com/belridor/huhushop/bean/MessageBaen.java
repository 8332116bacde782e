/*
 * Holds one page of the support chat. Entries normally come from the server. The client can also
 * build its own entry with the setters to show a message it has just written, and tracks that
 * message's sending state through loading and erro.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * A page of the support chat.
 */
public class MessageBaen extends BaseResult {
    private List<MessageListBean> messageList;

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    /**
     * One chat message; messageType 1 is the user's, 2 support's. createTime is in milliseconds.
     * loading and erro are the sending state of a message written on this device.
     */
    public static class MessageListBean {
        /**
         * Epoch milliseconds in a long. An entry built on the device keeps 0 until setCreateTime
         * is called.
         */
        private long createTime;
        private String messageContent;
        private int messageType;
        /**
         * Both flags start false and change only through their setters, so they are false on any
         * entry that arrives from the server without them.
         */
        private boolean loading;
        private boolean erro;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        /**
         * An int code; values other than 1 and 2 match neither side of the chat.
         */
        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public boolean isLoading() {
            return loading;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        public boolean isErro() {
            return erro;
        }

        public void setErro(boolean erro) {
            this.erro = erro;
        }
    }
}
