// Stand-in for the UMeng share SDK (not served here): the share targets the project names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    QZONE,
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE,
    SINA,
    SMS,
    EMAIL,
    MORE,
    FLICKR,
    FOURSQUARE,
    TUMBLR,
    POCKET,
    PINTEREST,
    INSTAGRAM,
    GOOGLEPLUS,
    YNOTE,
    EVERNOTE
}
