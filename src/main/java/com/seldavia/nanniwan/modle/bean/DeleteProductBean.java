package com.seldavia.nanniwan.modle.bean;

/**
 * Reply to deleting a product or a photo post: status and msg only.
 */
public class DeleteProductBean extends BaseMessageBean {
}
