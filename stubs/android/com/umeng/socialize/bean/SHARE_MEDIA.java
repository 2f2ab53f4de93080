/* Stub: stands in for SHARE_MEDIA of Umeng share (com.umeng.socialize.bean): the share targets. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE
}
