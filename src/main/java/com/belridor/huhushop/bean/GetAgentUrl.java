/*
 * Result holding five invitation URLs, for agents, merchants and personal datum, join and reward
 * pages, as public fields with getters only.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

public class GetAgentUrl extends BaseResult {
    /**
     * No setters exist, so these are filled by direct field assignment or reflection.
     */
    public String inviteAgentUrl;
    public String inviteMerchantUrl;
    public String invitePersonDatumUrl;
    public String invitePersonJoinUrl;
    public String invitePersonRewardUrl;

    public String getInvitePersonJoinUrl() {
        return invitePersonJoinUrl;
    }

    public String getInvitePersonDatumUrl() {
        return invitePersonDatumUrl;
    }

    public String getInvitePersonRewardUrl() {
        return invitePersonRewardUrl;
    }

    public String getInviteMerchantUrl() {
        return inviteMerchantUrl;
    }

    public String getInviteAgentUrl() {
        return inviteAgentUrl;
    }
}
