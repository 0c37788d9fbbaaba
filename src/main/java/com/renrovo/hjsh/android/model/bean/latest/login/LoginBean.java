package com.renrovo.hjsh.android.model.bean.latest.login;

import java.io.Serializable;

/**
 * The signed-in user of a login reply (LoginByPhoneBean, LoginBySNSBean). UserInfo.SaveUserBean
 * stores its token, user, pids and userOrgType; LoginPresenter reads patchInfo.regionId.
 */
public class LoginBean implements Serializable {

    private String token;
    private UserBean user;
    private PidsBean pids;
    private String userOrgType;
    private PatchInfoBean patchInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public PidsBean getPids() {
        return pids;
    }

    public void setPids(PidsBean pids) {
        this.pids = pids;
    }

    public String getUserOrgType() {
        return userOrgType;
    }

    public void setUserOrgType(String userOrgType) {
        this.userOrgType = userOrgType;
    }

    public PatchInfoBean getPatchInfo() {
        return patchInfo;
    }

    public void setPatchInfo(PatchInfoBean patchInfo) {
        this.patchInfo = patchInfo;
    }

    public static class UserBean implements Serializable {
        private String userId;
        private String nickname;
        private String username;
        private String inviteCode;
        private String phoneNo;
        private String headPhoto;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }
    }

    public static class PidsBean implements Serializable {
        private String cpsXiechengPid;
        private String cpsHigoPid;
        private String cpsVipPid;

        public String getCpsXiechengPid() {
            return cpsXiechengPid;
        }

        public void setCpsXiechengPid(String cpsXiechengPid) {
            this.cpsXiechengPid = cpsXiechengPid;
        }

        public String getCpsHigoPid() {
            return cpsHigoPid;
        }

        public void setCpsHigoPid(String cpsHigoPid) {
            this.cpsHigoPid = cpsHigoPid;
        }

        public String getCpsVipPid() {
            return cpsVipPid;
        }

        public void setCpsVipPid(String cpsVipPid) {
            this.cpsVipPid = cpsVipPid;
        }
    }

    public static class PatchInfoBean implements Serializable {
        private String regionId;

        public String getRegionId() {
            return regionId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }
    }
}
