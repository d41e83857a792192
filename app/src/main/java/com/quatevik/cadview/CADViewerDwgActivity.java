/*
 * Shows a DWG drawing through the TeighaDWGJni native library and turns touch input into view
 * changes, markups and measurements. onCreate picks one of three layouts from the "mode" extra,
 * initializes the library and opens the file on a worker thread. On success the UI thread binds
 * the toolbar and fills the layer panel, and messageHandler triggers redraws of canvasView.
 * onTouchEvent drives pan, zoom, orbit, three-finger rotation and pen strokes from raw events,
 * then passes every event to a GestureDetector whose GestureListener runs the tap-by-tap steps of
 * marking, deleting and measuring. interactMode and pickCount are the shared state that toolbar
 * buttons set and the touch handlers advance and reset.
 */
package com.quatevik.cadview;

import android.animation.Animator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.opendesign.android.TeighaDWGJni;
import com.quatevik.cadviewer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import cad.CadPaths;

@SuppressWarnings("deprecation")
public class CADViewerDwgActivity extends Activity {

	/**
	 * Path handed to open or openSafe from the worker thread started in onCreate.
	 */
	public String filePath;
	/**
	 * Set after a pen stroke, a text mark or a cloud mark, and cleared only by a successful save
	 * from the save button; while it is true the back button asks whether to save.
	 */
	public boolean modified = false;
	/**
	 * Set by a confirmed text mark and cleared after the save-ok dialog, but a plain single tap
	 * also flips it to decide whether to hide or show the toolbar, so both uses share this one
	 * flag.
	 */
	public boolean markChanged = false;
	
	/**
	 * When true, onCreate opens with openSafe instead of open.
	 */
	public boolean safeOpen = false;
	/**
	 * Index into the "|"-separated layoutNames, read from the library after opening and
	 * preselected in the layout dialog.
	 */
	public int currentLayout = 0;
	public int renderMode = 0;
	/**
	 * Number of taps taken so far in a multi-tap step; each mode button and each finished step
	 * resets it to 0.
	 */
	public int pickCount = 0;
	/**
	 * 2 selects the cloud layout, 1 the marker layout and any other value the plain viewer with
	 * measuring; bindToolbarListeners branches on the same test.
	 */
	public int mode = 0;
	/**
	 * markUser and markColor are passed to markSetInfo each time a marking mode button is pressed.
	 */
	public String markUser= "" ;
	public int markColor  = 1 ;
	/**
	 * Shown while the file opens; on an open error dismissOpenDialog closes it before the error
	 * dialog appears.
	 */
	public ProgressDialog openProgressDialog;
	public ProgressDialog progressDialog;

	public Animator toolbarShowAnimator;
	public Animator toolbarHideAnimator;
	public Animator layersAnimator;
	
