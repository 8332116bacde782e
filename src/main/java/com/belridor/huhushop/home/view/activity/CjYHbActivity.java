/*
 * Builds and submits the form that creates a shake red envelope, whose rule type is 103. initView
 * pre-fills the shop name from the stored user-info JSON, a default title and content, a start
 * time of now and an end time three hours later, and wires the pickers, the map screen and the
 * three-slot image grid. initData fills the picker columns and asks the presenter for the wallet
 * balance and the 103 rule; the rule callback sets the count and amount bounds that the submit
 * click checks. An image goes from the selector through onActivityResult and startCrop to the crop
 * result, then croped copies and uploads it, and uploadImageSuccess appends its URL to lists.
 * Submit validates the fields in order, maps the sex label to a code and calls
 * sendCustomerRedenvelope; a "1000" reply may open the share screen, and the form then finishes.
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
 * 创建摇一摇红包
 */
public class CjYHbActivity extends BaseHHSActivity<RedenvelopeListPresenter> implements RedenvelopeListContract.RedenvelopeView {

    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb_all)
    RadioButton rb_all;
    @BindView(R.id.rb_person)
    RadioButton rb_person;
    @BindView(R.id.et_shop_href)
    EditText et_shop_href;
    @BindView(R.id.et_shop_name)
    EditText et_shop_name;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_red_count)
    EditText et_red_count;
    @BindView(R.id.tv_money_count)
    TextView tv_money_count;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.fl_ok)
    FrameLayout fl_ok;
    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.tv_charge)
    TextView tv_charge;
    @BindView(R.id.sv_isopen)
    SwitchView sv_isopen;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.ly_location)
    LinearLayout ly_location;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.ll_nl_show)
    LinearLayout ll_nl_show;
    /**
     * Not bound by annotation: setRadioButtons looks it up with findViewById. initView calls
     * setRadioButtons for rb_all, so it is set before any sex picker can write to it.
     */
    TextView tv_sex;
    @BindView(R.id.ly_sex_age)
    LinearLayout ly_sex_age;
    @BindView(R.id.ly_time_start)
    LinearLayout ly_time_start;
    @BindView(R.id.tv_charge_to)
    TextView tv_charge_to;
    @BindView(R.id.wer_list)
    RecyclerView werList;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @InjectPresenter
    RedenvelopeListPresenter redenvelopeListPresenter;
    /**
     * Grid of picked image paths backed by list, capped at three items by setMAX.
     */
    private PhotoAdapter adapter;
    /**
     * The selection that the next croped call adds to the grid; the slot-2 and slot-3 branches
     * point it at their own result before cropping.
     */
    ArrayList<String> images;
    ArrayList<String> images1;
    ArrayList<String> images2;
    /**
     * One selector request code per grid slot: position 0, position 1, and any later position.
     */
    private static final int OPENSELECTIMAGE_CODE01 = 0x110;
    private static final int OPENSELECTIMAGE_CODE02 = 0x111;
    private static final int OPENSELECTIMAGE_CODE03 = 0x112;
    /**
     * Text extra from the launching intent, replaced by the map screen's result and appended to
     * the POI address for both the label and the request.
     */
    private String str;
    private File file;
    /**
     * Request code for MapActivity; its result is matched in onActivityResult.
     */
    private static int OPEN = 1;
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Preview URLs returned by uploads, in the order the uploads succeed; entry 0 is sent as the
     * cover and the whole list as the pictures.
     */
    private ArrayList<String> lists = new ArrayList<>();
    private ArrayList<String> list;
    /**
     * The three age-picker columns: lower ages, a single joining word, and upper ages. The chosen
     * label is their concatenation.
     */
    private ArrayList<String> food = new ArrayList<>();
    private ArrayList<String> clothes = new ArrayList<>();
    private ArrayList<String> computer = new ArrayList<>();
    /**
     * Sex-picker columns; only the middle one has visible text, and its index decides the code
     * sent on submit.
     */
    private ArrayList<String> sexPrefixList = new ArrayList<>();
    private ArrayList<String> sexList = new ArrayList<>();
    private ArrayList<String> sexSuffixList = new ArrayList<>();
    /**
     * Age range sent with the request; both stay 0 until the age picker reports a selection.
     */
    private int minAge = 0;
    private int maxAge = 0;
    UserInfoBean mUserInfo;
    /**
     * Share scope code set by setRadioButton: 3 for rb1, 2 for rb2, 1 for rb3. It picks the share
     * id in sendCustomerRedenvelope.
     */
    private int shareObject;
    private String addresstitle;
    private double longitude;
    private double latitude;
    /**
     * Upper and lower bounds on the envelope count from the 103 rule. Both stay 0 until
     * getRedenvelopeRule succeeds, so before then the upper check rejects any count above 0.
     */
    private int dyhbgs;
    private int hbgs;
    /**
     * Receiver scope: 1 for everyone (rb_all) and 2 for the chosen sex and age group (rb_person).
     */
    private int publishObject;
    /**
     * Sex label as shown in the picker; submit turns "全部", empty or null into 0, "男" into 1 and
     * "女" into 2.
     */
    String sex;
    private String mImagPath;
    private PoiInfo mPoiInfo;
    private String hbcount;
    private String countmoney;
    /**
     * End and start as timestamps from DateUtils. kssjc is taken once in initView; jssjc is
     * recomputed from the end label on each submit.
     */
    private long jssjc;
    private long kssjc;
    private String biaoti;
    private String neirong;
    /**
     * Upper and lower bounds on the total amount, parsed from the rule's strings; like the count
     * bounds, they are 0 until the rule arrives.
     */
    private int moneysx;
    private int moenyxs;
    /**
     * Pickers rebuilt on every tap of their label, so each holds only the latest dialog.
     */
    private OptionsPickerView pvs;
    private TimePickerView pvTime;
    private TimePickerView pvTimes;
    @Override
    protected void parseIntent(Bundle bundle) {
        str = bundle.getString("str");
    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle("创建摇一摇红包")
                .build();
    }

    @Override
    protected void initView() {
        // The stored user info is a JSON string, and its customer name fills the shop-name field
        // below.
        String userInfo = (String) getParam("用户信息", "");
        mUserInfo = new Gson().fromJson(userInfo, UserInfoBean.class);
        tv_charge_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyCz_Activity.class, null);
            }
        });
        et_shop_name.setText(mUserInfo.getCustomInfo().getCustomerName());
        et_name.setText("疯狂摇一摇，红包摇不停！");
        et_content.setText("天天摇一摇，狂撒红包雨，立刻点击下载并打开呼呼身边，抢超大红包！");
        // The end default is three hours after now; Calendar rolls the date too, so 22:30:00
        // becomes 01:30:00 the next day. The pattern is the same one getTime uses, so
        // DateUtils.date2TimeStamp can parse either label on submit.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.HOUR_OF_DAY, 3);

        Date date = calendar.getTime();
        tv_time_end.setText(simpleDateFormat.format(date));


        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdr.format(new Date(System.currentTimeMillis()));
        tv_time_start.setText(time);
        // Start timestamp captured once here. The start picker later changes only the label, so
        // the end-before-start check compares against the moment the form opened.
        kssjc = DateUtils.date2TimeStamp(time);
        // Shows the location row only while the switch reports open; tapping that row launches the
        // map screen.
        sv_isopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sv_isopen.isOpened()) {
                    ly_location.setVisibility(View.VISIBLE);
                } else {
                    ly_location.setVisibility(View.GONE);
                }
            }
        });


        ly_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map screen replies through onActivityResult with request code OPEN, carrying
                // a POI parcel and a "str" text.
                Bundle bundle = new Bundle();
                bundle.putString("id", "1");
                startActivityForResult(MapActivity.class, bundle, OPEN);

            }
        });
        tv_time_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Building the time picker fresh on each tap gives a new dialog; the null check
                // guards the show call.
                initTimePicker();
                if (pvTime != null) {
                    pvTime.show();
                }
            }
        });
        tv_time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTimePickers();
                if (pvTimes != null) {
                    pvTimes.show();
                }
            }
        });
        // The backing list must exist before the PhotoAdapter is built from it below.
        list = new ArrayList<>();
        RadioGroup radioGroup = (RadioGroup) CjYHbActivity.this.findViewById(R.id.radioGroup);


        /**
         * 红包共享范围监听
         */
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                CjYHbActivity.this.setRadioButton(arg1);
            }
        });
        RadioGroup rg = (RadioGroup) CjYHbActivity.this.findViewById(R.id.rg);

        /**
         * 领红包人监听
         */
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup arg0, int arg1) {
                CjYHbActivity.this.setRadioButtons(arg1);
            }
        });
        ll_nl_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initNoLinkOptionsPicker();
                if (pvNoLinkOptions != null) {
                    pvNoLinkOptions.show();
                }
            }
        });

        // Applies the defaults without waiting for a click: rb1 sets shareObject to 3, and rb_all
        // sets publishObject to 1 and hides the sex and age row.
        setRadioButton(R.id.rb1);
        setRadioButtons(R.id.rb_all);

        adapter = new PhotoAdapter(this, list);
        werList.setLayoutManager(new GridLayoutManager(this, 3));
        werList.setItemAnimator(new DefaultItemAnimator());
        // The cap of 3 matches the "/3" denominator in setIndex and the three selector request
        // codes.
        adapter.setMAX(3);
        werList.setAdapter(adapter);
        adapter.setItemClickCallBack(new PhotoAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(boolean isAdd, int postions) {
                // isAdd marks a tap on the add cell. Its position picks the request code, for
                // example position 1 launches the selector with OPENSELECTIMAGE_CODE02. Each
                // launch asks for a single image.
                if (isAdd) {
                    if (postions == 0)
                        MultiImageSelector.create()
                                .count(1).start(CjYHbActivity.this, OPENSELECTIMAGE_CODE01);
                    else if (postions == 1)
                        MultiImageSelector.create()
                                .count(1).start(CjYHbActivity.this, OPENSELECTIMAGE_CODE02);
                    else {
                        MultiImageSelector.create()
                                .count(1).start(CjYHbActivity.this, OPENSELECTIMAGE_CODE03);
                    }

                } else {
                    adapter.removeData(postions);
                    // Removal uses the same position in the adapter and, when it holds one there,
                    // in lists: image n in the grid matches upload URL n.
                    if (postions < lists.size()) {
                        lists.remove(postions);
                    }
                    setIndex();
                }
            }
        });


        fl_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads every field first; the checks below then run in a fixed order, and the
                // first one that fails shows its toast and stops the submit.
                biaoti = et_name.getText().toString();
                neirong = et_content.getText().toString();
                String et = et_shop_name.getText().toString();
                countmoney = tv_money_count.getText().toString();
                hbcount = et_red_count.getText().toString();
                String et_time = tv_time_end.getText().toString();
                String etd = et_shop_href.getText().toString();

                String kstime = tv_time_start.getText().toString();
                // The end label is turned into a timestamp here, after any change the end picker
                // made.
                jssjc = DateUtils.date2TimeStamp(et_time);
                if (TextUtils.isEmpty(countmoney)) {
                    CjYHbActivity.this.showToast("请输入总金额");
                    return;
                }
                if (TextUtils.isEmpty(hbcount)) {
                    CjYHbActivity.this.showToast("请输入红包个数");
                    return;
                }
                // Count bounds from the rule: with a lower bound of 10 and an upper bound of 100,
                // entering 5 shows "不得小于10" and entering 120 shows "不得大于100".
                if (hbcount != null && !hbcount.equals("")) {
                    if (Integer.parseInt(et_red_count.getText().toString()) < hbgs) {
                        CjYHbActivity.this.showToast("红包个数不得小于" + hbgs);
                        return;
                    }
                    if (Integer.parseInt(et_red_count.getText().toString()) > dyhbgs) {
                        CjYHbActivity.this.showToast("红包个数不得大于" + dyhbgs);
                        return;
                    }
                }
                // The amount is compared against the bounds as an int but sent to the presenter as
                // a double.
                if (countmoney != null && !countmoney.equals("")) {
                    if (Integer.parseInt(tv_money_count.getText().toString()) > moneysx) {
                        CjYHbActivity.this.showToast("总金额不得大于" + moneysx);
                        return;
                    }
                    if (Integer.parseInt(tv_money_count.getText().toString()) < moenyxs) {
                        CjYHbActivity.this.showToast("总金额不得小于" + moenyxs);
                        return;
                    }
                }
                if (TextUtils.isEmpty(kstime)) {
                    CjYHbActivity.this.showToast("请选择时间");
                    return;
                }
                if (TextUtils.isEmpty(et_time)) {
                    CjYHbActivity.this.showToast("请输入结束时间");
                    return;
                }
                // Rejects an end time earlier than kssjc, the time captured when the form opened.
                if (jssjc < kssjc) {
                    CjYHbActivity.this.showToast("结束日期不能小于当前日期");
                    return;
                }
                if (TextUtils.isEmpty(et)) {
                    CjYHbActivity.this.showToast("请输入商家名称");
                    return;
                }
                if (TextUtils.isEmpty(biaoti)) {
                    CjYHbActivity.this.showToast("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(neirong)) {
                    CjYHbActivity.this.showToast("请输入内容");
                    return;
                }
                // Turns the sex label into the numeric code the request expects; any unknown label
                // also falls back to 0.
                int sex1;
                if (sex == null || sex.equals("") || sex.equals("全部")) {
                    sex1 = 0;
                } else if (sex.equals("男")) {
                    sex1 = 1;
                } else if (sex.equals("女")) {
                    sex1 = 2;
                } else {
                    sex1 = 0;
                }

                // Location fields are filled only after a map pick; without one, addresstitle
                // stays null and both coordinates are sent as "0.0".
                if (mPoiInfo != null) {
                    latitude = mPoiInfo.location.latitude;
                    longitude = mPoiInfo.location.longitude;
                    addresstitle = mPoiInfo.address + str;
                }

                // The 103 here matches the rule type requested in initData. Start time is passed
                // twice, and the first uploaded picture is the cover (picUrl).
                redenvelopeListPresenter.sendCustomerRedenvelope(CjYHbActivity.this, 103, shareObject, publishObject, 0,
                        sex1, minAge, maxAge, 0, addresstitle, "" + latitude, "" + longitude, 0, et,
                        et_shop_href.getText().toString(), Double.valueOf(countmoney), Integer.parseInt(hbcount),
                        kstime, et_time, kstime, biaoti, neirong, lists.isEmpty() ? "" : lists.get(0), lists);
            }
        });


    }


    /**
     * Fills the age columns; initData calls it once, and a second call would duplicate every
     * option.
     */
    private void getNoLinkData() {
        //选项1
        food.add("18");
        food.add("30");
        food.add("40");
        food.add("50");


        //选项2
        clothes.add("至");

        //选项3
        computer.add("29");
        computer.add("39");
        computer.add("49");
        computer.add("59");

    }

    /**
     * Builds the start-time dialog with all six fields, year through second. The selection is
     * written to tv_time_start in the getTime format.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Toast.makeText(CjYHbActivity.this, getTime(date), Toast.LENGTH_SHORT).show();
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
                .isDialog(true)
                .build();

        // The dialog container is stretched to full width and anchored to the bottom, and the
        // window gets the slide animation and a light dim.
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
     * Same as initTimePicker, but the selection is written to tv_time_end.
     */
    private void initTimePickers() {//Dialog 模式下，在底部弹出

        pvTimes = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Toast.makeText(CjYHbActivity.this, getTime(date), Toast.LENGTH_SHORT).show();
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
                .isDialog(true)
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
     * Formats a picked date with the pattern initView uses, so DateUtils can parse the label back
     * into a timestamp on submit.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * The picker columns are filled before any picker can open. The wallet and rule requests reply
     * asynchronously to newgetCustomerWallet and getRedenvelopeRule.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        getNoLinkData();
        getSex();
        redenvelopeListPresenter.newgetCustomerWallet(this);
        redenvelopeListPresenter.getRedenvelopeRule(this, 103);
    }

    /**
     * The three age columns are independent. Picking indices (1, 0, 2) gives the label "30至49",
     * with minAge 30 and maxAge 49.
     */
    private void initNoLinkOptionsPicker() {// 不联动的多级选项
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
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .build();

        pvNoLinkOptions.setNPicker(food, clothes, computer);//三级选择器
        pvNoLinkOptions.setSelectOptions(0, 1, 1);
    }


    /**
     * Checks the button by id and maps it to shareObject; an id outside the three cases checks the
     * button but leaves shareObject unchanged.
     */
    private void setRadioButton(int id) {
        RadioButton radioButton = (RadioButton) CjYHbActivity.this
                .findViewById(id);
        radioButton.setChecked(true);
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
     * Checks the receiver button and sets publishObject. The sex and age row is visible only for
     * rb_person.
     */
    private void setRadioButtons(int id) {
        RadioButton radioButton = (RadioButton) CjYHbActivity.this
                .findViewById(id);
        radioButton.setChecked(true);
        switch (id) {
            case R.id.rb_all:
                publishObject = 1;
                ly_sex_age.setVisibility(View.GONE);
                // Both labels are looked up again by id and reset to the prompt text when rb_all
                // is applied.
                tv_sex = (TextView) CjYHbActivity.this.findViewById(R.id.tv_sex);
                tv_age = (TextView) CjYHbActivity.this.findViewById(R.id.tv_age);
                tv_age.setText("请选择");
                tv_sex.setText("请选择");
                break;
            case R.id.rb_person:
                publishObject = 2;
                ly_sex_age.setVisibility(View.VISIBLE);
                tv_sex = (TextView) CjYHbActivity.this.findViewById(R.id.tv_sex);
                // sex is read when rb_person is chosen. A later pick in the sex picker updates
                // both tv_sex's text and this field.
                sex = tv_sex.getText().toString();

                // Each time rb_person is applied, the sex label gets a new listener that rebuilds
                // and shows the sex picker.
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
     * Shows the grid count over the cap, for example "2/3" after two images.
     */
    public void setIndex() {
        tv_index.setText(adapter.getData().size() + "/3");
    }


    /**
     * Sends the copied file to the presenter, which replies through uploadImageSuccess or
     * uploadImageError.
     */
    private void uploadImage(File upload_file, String imagePath) {
        redenvelopeListPresenter.uplodeImag(this, upload_file, imagePath);
    }

    @Override
    public void uploadpre() {

    }

    @Override
    public void uploadProoce(long totalBytesExpectedToSend, long bytesSent) {

    }

    @Override
    public void uploadImageSuccess(UploadFileBean headBean) {
        // Appends the preview URL, so lists grows in the order uploads finish.
        lists.add(headBean.getPreviewUrl());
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
    public void sendCustomerRedenvelope(RedenvelopeBean.DataBean baseResult) {
        // Acts only on code "1000". Scope 2 opens sharing with id 3, scope 1 opens it with id 4,
        // and scope 3 just closes the form.
        if (baseResult.code.equals("1000")) {
            if (shareObject == 2) {
                Intent(3, baseResult.getRedenvelopeUrl());
                finish();
            } else if (shareObject == 1) {
                Intent(4, baseResult.getRedenvelopeUrl());
                finish();
            } else if (shareObject == 3) {
                finish();
            }
        }
    }

    /**
     * Opens ShareActivity with one bundle under the "分享数据" extra, holding the title, content, app
     * icon bitmap, returned URL and the given share id.
     */
    private void Intent(int i, String url) {
        Intent intent = new Intent(this, ShareActivity.class);
        Bundle bundle = new Bundle();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.app_icon);
        bundle.putString("title", biaoti);
        bundle.putParcelable("icon", bitmap);
        bundle.putString("des", neirong);
        bundle.putString("sharUrl", url);
        bundle.putInt("id", i);
        intent.putExtra("分享数据", bundle);
        startActivity(intent);
    }


    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean dataBeans) {
        // Shows the promotion balance only on code "1000".
        if (dataBeans.code.equals("1000")) {
            tv_charge.setText("" + dataBeans.getPromotionBalance());
        }
    }

    @Override
    public void getCustomerRedenvelope(ZqXqBean.DataBean dataBeans) {

    }

    @Override
    public void getRedenvelopeRule(HbGzBean hbgzBean) {
        // On code "1000", the hints show the lower bounds and the four bounds used by the submit
        // checks are stored.
        if (hbgzBean.code.equals("1000")) {
            tv_money_count.setHint("不小于" + hbgzBean.getGrossAmountLower());
            et_red_count.setHint("不小于" + hbgzBean.getRedenvelopeCount());
            hbgs = hbgzBean.getRedenvelopeCount();
            dyhbgs = hbgzBean.getRedenvelopeCountUpper();
            // The amount bounds arrive as strings and are parsed as ints here.
            moneysx = Integer.parseInt(hbgzBean.getGrossAmountUpper());
            moenyxs = Integer.parseInt(hbgzBean.getGrossAmountLower());
        }
    }

    @Override
    public void modifyCustomerRedenvelope(BaseResult baseResult) {

    }

    @Override
    public void receiveRedenvelope(LingHbBean lingHbBean) {

    }

    @Override
    public void activitySignup(ActivitySignupBean activitySignupBean) {

    }

    @Override
    public void checkVerifyImageList(BaseResult baseResult) {

    }

    @Override
    public void receiveVerifyImageList(LqHbBean.DataBean lqHbBeans) {

    }

    @Override
    public void customerSendRedenvelopeList(TianTzBean.DataBean dataBeans) {

    }

    @Override
    public void receiveRedenvelopeList(TianTzBean.DataBean dataBeans) {

    }

    @Override
    public void redenvelopeReport(BaseResult baseResult) {

    }

    @Override
    public void yilingqulist(ShouHbBean.DataBean hbBean) {

    }


    /**
     * Layout that provides every view bound above.
     */
    @Override
    public int getlayoutId() {
        return R.layout.activity_create_red4;
    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onLoading() {


    }

    /**
     * Acts only on RESULT_OK. The selector results start a crop, the crop result goes to croped,
     * and the OPEN result stores the map pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // For slot 1, images is the selection itself; startCrop opens the cropper, whose
                // result comes back as UCrop.REQUEST_CROP.
                if (requestCode == OPENSELECTIMAGE_CODE01) {
                    images = data
                            .getStringArrayListExtra("select_result");
                    if (images == null || images.isEmpty()) {
                        return;
                    }
                    startCrop(images.get(0));
                    setIndex();
                }
                // A crop result uploads the cropped file; croped adds the list last stored in
                // images to the grid once the copy succeeds.
                if (requestCode == UCrop.REQUEST_CROP) {
                    croped(data);
                }
            }

            //相册选择图片
            if (data != null && requestCode == OPENSELECTIMAGE_CODE02) {
                images1 = data
                        .getStringArrayListExtra("select_result");
                if (images1 == null || images1.isEmpty()) {
                    return;
                }
                // Points images at this selection, so croped adds it to the grid once the crop
                // returns.
                images = images1;
                startCrop(images1.get(0));
                setIndex();
                if (requestCode == UCrop.REQUEST_CROP) {
                    croped(data);
                    adapter.addData(images1);
                }

            }


            if (data != null && requestCode == OPENSELECTIMAGE_CODE03) {
                images2 = data
                        .getStringArrayListExtra("select_result");
                if (images2 == null || images2.isEmpty()) {
                    return;
                }
                images = images2;
                startCrop(images2.get(0));
                setIndex();
                if (requestCode == UCrop.REQUEST_CROP) {
                    croped(data);
                    adapter.addData(images2);
                }

            }


            if (resultCode == RESULT_OK && data != null) {
                if (requestCode == OPEN) {

                    // Stores the picked POI and its text, and shows the address followed by that
                    // text.
                    mPoiInfo = data.getParcelableExtra("返回地图界面地址");
                    str = data.getStringExtra("str");
                    tv_location.setText(mPoiInfo.address + str);
                }
            }
        }
    }

    /**
     * Crops to a square no larger than 325 by 325 into a fixed cache file name, so each crop
     * overwrites the one before.
     */
    private void startCrop(String uri) {
        String destinationFileName = "SampleCropImage.jpeg";
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(uri)), Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        uCrop.withAspectRatio(1, 1).withMaxResultSize(325, 325).start(this);
    }

    /**
     * Copies the cropped image into the public Downloads folder under a unique name and uploads
     * the copy, and shows the picture. On success the upload callback appends its preview URL to
     * lists. Any failure is toasted, and nothing is shown, added to lists or uploaded.
     */
    private void croped(Intent result) {
        Uri resultUri = UCrop.getOutput(result);

        String absolutePath;

        absolutePath = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        // The copy's name is the current millis, an underscore and the crop's last path segment,
        // for example "1234_SampleCropImage.jpeg", so copies do not overwrite each other.
        String flname = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(), resultUri.getLastPathSegment());
        File voutput = new File(absolutePath, flname);
        FileInputStream f = null;
        FileOutputStream out = null;
        FileChannel channel = null, fco = null;
        try {
            f = new FileInputStream(new File(resultUri.getPath()));
            out = new FileOutputStream(voutput);
            channel = f.getChannel();
            fco = out.getChannel();
            // Copies the whole crop, from position 0 to its size, in one channel transfer.
            channel.transferTo(0, channel.size(), fco);
            file = new File(voutput.getAbsolutePath());
            BitmapFactory.decodeFile(voutput.getAbsolutePath());
            mImagPath = voutput.getAbsolutePath();
            uploadImage(file, mImagPath);
            adapter.addData(images);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片处理失败");
        } finally {

            // Closes whichever channels and streams were opened; an error while closing is only
            // logged.
            try {
                if (fco != null)
                    fco.close();
                if (out != null)
                    out.close();
                if (channel != null)
                    channel.close();
                if (f != null)
                    f.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    /**
     * Fills the sex columns: the middle one holds the labels, and the outer ones hold empty
     * strings so only the middle shows. initData calls it once.
     */
    private void getSex() {
        //选项1
        sexPrefixList.add("");
        sexPrefixList.add("");
        sexPrefixList.add("");


        //选项2
        sexList.add("全部");
        sexList.add("男");
        sexList.add("女");

        //选项3
        sexSuffixList.add("");
        sexSuffixList.add("");
        sexSuffixList.add("");
    }

    /**
     * The sex picker writes the concatenated label to tv_sex and the middle-column label to sex,
     * which submit turns into a code.
     */
    private void initGetSex() {// 不联动的多级选项
        pvs = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = sexPrefixList.get(options1)
                        + sexList.get(options2)
                        + sexSuffixList.get(options3);
                tv_sex.setText(tx);
                sex = sexList.get(options2);

            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();

        pvs.setNPicker(sexPrefixList, sexList, sexSuffixList);//三级选择器
        // The picker opens on the middle column's index 1, "男".
        pvs.setSelectOptions(0, 1, 0);
    }
}
