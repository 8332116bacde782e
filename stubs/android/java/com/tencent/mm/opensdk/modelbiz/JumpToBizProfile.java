package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's JumpToBizProfile request (open an official account's profile), which
 * the served WeChat SDK no longer holds. It carries the fields AboutMyActivity sets and goes through
 * the real SDK's IWXAPI.sendReq like any request.
 */
public class JumpToBizProfile {

    /**
     * This stub adds no toBundle override, unlike the real request, so sendReq passes only
     * BaseReq's fields and not these.
     */
    public static class Req extends BaseReq {
        public String toUserName;
        public String extMsg;
        public int profileType;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_JUMP_TO_BIZ_PROFILE;
        }

        @Override
        public boolean checkArgs() {
            return toUserName != null && toUserName.length() > 0;
        }
    }
}
