/*
 * Builds one comment row per order item. Each row has a product image, star rating, text box, and
 * a wrapping strip of picked images followed by an add button. What the user enters lives on each
 * item's CommentItemBean, created on first bind. Rating changes, typing and image removals write
 * straight into the beans of mList, which getMlist returns. The add button only reports its row
 * position to the listener set through setOnSelectImageListener; image paths are read from the
 * bean's pic map on each bind.
 */
package com.seldavia.nanniwan.fragment5.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldavia.nanniwan.R;
import com.seldavia.nanniwan.modle.bean.CommentItemBean;
import com.seldavia.nanniwan.modle.bean.SubmitCommentBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.view.FluidLayout;
import com.seldavia.nanniwan.view.XLHRatingBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder>{

    /**
     * The constructor replaces this empty list with the caller's list object, so edits to beans
     * are visible through the caller's reference too.
     */
    private List<SubmitCommentBean.ResultBean.OrderGoodsListBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Until a listener is set, taps on the add button do nothing.
     */
    private OnSelectImageListener  onselectImageListener;

    public CommentAdapter(Context context,List<SubmitCommentBean.ResultBean.OrderGoodsListBean> list) {
        mList  = list;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_comment_item,parent,false);
        return new ViewHolder(view);
    }

    public  List<SubmitCommentBean.ResultBean.OrderGoodsListBean> getMlist(){
        return mList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SubmitCommentBean.ResultBean.OrderGoodsListBean bean = mList.get(position);
        Glide.with(mContext).load(PUB.appendStringUrl(bean.getOriginal_img())).into(holder.commentItemIv);

        holder.commentItemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

             if(onselectImageListener!=null){
                 // The position is fixed when the row is bound, so after rows move it reports that
                 // old position until the row is rebound.
                 onselectImageListener.onSelectImage(position);
             }
            }
        });



        // Creating the bean here lets every later line dereference getCommentItemBean without null
        // checks.
        if(bean.getCommentItemBean() == null){
            CommentItemBean commentItemBean = new CommentItemBean();
            bean.setCommentItemBean(commentItemBean);
        }

        final Map<String,String> map = bean.getCommentItemBean().getPic();
        Set<String> set = map.keySet();
            // The strip is emptied and rebuilt on each bind, so a recycled row shows no thumbnails
            // from another item.
            holder.commentItmeFl.removeAllViews();
            for (String path : set) {
                final View view = createIv(path,map);
                view.setTag(R.id.image_key,path);
                // A long press removes the path from the bean's map only. The thumbnail view stays
                // in the strip until the row is bound again.
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        String path = (String) view.getTag(R.id.image_key);
                        map.remove(path);
                        return true;
                    }
                });
                // Each thumbnail is inserted at index 0, so they end up in reverse iteration
                // order. For example, paths a then b show as b, a, then the add button.
                holder.commentItmeFl.addView(view,0);

        }
        // The add button is appended after the loop, so it is always the last child, after every
        // thumbnail.
        holder.commentItmeFl.addView(holder.commentItemAdd);

      // The saved star count is shown first, then every later rating change is written back to
      // this row's bean.
      holder.commentItemRb.setCountSelected(bean.getCommentItemBean().getStar());
      holder.commentItemRb.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
          @Override
          public void onChange(int countSelected) {

              bean.getCommentItemBean().setStar(countSelected);

          }
      });

      // A recycled holder still has the last bind's watcher and text; the watcher is dropped and the
      // text replaced, so that this row's typing reaches only this row's bean.
      holder.commentItemEdt.removeTextChangedListener(holder.textWatcher);
      // A non-empty saved text is restored with the cursor at its end, and anything else clears
      // the box. The watcher is detached at this point, so restoring does not write back.
      if(!TextUtils.isEmpty(bean.getCommentItemBean().getContent())){
          holder.commentItemEdt.setText(bean.getCommentItemBean().getContent());
          holder.commentItemEdt.setSelection(bean.getCommentItemBean().getContent().length());
      } else {
          holder.commentItemEdt.setText(null);
      }
      // The new watcher is kept on the holder so the next bind of this holder can detach it.
      holder.commentItemEdt.addTextChangedListener(holder.textWatcher = new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

          }

          @Override
          public void onTextChanged(CharSequence text, int i, int i1, int i2) {
              // Every change stores the whole current text, so the bean always holds exactly what
              // the box shows.
              bean.getCommentItemBean().setContent(text.toString());
          }

          @Override
          public void afterTextChanged(Editable editable) {

          }
      });
    }

    /**
     * Builds one thumbnail with a delete button. Its width is a third of the screen width minus 80
     * px, so a 1080 px screen gives 360 - 80 = 280 px. Its height is 73 dp and it has 5 dp side
     * margins, each converted by PUB.dip2px.
     */
    public View createIv(final String path,final Map<String,String> map){
        int screenW = mContext.getResources().getDisplayMetrics().widthPixels;
       final View view = View.inflate(mContext,R.layout.select_image_layout,null);
        ImageView selectImage = view.findViewById(R.id.select_image);
        ImageView deleteIamge = view.findViewById(R.id.delete_select_iamge);
        FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.height = PUB.dip2px(mContext,73);
        lp.width = screenW/3 - 80;
        lp.leftMargin = PUB.dip2px(mContext,5);
        lp.rightMargin = PUB.dip2px(mContext,5);
        view.setLayoutParams(lp);
        deleteIamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button removes this view from the FluidLayout that holds it, and
                // removes its path from the map, so the picture is gone from the screen and from
                // the bean.
                FluidLayout parent = ((FluidLayout) (view.getParent()));
                parent.removeView(view);
                map.remove(path);

            }
        });
       Glide.with(mContext).load(path).into(selectImage);
        return view;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows instead of a NullPointerException.
        return mList == null ? 0 : mList.size();
    }

    public void setOnSelectImageListener(OnSelectImageListener onSelectImageListener){
        this.onselectImageListener = onSelectImageListener;
    }

    public  interface OnSelectImageListener{
        void onSelectImage(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_item_iv)
        ImageView commentItemIv;
        @BindView(R.id.comment_item_rb)
        XLHRatingBar commentItemRb;
        @BindView(R.id.comment_item_edt)
        EditText commentItemEdt;
        @BindView(R.id.comment_itme_fl)
        FluidLayout commentItmeFl;
        @BindView(R.id.comment_item_add)
        ImageView commentItemAdd;
        ImageView iv1;
        TextWatcher textWatcher;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
