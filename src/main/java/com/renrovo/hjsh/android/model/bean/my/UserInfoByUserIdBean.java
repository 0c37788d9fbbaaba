/*
 * Holds the profile reply for one user: counters and codes at the top level, several boolean
 * switches, and three nested objects for the owning organisation, the referee, and the user's own
 * account details with its level. The nested types are static and Serializable, so the whole
 * object graph can go through Java serialization with the outer object. Primitive fields fall back
 * to 0 or false when a value is missing, while junStatus and the nested objects fall back to null,
 * so readers must null-check those before use.
 */
package com.renrovo.hjsh.android.model.bean.my;

import java.io.Serializable;

public class UserInfoByUserIdBean implements Serializable {
    private String alipayUserId;
    /**
     * A count kept as a String, so parse it before comparing or doing arithmetic.
     */
    private String merVoucherCount;
    /**
     * An int, so an absent count reads as 0, the same as having no unread items.
     */
    private int noReadNum;
    private String serviceGroupCode;
    /**
     * Kept apart from serviceGroupCode; neither code is validated here.
     */
    private String serviceGroupPresenterCode;
    private String userOrgType;
    /**
     * This flag and the three after it default to false when missing, so an absent value reads as
     * off.
     */
    private boolean bizGuideSwitch;
    private boolean izService;
    private boolean lawHelpSwitch;
    private boolean psychologistSwitch;
    /**
     * Null when the reply has no organisation info; check it before reading displayName.
     */
    private BelongToOrgInfoBean belongToOrgInfo;
    /**
     * A boxed Integer, unlike the int fields, so null means no status was given; unboxing it into
     * an int without a check throws a NullPointerException.
     */
    private Integer junStatus;
    /**
     * Null when no referee is given, so guard any read of phoneNo.
     */
    private RefereeUserInfoBean refereeUserInfo;
    /**
     * Null when absent, so a chained read such as getUser().getNickname() needs a guard.
     */
    private UserBean user;

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public void setAlipayUserId(String alipayUserId) {
        this.alipayUserId = alipayUserId;
    }

    public String getMerVoucherCount() {
        return merVoucherCount;
    }

    public void setMerVoucherCount(String merVoucherCount) {
        this.merVoucherCount = merVoucherCount;
    }

    public int getNoReadNum() {
        return noReadNum;
    }

    public void setNoReadNum(int noReadNum) {
        this.noReadNum = noReadNum;
    }

    public String getServiceGroupCode() {
        return serviceGroupCode;
    }

    public void setServiceGroupCode(String serviceGroupCode) {
        this.serviceGroupCode = serviceGroupCode;
    }

    public String getServiceGroupPresenterCode() {
        return serviceGroupPresenterCode;
    }

    public void setServiceGroupPresenterCode(String serviceGroupPresenterCode) {
        this.serviceGroupPresenterCode = serviceGroupPresenterCode;
    }

    public String getUserOrgType() {
        return userOrgType;
    }

    public void setUserOrgType(String userOrgType) {
        this.userOrgType = userOrgType;
    }

    public boolean isBizGuideSwitch() {
        return bizGuideSwitch;
    }

    public void setBizGuideSwitch(boolean bizGuideSwitch) {
        this.bizGuideSwitch = bizGuideSwitch;
    }

    public boolean isIzService() {
        return izService;
    }

    public void setIzService(boolean izService) {
        this.izService = izService;
    }

    public boolean isLawHelpSwitch() {
        return lawHelpSwitch;
    }

    public void setLawHelpSwitch(boolean lawHelpSwitch) {
        this.lawHelpSwitch = lawHelpSwitch;
    }

    public boolean isPsychologistSwitch() {
        return psychologistSwitch;
    }

    public void setPsychologistSwitch(boolean psychologistSwitch) {
        this.psychologistSwitch = psychologistSwitch;
    }

    public BelongToOrgInfoBean getBelongToOrgInfo() {
        return belongToOrgInfo;
    }

    public void setBelongToOrgInfo(BelongToOrgInfoBean belongToOrgInfo) {
        this.belongToOrgInfo = belongToOrgInfo;
    }

    /**
     * Returns the boxed value as is; comparing it with == against an int unboxes it and fails on
     * null.
     */
    public Integer getJunStatus() {
        return junStatus;
    }

    public void setJunStatus(Integer junStatus) {
        this.junStatus = junStatus;
    }

    public RefereeUserInfoBean getRefereeUserInfo() {
        return refereeUserInfo;
    }

    public void setRefereeUserInfo(RefereeUserInfoBean refereeUserInfo) {
        this.refereeUserInfo = refereeUserInfo;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class BelongToOrgInfoBean implements Serializable {
        private String displayName;

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }
    }

    /**
     * Carries only the referee's phone number, separate from the user's own phoneNo.
     */
    public static class RefereeUserInfoBean implements Serializable {
        private String phoneNo;

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }
    }

    /**
     * The user's own account data; phoneNo here belongs to the user, not to the referee.
     */
    public static class UserBean implements Serializable {
        private String headPhoto;
        private String inviteCode;
        /**
         * A String like CardJunType.junType, so the two can be compared with equals.
         */
        private String junType;
        private String nickname;
        private String phoneNo;
        private String username;
        /**
         * Null when no level is given; guard it before reading icon, level or text.
         */
        private UserLevelBean userLevel;

        public String getHeadPhoto() {
            return headPhoto;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getJunType() {
            return junType;
        }

        public void setJunType(String junType) {
            this.junType = junType;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public UserLevelBean getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(UserLevelBean userLevel) {
            this.userLevel = userLevel;
        }

        /**
         * Level data as three strings: icon, level and text, with level not parsed as a number.
         */
        public static class UserLevelBean implements Serializable {
            private String icon;
            private String level;
            private String text;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
