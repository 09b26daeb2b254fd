/*
 * Runs a login screen that signs a user in by account name and password, or through a third-party
 * platform via ShareSDK, then stores the returned user in shared preferences and opens the user
 * detail screen. Password login runs MyTask0 off the main thread. On code "200" it starts MyTask2
 * to fetch a sign-in flag and, when the launching intent carried a positive score, MyTask1 to post
 * that score before navigating. Third-party login goes from authorize to the onComplete callback,
 * which fills userOfThird and messages myHandler so that ThirdLoginTask starts on the handler's
 * thread. Saved account names are read from account.obj into mList at creation, offered in a
 * dropdown popup, and written back in onDestroy after a successful password login.
 */
package com.obvivex.ad.dst.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.obvivex.ad.dst.HomeActivity;
import com.obvivex.ad.dst.R;
import com.obvivex.ad.dst.base.BaseActivity;
import com.obvivex.ad.dst.utills.MyUserData;
import com.obvivex.ad.dst.view.SildingFinishRelativeLayout;
import com.obvivex.yjr.kit.utils.IntentUtils;
import com.syvorix.utils.StringUtils;
import com.obvivex.yjr.kit.utils.UIController;
import com.obvivex.yjr.kit.view.widget.selector.photoselector.PhotoSelector;
import com.obvivex.yjrsdk.entity.Response;
import com.obvivex.yjrsdk.entity.ScoreStore;
import com.obvivex.yjrsdk.entity.User;
import com.obvivex.yjrsdk.entity.UserOfThird;
import com.obvivex.yjrsdk.response.GetRegisterResponseInfo;
import com.obvivex.yjrsdk.response.UpdateScoreInfo;
import com.obvivex.yjrsdk.response.UserLoginThird;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

//用户登录页面

@SuppressWarnings("deprecation")
public class UserLoginActivity extends BaseActivity implements PlatformActionListener, AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {


    //第三方平台登录
    private void authorize(Platform plat) {
        // A null platform only produces a toast and starts no authorization.
        if (plat == null) {
            Toast.makeText(this, "平台为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Registering this activity as listener routes the platform's result to onComplete,
        // onError or onCancel, so it is set before showUser sends the request.
        plat.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false);
        //获取用户资料
        plat.showUser(null);
    }

    /**
     * Points handed in by the launching screen under the key "score". It stays 0 when there are no
     * extras; a positive value makes a successful login post it through MyTask1, and it is also
     * forwarded to registration.
     */
    private int score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //取消标题(必须放在setContentView之前)
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_login);
        // When a slide gesture completes, the layout's listener finishes the activity; the layout
        // is its own touch view, so the gesture is taken over the whole screen.
        SildingFinishRelativeLayout mSildingFinishLayout = (SildingFinishRelativeLayout) findViewById(R.id.sildingFinishRelativeLayout);
        mSildingFinishLayout.setOnSildingFinishListener(new SildingFinishRelativeLayout.OnSildingFinishListener1() {
            @Override
            public void onSildingFinish1() {//调用事件处理方法
                finish();
            }
        });
        // 设置可滑动的范围(最好在Activity的基布设置)
        mSildingFinishLayout.setTouchView(mSildingFinishLayout);
        // Kept so the inner tasks, listeners and adapter can show toasts, reach preferences and
        // inflate rows.
        context = this;
        // Reads the incoming score before any button is wired, so it is set before a login can use
        // it.
        getExtra();
        login_button = (Button) findViewById(R.id.login_btn_login);
        login_photo = (ImageView) findViewById(R.id.login_photo);
        login_number_dropdown = (ImageView) findViewById(R.id.login_number_dropdown);
        login_auto_et_username = (EditText) findViewById(R.id.login_auto_et_username);
        login_et_pass = (EditText) findViewById(R.id.login_et_pass);
        login_tv_nologin = (TextView) findViewById(R.id.login_tv_nologin);
        login_tv_register = (TextView) findViewById(R.id.login_tv_register);
        tvLoginQQ = (TextView) findViewById(R.id.tvLoginQQ);
        tvLoginSina = (TextView) findViewById(R.id.tvLoginSina);
        // 用户名输入框找到后再读取保存的账号
        initView();

