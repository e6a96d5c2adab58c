// Stand-in for the host game's activity, which is not rebuilt here: an empty activity with empty surface callbacks.
package com.mojang.minecraftpe;

import android.app.Activity;
import android.view.SurfaceHolder;

public class MainActivity extends Activity implements SurfaceHolder.Callback2 {
 @Override
 public void surfaceCreated(SurfaceHolder holder) {
 }

 @Override
 public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
 }

 @Override
 public void surfaceDestroyed(SurfaceHolder holder) {
 }

 @Override
 public void surfaceRedrawNeeded(SurfaceHolder holder) {
 }
}