	/**
	 * These helpers look up a resource id by name with getIdentifier, which returns 0 when no
	 * resource of that name and type exists, so a caller has to check for 0 before using the id.
	 */
	public static int getDrawableResId(Context context,String name) {  
	    return context.getResources().getIdentifier(name, "drawable", context.getPackageName());  
	} 
	public static int getIdResId(Context context,String name) {  
	    return context.getResources().getIdentifier(name, "id", context.getPackageName());  
	} 
	public static int getLayoutResId(Context context,String name) {  
	    return context.getResources().getIdentifier(name, "layout",context.getPackageName());  
	} 
	public static int getRawResId(Context context,String name) {  
	    return context.getResources().getIdentifier(name, "raw", context.getPackageName());  
	} 
	public static int getStringResId(Context context,String name) {  
	    return context.getResources().getIdentifier(name, "string", context.getPackageName());  
	} 
	@Override  
    public void finalize() {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getIntent().getExtras();
		filePath = bundle.getString("file");
		String fileName = bundle.getString("name");
		mode = bundle.getInt("mode");
		markUser = bundle.getString("markuser");
		markColor = bundle.getInt("markcolor");
		// these extras are read but not used by this viewer
		bundle.getBoolean("IsViewMode");
		safeOpen = bundle.getBoolean("safeopen");
		ttfToShxMode = bundle.getInt("ttfToShx");
		bundle.getString("ViewMarkUrl");
		bundle.getString("AddMarkUrl");
		bundle.getString("DelMarkUrl");
		bundle.getString("ExtentData");
		
		// Each layout holds a different set of buttons, so only the ones it has are looked up and
		// the rest stay null; bindToolbarListeners binds listeners under the same mode test so it
		// only touches buttons that were found.
		if(mode == 2)
		{
			setContentView(R.layout.dwg_cloud);
			markTextButton = (ImageView) findViewById(R.id.markTextButton);
			markDelButton = (ImageView) findViewById(R.id.markDelButton);
		}
		else if(mode == 1)
		{
			setContentView(R.layout.dwg_marker);
			markPenButton = (ImageView) findViewById(R.id.markPenButton);
			markTextButton = (ImageView) findViewById(R.id.markTextButton);
			markDelButton = (ImageView) findViewById(R.id.markDelButton);
			saveButton = (ImageView) findViewById(R.id.save_Button);
		}
		else
		{
			setContentView(R.layout.dwg_view);
			fullCalLengthButton = (ImageView) findViewById(R.id.full_calLength);
			fullCalAreaButton = (ImageView) findViewById(R.id.full_calArea );
		}
		
		titleFrame = (FrameLayout) findViewById(R.id.id_title);
		mainToolbarFrame = (FrameLayout) findViewById(R.id.mainToolbarFrame);
		canvasView = (CADViewerDwgView) findViewById(R.id.teigha_view);

		this.fullScreenButton = (ImageView) findViewById(R.id.full_screenButton);
		this.mainRegenButton = (ImageView) findViewById(R.id.mainRegenButton);
		

		this.backButton = (ImageView) findViewById(R.id.back_Button);
		toolbarScrollView = (HorizontalScrollView) findViewById(R.id.mainToolbarScrollView);

		drawingNameView = (TextView) findViewById(R.id.drawing_name);
		layersButton = (ImageView) findViewById(R.id.mainLayersButton);

		toolbarLayers = (LinearLayout) findViewById(R.id.toolbar_layers);

		layerListView = (ListView) findViewById(R.id.lvLayers);
		this.mainLayoutButton = (ImageView) findViewById(R.id.mainLayoutButton);
		this.mainViewModeButton = (ImageView) findViewById(R.id.mainViewModeButton);

		gestureDetector = new GestureDetector(this, new GestureListener(this));

		// The library is initialized here, before the view is tied to this activity and before any
		// open call.
		TeighaDWGJni.init(CadPaths.initPath);
		canvasView.setDwgActivity(this);

		progressDialog = null;
		
		markChanged = false;
		
		drawingNameView.setText(fileName);
		
		// The last argument makes the dialog non-cancelable, so it stays up until code dismisses
		// it.
		openProgressDialog = ProgressDialog.show(this, "", getString(R.string.mes_opening) + " " + fileName + " ...", true, false);
		// The file is opened off the UI thread so the progress dialog stays responsive. The result
		// reaches the UI only through the UI thread and messageHandler. arg1 0 leads to MSG_REFRESH,
		// and MSG_OPENERR shows the error dialog, which finishes the activity.
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean re = false;
				if(safeOpen)
					re = TeighaDWGJni.openSafe(filePath);
				else
				    re = TeighaDWGJni.open(filePath);
				if (re) {
					// Binding listeners and setting the list adapter touch views, so they are
					// posted to the UI thread instead of running on this worker.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							bindToolbarListeners();
							initLayerPanel();
						}
					});
					
					// In mode 2 a cloud text is added right after opening, still on the worker
					// thread.
					if(mode == 2)
					{
						addSampleCloudText();
					}
					
					messageHandler.sendEmptyMessage(0);
				} else {
					// The code travels in arg1, not in what, because handleMessage switches on
					// arg1.
					Message m = Message.obtain();
					m.arg1 = MSG_OPENERR;
					messageHandler.sendMessage(m);
				}
			}
		}).start();
	}

	/**
	 * Passes a fixed text and a fixed "|"-separated point string to markCloudTextByInfo, together
	 * with the value 1000 and the screen height in pixels read from the current display metrics.
	 */
	public void addSampleCloudText()
	{
		WindowManager wm = this.getWindowManager();
		DisplayMetrics dm=new DisplayMetrics();
    	wm.getDefaultDisplay().getMetrics(dm);
		TeighaDWGJni.markCloudTextByInfo("测试批注", 
				"7839.289,-2366.743,0.000|9181.454,-4153.951,0.000|803.961|1|4412.127,-3425.186,0.000|7839.289,-2366.743,0.000"+		
				"", 1000, dm.heightPixels);
	}
	
	/**
	 * Receives the entered text and the info string that markCloudText returned after each cloud
	 * mark in mode 2; the body is empty.
	 */
	public void onCloudTextAdded(String text,String dataInfo)
	{
		
	}
	
	/**
	 * Receives the id that markDel returned, only in mode 2 and only when the id is 0 or more; the
	 * body is empty.
	 */
	public void onMarkDeleted(int id)
	{
		
	}
	
	public void dismissOpenDialog() {
		openProgressDialog.dismiss();
	}

	/**
	 * Native teardown happens only when isFinishing is true. The view is released first, then the
	 * document is closed and the library finalized, which is the reverse of the setup order in
	 * onCreate.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.isFinishing()) {
			canvasView.release();
			TeighaDWGJni.close();
			TeighaDWGJni.finit();
		}
	}

	/**
	 * Each call to viewGetLayer yields the next "name#state" record, and the loop stops once the
	 * returned string is empty. For example "Walls#1" becomes layerName "Walls" with layerState
	 * "1", which LayerAdapter shows as selected.
	 */
	public final List<Map<String, Object>> loadLayerList() {
		List<Map<String, Object>> layerList = new ArrayList<Map<String, Object>>();

		String layers = TeighaDWGJni.viewGetLayer();

		// 判断是否有图层信息
		if (layers == null) {// 为空直接返回空的列表对象
			return layerList;
		} else if (layers.length() <= 0) {// 长度为0也直接返回空的列表对象
			return layerList;
		}

		String[] elements = null;
		HashMap<String, Object> map = null;
		while (layers.length() > 0) {
			elements = layers.split("#");
			map = new HashMap<String, Object>();
			map.put("layerName", elements[0]);
			map.put("layerState", elements[1]);

			layerList.add(map);
			layers = TeighaDWGJni.viewGetLayer();
		}

		return layerList;
	}

	public LayerAdapter layerAdapter;

	/**
	 * Runs on the UI thread after a successful open. It caches the layout names, the current
	 * layout index and the render mode for the layout and view-mode dialogs, then builds the
	 * adapter over layerList.
	 */
	public final void initLayerPanel() {
		// 获取所有布局名称
		layoutNames = TeighaDWGJni.viewGetLayouts();

		// 获取当前布局ID
		currentLayout = TeighaDWGJni.viewGetCurrLayout();

		// 获取当前显示效果
		renderMode = TeighaDWGJni.viewGetRenderMode();

		// 获取图层信息
		layerList = loadLayerList();

		// 创建适配器
		layerAdapter = new LayerAdapter(this);
		layerListView.setAdapter(layerAdapter);

	}

	/**
	 * Reads the activity's layerList field directly, so initLayerPanel fills that list before it
	 * attaches the adapter.
	 */
	public class LayerAdapter extends BaseAdapter {

		public LayoutInflater mInflater;

		public LayerAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return layerList.size();
		}

		@Override
		public Object getItem(int position) {
			return layerList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * A recycled convertView keeps the old row's text and state, so every call sets both;
		 * state "1" selects the icon and any other value deselects it.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.toolbar_layers_item, null);
			}

			TextView layerName = (TextView) convertView.findViewById(R.id.layerNameLbl);

			layerName.setText((String) layerList.get(position).get("layerName"));

			ImageView layerState = (ImageView) convertView.findViewById(R.id.layerState);

			String state = (String) layerList.get(position).get("layerState");

			if (state.equals("1"))
				layerState.setSelected(true);
			else
				layerState.setSelected(false);

			return convertView;
		}
	}

	/**
	 * ACTION_MASK strips the pointer index from multi-touch actions so that POINTER_DOWN and
	 * POINTER_UP match their cases. The result returned is the gesture detector's.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// 判断动作
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		switch (action) {
		case MotionEvent.ACTION_DOWN:

			long currentTime = System.currentTimeMillis();
			pressPoint.set(event.getX(), event.getY());
			if(interactMode == INTERACT_PEN)
			{
				TeighaDWGJni.penDown(event.getX(), event.getY());
				touchCoords = null;
				lastTapTime = currentTime;
			}
			else if( (interactMode == INTERACT_MARK_TEXT)
				||(interactMode == INTERACT_MARK_DELETE)	
				||(interactMode == INTERACT_MEASURE_LENGTH)
				||(interactMode == INTERACT_MEASURE_AREA)
				)
			{
				// marking and measuring keep their touch state
			}
			else
			{
				// For example, a first down at 1000 ms sets pan with lastTapTime 1000 and the up
				// returns to none. A down at 1200 ms gives 200 < 250, so orbit starts and
				// lastTapTime becomes -1, which makes a third quick tap pan rather than orbit
				// again.
				if(currentTime - lastTapTime < 250 && interactMode == INTERACT_NONE&& TeighaDWGJni.viewCanRotate() )
				{
					interactMode = INTERACT_ORBIT;
					lastTapTime = -1;
				}
				else
				{
					interactMode = INTERACT_PAN;
					lastTapTime = currentTime;
				}
				touchCoords = null;
			}
			break;
		// Lifting any finger, even while others stay down, ends pan, zoom or orbit; pen, mark and
		// measure modes are left for their own handlers.
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
			if(interactMode == INTERACT_PEN)
			{
				// One pen press gives one stroke: the mode ends, the button is deselected and a
				// render of the marks is queued through messageHandler.
				TeighaDWGJni.penUp(event.getX(), event.getY());
				interactMode = INTERACT_NONE;
				markPenButton.setSelected(false);
				modified = true;				
				Message msg = Message.obtain();
				msg.arg1 = MSG_REFRESH_MARKS;
				messageHandler.sendMessage(msg);
			}
			else if( (interactMode == INTERACT_MARK_TEXT)||(interactMode == INTERACT_MARK_DELETE)
					|| (interactMode == INTERACT_MEASURE_LENGTH)||(interactMode == INTERACT_MEASURE_AREA) )
			{
				
			}
			else
				interactMode = INTERACT_NONE;
			touchCoords = null;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// The span uses pointers 0 and 1. At 10 px or less the previous mode, such as pan,
			// stays in effect.
			lastSpan = computeSpan(event);

			if (lastSpan > 10)// 判断两指距离是否大于10
			{
				computeMidpoint(pinchCenter, event);
				interactMode = INTERACT_ZOOM;
			}

			// A non-null touchCoords records that a second finger went down, which gates the
			// three-finger rotation below; the order is x0, x1, y0, y1.
			touchCoords = new float[4];
			touchCoords[0] = event.getX(0);
			touchCoords[1] = event.getX(1);

			touchCoords[2] = event.getY(0);
			touchCoords[3] = event.getY(1);

			// Baseline angle in degrees for the rotation deltas taken on later moves.
			rotateAngle = computeAngle(event);
			break;

		case MotionEvent.ACTION_MOVE:
			// Moving pressPoint by dx and dy makes it equal to the current point, so each move
			// sends only the change since the last event; a finger going from x 100 to 110 to 115
			// sends 10, then 5.
			if (interactMode == INTERACT_PAN) {// 处理滑动
				// 计算移动的位置
				float dx = event.getX() - pressPoint.x;
				float dy = event.getY() - pressPoint.y;

				// 调用移动
				TeighaDWGJni.viewTranslate(dx,dy);

				// 更新触摸点
				pressPoint.x += dx;
				pressPoint.y += dy;
			} else if (interactMode == INTERACT_ORBIT) {// 处理旋转

				float dx = event.getX() - pressPoint.x;
				float dy = event.getY() - pressPoint.y;

				// The pixel delta is turned into density-independent units and halved into
				// degrees; with density 2 and dx 180 px that is 90 dp, 45 degrees, about 0.785
				// radians.
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay()
						.getMetrics(metrics);

				float density = metrics.density;

				// 调用设置旋转角
				TeighaDWGJni.viewOrbit((float) Math.toRadians((dx / density) / 2.0f),
						(float) Math.toRadians((dy / density) / 2.0f));

				// 更新坐标
				pressPoint.x += dx;
				pressPoint.y += dy;

			} else if (interactMode == INTERACT_ZOOM) {// 处理缩放
				float span = computeSpan(event);

				if (span > 10)// 判断两指距离是否大于10
				{
					// The scale factor is the ratio of the new finger span to the last one. For
					// example, 200 px then 220 px gives 1.1. lastSpan then moves to 220, so each
					// move applies only its own change.
					TeighaDWGJni.viewScale(span / lastSpan);
					lastSpan = span;
				}
			} else if (interactMode == INTERACT_PEN) {
				TeighaDWGJni.penMove(event.getX(), event.getY());
			}

			// 处理旋转
			if (touchCoords != null && event.getPointerCount() == 3) {
				float curDegree = computeAngle(event);
				float dltDegress = curDegree - rotateAngle;

				if(TeighaDWGJni.viewCanRotate())
					TeighaDWGJni.viewRotate((float) Math.toRadians(dltDegress));

				rotateAngle = curDegree;
			}

			break;
		}

		// Every event reaches the detector after the switch above has updated interactMode, so
		// GestureListener sees the mode this event set.
		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Writes the midpoint of pointers 0 and 1 into out instead of returning a new point.
	 */
	public final void computeMidpoint(PointF out, MotionEvent ev) {
		float x0 = ev.getX(0);
		float y0 = ev.getY(0);
		float x1 = ev.getX(1);
		float y1 = ev.getY(1);

		out.set((x0 + x1) / 2, (y0 + y1) / 2);

	}

	/**
	 * Straight-line distance between pointers 0 and 1; dx 3 and dy 4 give 5.
	 */
	public final float computeSpan(MotionEvent ev) {
		float dx = ev.getX(0) - ev.getX(1);
		float dy = ev.getY(0) - ev.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	/**
	 * Angle of the line from pointer 1 to pointer 0 in degrees, from -180 to 180; dx 10 and dy 10
	 * give 45.
	 */
	public final float computeAngle(MotionEvent ev) {
		float dx = ev.getX(0) - ev.getX(1);
		float dy = ev.getY(0) - ev.getY(1);

		return (float) Math.toDegrees(Math.atan2((dy), (dx)));
	}

	public CADViewerDwgView canvasView;

	// Interaction modes
	public final static int INTERACT_NONE = 0;
	/**
	 * onTouchEvent sets pan, zoom and orbit itself, while pen, mark and measure modes come only
	 * from toolbar buttons and last until their tap sequence ends or a double tap clears them.
	 */
	public final static int INTERACT_PAN = 1;
	public final static int INTERACT_ZOOM = 2;
	public final static int INTERACT_ORBIT = 3;
	public final static int INTERACT_PEN = 4;
	public final static int INTERACT_MARK_TEXT = 5;
	public final static int INTERACT_MARK_DELETE = 6;
	public final static int INTERACT_MEASURE_LENGTH = 7;
	public final static int INTERACT_MEASURE_AREA = 8;

	

	// Save the current mode. Initially, set to none.
	public int interactMode = INTERACT_NONE;

	/**
	 * Last touch point used as the origin for pan and orbit deltas.
	 */
	public PointF pressPoint = new PointF();

	/**
	 * Midpoint of the two fingers, stored when a pinch starts.
	 */
	public PointF pinchCenter = new PointF();

	// Last distance between the two pinch fingers
	public float lastSpan = 1.0f;

	/**
	 * Angle in degrees between the first two pointers at the last rotation step.
	 */
	public float rotateAngle = 0f;
	public float[] touchCoords = null;// 存放触摸点

	/**
	 * Set to -1 once an orbit starts, so the next down cannot count as a second tap.
	 */
	public long lastTapTime = -1;// 最后点击时间

	public GestureDetector gestureDetector;

	/**
	 * Created with the no-argument Handler on the UI thread, so handleMessage runs on the main
	 * looper. This lets the worker thread and listeners change views. Codes in arg1: 0 refresh,
	 * 119 open error, 120 render marks, 121 ask to save, 122 crossEnd then render, 123 nothing,
	 * any other refresh.
	 */
	public Handler messageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case MSG_REFRESH:
				canvasView.refresh();
				break;
			case MSG_OPENERR:
				// The opening dialog is closed first; the only button on the error dialog finishes
				// the activity.
				dismissOpenDialog();
				new AlertDialog.Builder(CADViewerDwgActivity.this)
						.setTitle(R.string.ask_notice)
						.setMessage(R.string.mes_openerr)
						.setNeutralButton(R.string.ask_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										CADViewerDwgActivity.this.finish();
									}
								}).show();
				break;
			case MSG_REFRESH_MARKS:
				canvasView.requestRender();
				break;
			// Sent by the back button while modified is true. Confirming saves, and cancelling
			// finishes without saving.
			case 121:
				new AlertDialog.Builder(CADViewerDwgActivity.this)
				.setTitle("询问")
				.setMessage("文件已被修改，是否保存？").setPositiveButton("确定", new DialogInterface.OnClickListener() {// 添加确定按钮
					@Override
					public void onClick(DialogInterface dialog, int which) {// 确定按钮的响应事件
						// A failed save keeps the activity open with its changes and says so.
						boolean re = TeighaDWGJni.saveDwg();
						dialog.dismiss();
						if (!re) {
							Toast.makeText(CADViewerDwgActivity.this.getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
							return;
						}
						CADViewerDwgActivity.this.finish();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {// 添加取消按钮
					@Override
					public void onClick(DialogInterface dialog, int which) {// 响应事件
						dialog.dismiss();
						CADViewerDwgActivity.this.finish();
					}
				}).show();// 显示此对话框
				break;
			case 122:
				// crossEnd runs before a render is queued so the new state is drawn.
				TeighaDWGJni.crossEnd();
				canvasView.requestRender();
				break;
			case 123:
				break;
			default:
				canvasView.refresh();
				break;
			}
		}

	};

	public ImageView backButton;

	public ImageView fullScreenButton;

	public ImageView layersButton;

	public TextView drawingNameView;

	public FrameLayout titleFrame;

	public FrameLayout mainToolbarFrame;

	public HorizontalScrollView toolbarScrollView;

	public ImageView mainLayoutButton;

	public ImageView mainViewModeButton;

	public ImageView markPenButton;

	public ImageView markTextButton;

	public ImageView markDelButton;

	public ImageView fullCalLengthButton;

	public ImageView fullCalAreaButton;

	public ImageView saveButton;

	public ImageView mainRegenButton;

	public LinearLayout toolbarLayers;

	public ListView layerListView;

	/**
	 * "|"-separated layout names from viewGetLayouts, split when the layout dialog opens.
	 */
	public String layoutNames;

	/**
	 * Read from the "ttfToShx" extra in onCreate.
	 */
	public int ttfToShxMode = 0;

	/**
	 * progressDialog is only created when a layout is switched, so it can still be null here.
	 */
	public void dismissProgress() {
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	/**
	 * Codes carried in Message.arg1 and switched on by messageHandler.
	 */
	private final static int MSG_REFRESH = 0;
	protected final static int MSG_OPENERR = 119;
	private final static int MSG_REFRESH_MARKS = 120;

	public List<Map<String, Object>> layerList;

	/**
	 * The Context passed in is not kept.
	 */
	public class GestureListener extends GestureDetector.SimpleOnGestureListener {

		public GestureListener(Context context) {

		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			if(interactMode == INTERACT_MARK_DELETE)
			{
				interactMode = INTERACT_NONE;
				pickCount = 0;
				markDelButton.setSelected(false);
				// One delete attempt ends the mode whether or not a mark is hit; an id of 0 or
				// more means a mark was removed.
				int id = TeighaDWGJni.markDel( e.getX(), e.getY()) ;
				if(id >= 0)
				{
					if(mode == 2)
						onMarkDeleted(id);
					
					Message msg = Message.obtain();
					msg.arg1 = MSG_REFRESH_MARKS;
					messageHandler.sendMessage(msg);

				}
				else
					Toast.makeText(CADViewerDwgActivity.this.getApplicationContext(), "没有选中标注实体！", Toast.LENGTH_SHORT).show();				
			}			
			else if(interactMode == INTERACT_MEASURE_LENGTH)
			{
				// The first tap anchors with crossFirst. The second adds crossNext and shows
				// calcLength for that point with two decimals, so 3.14159 is shown as 3.14.
				pickCount ++;
				if(pickCount == 1)
				{
					TeighaDWGJni.crossFirst( e.getX(), e.getY());
					Toast.makeText(CADViewerDwgActivity.this.getApplicationContext(), "请指定第二点位置", Toast.LENGTH_SHORT).show();
				}
				else
				{
					float x = e.getX();
					float y = e.getY();
					TeighaDWGJni.crossNext( x, y);
					
					interactMode = INTERACT_NONE;
					pickCount = 0;
					fullCalLengthButton.setSelected(false);
					float len = TeighaDWGJni.calcLength( x, y);
					String message = String.format("两点之间的长度为：%.2f",len ) ;
					Toast.makeText(CADViewerDwgActivity.this.getApplicationContext(), message, Toast.LENGTH_LONG).show();
				}
				
			}
			else if(interactMode == INTERACT_MEASURE_AREA)
			{
				// Each tap after the first adds one more point with no upper limit; a double tap
				// closes the area in onDoubleTapEvent.
				pickCount ++;
				if(pickCount == 1)
				{
					TeighaDWGJni.crossFirst( e.getX(), e.getY());
					Toast.makeText(CADViewerDwgActivity.this.getApplicationContext(), "请指定下一个点位置，双击结束", Toast.LENGTH_SHORT).show();
				}
				else
				{
					TeighaDWGJni.crossNext( e.getX(), e.getY());
				}
			}			
			else if( (interactMode == INTERACT_MARK_TEXT)&&(mode == 1))
			{
				// In mode 1 the first tap places the anchor and the second places the text and
				// opens an input dialog.
				pickCount ++;
				if(pickCount == 1)
				{
					float x = e.getX();
					float y = e.getY();
					TeighaDWGJni.markCross(x, y);
					TeighaDWGJni.markTextFirst( x, y);
					Toast.makeText(CADViewerDwgActivity.this.getApplicationContext(), "请指定信息显示位置", Toast.LENGTH_SHORT).show();
				}
				else
				{
					// Final copies let the dialog listener, which runs later, use this tap's
					// position.
					final float textX = e.getX();
					final float textY = e.getY();
					
					interactMode = INTERACT_NONE;
					pickCount = 0;
					markTextButton.setSelected(false);
										
					TeighaDWGJni.markCross(textX,textY);
			        final EditText inputServer = new EditText(CADViewerDwgActivity.this);  
			        AlertDialog.Builder builder = new AlertDialog.Builder(CADViewerDwgActivity.this);  
			        builder.setTitle("文字标注").setView(inputServer)  
			            .setPositiveButton("确定", new DialogInterface.OnClickListener() {  
			                @Override  
			                public void onClick(DialogInterface dialog, int which) {
			                	String text = inputServer.getText().toString();
			                	// Empty text adds no mark and leaves modified alone, but the
			                	// markers are still cleared and a render is queued.
			                	if(!text.isEmpty())
			                	{
									WindowManager wm = CADViewerDwgActivity.this.getWindowManager();
									DisplayMetrics dm=new DisplayMetrics();
	                    	    	wm.getDefaultDisplay().getMetrics(dm);
	                    	    	float height = dm.heightPixels;
			                		
			                		TeighaDWGJni.markTextSecond(text, textX,textY,height);
			                		
			                		markChanged = true;
			                		modified = true;
			                	}
			                	
		                		TeighaDWGJni.markCrossClear();
			                	
			            		Message msg = Message.obtain();
			            		msg.arg1 = MSG_REFRESH_MARKS;
			            		messageHandler.sendMessage(msg);
			                }  
			        })   
		            .setNegativeButton("取消", new DialogInterface.OnClickListener() {  
		                @Override  
		                public void onClick(DialogInterface dialog, int which) {  
		                	// Cancelling clears the markers without adding a mark.
		                	TeighaDWGJni.markCrossClear();

		                	dialog.dismiss();  
	                    }  
	                }).show(); 					                	 			
				}
			}	
			else if( (interactMode == INTERACT_MARK_TEXT)&&(mode == 2))
			{
				// In mode 2 a cloud takes three taps. The first two corners go into markX1,
				// markY1, markX2 and markY2 because each tap arrives in a separate callback, and
				// the third tap places the text.
				pickCount ++;
				if(pickCount == 1)
				{
					markX1 = e.getX();
					markY1 = e.getY();
					TeighaDWGJni.markCross(markX1,markY1);
					Toast.makeText(CADViewerDwgActivity.this.getApplicationContext(), "请指定云线第二点位置", Toast.LENGTH_SHORT).show();
				}
				else if(pickCount == 2)
				{
					markX2 = e.getX();
					markY2 = e.getY();
					TeighaDWGJni.markCross(markX2,markY2);					
					Toast.makeText(CADViewerDwgActivity.this.getApplicationContext(), "请指定批注文字位置", Toast.LENGTH_SHORT).show();
				}
				else
				{
					final float textX = e.getX();
					final float textY = e.getY();
					
					interactMode = INTERACT_NONE;
					pickCount = 0;
					markTextButton.setSelected(false);
										
					TeighaDWGJni.markCross(textX,textY);
			        final EditText inputServer = new EditText(CADViewerDwgActivity.this);  
			        AlertDialog.Builder builder = new AlertDialog.Builder(CADViewerDwgActivity.this);  
			        builder.setTitle("文字标注").setView(inputServer)  
			            .setPositiveButton("确定", new DialogInterface.OnClickListener() {  
			                @Override  
			                public void onClick(DialogInterface dialog, int which) {
			                	String text = inputServer.getText().toString();
			                	if(!text.isEmpty())
			                	{
									WindowManager wm = CADViewerDwgActivity.this.getWindowManager();
									DisplayMetrics dm=new DisplayMetrics();
	                    	    	wm.getDefaultDisplay().getMetrics(dm);
	                    	    	float height = dm.heightPixels;
			                		
	                    	    	// The second corner is passed twice alongside fixed values;
	                    	    	// the returned info string goes to onCloudTextAdded and is
	                    	    	// also shown in a toast.
	                    	    	String cloudInfo = TeighaDWGJni.markCloudText(text, markX1,markY1,markX2,markY2,markX2,markY2,textX,textY,0,-1,11,height);
	                    	    	onCloudTextAdded(text,cloudInfo);
	                    	    	modified = true;
			                		Toast.makeText(CADViewerDwgActivity.this.getApplicationContext(),cloudInfo, Toast.LENGTH_SHORT).show(); 

			                	}
			                	
		                		TeighaDWGJni.markCrossClear();
			                	
			            		Message msg = Message.obtain();
			            		msg.arg1 = MSG_REFRESH_MARKS;
			            		messageHandler.sendMessage(msg);
			                }  
			        })   
		            .setNegativeButton("取消", new DialogInterface.OnClickListener() {  
		                @Override  
		                public void onClick(DialogInterface dialog, int which) {  
		                	TeighaDWGJni.markCrossClear();

		                	dialog.dismiss();  
	                    }  
	                }).show(); 					                	 			
				}
			}
			else
			{
				// With no tool active, a single tap toggles the title bar and toolbar, using
				// markChanged to tell which way to go.
				if(markChanged)
				{
					markChanged = false;
					setToolbarVisible(true);
				}
				else
				{
					markChanged = true;
					setToolbarVisible(false);
				}
				
				pickCount = 0;
			}
			
			return false;
		}
		
		@Override
		public boolean onDoubleTapEvent(MotionEvent e) {
			// Only area mode closes a polygon and reports its area. Any other double tap just
			// drops the current mode and its picks, except the orbit that the second down started.
			if(interactMode == INTERACT_MEASURE_AREA)
			{
				float x = e.getX();
				float y = e.getY();
				fullCalAreaButton.setSelected(false);
				// The double-tap point goes to crossClosed, calcArea is called with 0,0 and the
				// result is shown with two decimals.
				TeighaDWGJni.crossClosed( x, y);
				float area = TeighaDWGJni.calcArea( 0,0);
				String message = String.format("所选区域面积为：%.2f",area ) ;
				Toast.makeText(CADViewerDwgActivity.this.getApplicationContext(), message, Toast.LENGTH_LONG).show();				
			}
			if (interactMode != INTERACT_ORBIT)
				interactMode = INTERACT_NONE;
			pickCount = 0;
			
			return false;
		}
	}

	/**
	 * Corners of the cloud in screen pixels, kept from the first and second taps until the third
	 * tap uses them.
	 */
	public float markX1;
	public float markX2;
	public float markY1;
	public float markY2;
	
	/**
	 * Called once on the UI thread after a successful open. Most handlers read state such as
	 * layoutNames only when clicked, so initLayerPanel can run after this.
	 */
	public final void bindToolbarListeners() {

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Pen strokes, text and cloud marks set modified, and a successful save clears it.
				if (modified) {
					Message m = Message.obtain();
					m.arg1 = 121;
					messageHandler.sendMessage(m);
				} else
					CADViewerDwgActivity.this.finish();
			}
		});

		fullScreenButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TeighaDWGJni.viewExtent();
			}
		});

		mainRegenButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TeighaDWGJni.viewRegen();
			}
		});

		layersButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The button's selected state mirrors whether the layer panel is visible;
				// setToolbarVisible relies on the same state.
				if (layersButton.isSelected()) {
					toolbarLayers.setVisibility(View.GONE);
					layersButton.setSelected(false);
				} else {
					toolbarLayers.setVisibility(View.VISIBLE);
					layersButton.setSelected(true);
				}
			}
		});

		layerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The row's selected icon decides the new state: selected becomes 0 and unselected
				// becomes 1 for viewSetLayer, the same meaning "1" has in LayerAdapter.
				TextView layerName = (TextView) view
						.findViewById(R.id.layerNameLbl);
				String layName = layerName.getText().toString();

				ImageView layerState = (ImageView) view
						.findViewById(R.id.layerState);
				if (layerState.isSelected()) {
					layerState.setSelected(false);
					TeighaDWGJni.viewSetLayer(layName, 0);
				} else {
					layerState.setSelected(true);
					TeighaDWGJni.viewSetLayer(layName, 1);
				}
			}
		});

		mainLayoutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// StringTokenizer skips empty tokens, so "Model|Layout1" and "Model||Layout1" both
				// give two items; choosing the second sets currentLayout to 1.
				StringTokenizer tokenizer = new StringTokenizer(layoutNames,
						"|");
				String[] arrayData = new String[tokenizer.countTokens()];
				int i = 0;
				while (tokenizer.hasMoreTokens()) {
					arrayData[i] = tokenizer.nextToken();
					i++;
				}

				new AlertDialog.Builder(CADViewerDwgActivity.this)
						.setIcon(android.R.drawable.ic_dialog_info)
						.setSingleChoiceItems(arrayData,
								currentLayout,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										currentLayout = whichButton;
										dialog.dismiss();

										// Kept in the field so dismissProgress can close it later;
										// it is non-cancelable.
										progressDialog = ProgressDialog
												.show(CADViewerDwgActivity.this,
														"", "正在切换...", true,
														false);

										TeighaDWGJni
												.viewSetLayout(currentLayout);
										canvasView.onLayoutSwitched();
									}
								}

						).setNegativeButton(R.string.ask_cancel, null)
						.show();

			}
		});

		mainViewModeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The chosen position in viewmode_items becomes renderMode and goes straight to
				// viewSetRenderMode.
				String[] viewModeItems = getResources().getStringArray(
						R.array.viewmode_items);

				new AlertDialog.Builder(CADViewerDwgActivity.this)
						.setSingleChoiceItems(viewModeItems,
								renderMode,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										renderMode = whichButton;
										dialog.dismiss();

										TeighaDWGJni
												.viewSetRenderMode(renderMode);
									}
								}

						).setNegativeButton(R.string.ask_cancel, null).show();
			}
		});
		
		if(mode == 2)
		{
			markTextButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {  
					interactMode = INTERACT_MARK_TEXT;
					pickCount = 0;
					markTextButton.setSelected(true);
					markDelButton.setSelected(false);
					// markSetInfo runs before the first tap so that new marks carry this user and
					// color.
					TeighaDWGJni.markSetInfo(markUser, markColor);
					Toast.makeText(CADViewerDwgActivity.this.getApplicationContext(), "请指定云线第一点位置", Toast.LENGTH_SHORT).show();
				}  
			});  
			
			markDelButton.setOnClickListener(new View.OnClickListener(){ 
				@Override
				public void onClick(View v) {  
					interactMode = INTERACT_MARK_DELETE;
					pickCount = 0;
					markTextButton.setSelected(false);
					markDelButton.setSelected(true);
				}  
			});  
		}
		else if(mode == 1)
		{
			markPenButton.setOnClickListener(new View.OnClickListener(){ 
				@Override
				public void onClick(View v) {  
					interactMode = INTERACT_PEN;
					pickCount = 0;
					markTextButton.setSelected(false);
					markPenButton.setSelected(true);
					markDelButton.setSelected(false);
					TeighaDWGJni.markSetInfo(markUser, markColor);
				}  
			});  

			markTextButton.setOnClickListener(new View.OnClickListener(){ 
				@Override
				public void onClick(View v) {  
					interactMode = INTERACT_MARK_TEXT;
					pickCount = 0;
					markPenButton.setSelected(false);
					markTextButton.setSelected(true);
					markDelButton.setSelected(false);
					TeighaDWGJni.markSetInfo(markUser, markColor);
					Toast.makeText(CADViewerDwgActivity.this.getApplicationContext(), "请指定标注位置", Toast.LENGTH_SHORT).show();
				}  
			});  
			
			markDelButton.setOnClickListener(new View.OnClickListener(){ 
				@Override
				public void onClick(View v) {  
					interactMode = INTERACT_MARK_DELETE;
					pickCount = 0;
					markPenButton.setSelected(false);
					markTextButton.setSelected(false);
					markDelButton.setSelected(true);
				}
			});  
			
			// A failed save leaves modified set and shows a toast. A successful one clears
			// modified before the confirmation dialog, so going back no longer asks.
			saveButton.setOnClickListener(new View.OnClickListener(){ 
				@Override
				public void onClick(View v) {  
					boolean re = TeighaDWGJni.saveDwg();
					if(!re)
						Toast.makeText(CADViewerDwgActivity.this.getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
					else {
						// Saved: leaving no longer asks to save.
						modified = false;
						new AlertDialog.Builder(CADViewerDwgActivity.this)
						.setTitle(R.string.ask_notice)
						.setMessage(R.string.mes_saveok)
						.setNeutralButton(R.string.ask_ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										markChanged = false;
									}
								}).show();
					}
				}  
			});  
		}
		else
		{
			// Each measure button deselects the other and resets pickCount, so switching in the
			// middle of a pick starts over.
			fullCalLengthButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					interactMode = INTERACT_MEASURE_LENGTH;
					pickCount = 0;
					fullCalAreaButton.setSelected(false);
					fullCalLengthButton.setSelected(true);
					Toast.makeText(CADViewerDwgActivity.this.getApplicationContext(), "请指定第一点位置", Toast.LENGTH_SHORT).show();
				}
			});
			
			fullCalAreaButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					interactMode = INTERACT_MEASURE_AREA;
					pickCount = 0;
					fullCalLengthButton.setSelected(false);
					fullCalAreaButton.setSelected(true);
					Toast.makeText(CADViewerDwgActivity.this.getApplicationContext(), "请指定第一点位置", Toast.LENGTH_SHORT).show();
				}
			});
		}
		
	}

	
	/**
	 * Hiding also closes the layer panel and deselects its button, so the next layers click opens
	 * the panel again.
	 */
	public final void setToolbarVisible(boolean show) {
		if (show) {

			titleFrame.setVisibility(View.VISIBLE);
			mainToolbarFrame.setVisibility(View.VISIBLE);
		} else {

			titleFrame.setVisibility(View.GONE);
			mainToolbarFrame.setVisibility(View.GONE);

			if (layersButton.isSelected()) {
				toolbarLayers.setVisibility(View.GONE);
				layersButton.setSelected(false);
			}
		}
	}

	/**
	 * onResume and onPause only call through to the superclass.
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
