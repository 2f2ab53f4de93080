package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to deleting a message thread: status and msg only.
 */
public class DeletMessageBean extends BaseMessageBean {
}
