/*
 * Builds the form that creates a red envelope of type 101 and sends it through the injected
 * presenter. initData asks the presenter for the wallet balance and the envelope rules. Their
 * callbacks fill the balance label and the count and amount bounds that the submit handler checks
 * later. initView wires the date pickers, two radio groups, the map screen and a three-slot photo
 * grid. Each picked photo is cropped, copied out of the cache and uploaded, and its returned URL
 * is appended to lists in step with the grid. After a successful send, the chosen share option
 * decides whether a share screen opens before the activity finishes.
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
 * 功能:创建天天赚红包
 */

public class CjTtzHbActivity extends BaseHHSActivity<RedenvelopeListPresenter> implements RedenvelopeListContract.RedenvelopeView {
    @BindView(R.id.et_shop_name)
    EditText et_shop_name;
    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.ly_time_start)
    LinearLayout ly_time_start;
    /**
     * Backing list handed to PhotoAdapter; it holds the locally picked image paths shown in the
     * grid.
     */
    private ArrayList<String> list;
    private PhotoAdapter adapter;
    @BindView(R.id.wer_list)
    RecyclerView werList;
    @BindView(R.id.sv_isopen)
    SwitchView sv_isopen;
    @BindView(R.id.ly_location)
    LinearLayout ly_location;
    @BindView(R.id.tv_location)
    TextView tv_location;
    UserInfoBean mUserInfo;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.et_red_count)
    EditText et_red_count;
    @BindView(R.id.ly_sex_age)
    LinearLayout ly_sex_age;
    @BindView(R.id.ll_nl_show)
    LinearLayout ll_nl_show;
    private OptionsPickerView pvs;
    /**
     * Lower age bounds for the first column of the age picker; clothes holds the single joining
     * word and computer the upper bounds.
     */
    private ArrayList<String> food = new ArrayList<>();
    private ArrayList<String> clothes = new ArrayList<>();
    private ArrayList<String> computer = new ArrayList<>();
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Both stay 0 until an age range is picked, and 0 is what the request sends when none was
     * chosen.
     */
    private int minAge = 0;
    private int maxAge = 0;
    @BindView(R.id.tv_age)
    TextView tv_age;
    /**
     * Columns for the sex picker; only sexOptions carries real choices, and the outer two are
     * padding of empty strings.
     */
    private ArrayList<String> sexColumnOne = new ArrayList<>();
    private ArrayList<String> sexOptions = new ArrayList<>();
    private ArrayList<String> sexColumnThree = new ArrayList<>();

    TextView tv_sex;
    @BindView(R.id.rb_person)
    RadioButton rb_person;
    /**
     * 1 means everyone and 2 means a chosen sex and age group; it is set by setRadioButtons and
     * decides whether sex is required on submit.
     */
    private int publishObject;
    /**
     * Set by setRadioButton to 3, 2 or 1; sendCustomerRedenvelope reads it to choose the share
     * target after a successful send.
     */
    private int shareObject;
    @BindView(R.id.ll_dgje)
    LinearLayout ll_dgje;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_shop_href)
    EditText et_shop_href;
    @BindView(R.id.tv_charge)
    TextView tv_charge;
    @BindView(R.id.tv_charge_to)
    TextView tv_charge_to;
    @BindView(R.id.fl_ok)
    FrameLayout fl_ok;
    @BindView(R.id.et_red_money)
    EditText et_red_money;
    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_money_count)
    TextView tv_money_count;
    String sex;
    private String hbcount;
    private String dgje;
    private String picurl;
    /**
     * Uploaded preview URLs, in upload order; entry i is meant to match grid entry i, and only
     * entry 0 is sent as the cover picture.
     */
    private ArrayList<String> lists = new ArrayList<>();
    private File file;
    private String mImagPath;
    private PoiInfo mPoiInfo;
    private double latitude;
    private double longitude;
    private String addresstitle;
    /**
     * Upper and lower bounds for the total amount, copied from the rule response; both are 0 until
     * getRedenvelopeRule succeeds.
     */
    private int moneysx;
    private int moenyxs;
    private String locationSuffix;
    @InjectPresenter
    RedenvelopeListPresenter redenvelopeListPresenter;
    ArrayList<String> images;
    ArrayList<String> images1;
    ArrayList<String> images2;
    /**
     * Paths from the most recent photo selection; croped adds these to the grid once the cropped
     * copy has been made.
     */
    private ArrayList<String> cropImages;
    /**
     * One request code per grid slot, chosen from the clicked position so onActivityResult can
     * tell which selection field to fill.
     */
    private static final int OPENSELECTIMAGE_CODE01 = 0x110;
    private static final int OPENSELECTIMAGE_CODE02 = 0x111;
    private static final int OPENSELECTIMAGE_CODE03 = 0x112;
    /**
     * Timestamps of the chosen end time and of the moment the screen was built, compared on
     * submit.
     */
    private long jssjc;
    private String neirong;
    private long kssjc;
    private String biaoti;

    @Override
    protected void parseIntent(Bundle bundle) {
        // The suffix read here is appended to the map address when the form is sent; a result from
        // the map screen replaces it.
        locationSuffix = bundle.getString("str");
    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this).setTitle("创建天天赚").build();
    }

    /**
     * Fills the three sex picker columns. Joining the three picked values yields just the middle
     * text, e.g. "" + "女" + "" gives "女". initData calls it once; calling it again would duplicate
     * every entry.
     */
    private void getSex() {
        sexColumnOne.add("");
        sexColumnOne.add("");
        sexColumnOne.add("");

        sexOptions.add("全部");
        sexOptions.add("男");
        sexOptions.add("女");

        sexColumnThree.add("");
        sexColumnThree.add("");
        sexColumnThree.add("");
    }

    /**
     * Wires every listener and sets the defaults. The user JSON stored under "用户信息" must be
     * present, because its customer name is read with no null check to prefill the shop name.
     */
    @Override
    protected void initView() {
        String str = (String) getParam("用户信息", "");
        mUserInfo = new Gson().fromJson(str, UserInfoBean.class);
        et_shop_name.setText(mUserInfo.getCustomInfo().getCustomerName());
        // The end time defaults to exactly one day after now, in the same yyyy-MM-dd HH:mm:ss form
        // the pickers produce; opening at 10:00 gives 10:00 the next day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar nextDate = Calendar.getInstance();
        nextDate.add(Calendar.DAY_OF_MONTH, 1);
        // tests is fixed when the screen is built. It is sent as the start time and is the floor
        // the end time is checked against, so it does not move while the screen stays open.
        String tests = format.format(new Date(System.currentTimeMillis()));
        tv_time_end.setText(format.format(nextDate.getTime()));
        ll_dgje.setVisibility(View.VISIBLE);
        // The start time row stays hidden, and the request takes its start from tests rather than
        // from the start time label.
        ly_time_start.setVisibility(View.GONE);
        tv_charge_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyCz_Activity.class, null);
            }
        });
        // The location row shows only while the switch is on. Turning it off hides the row but
        // keeps any picked place, and that place is still sent.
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
        // Opens the map screen with id "1"; its result arrives in onActivityResult under OPEN and
        // sets mPoiInfo and locationSuffix.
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
                // Each tap builds a new picker, so the dialog always starts fresh.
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
        list = new ArrayList<>();
        // The first group chooses the share option and the second group (rg) chooses the audience;
        // both forward the checked id to their setter.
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
        // The age picker is rebuilt on each tap from the lists filled by getNoLinkData.
        ll_nl_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initNoLinkOptionsPicker();
                if (pvNoLinkOptions != null) {
                    pvNoLinkOptions.show();
                }
            }
        });
        ly_time_start.setVisibility(View.GONE);
        // Calling the setters here stores the defaults, shareObject 3 and publishObject 1, and
        // hides the sex and age row. setChecked inside them also fires the group listeners, which
        // repeat the same assignment.
        setRadioButton(R.id.rb1);
        setRadioButtons(R.id.rb_all);

        adapter = new PhotoAdapter(this, list);
        // Three columns and a limit of three photos, matching the "/3" shown by setIndex.
        werList.setLayoutManager(new GridLayoutManager(this, 3));
        werList.setItemAnimator(new DefaultItemAnimator());
        adapter.setMAX(3);
        werList.setAdapter(adapter);
        adapter.setItemClickCallBack(new PhotoAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(boolean status, int i) {
                // status true starts a single-image selection for the clicked slot. Positions 0
                // and 1 get their own codes and any later position uses the third code.
                if (status) {
                    if (i == 0) {
                        MultiImageSelector.create()
                                .count(1)//single 单选 multi多选
                                .start(CjTtzHbActivity.this, OPENSELECTIMAGE_CODE01);
                    } else if (i == 1) {
                        MultiImageSelector.create()
                                .count(1)//single 单选 multi多选
                                .start(CjTtzHbActivity.this, OPENSELECTIMAGE_CODE02);
                    } else {
                        MultiImageSelector.create()
                                .count(1)//single 单选 multi多选
                                .start(CjTtzHbActivity.this, OPENSELECTIMAGE_CODE03);
                    }
                } else {
                    //删除
                    // The adapter entry and, when it holds one there, the uploaded URL at the same
                    // index are removed together, so the two lists stay aligned by position.
                    adapter.removeData(i);
                    if (i < lists.size()) {
                        lists.remove(i);
                    }
                    setIndex();
                }
            }
        });
        // Tapping the per-envelope field fills it with total divided by count, e.g. 100 and 20
        // give 5.0. Nothing happens while either is empty. dgje keeps the text the field held
        // before this fill.
        et_red_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countmoney = tv_money_count.getText().toString();
                hbcount = et_red_count.getText().toString();
                dgje = et_red_money.getText().toString();
                if (countmoney == null || countmoney.equals("")
                        || hbcount == null || hbcount.equals("")) {
                    return;
                }
                double icount = Double.parseDouble(countmoney) / Double.parseDouble(hbcount);
                et_red_money.setText(icount + "");
            }
        });
        // Checks run in a fixed order. The first failing check shows a toast and returns before
        // anything is sent.
        fl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                biaoti = et_name.getText().toString();
                neirong = et_content.getText().toString();
                String shop_name = et_shop_name.getText().toString();
                String end_time = tv_time_end.getText().toString();
                String shop_href = et_shop_href.getText().toString();
                String start_time = tv_time_start.getText().toString();
                String count_money = tv_money_count.getText().toString();
                hbcount = et_red_count.getText().toString();
                if (TextUtils.isEmpty(count_money)) {
                    showToast("请输入总金额");
                    return;
                }
                if (TextUtils.isEmpty(hbcount)) {
                    showToast("请输入红包个数");
                    return;
                }
                // The total is parsed as a whole number and must lie within moenyxs..moneysx
                // inclusive. With bounds 10 to 5000, a total of 8 fails the lower check. Until the
                // rule response arrives both bounds are 0, so any total above 0 is rejected.
                if (count_money != null && !count_money.equals("")) {
                    int countmoney2 = Integer.parseInt(tv_money_count.getText().toString());
                    if (countmoney2 > moneysx) {
                        showToast("总金额不得大于" + moneysx);
                        return;
                    } else if (countmoney2 < moenyxs) {
                        showToast("总金额不得小于" + moenyxs);
                        return;
                    }
                }
                // The count must lie within hbgs..dyhbgs inclusive; with 5 and 100, a count of 3
                // is rejected and 100 passes.
                if (hbcount != null && !hbcount.equals("")) {
                    int countzs2 = Integer.parseInt(et_red_count.getText().toString());
                    if (countzs2 < hbgs) {
                        showToast("红包个数不得小于" + hbgs);
                        return;
                    } else if (countzs2 > dyhbgs) {
                        showToast("红包个数不得大于" + dyhbgs);
                        return;
                    }
                }
                if (dgje != null && !dgje.equals("")) {
                    double dgjes = Double.parseDouble(dgje);
                    if (dgjes < 0) {
                        showToast("单个金额不得小于0元");
                    }
                }
                if (TextUtils.isEmpty(end_time)) {
                    showToast("请输入结束时间");
                    return;
                }
                // Both strings go through DateUtils.date2TimeStamp. An end equal to the moment the
                // screen opened passes, and only an earlier end fails.
                jssjc = DateUtils.date2TimeStamp(end_time);
                kssjc = DateUtils.date2TimeStamp(tests);
                if (jssjc < kssjc) {
                    showToast("结束日期不能小于当前日期");
                    return;
                }
                if (TextUtils.isEmpty(shop_name)) {
                    showToast("请输入商家名称");
                    return;
                }
                if (TextUtils.isEmpty(biaoti)) {
                    showToast("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(neirong)) {
                    showToast("请输入内容");
                    return;
                }
                // Sex is required only for a chosen audience; with publishObject 1 it may stay
                // empty.
                if (TextUtils.isEmpty(sex) && publishObject != 1) {
                    showToast("请输入性别");
                    return;
                }
                // Sex is sent as a code: empty, null or "全部" gives 0, "男" gives 1, and any other
                // text gives 2.
                int sexs = 0;
                if (sex == null || sex.equals("") || sex.equals("全部")) {
                    sexs = 0;
                } else if (sex.equals("男")) {
                    sexs = 1;
                } else {
                    sexs = 2;
                }
                if (TextUtils.isEmpty(shop_href)) {
                    shop_href = "";
                }
                // Only the first uploaded URL becomes picurl; the whole list is also passed as the
                // last argument.
                if (lists.size() > 0 && lists != null) {
                    picurl = lists.get(0);
                }
                // With no picked place, latitude and longitude stay 0.0 and go out as "0.0", and
                // addresstitle stays null.
                if (mPoiInfo != null) {
                    latitude = mPoiInfo.location.latitude;
                    longitude = mPoiInfo.location.longitude;
                    addresstitle = mPoiInfo.address + locationSuffix;
                }
                // Sends type 101 with literal 0 in three other slots. tests is passed twice,
                // before and after end_time. The answer arrives in sendCustomerRedenvelope.
                redenvelopeListPresenter.sendCustomerRedenvelope(CjTtzHbActivity.this, 101, shareObject, publishObject, 0,
                        sexs, minAge, maxAge, 0, addresstitle, latitude + "", longitude + "", 0, shop_name, shop_href,
                        Double.valueOf(count_money), Integer.parseInt(hbcount), tests, end_time, tests
                        , biaoti, neirong, picurl, lists);
            }
        });


    }

    /**
     * Age picker data. The three columns are independent, so any lower bound can be paired with
     * any upper bound. Picking 30 and 49 gives the label "30至49", with minAge 30 and maxAge 49.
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

    //设置开始时间
    private TimePickerView pvTime;

    /**
     * Builds a dialog-mode picker showing year through second. A selection writes the formatted
     * time into tv_time_start and shows it in a toast.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Toast.makeText(CjTtzHbActivity.this, getTime(date), Toast.LENGTH_SHORT).show();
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
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件
                .build();

        // The dialog container is stretched to full width at the bottom, slides in with the picker
        // animation and only lightly dims the screen (0.1).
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

    //设置结束
    private TimePickerView pvTimes;

    /**
     * Same as initTimePicker, but the picked time goes into tv_time_end, which the submit handler
     * parses into jssjc.
     */
    private void initTimePickers() {//Dialog 模式下，在底部弹出
        pvTimes = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Toast.makeText(CjTtzHbActivity.this, getTime(date), Toast.LENGTH_SHORT).show();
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
                .setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件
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
     * Uses the same pattern as the default end time in initView, so both picked and default times
     * reach DateUtils.date2TimeStamp in one form.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    private String countmoney;
    /**
     * Lower and upper bounds for the envelope count, copied from the rule response; both are 0
     * until it arrives.
     */
    private int hbgs;
    private int dyhbgs;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The two presenter requests answer through newgetCustomerWallet and getRedenvelopeRule.
        // The picker lists are filled here, before any tap can build a picker that reads them.
        redenvelopeListPresenter.newgetCustomerWallet(this);
        redenvelopeListPresenter.getRedenvelopeRule(this, 101);
        getNoLinkData();
        getSex();
    }

    @Override
    protected void netErroRefresh() {

    }


    @Override
    public int getlayoutId() {
        return R.layout.activity_create_red4;
    }

    /**
     * Rebuilt on each tap. Because clothes holds one entry, options2 is always 0, and only the
     * first and third columns set minAge and maxAge.
     */
    private void initNoLinkOptionsPicker() {


        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = food.get(options1)
                        + clothes.get(options2)
                        + computer.get(options3);
                minAge = Integer.parseInt(food.get(options1));
                maxAge = Integer.parseInt(computer.get(options3));
                tv_age.setText(tx);
            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: "
                                + options3;
                    }
                })

                .build();

        // setNPicker gives three unlinked columns, so changing one does not change the others.
        pvNoLinkOptions.setNPicker(food, clothes, computer);
        pvNoLinkOptions.setSelectOptions(0, 1, 1);

    }


    /**
     * Maps the share button to shareObject: rb1 gives 3, rb2 gives 2 and rb3 gives 1. After a
     * send, 2 opens sharing with id 3, 1 opens it with id 4, and 3 only finishes.
     */
    private void setRadioButton(int id) {
        RadioButton rb = (RadioButton) findViewById(id);
        rb.setChecked(true);
        switch (id) {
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
     * rb_all sets publishObject 1, hides the sex and age row and resets both labels to "请选择".
     * rb_person sets 2, shows the row, copies the current sex label into sex and binds the sex
     * picker. tv_sex is looked up here and not bound, so it stays null until the first call from
     * initView.
     */
    private void setRadioButtons(int id) {
        RadioButton rb = (RadioButton) findViewById(id);
        rb.setChecked(true);
        switch (id) {
            case R.id.rb_all:
                // Going back to everyone resets only the labels; minAge, maxAge and sex keep their
                // values and are still sent.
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
     * Rebuilt on each tap. A pick writes only the middle column's text to sex, so the padding
     * columns never reach the request.
     */
    private void initGetSex() {
        pvs = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = sexColumnOne.get(options1)
                        + sexOptions.get(options2)
                        + sexColumnThree.get(options3);
                tv_sex.setText(tx);
                sex = sexOptions.get(options2);


            }
        })

                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })

                .build();
        pvs.setNPicker(sexColumnOne, sexOptions, sexColumnThree);
        // Opens with the middle column on "男", index 1 of sexOptions.
        pvs.setSelectOptions(0, 1, 0);


    }

    /**
     * Shows the grid count out of three, e.g. two photos give "2/3".
     */
    public void setIndex() {
        tv_index.setText(adapter.getData().size() + "/3");
    }

    /**
     * The presenter reports back through uploadImageSuccess or uploadImageError.
     */
    private void uploadImage(File file, String path) {
        redenvelopeListPresenter.uplodeImag(CjTtzHbActivity.this, file, path);
    }

    @Override
    public void uploadpre() {

    }

    @Override
    public void uploadProoce(long progress, long total) {

    }

    @Override
    public void uploadImageError(Exception e) {
        // The failed photo is the first without a URL; it is dropped so photos and URLs stay in
        // step.
        if (lists.size() < adapter.getData().size()) {
            adapter.removeData(lists.size());
            setIndex();
        }
        showToast("图片上传失败");
    }

    @Override
    public void uploadImageSuccess(UploadFileBean mUploadFileBean) {
        // Appends in arrival order, so each URL lines up with its grid entry only while uploads
        // finish in the order they were started.
        lists.add(mUploadFileBean.getPreviewUrl());
    }

    @Override
    public void activitySignup(ActivitySignupBean activitySignupBean) {

    }

    @Override
    public void modifyCustomerRedenvelope(BaseResult mBaseResult) {

    }

    @Override
    public void sendCustomerRedenvelope(RedenvelopeBean.DataBean mRedenvelopeBean) {
        // Only code "1000" counts as success; any other code leaves the screen open with the form
        // filled in.
        if (mRedenvelopeBean.code.equals("1000")) {
            String sharUrl = mRedenvelopeBean.getRedenvelopeUrl();

            if (shareObject == 2) {
                Intent(3, sharUrl);
                finish();
            } else if (shareObject == 1) {
                Intent(4, sharUrl);
                finish();
            } else if (shareObject == 3) {
                finish();
            }
        }
    }

    /**
     * Opens ShareActivity with one bundle under "分享数据" that holds the title, the app icon bitmap,
     * the content, the link and the share id.
     */
    private void Intent(int id, String url) {
        Intent intent = new Intent(this, ShareActivity.class);
        Bundle args = new Bundle();
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.app_icon);
        args.putString("title", biaoti);
        args.putParcelable("icon", bitmap);
        args.putString("des", neirong);
        args.putString("sharUrl", url);
        args.putInt("id", id);
        intent.putExtra("分享数据", args);
        startActivity(intent);
    }

    @Override
    public void getCustomerRedenvelope(ZqXqBean.DataBean mDetailBean) {

    }

    @Override
    public void yilingqulist(ShouHbBean.DataBean mReceiveBean) {

    }

    //领取红包
    @Override
    public void receiveRedenvelope(LingHbBean mRedenvelopeReport) {

    }

    @Override
    public void receiveRedenvelopeList(TianTzBean.DataBean mGetOrderListBean) {

    }

    @Override
    public void receiveVerifyImageList(LqHbBean.DataBean mS) {

    }

    @Override
    public void redenvelopeReport(BaseResult mRedenvelopeReport) {

    }

    @Override
    public void checkVerifyImageList(BaseResult mRedenvelopeReport) {

    }

    //获取小B的天天赚列表
    @Override
    public void customerSendRedenvelopeList(TianTzBean.DataBean mGetOrderListBean) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception error) {

    }

    @Override
    public void getRedenvelopeRule(HbGzBean mGetRedenvelopeRule) {
        // The hints show the lower bounds. The count bounds arrive as ints, while the total bounds
        // arrive as strings and are parsed to ints here.
        if (mGetRedenvelopeRule.code.equals("1000")) {
            tv_money_count.setHint("不小于" + mGetRedenvelopeRule.getGrossAmountLower());
            et_red_count.setHint("不小于" + mGetRedenvelopeRule.getRedenvelopeCount());
            et_red_money.setHint("不小于" + mGetRedenvelopeRule.getAmountLower());
            hbgs = mGetRedenvelopeRule.getRedenvelopeCount();
            dyhbgs = mGetRedenvelopeRule.getRedenvelopeCountUpper();
            moneysx = Integer.parseInt(mGetRedenvelopeRule.getGrossAmountUpper());
            moenyxs = Integer.parseInt(mGetRedenvelopeRule.getGrossAmountLower());
        }
    }


    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean mCustomerDetailBean) {
        if (mCustomerDetailBean.code.equals("1000")) {
            // Shows the promotion balance only when the wallet call returns "1000".
            tv_charge.setText(mCustomerDetailBean.getPromotionBalance() + "");
        }
    }

    /**
     * Request code for the map screen, kept apart from the three photo slot codes.
     */
    private static int OPEN = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == OPENSELECTIMAGE_CODE01) {
                    images = data.getStringArrayListExtra("select_result");
                    // The return leaves the whole method, which is harmless because the other
                    // branches need different request codes.
                    if (images == null || images.isEmpty()) return;
                    cropImages = images;
                    // The crop result comes back later under UCrop.REQUEST_CROP, and the grid
                    // entry is added only then, inside croped.
                    startCrop(images.get(0));
                    setIndex();
                }
                if (requestCode == UCrop.REQUEST_CROP) {//裁剪完成

                    //得到裁剪完成的图片
                    croped(data);
                    // croped adds the paths of the slot that started this crop to the adapter once
                    // the copy succeeds.
                }
            }
            // Slots two and three follow the same path as slot one, each keeping its own selection
            // field.
            if (data != null && requestCode == OPENSELECTIMAGE_CODE02) {
                images1 = data.getStringArrayListExtra("select_result");
                if (images1 == null || images1.isEmpty()) return;
                cropImages = images1;
                startCrop(images1.get(0));
                setIndex();
                if (requestCode == UCrop.REQUEST_CROP) {//裁剪完成

                    //得到裁剪完成的图片
                    croped(data);
                    adapter.addData(images1);
                }
            }
            if (data != null && requestCode == OPENSELECTIMAGE_CODE03) {
                images2 = data.getStringArrayListExtra("select_result");
                if (images2 == null || images2.isEmpty()) return;
                cropImages = images2;
                startCrop(images2.get(0));
                setIndex();
                if (requestCode == UCrop.REQUEST_CROP) {//裁剪完成

                    //得到裁剪完成的图片
                    croped(data);
                    adapter.addData(images2);
                }
            }
        }
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == OPEN) {
                    // The map result is expected to carry a place, because its address is read
                    // with no null check.
                    mPoiInfo = data.getParcelableExtra("返回地图界面地址");
                    locationSuffix = data.getStringExtra("str");
                    tv_location.setText(mPoiInfo.address + locationSuffix);

                }
            }
        }
    }

    /**
     * Every crop writes to the same cache file, a square of at most 325 by 325 pixels. croped
     * copies it out before the next crop can overwrite it.
     */
    private void startCrop(String path) {
        UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(new File(getCacheDir(), "SampleCropImage.jpeg")))//跳转裁剪界面
                .withAspectRatio(1, 1)//设置裁剪比例
                .withMaxResultSize(325, 325)//设置裁剪的最大宽高
                .start(CjTtzHbActivity.this);
    }

    //处理裁剪得到的图片
    private void croped(Intent retIntent) {
        // Copies the cropped image to a new file in the public Downloads folder, uploads that copy
        // and adds the selected paths to the grid. If the copy fails, nothing is added or
        // uploaded.
        FileInputStream fis = null;
        FileOutputStream fos = null;
        FileChannel channelIn = null;
        FileChannel channelOut = null;
        File sd = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String path = sd.getAbsolutePath();
        Uri uri = UCrop.getOutput(retIntent);//得到裁剪后的uri,file形式
        Calendar cal = Calendar.getInstance();
        long date = cal.getTimeInMillis();
        // The name is the current milliseconds, an underscore and the cache file's name, e.g.
        // <millis>_SampleCropImage.jpeg, so each copy gets its own name.
        String ext = String.format("%d_%s", date, uri.getLastPathSegment());
        File fileTarget = new File(path, ext);//目标文件
        try {
            fis = new FileInputStream(new File(uri.getPath()));
            fos = new FileOutputStream(fileTarget);
            channelIn = fis.getChannel();
            channelOut = fos.getChannel();
            // Copies the whole cropped file in one channel transfer, starting at byte 0.
            channelIn.transferTo(0, channelIn.size(), channelOut);
            file = new File(fileTarget.getAbsolutePath());
            Bitmap imageBitmap = BitmapFactory.decodeFile(fileTarget.getAbsolutePath());
            mImagPath = fileTarget.getAbsolutePath();
            // The cropped copy is what gets uploaded, but the grid receives the paths of the
            // original selection held in cropImages.
            uploadImage(file, mImagPath);
            adapter.addData(cropImages);

        } catch (Exception e) {
            e.printStackTrace();
            // Reached when any open, copy or upload call throws; the grid and lists stay
            // unchanged.
            showToast("图片处理失败");
        } finally {
            // Closing has its own try, so an exception there, such as a null stream after a failed
            // open, is only printed.
            try {
                channelOut.close();
                fos.close();
                channelIn.close();
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
