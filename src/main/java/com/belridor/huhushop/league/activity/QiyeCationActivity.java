/*
 * Runs the company verification screen, which has four text fields and four images held in slots 0
 * to 3 of list. Tapping an image opens a one-image selector. The selector's result sets mSlot,
 * previews the pick and starts a square crop. The crop result is copied to the Downloads folder
 * and uploaded through realNamePresenter. Upload callbacks are paired with their slots through the
 * mUploadSlots queue, and each success stores a preview URL in list. The OK button checks the text
 * fields, waits for all four URLs, then calls merchantRealname, whose response callback decides
 * where to go next.
 */
package com.belridor.huhushop.league.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.ShengBean;
import com.belridor.huhushop.bean.UploadFileBean;
import com.belridor.huhushop.league.contract.RealNameContract;
import com.belridor.huhushop.league.presenter.RealNamePresenter;
import com.belridor.huhushop.mycenter.view.activity.LoginActivity;
import com.hc.imageselectorlib.MultiImageSelector;
import com.yalantis.ucrop.UCrop;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class QiyeCationActivity extends BaseHHSActivity<RealNamePresenter> implements RealNameContract.RealNameContractView {
   /**
    * Request codes for the selector, one per image view: CODE0 to CODE2 are started from iv_1 to
    * iv_3 and CODE3 from img_zp, and onActivityResult maps them to slots 1, 2, 3 and 0.
    */
   private static final int OPENSELECTIMAGE_CODE0 = 257;
   private static final int OPENSELECTIMAGE_CODE1 = 273;
   private static final int OPENSELECTIMAGE_CODE2 = 289;
   private static final int OPENSELECTIMAGE_CODE3 = 305;

   /**
    * Latest copied crop file, set in croped just before it is uploaded.
    */
   private File file;
   /**
    * Used both for image uploads (uplodeImag) and for the final submission (merchantRealname).
    */
   @InjectPresenter
   RealNamePresenter realNamePresenter;
   @BindView(R.id.et_qiye_name)
   EditText et_qiye_name;
   @BindView(R.id.et_qiye_zp)
   EditText et_qiye_zp;
   @BindView(R.id.et_name)
   EditText et_name;
   @BindView(R.id.et_number)
   EditText et_number;
   @BindView(R.id.iv_1)
   ImageView iv_1;
   @BindView(R.id.iv_2)
   ImageView iv_2;
   @BindView(R.id.iv_3)
   ImageView iv_3;
   @BindView(R.id.img_zp)
   ImageView img_zp;



   /**
    * Preview URLs by slot: 0 the licence (img_zp), 1 to 3 iv_1 to iv_3; null until that slot's
    * upload succeeds. Submission reads indices 0 to 3 from it.
    */
   private List<String> list;
   /** Slot of the image being cropped. */
   private int mSlot;
   /** Slots of the uploads under way, in the order they started. */
   private List<Integer> mUploadSlots = new ArrayList<>();
   private String qiyeZp;
   private String userHeadStr0;
   private String userHeadStr1;
   private String userHeadStr2;
   private String licensePhoto;
   private String name;

   @Override
   public int getlayoutId() {
      return R.layout.activity_qiye_authen;
   }

   @Override
   protected void parseIntent(Bundle savedInstanceState) {

   }

   @Override
   protected void intTitle() {
      new DefaultNavigationBar.Builder(this)
              .setTitle("企业认证")
              .build();
   }

   @Override
   protected void initView() {
      // The phone input type brings up a numeric-style keyboard for the ID number field.
      et_number.setInputType(InputType.TYPE_CLASS_PHONE);
      // Four null entries let set(index) work for any slot, and let contains(null) block
      // submission until every slot is filled; on a plain empty list, set would throw.
      list = new ArrayList<>(Collections.<String>nCopies(4, null));
   }

   @Override
   protected void initData(Bundle savedInstanceState) {

   }

   @Override
   protected void netErroRefresh() {

   }

   @Override
   public void onLoading() {

   }

   @Override
   public void onError(Exception e) {

   }
   /**
    * Each image tap opens the selector for a single image with its own request code, so
    * onActivityResult knows which view and slot the pick belongs to; tv_ok validates and submits.
    */
   @OnClick({R.id.iv_1, R.id.iv_2, R.id.iv_3,R.id.img_zp,R.id.tv_ok})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.iv_1:
            MultiImageSelector.create()
                    .count(1)
                    .start(this, OPENSELECTIMAGE_CODE0);
            break;
         case R.id.iv_2:
            MultiImageSelector.create()
                    .count(1)
                    .start(this, OPENSELECTIMAGE_CODE1);
            break;
         case R.id.iv_3:
            MultiImageSelector.create()
                    .count(1)
                    .start(this, OPENSELECTIMAGE_CODE2);
            break;
         case R.id.img_zp:
            MultiImageSelector.create()
                    .count(1)
                    .start(this, OPENSELECTIMAGE_CODE3);
            break;
         case R.id.tv_ok:
            // Fields are checked in form order, and the first empty one stops submission with its
            // own toast; TextUtils.isEmpty only catches a zero-length string, so a field holding
            // just spaces passes.
            if (TextUtils.isEmpty(et_qiye_name.getText().toString())) {
               showToast("企业全称不能为空");
               return;
            }
            if (TextUtils.isEmpty(et_qiye_zp.getText().toString())) {
               showToast("统一社会信用代码不能为空");
               return;
            }
            if (TextUtils.isEmpty(et_name.getText().toString())) {
               showToast("管理者姓名不能为空");
               return;
            }
            if (TextUtils.isEmpty(et_number.getText().toString())) {
               showToast("管理者身份证号码不能为空");
               return;
            }

            // Index 1 is passed twice and indices 0, 2 and 3 once each, so submission waits until
            // each of the four slots has its upload.
            if (list.contains(null)) {
               showToast("请等待图片上传完成");
               return;
            }
            // Values go in this order: ID number, manager name, the four image URLs, company name,
            // credit code, and finally slot 0's licence URL.
            realNamePresenter.merchantRealname(this,et_number.getText().toString(),et_name.getText().toString(),list.get(1).toString(),list.get(1).toString(),list.get(2).toString(),list.get(3).toString(),et_qiye_name.getText().toString(),et_qiye_zp.getText().toString(),list.get(0).toString());

      }

   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Any result other than RESULT_OK, such as a cancelled picker or crop, is ignored, so the
      // slot keeps its previous state.
      if (resultCode == RESULT_OK) {
         //如果是图片选择模式,则得到返回的地址集合
         if (data != null) {
            // The licence picker (img_zp) feeds slot 0; a null or empty selection returns without
            // touching mSlot.
            if (requestCode == OPENSELECTIMAGE_CODE3) {
               ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
               if (mSelectPath != null) {
                  if (mSelectPath.isEmpty()) {
                     return;
                  }
               } else {
                  return;
               }
               String fileUrl = mSelectPath.get(0);
               // mSlot must be set before startCrop, because the crop result arrives in a later
               // onActivityResult call that has only mSlot to tell it which slot to fill.
               mSlot = 0;
               startCrop(fileUrl);
               // The preview shows the uncropped pick right away; the cropped version is uploaded
               // but not displayed.
               Glide.with(this).load(fileUrl).into(img_zp);
            }
            if (requestCode == UCrop.REQUEST_CROP) {
               // Every crop result is copied and uploaded for the slot that started it.
               croped(data, mSlot);
            }
         }
         // iv_1's picker: same steps as the licence picker, but for slot 1.
         if (data != null && requestCode == OPENSELECTIMAGE_CODE0) {
            //如果是图片选择模式,则得到返回的地址集合
            ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
            if (mSelectPath != null) {
               if (mSelectPath.isEmpty()) {
                  return;
               }
            } else {
               return;
            }
            mSlot = 1;
            startCrop(mSelectPath.get(0));
            Glide.with(this).load(mSelectPath.get(0)).into(iv_1);
            if (requestCode == UCrop.REQUEST_CROP) {
               croped(data, 1);
            }

         }
         // iv_2's picker, filling slot 2.
         if (data != null && requestCode == OPENSELECTIMAGE_CODE1) {
            //如果是图片选择模式,则得到返回的地址集合
            ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
            if (mSelectPath != null) {
               if (mSelectPath.isEmpty()) {
                  return;
               }
            } else {
               return;
            }
            mSlot = 2;
            startCrop(mSelectPath.get(0));
            Glide.with(this).load(mSelectPath.get(0)).into(iv_2);
            if (requestCode == UCrop.REQUEST_CROP) {
               croped(data, 1);
            }

         }
         // iv_3's picker, filling slot 3.
         if (data != null && requestCode == OPENSELECTIMAGE_CODE2) {
            //如果是图片选择模式,则得到返回的地址集合
            ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
            if (mSelectPath != null) {
               if (mSelectPath.isEmpty()) {
                  return;
               }
            } else {
               return;
            }

            mSlot = 3;
            startCrop(mSelectPath.get(0));
            Glide.with(this).load(mSelectPath.get(0)).into(iv_3);
            if (requestCode == UCrop.REQUEST_CROP) {
               croped(data, 1);
            }
         }
      }


   }
   @Override
   public void customerRealName(ShengBean.DataBean dataBean) {
     // Only the code "1000" moves on, to AgentShenhe_Activity, and closes this screen; any other
     // code leaves the user here with no message.
     if(dataBean.code.equals("1000")){
        startActivity(AgentShenhe_Activity.class,null);
        finish();
     }
   }
   @Override
   public void merchantRealname(ShengBean.DataBean dataBean) {
      // With code "1000", realnameFlag decides the outcome: "1" and "3" show a toast first and "2"
      // goes straight on, and all three open LoginActivity and finish this screen. Flag "0", any
      // other flag, or any other code keeps the user here.
      if(dataBean.code.equals("1000")){


         if (dataBean == null) {
            startActivity(AgentShenhe_Activity.class,null);
            finish();
            return;
         }
         String realnameFlag = dataBean.getRealnameFlag();
         if (!realnameFlag.equals("0")) {
            if (realnameFlag.equals("1")) {
               showToast("已提交");
               startActivity(LoginActivity.class,null);
               finish();
            } else if (realnameFlag.equals("2")) {
               startActivity(LoginActivity.class,null);
               finish();
            } else if (realnameFlag.equals("3")) {
               showToast("认证不通过");
               startActivity(LoginActivity.class,null);
               finish();
            }
         }
      }
     }

   @Override
   public void uploadImageSuccess(UploadFileBean uploadFileBean) {
      // Uploads finish in the order they started, so the oldest slot under way is this one's.
      list.set(mUploadSlots.remove(0), uploadFileBean.getPreviewUrl());
   }

   /**
    * A failed upload still removes its queue entry, so later successes line up with the right
    * slots. The slot's URL stays null, so submission stays blocked until that image is picked
    * again.
    */
   @Override
   public void uploadImageError(Exception e) {
      mUploadSlots.remove(0);
   }

   @Override
   public void uploadpre() {


   }

   @Override
   public void uploadProoce(long pro, long count) {

   }
   /**
    * Launches uCrop on the picked file with a 1:1 ratio and a 325 by 325 pixel cap; the result
    * returns to onActivityResult with UCrop.REQUEST_CROP. Every crop writes the same cache file,
    * SampleCropImage.jpeg, and croped gives each result its own copy.
    */
   private void startCrop(String SourcePath) {
      File file = new File(SourcePath);
      Uri sourceUri = Uri.fromFile(file);
      Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.jpeg"));
      UCrop.of(sourceUri, destinationUri)
              .withAspectRatio(1, 1)
              .withMaxResultSize(325, 325)
              .start(this);
   }
   private String mImagPath;

   /**
    * Copies the crop output into the public Downloads folder, then records index in mUploadSlots
    * and uploads the copy; index is the slot the upload result will fill.
    */
   private void croped(Intent data, int index) {
      final Uri resultUri = UCrop.getOutput(data);

      String SourcePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

      // The name is the current time in milliseconds plus the crop file's last path segment, so at
      // time 1234 the copy is 1234_SampleCropImage.jpeg; the time prefix keeps successive crops
      // from colliding.
      String format = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(), resultUri.getLastPathSegment());

      File destinationFile = new File(SourcePath, format);

      FileOutputStream dest = null;


      FileInputStream src = null;

      FileChannel inChannel = null;
      FileChannel outChannel = null;
      try {
         //创建源地址输入输出：
         src = new FileInputStream(new File(resultUri.getPath()));
         //创建目的地址输出流；
         dest = new FileOutputStream(destinationFile);
         //实现两个IO通道连接对接；
         inChannel = src.getChannel();
         outChannel = dest.getChannel();
         //实现拷贝；
         inChannel.transferTo(0, inChannel.size(), outChannel);
         file = new File(destinationFile.getAbsolutePath());
         BitmapFactory.decodeFile(destinationFile.getAbsolutePath());

         mImagPath = destinationFile.getAbsolutePath();


         // Uploads only after the copy succeeds; if anything above throws, no upload happens and
         // the slot stays as it was.
         mUploadSlots.add(index);
         uploadImage(file, mImagPath);


      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         // Closing happens in finally, so the channels and streams are released whether or not the
         // copy threw.
         try {
            outChannel.close();
            dest.close();
            inChannel.close();
            src.close();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Hands both the copied file and its absolute path to the presenter's uplodeImag.
    */
   private void uploadImage(File file, String destinationFileSavePath) {
      realNamePresenter.uplodeImag(this, file, destinationFileSavePath);
   }
}
