package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to reporting the user's location: status and msg only.
 */
public class LocationBean extends BaseMessageBean {
}
