package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to asking for an SMS code: status and msg only.
 */
public class GetCodeBean extends BaseMessageBean {
}
