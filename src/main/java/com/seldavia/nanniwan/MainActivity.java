/*
 * Runs the app's five-tab home screen, with each page a fragment in one container and only the
 * selected one shown. Innit builds the fragments, wires the message tab's badge and chat opening,
 * requests permission with code 6, and starts a version check. initFragment then adds every page
 * hidden and shows tab 0, whichever way the permission request ends. Tabs 2 to 5 need the stored
 * "is_login" flag. Without it, LoginActivity opens with the tab's index and isInit is set, so the
 * next onResume switches to the position that LoginActivity sends back. EasyService is started in
 * onCreate and stopped in onDestroy.
 */
package com.seldavia.nanniwan;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.google.gson.Gson;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.seldavia.nanniwan.config.BaseActivity;
import com.seldavia.nanniwan.fragment1.Fragment1;
import com.seldavia.nanniwan.fragment2.Fragment2;
import com.seldavia.nanniwan.fragment3.ChatActivity;
import com.seldavia.nanniwan.fragment3.Fragment3;
import com.seldavia.nanniwan.fragment4.Fragment4;
import com.seldavia.nanniwan.fragment5.Fragment5;
import com.seldavia.nanniwan.modle.bean.UpdateBean;
import com.seldavia.nanniwan.tool.PUB;
import com.seldavia.nanniwan.tool.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.main_fragment_container)
    FrameLayout mainFragmentContainer;
    @BindView(R.id.shouye_iv)
    ImageView shouyeIv;
    @BindView(R.id.shouye_tv)
    TextView shouyeTv;
    @BindView(R.id.cooperative_iv)
    ImageView cooperativeIv;
    @BindView(R.id.cooperative_tv)
    TextView cooperativeTv;
    @BindView(R.id.message_iv)
    BGABadgeImageView messageIv;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.gouwuche_iv)
    ImageView gouwucheIv;
    @BindView(R.id.gouwuche_tv)
    TextView gouwucheTv;
    @BindView(R.id.mine_iv)
    ImageView mineIv;
    @BindView(R.id.mine_tv)
    TextView mineTv;
    @BindView(R.id.main_tab1_ll)
    LinearLayout mainTab1Ll;
    @BindView(R.id.main_tab2_ll)
    LinearLayout mainTab2Ll;
    @BindView(R.id.main_tab3_ll)
    LinearLayout mainTab3Ll;
    @BindView(R.id.main_tab4_ll)
    LinearLayout mainTab4Ll;
    @BindView(R.id.main_tab5_ll)
    LinearLayout mainTab5Ll;
    /**
     * Kept so onDestroy stops the same service that onCreate started.
     */
    private Intent serviceIntent;

    public FragmentManager fragmentManager;
    private List<Fragment> fragmentList;
    private int tab = 0;

    /**
     * One-shot flag. It is set when a tab click redirects to login, and onResume clears it and
     * switches to position.
     */
    public boolean isInit = false;
    /**
     * Tab index taken from the "position" extra in Innit and again in onNewIntent. It defaults to
     * 0.
     */
    public int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved fragments are not restored: Innit builds the five pages anew each time.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        serviceIntent = new Intent(this, EasyService.class);
        startService(serviceIntent);

        Innit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the one carrying the new
        // "position".
        setIntent(intent);
        position = getIntent().getIntExtra("position", 0);
    }

    //获取fragmnet
    public Fragment getFragment(int position) {
        // Indices 0 to 4 follow the order in which Innit fills fragmentList.
        return fragmentList.get(position);
    }

    //切换界面
    public void swichTab(int tabIndex) {
        tab = 0;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every page is shown or hidden in one transaction. For example, swichTab(2) shows only
        // fragment3, the conversation list.
        for (int i = 0; i < fragmentList.size(); i++) {
            if (tabIndex == i) {
                transaction.show(fragmentList.get(i));
            } else {
                transaction.hide(fragmentList.get(i));
            }
        }
        transaction.commit();

        // The icons' and labels' selected flags mirror the shown page, so exactly the tab at
        // tabIndex is marked.
        shouyeIv.setSelected(tabIndex == 0);
        cooperativeIv.setSelected(tabIndex == 1);
        messageIv.setSelected(tabIndex == 2);
        gouwucheIv.setSelected(tabIndex == 3);
        mineIv.setSelected(tabIndex == 4);

        shouyeTv.setSelected(tabIndex == 0);
        cooperativeTv.setSelected(tabIndex == 1);
        messageTv.setSelected(tabIndex == 2);
        gouwucheTv.setSelected(tabIndex == 3);
        mineTv.setSelected(tabIndex == 4);
    }

    private void Innit() {
        fragmentManager = getSupportFragmentManager();
        position = getIntent().getIntExtra("position", 0);

        //监听环信列表，更新未读个数
        Fragment3 fragment3 = new Fragment3();
        // The reported size is rendered as the badge text, so 3 shows "3", and 0 hides the badge
        // entirely.
        fragment3.setConversationRefreshListener(new EaseConversationListFragment.EaseConversationRefreshListener() {
            @Override
            public void onRefresh(int size) {
                if (size == 0) {
                    messageIv.hiddenBadge();
                } else {
                    messageIv.showTextBadge(size + "");
                }
            }
        });

        fragment3.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener(){
            @Override
            public void onListItemClicked(EMConversation conversation) {

                //获取unreadCount
                conversation.getUnreadMsgCount();

                Intent intent = new Intent(MainActivity.this, ChatActivity.class);
                intent.putExtra("id", conversation.conversationId());
                //不同人发来的消息显示不同的内容
                EMMessage lastMsg = null;
                lastMsg = conversation.getLatestMessageFromOthers();
                String nick =  "" , head = "";

                // The nickname falls back to the conversation id, and the avatar to an empty
                // string, when the attribute is missing.
                if (lastMsg == null) {//如果为空，说明是自己发出的消息,消息体存在一处不同 other_nickname
                    lastMsg = conversation.getLastMessage();
                    nick = lastMsg.getStringAttribute("other_nickname", conversation.conversationId());
                    head = lastMsg.getStringAttribute("other_head_pic", "");
                } else {//来自别人
                    nick = lastMsg.getStringAttribute("nickname", "");
                    head = lastMsg.getStringAttribute("head_pic", "");
                }

                intent.putExtra("username", nick);
                intent.putExtra("other_head_pic", head);
                startActivity(intent);
            }
        });

        //单独创建Fragment
        fragmentList = new ArrayList<>();
        fragmentList.add(new Fragment1());
        fragmentList.add(new Fragment2());
        fragmentList.add(fragment3);
        fragmentList.add(new Fragment4());
        fragmentList.add(new Fragment5());

        //权限判断
        PermissionUtils.requestPermission(this, 6, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                initFragment();
            }
        });


        //检测版本更新
        HttpHeaders httpHeaders = new HttpHeaders();
        // The server receives the installed version name and the platform in these headers.
        httpHeaders.put("version", PUB.getAppVersionName(this));
        httpHeaders.put("app-type", "android");
        AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl("http://app.vendor.example/api/init")
                .setHttpHeaders(httpHeaders)
                .request(new RequestVersionListener() {
                    @Override
                    public UIData onRequestVersionSuccess(String result) {
                        // uiData stays null unless the reply's status is 1 and the server's
                        // inner_ver differs from the installed version code. Any difference
                        // counts, so installed 12 against server 13 and installed 13 against
                        // server 12 both build update data.
                        UIData uiData = null;
                        Gson gson = new Gson();
                        UpdateBean updateBean = gson.fromJson(result, UpdateBean.class);
                        if (updateBean.getStatus() == 1) {
                            //获取应用的版本信息
                            int appCode = PUB.getVersionCode(MainActivity.this);
                            //当前版本的版本信息
                            int currentCode = updateBean.getResult().getInner_ver();
                            if (appCode != currentCode) {
                                uiData = UIData.create().setDownloadUrl(updateBean.getResult().getUrl())
                                        .setTitle("版本更新")
                                        .setContent(updateBean.getResult().getDesc());
                            }
                        }
                        return uiData;
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {

                    }
                })
                .excuteMission(this);
    }

    // onResume, not onStart: a stopped singleTask activity gets onNewIntent (the new position) after onStart.
    @Override
    protected void onResume() {
        super.onResume();
        // Switching only when isInit is set keeps ordinary resumes from jumping away from the tab
        // the user left on.
        if (isInit) {
            isInit = false;
            swichTab(position);
        }
    }

    //添加Fragment
    public void initFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            // Each fragment gets a tag of "Fragment", its index and "1", so index 2 becomes
            // "Fragment21". Every page is hidden right after being added.
            transaction.add(R.id.main_fragment_container, fragmentList.get(i), "Fragment" + i + "1");
            transaction.hide(fragmentList.get(i));
        }
        transaction.commit();
        // Home is the first visible page after the pages are added.
        swichTab(0);
    }

    //权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 6) {
            // Only the first result is examined. Either branch ends in initFragment, so the pages
            // appear even without the permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initFragment();
            } else {
                new AlertDialog.Builder(this)
                        .setMessage("在设置-应用-都市南泥湾-权限中开启位置权限，以正常使用定位功能")
                        .setTitle("权限申请")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The app settings screen opens, and the pages are added here too,
                                // so the home screen is populated when the user returns.
                                Intent intent = new Intent("android.settings.APPLICATION_SETTINGS");
                                startActivity(intent);
                                initFragment();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                initFragment();
                            }
                        })
                        .create().show();
            }
        }
    }

    @OnClick({
            R.id.main_tab1_ll,
            R.id.main_tab2_ll,
            R.id.main_tab3_ll,
            R.id.main_tab4_ll,
            R.id.main_tab5_ll
    })
    public void onViewClicked(View view) {
        // The default "#read" never equals "ISLOGIN", so a missing flag counts as not logged in.
        String isLogin = PUB.sharedPreferences(this, "is_login", "#read");
        switch (view.getId()) {
            case R.id.main_tab1_ll:
                // The home tab is the only one reachable without login.
                swichTab(0);
                break;
            case R.id.main_tab2_ll:
                if ("ISLOGIN".equals(isLogin)) {
                    swichTab(1);
                } else {
                    // Each tab passes its own index as "type" (1 to 4). LoginActivity returns that
                    // value as "position" after a successful login.
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    // Set so the onResume after login switches to the position LoginActivity sends
                    // back.
                    isInit = true;
                }
                break;
            case R.id.main_tab3_ll:
                if ("ISLOGIN".equals(isLogin)) {
                    swichTab(2);
                } else {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    isInit = true;
                }
                break;
            case R.id.main_tab4_ll:
                if ("ISLOGIN".equals(isLogin)) {
                    swichTab(3);
                } else {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                    isInit = true;
                }
                break;
            case R.id.main_tab5_ll:
                if ("ISLOGIN".equals(isLogin)) {
                    swichTab(4);
                } else {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    intent.putExtra("type", 4);
                    startActivity(intent);
                    isInit = true;
                }
                break;
        }
    }

    //返回键处理
    private long exitTime = 0;
    @Override
    public void onBackPressed() {
        // exitTime starts at 0, so the first press always shows the hint. A second press within
        // 2000 ms of the hint exits.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            // After finish, the whole process is terminated, not just this activity.
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EasyService using the same intent that started it in onCreate.
        stopService(serviceIntent);
    }
}
