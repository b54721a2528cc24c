/*
 * Base for a small overlay window drawn above other apps through the system WindowManager. The
 * constructor inflates the subclass layout, lets it bind its widgets and fixes the window
 * parameters; showView and hideView then attach and detach that root view, with isShow recording
 * whether it is attached.
 */
package com.cyratra.volume.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.cyratra.volume.VolumeApplication;

/**
 * @Description : 悬浮窗基类
 */

public abstract class AbstractWindowView {
    private static final String TAG = AbstractWindowView.class.getName();

    // (410,120)
    private final static int width = 410;
    private final static int height = 120;
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams layoutParams = null;
    private Context mContext = null;
    private View mRootView = null;
    private LayoutInflater inflater = null;
    private boolean isShow = false;

    public AbstractWindowView(){
        mContext = VolumeApplication.getInstance();
        // init calls the abstract getRootView and findViewById before the subclass constructor
        // body runs, so subclass fields set there must not have initializers, which would run
        // afterwards and reset them.
        init();
    }

    private void init(){
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        inflater = LayoutInflater.from(mContext);
        mRootView = getRootView(inflater);
        findViewById(mRootView);
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // A system alert window requires overlay permission; FLAG_NOT_FOCUSABLE leaves key input
        // with the app underneath.
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.x = 0;
        layoutParams.y = -150;
        layoutParams.format = PixelFormat.TRANSPARENT;
    }

    /**
     * 显示视图
     */
    public void showView(){
        // isShow stops a second addView of an already attached view, which WindowManager would
        // reject.
        if(mRootView != null && windowManager != null && !isShow) {
            windowManager.addView(mRootView, layoutParams);
            isShow = true;
        } else {
            Log.d(TAG,"不能显示音量视图");
        }
    }

    /**
     * 隐藏视图
     */
    public void hideView(){
        if(mRootView != null && windowManager != null && isShow) {
            windowManager.removeView(mRootView);
            isShow = false;
        }
    }

    /**
     * 初始化子类控件
     * @param view
     */
    public abstract void findViewById(View view);

    /**
     * 获取根布局
     * @param inflater
     * @return
     */
    public abstract View getRootView(LayoutInflater inflater);

}
