/*
 * Collects the settings for a grab-style red-envelope campaign, validates them and submits them
 * through the injected presenter. initData asks the presenter for the wallet balance and for the
 * rule of type 102. The getRedenvelopeRule callback then fills the input hints and the count and
 * amount bounds that the submit handler checks. Photos go from the image selector to a UCrop
 * square crop, then croped copies the result, starts its upload and adds it to the preview grid;
 * uploadImageSuccess collects the returned URLs in lists. On submit the fields are validated in a
 * fixed order and sent with sendCustomerRedenvelope. A response with code "1000" closes the
 * screen, first opening ShareActivity when the share target is 2 or 1.
 */
package com.belridor.huhushop.home.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.PhotoAdapter;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.ActivitySignupBean;
import com.belridor.huhushop.bean.GetNewQianBao;
import com.belridor.huhushop.bean.HbGzBean;
import com.belridor.huhushop.bean.LingHbBean;
import com.belridor.huhushop.bean.LqHbBean;
import com.belridor.huhushop.bean.RedenvelopeBean;
import com.belridor.huhushop.bean.ShouHbBean;
import com.belridor.huhushop.bean.TianTzBean;
import com.belridor.huhushop.bean.UploadFileBean;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.bean.ZqXqBean;
import com.belridor.huhushop.home.contract.RedenvelopeListContract;
import com.belridor.huhushop.home.presenter.RedenvelopeListPresenter;
import com.belridor.huhushop.utils.DateUtils;
import com.belridor.huhushop.utils.SwitchView;
import com.ffmpeg.braremex.umshareframerlib.ShareActivity;
import com.google.gson.Gson;
import com.hc.imageselectorlib.MultiImageSelector;
import com.yalantis.ucrop.UCrop;
import com.altador.framework.base.BaseResult;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 4创建抢红包
 */

public class CjQHbActivity extends BaseHHSActivity<RedenvelopeListPresenter> implements RedenvelopeListContract.RedenvelopeView {

