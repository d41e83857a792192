/*
 * Redraws on request and, once a drawing has opened or a layout switch has finished, tells its
 * activity to close the matching progress dialog. setDwgActivity must come before refresh or
 * onLayoutSwitched, and neither may be called after release.
 */
package com.quatevik.cadview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The drawing canvas of CADViewerDwgActivity (teigha_view). Touches are left to the activity.
 */
public class CADViewerDwgView extends View {

	public CADViewerDwgActivity dwgActivity;

	public CADViewerDwgView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDwgActivity(CADViewerDwgActivity activity) {
		dwgActivity = activity;
	}

	// 打开后刷新：关闭打开进度框
	public void refresh() {
		dwgActivity.dismissOpenDialog();
		invalidate();
	}

	public void requestRender() {
		invalidate();
	}

	// 布局切换完成：关闭切换进度框
	public void onLayoutSwitched() {
		invalidate();
		dwgActivity.dismissProgress();
	}

	public void release() {
		dwgActivity = null;
	}
}
