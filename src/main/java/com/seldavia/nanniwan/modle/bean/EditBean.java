package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to saving an edited address: status and msg only.
 */
public class EditBean extends BaseMessageBean {
}