    @BindView(R.id.wer_list)
    RecyclerView werList;
    @BindView(R.id.tv_index)
    TextView tv_index;
    /**
     * Request codes for the image selector, one per photo slot; the tapped grid position picks the
     * code, and onActivityResult branches on it.
     */
    private static final int OPENSELECTIMAGE_CODE01 = 0x0110;
    private static final int OPENSELECTIMAGE_CODE02 = 0x0111;
    private static final int OPENSELECTIMAGE_CODE03 = 0x0112;
    /**
     * Preview URLs returned by successful uploads, in the order the uploads finished; the first
     * one is also sent as the cover image.
     */
    private ArrayList<String> lists = new ArrayList<>();
    /**
     * Local image paths that back PhotoAdapter; the adapter is created with this list in initView.
     */
    private ArrayList<String> list;
    private PhotoAdapter adapter;
    @BindView(R.id.fl_ok)
    FrameLayout fl_ok;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_charge_to)
    TextView tv_charge_to;
    @BindView(R.id.tv_charge)
    TextView tv_charge;
    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.ly_time_start)
    LinearLayout ly_time_start;
    @BindView(R.id.et_shop_name)
    EditText et_shop_name;
    @BindView(R.id.et_shop_href)
    EditText et_shop_href;
    @BindView(R.id.tv_money_count)
    TextView tv_money_count;
    @BindView(R.id.et_red_count)
    EditText et_red_count;
    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    /**
     * Both time pickers and both option pickers are rebuilt on every tap, so each holds only the
     * most recently built instance.
     */
    private TimePickerView pvTime;
    private TimePickerView pvTimes;
    private OptionsPickerView pvNoLinkOptions;
    private OptionsPickerView pvs;

    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.rb_person)
    RadioButton rb_person;
    @BindView(R.id.ll_nl_show)
    LinearLayout ll_nl_show;
    @BindView(R.id.ly_sex_age)
    LinearLayout ly_sex_age;
    /**
     * The three columns of the age picker: lower bounds, a single separator, and upper bounds;
     * they are filled by getNoLinkData.
     */
    private ArrayList<String> food = new ArrayList<>();
    private ArrayList<String> clothes = new ArrayList<>();
    private ArrayList<String> computer = new ArrayList<>();
    @BindView(R.id.tv_age)
    TextView tv_age;
    /**
     * Not bound by ButterKnife; it is looked up in setRadioButtons before it is first used.
     */
    TextView tv_sex;
    /**
     * Both ages stay 0 until an age range is picked, and 0 is what gets submitted when none is
     * picked.
     */
    private int minAge = 0;
    private int maxAge = 0;
    /**
     * Raw sex text taken from the sex picker, or read from tv_sex when "person" is chosen; the
     * submit handler turns it into a number.
     */
    String sex;
    /**
     * The three columns of the sex picker; only the middle column has text, so a joined selection
     * equals the chosen option.
     */
    private ArrayList<String> sexPrefixes = new ArrayList<>();
    private ArrayList<String> sexOptions = new ArrayList<>();
    private ArrayList<String> sexSuffixes = new ArrayList<>();
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    UserInfoBean mUserInfo;
    @InjectPresenter
    RedenvelopeListPresenter redenvelopeListPresenter;
    /**
     * Share target set by setRadioButton: rb1 gives 3, rb2 gives 2, rb3 gives 1. It decides
     * whether ShareActivity opens after a successful submit.
     */
    private int shareObject;
    /**
     * Audience: 1 for everyone, 2 for a chosen sex and age group. Sex is only required when this
     * is not 1.
     */
    private int publishObject;
    /**
     * Coordinates stay 0.0 until a map location is returned; they are sent as strings.
     */
    private double latitude;
    private double longitude;
    @BindView(R.id.sv_isopen)
    SwitchView sv_isopen;
    @BindView(R.id.ly_location)
    LinearLayout ly_location;
    @BindView(R.id.tv_location)
    TextView tv_location;
    /**
     * Request code for MapActivity; its result is matched in onActivityResult.
     */
    private static int OPEN = 1;
    private PoiInfo mPoiInfo;
    /**
     * Address sent with the campaign: the chosen place's address followed by str. It stays null if
     * no place was chosen.
     */
    private String addresstitle;
    /**
     * Rule bounds from getRedenvelopeRule: lower and upper envelope count, then lower and upper
     * total amount. All are 0 until that response arrives, so before then any count above 0 fails
     * the upper-count check.
     */
    private int hbgs;
    private int dyhbgs;
    private int moenyxs;
    private int moneysx;
    /**
     * Text appended to the chosen place's address; it comes from the launching bundle and is
     * replaced by the map screen's result.
     */
    private String str;

    @Override
    protected void parseIntent(Bundle bundle) {
        str = bundle.getString("str");

    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle("创建抢红包")
                .build();
    }

    /**
     * The empty prefixes and suffixes make the joined text plain, e.g. column picks 0, 1, 0 give
     * "" + "男" + "" = "男". Each call appends three more items, and initData calls it once.
     */
    private void getSex() {
        sexPrefixes.add("");
        sexPrefixes.add("");
        sexPrefixes.add("");


        sexOptions.add("全部");
        sexOptions.add("男");
        sexOptions.add("女");


        sexSuffixes.add("");
        sexSuffixes.add("");
        sexSuffixes.add("");

    }

    @Override
    protected void initView() {
        // Default title and description text; the user may edit both before submitting.
        et_name.setText("拼手气抢红包，天天都是运气王！");
        et_content.setText("大红包出没，最高99元！立刻点击下载并打开呼呼身边，疯狂拆红包！");
        // The recharge link opens the top-up screen without any extras.
        tv_charge_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyCz_Activity.class, null);

            }
        });
        // The end defaults to the same clock time one day later and the start defaults to now,
        // both in the same pattern that getTime uses. kssjc is taken once, here, so later changes
        // to the start time do not move the lower limit for the end time.
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        tv_time_end.setText(sdformat.format(calendar.getTime()));
        Date curDate = new Date(System.currentTimeMillis()); //获取当前时间
        String date = sdformat.format(curDate);
        tv_time_start.setText(date);
        kssjc= DateUtils.date2TimeStamp(date);
        // The user profile is stored as JSON under the key "用户信息" and parsed with Gson; its
        // customer name prefills the shop name.
        String b = (String) getParam("用户信息", "");//  读取
        mUserInfo = new Gson().fromJson(b, UserInfoBean.class);
        et_shop_name.setText(mUserInfo.getCustomInfo().getCustomerName());
        // The switch state is read after the click, so the location row shows exactly while the
        // switch is on.
        sv_isopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sv_isopen.isOpened()) {
                    ly_location.setVisibility(View.VISIBLE);
                } else {
                    ly_location.setVisibility(View.GONE);
                }
            }
        });
        // Opens the map picker with id "1"; the chosen place comes back in onActivityResult under
        // request code OPEN.
        ly_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "1");
                startActivityForResult(MapActivity.class, bundle, OPEN);
            }
        });

        tv_time_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTimePicker();
                if (pvTime != null) {
                    pvTime.show();
                }
            }
        });
        tv_time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTimePickers();
                if (pvTimes != null) {
                    pvTimes.show();
                }

            }
        });
        list = new ArrayList<String>();
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setRadioButton(checkedId);
            }
        });
        RadioGroup rg = (RadioGroup) findViewById(R.id.rg);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setRadioButtons(checkedId);
            }
        });
        // Builds the age picker fresh on each tap, then shows it.
        ll_nl_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initNoLinkOptionsPicker();
                if (pvNoLinkOptions != null) {
                    pvNoLinkOptions.show();
                }
            }
        });
        // Defaults: rb1, which sets share target 3 so the screen just closes after submit, and the
        // all-users audience, which hides the sex and age row.
        setRadioButton(R.id.rb1);
        setRadioButtons(R.id.rb_all);
        adapter = new PhotoAdapter(this, list);
        // A three-column grid capped at three photos, which matches the "n/3" counter in setIndex.
        werList.setLayoutManager(new GridLayoutManager(this, 3));
        werList.setItemAnimator(new DefaultItemAnimator());
        adapter.setMAX(3);
        werList.setAdapter(adapter);
        // flag true means an empty slot was tapped: position 0 uses code 01, position 1 uses code
        // 02, and any other position uses code 03. Each selector allows one image.
        adapter.setItemClickCallBack(new PhotoAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(boolean flag, int position) {
                if (flag) {
                    if (position == 0) {
                        MultiImageSelector.create()
                                .count(1)
                                .start(CjQHbActivity.this, OPENSELECTIMAGE_CODE01);
                    } else if (position == 1) {
                        MultiImageSelector.create()
                                .count(1)
                                .start(CjQHbActivity.this, OPENSELECTIMAGE_CODE02);
                    } else {
                        MultiImageSelector.create()
                                .count(1)
                                .start(CjQHbActivity.this, OPENSELECTIMAGE_CODE03);
                    }
                } else {

                    // Deleting a photo drops the same position from the adapter and, when it holds
                    // one there, from the uploaded-URL list, then refreshes the "n/3" counter.
                    adapter.removeData(position);
                    if (position < lists.size()) {
                        lists.remove(position);
                    }
                    setIndex();

                }


            }
        });
        fl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The text fields are read into the fields that the share screen reuses later.
                // jssjc is parsed from the end-time text in the same pattern as kssjc.
                biaoti = et_name.getText().toString();
                neirong = et_content.getText().toString();
                String  shop_name = et_shop_name.getText().toString();
                countmoney = tv_money_count.getText().toString();
                hbcount = et_red_count.getText().toString();
                String end_time = tv_time_end.getText().toString();
                String start_shop_href = et_shop_href.getText().toString();
                String start_time = tv_time_start.getText().toString();
                jssjc= DateUtils.date2TimeStamp(end_time);
                // Checks run in order and stop at the first failure, each showing its own toast.
                if (TextUtils.isEmpty(countmoney)) {
                    showToast("请输入总金额");
                    return;
                } else if (TextUtils.isEmpty(hbcount)) {
                    showToast("请输入红包个数");
                    return;
                }
                // The count must lie within [hbgs, dyhbgs]. For example, with bounds 10 and 100,
                // "5" is rejected as below 10 and "150" as above 100.
                if (hbcount != null && !hbcount.equals("")) {
                    if (Integer.parseInt(et_red_count.getText().toString()) < hbgs) {
                        showToast("红包个数不得小于" + hbgs);
                        return;
                    } else if (Integer.parseInt(et_red_count.getText().toString()) > dyhbgs) {
                        showToast("红包个数不得大于" + dyhbgs);
                        return;
                    }
                }

                // The total amount is parsed as an int and must lie within [moenyxs, moneysx]. The
                // value sent later is parsed separately as a Double.
                if (countmoney != null && !countmoney.equals("")) {
                    if (Integer.parseInt(tv_money_count.getText().toString()) > moneysx) {
                        showToast("总金额不得大于" + moneysx);
                        return;
                    } else if (Integer.parseInt(tv_money_count.getText().toString()) < moenyxs) {
                        showToast("总金额不得小于" + moenyxs);
                        return;
                    }
                }

                if (TextUtils.isEmpty(start_time)) {
                    showToast("请选择时间");
                    return;
                }
                if (TextUtils.isEmpty(end_time)) {
                    showToast("请输入结束时间");
                    return;
                } else if (TextUtils.isEmpty(shop_name)) {
                    showToast("请输入商家名称");
                    return;
                } else if (TextUtils.isEmpty(biaoti)) {
                    showToast("请输入标题");
                    return;
                } else if (TextUtils.isEmpty(neirong)) {
                    showToast("请输入内容");
                    return;
                } else if (TextUtils.isEmpty(sex) && publishObject != 1) {
                    showToast("请输入性别");
                    return;
                } else if (jssjc < kssjc) {
                    showToast("结束日期不能小于当前日期");
                    return;
                }


                // Sex is encoded as "全部" to 0, "男" to 1, and any other non-empty text to 2. No
                // selection gives 0. Note that `sex` is read from tv_sex when the "person" button
                // is chosen, and is updated when a sex is picked.
                int sex1 = 1;
                if (sex != null && !sex.equals("")) {


                    if (sex.equals("全部")) {
                        sex1 = 0;
                    } else if (sex.equals("男")) {
                        sex1 = 1;
                    } else {
                        sex1 = 2;
                    }
                    if (TextUtils.isEmpty(start_shop_href)) {
                        start_shop_href = "";
                    }
                } else {
                    sex1 = 0;
                }
                // The location fields are only filled when a map place was chosen; otherwise the
                // defaults of 0.0 and null are sent.
                if(mPoiInfo!=null){
                    latitude = mPoiInfo.location.latitude;
                    longitude = mPoiInfo.location.longitude;
                    addresstitle = mPoiInfo.address+str;
                }
                // 102 matches the rule type requested in initData. The start time is passed twice,
                // and the cover is the first uploaded URL, or an empty string when no upload has
                // finished yet.
                redenvelopeListPresenter.sendCustomerRedenvelope(CjQHbActivity.this, 102, shareObject, publishObject, 0, sex1, minAge, maxAge, 0, addresstitle,latitude+"", longitude+"", 0, shop_name, et_shop_href.getText().toString(), Double.valueOf(countmoney), Integer.parseInt(hbcount), start_time, end_time, start_time, biaoti, neirong, lists.isEmpty() ? "" : lists.get(0), lists);

            }
        });

    }

    /**
     * The age picker shows each combination as lower + "至" + upper, e.g. "18", "至", "29" gives
     * "18至29", so minAge becomes 18 and maxAge becomes 29.
     */
    private void getNoLinkData() {
        food.add("18");

        food.add("30");
        food.add("40");
        food.add("50");

        clothes.add("至");

        computer.add("29");
        computer.add("39");
        computer.add("49");
        computer.add("59");
    }

    /**
     * Builds a bottom-sheet dialog picker that shows year through second; a confirmed date is
     * written to the start-time text.
     */
    private void initTimePicker() {//Dialog 模式
        pvTime = new TimePickerBuilder(CjQHbActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                Toast.makeText(CjQHbActivity.this, getTime(date), Toast.LENGTH_SHORT).show();
                tv_time_start.setText(getTime(date));
                Log.i("pvTime", "onTimeSelect");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)//是否显示为对话框样式
                .build();

        // The picker container is made full-width and anchored to the bottom, and the dialog
        // window gets a slide animation and a light dim of 0.1.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Same setup as initTimePicker, but the confirmed date goes to the end-time text that the
     * submit handler parses.
     */
    private void initTimePickers() {//Dialog 模式
        pvTimes = new TimePickerBuilder(CjQHbActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                Toast.makeText(CjQHbActivity.this, getTime(date), Toast.LENGTH_SHORT).show();
                tv_time_end.setText(getTime(date));
                Log.i("pvTime", "onTimeSelect");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)//是否显示为对话框样式
                .build();

        Dialog mDialog = pvTimes.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTimes.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Uses the same pattern as initView, so DateUtils.date2TimeStamp can parse both the default
     * times and the picked times.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * The picker data lists are filled here, before the user can open any picker. The wallet
     * request fills the balance label, and the rule request sets the bounds used on submit.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        getNoLinkData();
        getSex();
        redenvelopeListPresenter.newgetCustomerWallet(this);
        redenvelopeListPresenter.getRedenvelopeRule(this, 102);

    }

    /**
     * On selection, the first and third columns become minAge and maxAge as integers, and the
     * joined text is shown in tv_age.
     */
    private void initNoLinkOptionsPicker() {
        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = food.get(options1)
                        + clothes.get(option2)
                        + computer.get(options3);
                minAge = Integer.parseInt(food.get(options1));
                maxAge = Integer.parseInt(computer.get(options3));
                tv_age.setText(tx);

            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;

                    }
                })
                .build();
        // Sets three independent columns, so any lower bound can be combined with any upper bound.
        pvNoLinkOptions.setNPicker(food, clothes, computer);
        pvNoLinkOptions.setSelectOptions(0, 1, 1);

    }

    /**
     * Checks the button and maps it to shareObject; an id not listed leaves shareObject unchanged.
     */
    private void setRadioButton(int resID) {
        RadioButton radioButton = (RadioButton) findViewById(resID);
        radioButton.setChecked(true);
        switch (resID) {
            case R.id.rb1:
                shareObject = 3;
                break;
            case R.id.rb2:
                shareObject = 2;
                break;
            case R.id.rb3:
                shareObject = 1;
                break;
        }
    }

    /**
     * "All" sets publishObject to 1, hides the sex and age row and resets both labels to "请选择".
     * "Person" sets it to 2, shows the row, reads the current sex label into sex, and sets a click
     * listener that opens a freshly built sex picker.
     */
    private void setRadioButtons(int resID) {
        RadioButton radioButton = (RadioButton) findViewById(resID);
        radioButton.setChecked(true);
        switch (resID) {
            case R.id.rb_all:
                publishObject = 1;
                ly_sex_age.setVisibility(View.GONE);

                tv_sex = (TextView) findViewById(R.id.tv_sex);
                tv_age = (TextView) findViewById(R.id.tv_age);
                tv_age.setText("请选择");
                tv_sex.setText("请选择");

                break;
            case R.id.rb_person:
                publishObject = 2;
                ly_sex_age.setVisibility(View.VISIBLE);
                tv_sex = (TextView) findViewById(R.id.tv_sex);
                sex = tv_sex.getText().toString();
                tv_sex.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initGetSex();
                        if (pvs != null) {
                            pvs.show();
                        }
                    }
                });
                break;
        }
    }

    /**
     * The confirmed selection is written both to the label and to sex, which the submit handler
     * encodes.
     */
    private void initGetSex() {
        pvs = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = sexPrefixes.get(options1)
                        + sexOptions.get(option2)
                        + sexSuffixes.get(options3);
                tv_sex.setText(tx);
                sex = tx;
            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        pvs.setNPicker(sexPrefixes, sexOptions, sexSuffixes);
        // Starts on the middle column at index 1, which is "男".
        pvs.setSelectOptions(0, 1, 0);

    }

    /**
     * Shows how many photos the adapter holds out of the maximum of three.
     */
    public void setIndex() {
        tv_index.setText(adapter.getData().size() + "/3");
    }

    private String mImagPath;
    private String biaoti;
    private String neirong;
    private File file;

    /**
     * Start and end timestamps as returned by DateUtils.date2TimeStamp; the submit handler
     * requires the end to be no earlier than the start.
     */
    private long jssjc;
    private long kssjc;

    @Override
    public int getlayoutId() {
        return R.layout.activity_create_red4;
    }

    /**
     * The presenter reports back through uploadImageSuccess or uploadImageError.
     */
    private void uploadImage(File path, String mImagPath) {
        redenvelopeListPresenter.uplodeImag(this, path, mImagPath);
    }


    /**
     * 上传图片成功
     */
    @Override
    public void uploadImageSuccess(UploadFileBean data) {
        // Each success appends one URL, so the position of a URL in lists follows the order the
        // uploads completed.
        lists.add(data.getPreviewUrl());
    }

    private String countmoney;
    private String hbcount;

    @Override
    public void sendCustomerRedenvelope(RedenvelopeBean.DataBean data) {
        // Only code "1000" is handled, so any other response leaves the screen open with no
        // message. Share target 2 opens sharing with id 3, target 1 with id 4, and target 3 just
        // closes.
        if (data.code.equals("1000")) {

            if (shareObject == 2) {
                Intent(3, data.getRedenvelopeUrl());
                finish();
            } else if (shareObject == 1) {
                Intent(4, data.getRedenvelopeUrl());
                finish();
            } else if (shareObject == 3) {
                finish();

            }

        }
    }

    /**
     * Starts ShareActivity with the submitted title and content, the app icon as a bitmap, the
     * returned campaign URL and the share id, all in one bundle under the key "分享数据".
     */
    private void Intent(int id, String url) {

        Intent intent = new Intent(CjQHbActivity.this, ShareActivity.class);
        Bundle bund = new Bundle();
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);
        bund.putString("title", biaoti);
        bund.putParcelable("icon", icon);
        bund.putString("des", neirong);
        bund.putString("sharUrl", url);
        bund.putInt("id", id);
        intent.putExtra("分享数据", bund);
        startActivity(intent);
    }

    /**
     * 查看红包详情
     */
    @Override
    public void getCustomerRedenvelope(ZqXqBean.DataBean data) {

    }

    /**
     * 修改红包信息
     */
    @Override
    public void modifyCustomerRedenvelope(BaseResult data) {

    }

    /**
     * 领取红包
     */
    @Override
    public void receiveRedenvelope(LingHbBean data) {

    }

    @Override
    public void customerSendRedenvelopeList(TianTzBean.DataBean data) {

    }

    /**
     * 已领取的红包
     */
    @Override
    public void yilingqulist(ShouHbBean.DataBean data) {

    }

    @Override
    public void receiveVerifyImageList(LqHbBean.DataBean data) {

    }

    @Override
    public void checkVerifyImageList(BaseResult data) {

    }

    @Override
    public void receiveRedenvelopeList(TianTzBean.DataBean data) {

    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public void activitySignup(ActivitySignupBean data) {

    }

    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean data) {
        // Shows the promotion balance only when the response code is "1000".
        if (data.code.equals("1000")) {
            tv_charge.setText(data.getPromotionBalance() + "");
        }
    }

    @Override
    public void getRedenvelopeRule(HbGzBean data) {
        // The amount bounds come as strings and are parsed as ints, while the count bounds are
        // used as they come.
        if (data.code.equals("1000")) {
            tv_money_count.setHint("不小于" + data.getGrossAmountLower());
            et_red_count.setHint("不小于" + data.getRedenvelopeCount());
            hbgs = data.getRedenvelopeCount();
            dyhbgs = data.getRedenvelopeCountUpper();
            moneysx = Integer.parseInt(data.getGrossAmountUpper());
            moenyxs = Integer.parseInt(data.getGrossAmountLower());

        }
    }

    @Override
    public void redenvelopeReport(BaseResult data) {

    }

    @Override
    public void uploadpre() {

    }

    @Override
    public void uploadProoce(long done, long total) {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void uploadImageError(Exception error) {
        // The failed photo is the first without a URL; it is dropped so photos and URLs stay in
        // step.
        if (lists.size() < adapter.getData().size()) {
            adapter.removeData(lists.size());
            setIndex();
        }
        showToast("图片上传失败");
    }

    /**
     * Nothing is handled unless the result is RESULT_OK. Selector results start a crop, the crop
     * result copies and uploads the image, and the map result updates the location.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == OPENSELECTIMAGE_CODE01) {
                    // First image slot. It starts the crop step, and the adapter is filled later,
                    // when the crop result comes back with UCrop.REQUEST_CROP and croped has copied it.
                    images = data.getStringArrayListExtra("select_result");
                    if (images == null || images.isEmpty()) {
                        return;
                    }
                    startCrop(images.get(0));
                    cropImages = images;
                    setIndex();
                }
                if (requestCode == UCrop.REQUEST_CROP) {
                    croped(data);
                }
            }

            if (data != null && requestCode == OPENSELECTIMAGE_CODE02) {
                images1 = data.getStringArrayListExtra("select_result");
                if (images1 == null || images1.isEmpty()) {
                    return;
                }
                startCrop(images1.get(0));
                cropImages = images1;
                setIndex();
                if (requestCode == UCrop.REQUEST_CROP) {
                    croped(data);
                    adapter.addData(images1);
                }
            }

            if (data != null && requestCode == OPENSELECTIMAGE_CODE03) {
                images2 = data.getStringArrayListExtra("select_result");
                if (images2 == null || images2.isEmpty()) {
                    return;
                }
                startCrop(images2.get(0));
                cropImages = images2;
                setIndex();
                // UCrop.REQUEST_CROP is the code of UCrop's crop result, which the first block
                // handles: it adds the list of the slot that started the crop, so the preview list
                // grows only after the crop returns.
                if (requestCode == UCrop.REQUEST_CROP) {
                    croped(data);
                    adapter.addData(images2);
                }

            }
            // The map screen returns the place under "返回地图界面地址" and a text suffix under "str";
            // both are kept for submit.
            if (resultCode == RESULT_OK && data != null && requestCode == OPEN) {//修改后的地址
                mPoiInfo = data.getParcelableExtra("返回地图界面地址");
                str = data.getStringExtra("str");
                //地址
                tv_location.setText(mPoiInfo.address+str);
            }


        }
    }


    /**
     * The latest selection for each of the three slots; cropImages points at the one whose crop is
     * pending, and croped adds it to the preview grid.
     */
    ArrayList<String> images;
    ArrayList<String> images1;
    ArrayList<String> images2;
    private ArrayList<String> cropImages;

    /**
     * Crops to a square of at most 325 by 325 pixels. The output file in the cache directory has a
     * fixed name, so each crop overwrites the previous one, and croped copies it out before the
     * next crop.
     */
    private void startCrop(String imagePath) {
        Uri source = Uri.fromFile(new File(imagePath));
        Uri destination = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.jpeg"));

        UCrop.of(source, destination)
                .withAspectRatio(1f, 1f)

                .withMaxResultSize(325, 325)
                .start(CjQHbActivity.this);

    }

    /**
     * Copies the crop output to the public Downloads folder under "<millis>_" plus the output's
     * file name, then uploads that copy. The preview is added after the upload request is issued,
     * and its URL reaches lists only in uploadImageSuccess.
     */
    private void croped(Intent data) {
        Uri resultUri = UCrop.getOutput(data);
        String fileName;
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        Calendar calendar = Calendar.getInstance();
        fileName = String.format("%d_%s", calendar.getTimeInMillis(), resultUri.getLastPathSegment());
        File cropedImage = new File(path, fileName);
        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel iChannel = null;
        FileChannel oChannel = null;
        try {
            fis = new FileInputStream(new File(resultUri.getPath()));
            fos = new FileOutputStream(cropedImage);
            iChannel = fis.getChannel();
            oChannel = fos.getChannel();
            // Copies the whole file in one channel transfer, from offset 0 for the source's full
            // size.
            iChannel.transferTo(0, iChannel.size(), oChannel);
            file = new File(cropedImage.getAbsolutePath());
            BitmapFactory.decodeFile(cropedImage.getAbsolutePath());
            mImagPath = cropedImage.getAbsolutePath();
            uploadImage(file, mImagPath);
            adapter.addData(cropImages);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in copying, uploading or adding the preview ends here with a toast, and
            // that image is not added.
            showToast("图片处理失败");
        } finally {
            try {
                oChannel.close();
                fos.close();
                iChannel.close();
                fis.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

}
