/*
 * Looks up the eight views of one comment row by id inside that row's view and stores each, cast
 * to its declared type, in the adapter's ViewHolder fields; unbind clears them again. No click
 * listeners are set here, because the adapter sets the row's click each time it binds.
 */
package com.seldavia.nanniwan.fragment1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.view.NineGridTestLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommodityDetailsCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private CommodityDetailsCommentAdapter.ViewHolder target;

    @UiThread
    public CommodityDetailsCommentAdapter$ViewHolder_ViewBinding(CommodityDetailsCommentAdapter.ViewHolder target, View source) {
        this.target = target;

        // The cast throws, naming commentItemIv, if the layout gives this id another view type;
        // the other seven lookups follow the same rule.
        target.commentItemIv = Utils.findRequiredViewAsType(source, R.id.comment_item_iv, "field 'commentItemIv'", CircleImageView.class);
        target.commentItemName = Utils.findRequiredViewAsType(source, R.id.comment_item_name, "field 'commentItemName'", TextView.class);
        target.commentItemTime = Utils.findRequiredViewAsType(source, R.id.comment_item_time, "field 'commentItemTime'", TextView.class);
        target.commentItemZanIv = Utils.findRequiredViewAsType(source, R.id.comment_item_zan_iv, "field 'commentItemZanIv'", ImageView.class);
        target.commentItemZanNum = Utils.findRequiredViewAsType(source, R.id.comment_item_zan_num, "field 'commentItemZanNum'", TextView.class);
        target.commentItemLl = Utils.findRequiredViewAsType(source, R.id.comment_item_ll, "field 'commentItemLl'", LinearLayout.class);
        target.commentItemContent = Utils.findRequiredViewAsType(source, R.id.comment_item_content, "field 'commentItemContent'", TextView.class);
        target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityDetailsCommentAdapter.ViewHolder target = this.target;
        // Clearing this.target before the fields makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentItemIv = null;
        target.commentItemName = null;
        target.commentItemTime = null;
        target.commentItemZanIv = null;
        target.commentItemZanNum = null;
        target.commentItemLl = null;
        target.commentItemContent = null;
        target.layoutNineGrid = null;
    }
}