        //初始化ShareSDK，必须的步骤
        ShareSDK.initSDK(this);

        // Overlay shown while MyTask0, MyTask1 or ThirdLoginTask is talking to the server.
        loadDialog = (RelativeLayout) findViewById(R.id.loading);

        loadingText = (TextView) findViewById(R.id.loadingText);

        //QQ登录
        tvLoginQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is recorded before authorizing, because onComplete copies loginType
                // into userOfThird as the open name.
                loginType = "_qq";
                //授权时清除cookie
                ShareSDK.removeCookieOnAuthorize(true);
                Platform plat = ShareSDK.getPlatform("QQ");
                authorize(plat);

            }
        });

        //新浪登录
        tvLoginSina.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loginType = "weibo_sina";
                // Removing the stored Sina account first drops any authorization kept for it, so
                // the user is asked to authorize again.
                Platform plat = ShareSDK.getPlatform("SinaWeibo");
                if (plat != null) {
                    plat.removeAccount();
                }
                authorize(plat);

            }
        });

        //跳转到找回密码页面
        login_tv_nologin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserLoginActivity.this, UserFindPasswordActivity.class);
                startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);

            }
        });

        login_photo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        //设置小三角弹出框
        login_number_dropdown.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The popup is built lazily on the first tap, and only when saved names exist;
                // mInitPopup keeps it from being built twice. Building it here, after layout, also
                // lets initPopup read a real width from the username field.
                if (mList != null && mList.size() > 0 && !mInitPopup) {
                    mInitPopup = true;
                    initPopup();
                }
                // 如果popupwindow不等于空
                if (mPopup != null) {
                    // 如果不是在显示则显示
                    if (!mShowing) {
                        // The list is shown under the username field with a vertical offset of -5,
                        // so it overlaps the field slightly.
                        mPopup.showAsDropDown(login_auto_et_username, 0, -5);
                        mShowing = true;
                    } else {// 如果在显示则关闭
                        // dismiss triggers onDismiss, which is where mShowing is cleared.
                        mPopup.dismiss();
                    }
                }
            }
        });

        //跳转到注册页面
        login_tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration receives the same score, and this screen finishes so it is not left
                // behind under the registration screen.
                Intent intent = new Intent(UserLoginActivity.this, UserRegisterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("score", score);
                intent.putExtras(bundle);
                startActivity(intent);
                overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
                finish();

            }
        });


        //用户登录
        login_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Input is checked in order: empty name, then a name that is neither phone nor
                // email, then StringUtils.checkPass with bounds 6 and 16. Only when all pass does
                // the request start.
                String userName = login_auto_et_username.getText().toString().trim();
                String password = login_et_pass.getText().toString().trim();


                //根据输入的信息处理登录事件
                if (TextUtils.isEmpty(userName)) {
                    UIController.ToastTextShort("请输入注册账号!", context);
                } else if (!StringUtils.isPhone(userName) && !StringUtils.isEmail(userName)) {
                    UIController.ToastTextShort("请输入正确的手机号或者邮箱！", context);
                } else if (!StringUtils.checkPass(password, 6, 16)) {
                    UIController.ToastTextShort("密码错误", context);
                } else {
                    // The task reads the two fields again itself when it runs.
                    doTask0(1);
                }
            }
        });

    }


    //获取上个页面的值
    private void getExtra() {
        // getExtras is null when the activity was started without extras, and score then keeps its
        // default 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            score = bundle.getInt("score");
        }

    }

    //页面控件
    private TextView tvLoginQQ;
    private TextView tvLoginSina;
    private Context context;
    private ImageView login_photo;
    private ImageView login_number_dropdown;
    private Button login_button;
    private EditText login_auto_et_username;
    private EditText login_et_pass;
    private TextView login_tv_nologin;
    private TextView login_tv_register;
    private MyTask0 mTask0;

    private RelativeLayout loadDialog;

    private TextView loadingText;


    /**
     * Any earlier login task is cancelled before a new one starts; a cancelled AsyncTask gets
     * onCancelled instead of onPostExecute, so only the newest result is applied.
     */
    public void doTask0(int sign) {
        if (mTask0 != null) {
            mTask0.cancel(true);
            mTask0 = new MyTask0(sign);
            mTask0.execute();
        } else {
            mTask0 = new MyTask0(sign);
            mTask0.execute();
        }
    }


    /**
     * Password login: it sends the entered name and password and, on success, stores the user and
     * routes to the score or navigation step.
     */
    class MyTask0 extends AsyncTask<Object, Object, Response> {

        int sign;
        String userName;


        public MyTask0(int sign) {
            this.sign = sign;
        }

        @Override
        protected void onPreExecute() {
            // While the request runs, the overlay is shown and the login button is made
            // unclickable; onPostExecute restores both in every outcome.
            loadDialog.setVisibility(View.VISIBLE);
            login_button.setClickable(false);
            super.onPreExecute();
        }

        @Override
        protected Response doInBackground(Object... params) {
            userName = login_auto_et_username.getText().toString().trim();
            // getLoginUrl builds the request from the trimmed name and password, and
            // login4Response performs it; a null result is shown as a network error.
            Response response = GetRegisterResponseInfo.login4Response(GetRegisterResponseInfo.getLoginUrl(userName, login_et_pass.getText().toString().trim()));
            return response;
        }

        @Override
        protected void onPostExecute(Response result) {
            super.onPostExecute(result);
            loadDialog.setVisibility(View.GONE);
            login_button.setClickable(true);
            if (result != null) {
                if (!TextUtils.isEmpty(result.getResponseCode())) {
                    // Codes handled are 200 (success), 500 (server error), 201 (empty name or
                    // password) and 202 (wrong name or password). Any other non-empty code shows
                    // nothing.
                    if (result.getResponseCode().equals("200")) {//成功
                        // The user is kept in the field user because MyTask1 later updates it and
                        // passes it on.
                        user = (User) result.data;
                        // These writes must come before doTask2 and doTask1, since both tasks read
                        // "uuid" back from preferences.
                        MyUserData.setSharedPreferences4str(context, "uuid", user.getUuid());
                        MyUserData.setSharedPreferences4str(context, "username", user.getUserName());
                        MyUserData.setSharedPreferences4str(context, "nickname", user.getNickName());
                        MyUserData.setSharedPreferences4str(context, "usericon", user.getAvatarImgLink());
                        MyUserData.setSharedPreferences4int(context, "score", user.getScore());
                        MyUserData.setSharedPreferences4int(context, "up", user.getUp());

                        // MyTask2 runs alongside and does not hold up navigation.
                        doTask2();
                        // For example, a score of 10 starts MyTask1, which posts 10 and then
                        // navigates; a score of 0 navigates at once.
                        if (score > 0) {
                            // The flag makes onDestroy save the entered name to account.obj.
                            loginSuccess = true;
                            doTask1();
                        } else {
                            loginSuccess = true;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("user", user);
                            IntentUtils.gotoNextActivity(UserLoginActivity.this, UserDetailActivity.class, bundle, true);
                            //把user的对象通过bundle传给个人细节页
                            finish();
                        }

                    } else if (result.getResponseCode().equals("500")) {//服务器错误

                        UIController.ToastTextShort("服务器错误", context);

                    } else if (result.getResponseCode().equals("201")) {//用户名或密码为空
                        UIController.ToastTextShort("用户名或密码为空", context);

                    } else if (result.getResponseCode().equals("202")) {//用户名或密码错误
                        UIController.ToastTextShort("用户名或密码错误", context);

                    }
                } else {
                    // An empty code is treated like a missing response.
                    UIController.ToastTextShort("网络错误", context);

                }
            } else {
                UIController.ToastTextShort("网络错误", context);
            }

        }


    }

    MyTask1 mTask1;

    /**
     * Same cancel-and-replace pattern as doTask0, so only one score update is active.
     */
    public void doTask1() {
        if (mTask1 != null) {
            mTask1.cancel(true);
            mTask1 = new MyTask1();
            mTask1.execute();
        } else {
            mTask1 = new MyTask1();
            mTask1.execute();
        }
    }


    /**
     * Posts the incoming score for the logged-in user, syncs the returned totals into user and
     * preferences, and then opens the detail screen.
     */
    class MyTask1 extends AsyncTask<Object, Object, Response> {


        @Override
        protected void onPreExecute() {
            loadDialog.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected Response doInBackground(Object... params) {
            // The uuid comes from the preference written by a successful login just before this
            // task starts.
            String uuid = MyUserData.getSharedPreferences4str(context, "uuid");
            Response response = UpdateScoreInfo.updateScore4Response(uuid, score, 17);
            return response;
        }

        @Override
        protected void onPostExecute(Response result) {
            super.onPostExecute(result);
            loadDialog.setVisibility(View.GONE);
            if (result != null) {
                //成功
                if ("200".equals(result.getResponseCode())) {
                    ScoreStore scoreStore = (ScoreStore) result.data;
                    // On success, the remaining score becomes the user's score and the total
                    // becomes "up", both in the object handed to the next screen and in
                    // preferences.
                    user.setScore(scoreStore.getRemainScore());
                    user.setUp(scoreStore.getTotalScore());
                    MyUserData.setSharedPreferences4int(context, "score", scoreStore.getRemainScore());
                    MyUserData.setSharedPreferences4int(context, "up", scoreStore.getTotalScore());

                } else {
                    // For a non-200 code, the raw code text is shown as the toast.
                    UIController.ToastTextShort(result.getResponseCode(), context);
                }
            } else {
                UIController.ToastTextShort("网络错误", context);
            }

            // Navigation happens whatever the outcome, so a failed score post still opens the
            // detail screen, with the user as the login returned it.
            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            IntentUtils.gotoNextActivity(UserLoginActivity.this, UserDetailActivity.class, bundle, true);

            finish();
        }
    }

    MyTask2 mTask2;

    /**
     * Same cancel-and-replace pattern as the other task starters.
     */
    public void doTask2() {
        if (mTask2 != null) {
            mTask2.cancel(true);
            mTask2 = new MyTask2();
            mTask2.execute();
        } else {
            mTask2 = new MyTask2();
            mTask2.execute();
        }
    }

    /**
     * Fetches a flag for the stored uuid and saves it as the boolean preference "qianDao". It
     * shows no overlay and does not navigate.
     */
    class MyTask2 extends AsyncTask<Object, Object, Response> {


        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected Response doInBackground(Object... params) {
            String uuid = MyUserData.getSharedPreferences4str(context, "uuid");
            Response response = UpdateScoreInfo.isQianDao4Response(uuid);
            return response;
        }

        @Override
        protected void onPostExecute(Response result) {
            super.onPostExecute(result);

            if (result != null) {
                //成功
                String isQianDao = result.getResponseCode();
                // "1" stores true and "0" stores false; any other code leaves the preference
                // unchanged.
                if ("1".equals(isQianDao)) {
                    MyUserData.setSharedPreferences(context, "qianDao", true);
                } else if ("0".equals(isQianDao)) {
                    MyUserData.setSharedPreferences(context, "qianDao", false);
                }
            } else {
                UIController.ToastTextShort("网络错误", context);
            }


        }
    }


    /**
     * Set by MyTask0 or ThirdLoginTask on success and read by MyTask1.
     */
    private User user;//被登录的用户对象

    //读取保存的用户名
    private void initView() {
        // On first run account.obj does not exist, so openFileInput throws, the exception is
        // logged, and mList keeps its empty initial list.
        ObjectInputStream ois = null;
        try {
            // 创建一个ObjectInputStream对象
            ois = new ObjectInputStream(openFileInput("account.obj"));//打开数据文件account.obj
            // 从ObjectInputStream中读取Object对象
            mList = (ArrayList<String>) ois.readObject();
            // The last entry is the most recent, because onDestroy appends the newest name at the
            // end; for [a, b, c], "c" is filled in.
            if (mList.size() > 0) {
                login_auto_et_username.setText(mList.get(mList.size() - 1));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 关闭流
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Set only by the password login path, so only names from password logins are saved.
     */
    private boolean loginSuccess;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 如果登录成功则保存信息到文件
        if (loginSuccess) {
            // The name saved is whatever the username field holds when the activity is destroyed;
            // an empty field saves nothing.
            String input = login_auto_et_username.getText().toString();
            if ("".equals(input)) {
                return;
            }
            // 存储用户名
            mList.remove(input);
            mList.add(input);
            // 最多保存5个用户名
            if (mList.size() > 5) {
                mList.remove(0);
            }
            ObjectOutputStream oos = null;
            try {
                // 创建一个ObjectOutputStream对象
                oos = new ObjectOutputStream(openFileOutput("account.obj", Context.MODE_PRIVATE));
                // 把一个Object对象输出到ObjectOutputStream中
                oos.writeObject(mList);
            } catch (Exception e) {
                // 保存失败时忽略
            } finally {
                // 关流
                if (oos != null) {
                    try {
                        oos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }

    }

    ThirdLoginTask thirdLoginTask;
    private UserOfThird userOfThird;
    private String loginType;
    /**
     * Message code that myHandler maps to starting ThirdLoginTask.
     */
    private final int THIRD_LOGIN_SUCCESS = 200;

    /**
     * Cancels any running third-party login task before starting a new one.
     */
    public void dothirdLoginTask() {
        if (thirdLoginTask != null) {
            thirdLoginTask.cancel(true);
            thirdLoginTask = new ThirdLoginTask();
            thirdLoginTask.execute();
        } else {
            thirdLoginTask = new ThirdLoginTask();
            thirdLoginTask.execute();
        }
    }

    /**
     * Copies the platform's stored id, name, icon and gender plus loginType into userOfThird. It
     * then posts a message instead of starting the task here, so dothirdLoginTask runs on the
     * thread that owns myHandler.
     */
    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {

        userOfThird = new UserOfThird();
        userOfThird.setOpenid(plat.getDb().getUserId());
        userOfThird.setNickname(plat.getDb().getUserName());
        userOfThird.setAvatar(plat.getDb().getUserIcon());
        userOfThird.setSex(plat.getDb().getUserGender());
        userOfThird.setOpenName(loginType);
        myHandler.sendEmptyMessage(THIRD_LOGIN_SUCCESS);

    }

    /**
     * Created with the no-argument Handler constructor during activity construction, so it is
     * bound to the main thread's looper.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case THIRD_LOGIN_SUCCESS:
                    dothirdLoginTask();
                    break;

                default:
                    break;
            }

            super.handleMessage(msg);
        }

    };

    /**
     * Authorization failure and cancel are only logged; no overlay was shown, so nothing needs
     * resetting.
     */
    @Override
    public void onError(Platform plat, int action, Throwable t) {
        Log.d("echo", "授权失败 onError" + t.toString());
    }

    @Override
    public void onCancel(Platform plat, int action) {
        Log.d("echo", "授权失败 onCancel");
    }

    /**
     * Sends userOfThird to the server. On success it stores the user exactly as password login
     * does, but it neither disables the login button nor sets loginSuccess or starts MyTask2.
     */
    class ThirdLoginTask extends AsyncTask<Object, Object, Response> {
        @Override
        protected void onPreExecute() {
            loadDialog.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected Response doInBackground(Object... params) {
            Response response = UserLoginThird.userLoginThird4Response(userOfThird);
            return response;
        }

        @Override
        protected void onPostExecute(Response result) {
            super.onPostExecute(result);
            loadDialog.setVisibility(View.GONE);
            if (result != null) {

                if (!TextUtils.isEmpty(result.getResponseCode())) {
                    // Codes handled are 200 (success), 500 (server error), 201 (empty platform
                    // type), 202 (missing account id) and 203 (unsupported platform).
                    if (result.getResponseCode().equals("200")) {//成功
                        user = (User) result.data;
                        // Writes the same preference keys as password login, so the score step and
                        // later screens read them the same way.
                        MyUserData.setSharedPreferences4str(context, "uuid", user.getUuid());
                        MyUserData.setSharedPreferences4str(context, "username", user.getUserName());
                        MyUserData.setSharedPreferences4str(context, "nickname", user.getNickName());
                        MyUserData.setSharedPreferences4str(context, "usericon", user.getAvatarImgLink());
                        MyUserData.setSharedPreferences4int(context, "score", user.getScore());
                        MyUserData.setSharedPreferences4int(context, "up", user.getUp());
                        // Same branch as password login: a positive incoming score is posted
                        // first, otherwise the detail screen opens directly.
                        if (score > 0) {
                            doTask1();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("user", user);
                            IntentUtils.gotoNextActivity(UserLoginActivity.this, UserDetailActivity.class, bundle, true);

                            finish();
                        }


                    } else if (result.getResponseCode().equals("500")) {//服务器错误

                        UIController.ToastTextShort("服务器错误", context);

                    } else if (result.getResponseCode().equals("201")) {//第三方登录平台类型为空
                        UIController.ToastTextShort("第三方登录平台类型为空", context);

                    } else if (result.getResponseCode().equals("202")) {//登录账户唯一标识为空
                        UIController.ToastTextShort("登录账户唯一标识为空", context);

                    } else if (result.getResponseCode().equals("203")) {//不支持的第三方登录平台登录
                        UIController.ToastTextShort("不支持的第三方登录平台登录", context);

                    }
                } else {
                    UIController.ToastTextShort("网络错误", context);

                }
            } else {
                UIController.ToastTextShort("网络错误", context);
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // PhotoSelector turns the returned activity result into a bitmap shown in login_photo;
            // read failures are only logged.
            Bitmap bmp = PhotoSelector.onActivityResult(requestCode, resultCode, data);
            login_photo.setImageBitmap(bmp);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private String picName = "test.jpg";

    //实现页面回退键的操作
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the home screen's side menu through the static mResideMenu and finishes this
        // screen, then still passes the key to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                HomeActivity.mResideMenu.openMenu();
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    // 下拉框和输入框相关

    // 用户名集合
    private ArrayList<String> mList = new ArrayList<String>();

    // popupwindow上面的listview
    private ListView mListView;

    // 自定义的popupwindow
    private PopupWindow mPopup;

    // 判断是否在显示
    private boolean mShowing;

    // 判断是否已经初始化过popup了，保证初始化一次
    private boolean mInitPopup;


    // popup消失时重置显示状态
    @Override
    public void onDismiss() {
        // Runs for every dismissal (toggle tap, outside tap or item click), so mShowing stays in
        // step with the popup.
        mShowing = false;
    }

    // popupwindow上面的listview的itemclick事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mList directly because MyAdapter shows mList in the same order.
        login_auto_et_username.setText(mList.get(position));
        mPopup.dismiss();
    }

    // 初始化popup
    protected void initPopup() {

        // 自定义布局
        mListView = new ListView(this);

        // 设置listview条目分割线
        mListView.setDivider(new BitmapDrawable());

        // 适配器
        MyAdapter mAdapter = new MyAdapter();
        // This activity handles item clicks, filling the username field and closing the popup.
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The popup width matches the username field's width at build time, so the list lines up
        // under it.
        int width = login_auto_et_username.getWidth();
        System.out.println(width);

        // Passing true makes the popup focusable; with outside touch enabled and a background set,
        // a tap outside closes it.
        mPopup = new PopupWindow(mListView, width, height, true);
        // 点击popup以外的区域可使其消失
        mPopup.setOutsideTouchable(true);
        // 添加背景，当然了背景图自己定义
        Drawable bitmap = getResources().getDrawable(R.drawable.bg_edittext_input);
        // The background is the same drawable as the input fields.
        mPopup.setBackgroundDrawable(bitmap);
        // 给popup消失设置监听
        mPopup.setOnDismissListener(this);
    }

    /**
     * Reads mList live, so rows reflect the list as it stood when the popup was built and shown.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated only when no recycled view is offered; the holder stored in
            // the tag saves repeating findViewById on reuse.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_popwindow_listview, null);
                viewHolder.text = (TextView) convertView.findViewById(R.id.popwindow_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.text.setText(mList.get(position));
            return convertView;
        }

        private class ViewHolder {
            private TextView text;
        }
    }


}
