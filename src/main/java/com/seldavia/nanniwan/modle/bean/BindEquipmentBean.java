package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to binding a device to the user: status and msg only.
 */
public class BindEquipmentBean extends BaseMessageBean {
}
