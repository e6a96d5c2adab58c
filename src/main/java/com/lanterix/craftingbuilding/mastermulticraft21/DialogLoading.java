/*
 * Builds a small dialog with no title bar, whose content is made in code: a large spinner with a
 * white "Loading Ads..." label placed beneath it. The constructor requests the no-title feature
 * before building the views, and dptopx converts the dp sizes used in the layout into pixels for
 * the current display.
 */
package com.lanterix.craftingbuilding.mastermulticraft21;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogLoading extends Dialog{
 private RelativeLayout rootView;
 private ProgressBar progress;
 private TextView txtLoad;
 Context context;

 public DialogLoading(Context context) {
  super(context, android.R.style.Theme_Dialog);
  this.context = context;
  // The no-title feature has to be requested before any content is set, which is why this comes
  // before initViewDialog calls setContentView.
  getWindow().requestFeature(Window.FEATURE_NO_TITLE);
  initViewDialog(context);
 }

 /**
  * Rounds the dp-to-pixel conversion for this display; at a density of 2.0, for example, 40 dp
  * gives 80 px.
  */
 private int dptopx(int dp) {
  Resources r = this.context.getResources();
  return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
 }


 private void initViewDialog(Context context)
 {
  try {
   rootView = new RelativeLayout(context);
   ViewGroup.LayoutParams paramsroot = new ViewGroup.LayoutParams
           (dptopx(40), dptopx(40));
   rootView.setLayoutParams(paramsroot);

   progress = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
   RelativeLayout.LayoutParams paramprogress = new RelativeLayout.LayoutParams
           (dptopx(41), dptopx(41));
   paramprogress.addRule(RelativeLayout.CENTER_HORIZONTAL);

   progress.setLayoutParams(paramprogress);
   // The label's BELOW rule refers to this id, so the two values must stay equal.
   progress.setId(11);
   rootView.addView(progress);
   txtLoad = new TextView(context);

   RelativeLayout.LayoutParams paramstxtLoad = new RelativeLayout.LayoutParams
           (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
   paramstxtLoad.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
   paramstxtLoad.addRule(RelativeLayout.BELOW, 11);
   paramstxtLoad.setMargins(0,dptopx(5),0,0);
   txtLoad.setLayoutParams(paramstxtLoad);
   txtLoad.setText("Loading Ads...");
   txtLoad.setTextColor(Color.parseColor("#FFFFFF"));
   txtLoad.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
   rootView.addView(txtLoad);
   setContentView(rootView);
  } catch (Exception e) {
  }
 }
}
