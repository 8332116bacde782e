/*
 * Shows the activity_zhifu layout under a navigation bar titled 支付. Apart from setting the layout
 * and the title, every lifecycle hook here is empty, so the screen does nothing with intent data,
 * loading or errors.
 */
package com.belridor.huhushop.league.activity;

import android.os.Bundle;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.altador.framework.navigationbar.DefaultNavigationBar;

public class SuccActivity extends BaseHHSActivity {
   @Override
   protected void intTitle() {
      new DefaultNavigationBar.Builder(this)
              .setTitle("支付")
              .build();
   }

   @Override
   public int getlayoutId() {
      return R.layout.activity_zhifu;
   }

   @Override
   protected void parseIntent(Bundle savedInstanceState) {

   }

   @Override
   protected void initView() {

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
   private void gotoweixin() {

   }
}
