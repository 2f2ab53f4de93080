/*
 * Stub: stands in for com.hyphenate.easeui.ui.EaseConversationListFragment of the (customised)
 * EaseUI kit: a ListView (R.id.ease_conversation_list) of the signed-in user's conversations,
 * newest first, each row with the peer's name (R.id.ease_conversation_name), the last message
 * (R.id.ease_conversation_message) and the unread count (R.id.ease_conversation_unread, hidden at
 * 0). refresh() may be called from any thread; it redraws on the UI thread and then reports the
 * total unread count to the refresh listener. Views are built in code.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EaseConversationListFragment extends Fragment {

    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    public interface EaseConversationRefreshListener {
        /** @param size the total unread count of all conversations */
        void onRefresh(int size);
    }

    protected final List<EMConversation> conversationList = new ArrayList<>();
    protected ListView conversationListView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ConversationAdapter adapter = new ConversationAdapter();
    private EaseConversationListItemClickListener listItemClickListener;
    private EaseConversationRefreshListener conversationRefreshListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        EaseTitleBar titleBar = new EaseTitleBar(context);
        titleBar.setId(R.id.ease_title_bar);
        titleBar.setTitle(context.getString(R.string.ease_conversations));
        root.addView(titleBar, new LinearLayout.LayoutParams(-1, -2));
        ListView listView = new ListView(context);
        listView.setId(R.id.ease_conversation_list);
        root.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));
        TextView empty = new TextView(context);
        empty.setId(R.id.ease_conversation_empty);
        empty.setText(R.string.ease_no_conversations);
        empty.setGravity(Gravity.CENTER);
        empty.setVisibility(View.GONE);
        root.addView(empty, new LinearLayout.LayoutParams(-1, 0, 1));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    protected void initView() {
        conversationListView = (ListView) getView().findViewById(R.id.ease_conversation_list);
        conversationListView.setEmptyView(getView().findViewById(R.id.ease_conversation_empty));
    }

    protected void setUpView() {
        conversationListView.setAdapter(adapter);
        conversationListView.setOnItemClickListener((parent, view, position, id) -> {
            if (listItemClickListener != null) {
                listItemClickListener.onListItemClicked(adapter.getItem(position));
            }
        });
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /** Reloads the conversations; safe from any thread. */
    public void refresh() {
        handler.post(this::refreshNow);
    }

    private void refreshNow() {
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        adapter.notifyDataSetChanged();
        if (conversationRefreshListener != null) {
            int unread = 0;
            for (EMConversation conversation : conversationList) {
                unread += conversation.getUnreadMsgCount();
            }
            conversationRefreshListener.onRefresh(unread);
        }
    }

    /** The signed-in user's conversations that hold messages, newest last message first. */
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                list.add(conversation);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        return list;
    }

    /** The peer's nickname as the messages carry it, else the conversation id. */
    protected String getDisplayName(EMConversation conversation) {
        EMMessage fromOther = conversation.getLatestMessageFromOthers();
        String name = fromOther != null ? fromOther.getStringAttribute("nickname", null)
                : conversation.getLastMessage().getStringAttribute("other_nickname", null);
        return TextUtils.isEmpty(name) ? conversation.conversationId() : name;
    }

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        this.listItemClickListener = listener;
    }

    public void setConversationRefreshListener(EaseConversationRefreshListener listener) {
        this.conversationRefreshListener = listener;
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversationList.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversationList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView : createRow(parent.getContext());
            EMConversation conversation = getItem(position);
            ((TextView) row.findViewById(R.id.ease_conversation_name)).setText(getDisplayName(conversation));
            ((TextView) row.findViewById(R.id.ease_conversation_message))
                    .setText(EaseCommonUtils.getMessageDigest(conversation.getLastMessage(), parent.getContext()));
            TextView unread = (TextView) row.findViewById(R.id.ease_conversation_unread);
            int count = conversation.getUnreadMsgCount();
            unread.setText(count > 99 ? "99+" : String.valueOf(count));
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            return row;
        }

        private View createRow(Context context) {
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            row.addView(texts, new LinearLayout.LayoutParams(0, -2, 1));
            TextView name = new TextView(context);
            name.setId(R.id.ease_conversation_name);
            name.setTextColor(Color.BLACK);
            name.setTypeface(Typeface.DEFAULT_BOLD);
            name.setSingleLine(true);
            texts.addView(name);
            TextView message = new TextView(context);
            message.setId(R.id.ease_conversation_message);
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(message);
            TextView unread = new TextView(context);
            unread.setId(R.id.ease_conversation_unread);
            unread.setTextColor(Color.WHITE);
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth(pad * 2);
            unread.setPadding(pad / 2, 0, pad / 2, 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.RED);
            badge.setCornerRadius(pad);
            unread.setBackground(badge);
            row.addView(unread, new LinearLayout.LayoutParams(-2, -2));
            return row;
        }
    }
}
