package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to leaving a message on a cooperative home page: status and msg only.
 */
public class AddMessageBean extends BaseMessageBean {
}
