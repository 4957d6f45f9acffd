/*
 * Shows a list of strings one at a time in a ViewFlipper and advances it on a timer, reporting a
 * tap as the shown string and its index. Construction reads the styled attributes, picks the slide
 * animations, creates the flipper and starts the timer. setDatas or setDatasWithDrawable then fill
 * the flipper with one child per string in list order, which is what lets the click handler use
 * the displayed child index into texts. The autoPlaying and detached flags decide whether the
 * posted FlipRunnable keeps rescheduling itself; the start and stop methods and the window attach
 * callbacks toggle them.
 */
package com.rd.views.textBanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.AnimRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.rd.views.R;

import java.util.List;

public class TextBannerView extends RelativeLayout {
	/* attributes */
	private int interval = 3000;// 轮播时间间隔
	private boolean singleLine = false;// 单行模式
	private int textColor = 0xFF000000;// 文字颜色
	private int textSize = 16;// 文字大小，sp

	// 文字对齐方式
	private int gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
	private boolean hasDirection = false; // 轮播方向.0-从下到上；1-从上到下；2-从右到左，3-从左到右
	private int direction = 0; // 轮播方向
	@AnimRes
	private int inAnim = R.anim.anim_right_in;
	@AnimRes
	private int outAnim = R.anim.anim_left_out;
	private boolean hasAnimDuration = false; // 动画持续时间
	/**
	 * Both interval and animDuration are in milliseconds, and one full flip cycle lasts their sum.
	 */
	private int animDuration = 1500; // 动画持续时间
	// 自定义属性

	private ViewFlipper viewFlipper; // 显示控制控件
	private List<String> texts;// 数据源

	/* 自动播放 */
	private boolean autoPlaying; // 自动播放中
	/**
	 * A single shared instance, so removeCallbacks in stopFlipping cancels whatever is pending.
	 */
	private FlipRunnable flipRunnable = new FlipRunnable(); // 轮播任务
	/**
	 * While set, startFlipping refuses to post, so the timer cannot run off-window.
	 */
	private boolean detached; // 已撤销

	/* 监听 */
	private OnItemClickListener itemClickListener; // item点击监听

	/* constructors */

	public TextBannerView(Context context) {
		this(context, null);
	}

	public TextBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs, 0);
	}

	private class FlipRunnable implements Runnable {

		@Override
		public void run() {
			if (autoPlaying) {
				// Each tick loads fresh in and out animations with animDuration applied, and
				// showNext then plays them.
				setAnimations(inAnim, outAnim);
				viewFlipper.showNext();
				// The next tick waits for the pause plus the slide. With the defaults, 3000 + 1500
				// gives a flip every 4500 ms, but the first flip comes after only interval, 3000
				// ms, as posted by startFlipping.
				postDelayed(this, interval + animDuration);
			} else {
				stopFlipping();
			}
		}

	}

	/* private methods */
	/**
	 * 读取样式属性
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	private void readAttributes(Context context, AttributeSet attrs,
			int defStyle) {
		final TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.TextBannerViewStyle, defStyle, 0);
		interval = a.getInteger(R.styleable.TextBannerViewStyle_setInterval,
				interval);
		singleLine = a.getBoolean(
				R.styleable.TextBannerViewStyle_setSingleLine, false);
		textColor = a.getColor(R.styleable.TextBannerViewStyle_setTextColor,
				textColor);
		// Without the attribute, the 16 sp default is used as is.
		if (a.hasValue(R.styleable.TextBannerViewStyle_setTextSize)) {
			// getDimension returns pixels, so the value is turned back into sp, because
			// setTextSize(float) in the data setters treats its argument as sp.
			textSize = (int) a.getDimension(
					R.styleable.TextBannerViewStyle_setTextSize, textSize);
			textSize = TextBannerUtils.px2sp(context, textSize);
		}

		// Values 0, 1 and 2 map to left, centered and right alignment; any other value keeps the
		// left default.
		switch (a.getInt(R.styleable.TextBannerViewStyle_setGravity,
				0)) {
		case 0:
			gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
			break;
		case 1:
			gravity = Gravity.CENTER;
			break;
		case 2:
			gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
			break;
		}
		hasAnimDuration = a
				.hasValue(R.styleable.TextBannerViewStyle_setAnimDuration);
		animDuration = a.getInt(
				R.styleable.TextBannerViewStyle_setAnimDuration, animDuration);

		hasDirection = a
				.hasValue(R.styleable.TextBannerViewStyle_setDirection);
		direction = a.getInt(R.styleable.TextBannerViewStyle_setDirection,
				direction);
		a.recycle();
		// A direction value outside 0 to 3 leaves the field defaults, which are the same right-in
		// and left-out pair as the no-attribute branch.
		if (hasDirection) {
			switch (direction) {
			case 0:
				inAnim = R.anim.anim_bottom_in;
				outAnim = R.anim.anim_top_out;
				break;
			case 1:
				inAnim = R.anim.anim_top_in;
				outAnim = R.anim.anim_bottom_out;
				break;
			case 2:
				inAnim = R.anim.anim_right_in;
				outAnim = R.anim.anim_left_out;
				break;
			case 3:
				inAnim = R.anim.anim_left_in;
				outAnim = R.anim.anim_right_out;
				break;
			}
		} else {
			// 默认是从右到左
			inAnim = R.anim.anim_right_in;
			outAnim = R.anim.anim_left_out;
		}

		/* 填充子View */
		viewFlipper = new ViewFlipper(getContext());
		RelativeLayout.LayoutParams flipperLP = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		viewFlipper.setLayoutParams(flipperLP);
		addView(viewFlipper);
		// The timer starts right away, but until data is set the flipper has no child to show.
		startFlipping();

		/* click事件 */
		viewFlipper.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This is a valid index into texts because both setters add one child per string
				// at the same index. The empty check covers an empty list given to setDatas, which
				// leaves the old children in place.
				int position = viewFlipper.getDisplayedChild();
				if (itemClickListener != null && texts != null && !texts.isEmpty()) {
					itemClickListener.onItemClick(texts.get(position),
							position);
				}
			}
		});
	}

	/**
	 * 停止轮播
	 */
	public void stopFlipping() {
		// The guard makes repeated calls harmless.
		if (autoPlaying) {
			removeCallbacks(flipRunnable);
			autoPlaying = false;
		}
	}

	/**
	 * 开始轮播
	 */
	public void startFlipping() {
		// The autoPlaying guard stops a second copy of the runnable from being queued, which would
		// make flips come twice as often.
		if (!autoPlaying && !detached) {
			autoPlaying = true;
			postDelayed(flipRunnable, interval);
		}
	}

	/**
	 * 设置动画
	 * 
	 * @param inAnim
	 *            : inAnimation, see @AnimRes
	 * @param outAnim
	 *            : outAnimation, see @AnimRes
	 */
	private void setAnimations(@AnimRes int inAnim, @AnimRes int outAnim) {
		Animation animIn = AnimationUtils.loadAnimation(getContext(), inAnim);
		animIn.setDuration(animDuration);
		viewFlipper.setInAnimation(animIn);

		Animation animOut = AnimationUtils.loadAnimation(getContext(), outAnim);
		animOut.setDuration(animDuration);
		viewFlipper.setOutAnimation(animOut);
	}

	/* public methods */
	/**
	 * 设置数据源
	 * 
	 * @param data
	 */
	public void setDatas(List<String> data) {
		// texts is replaced before the check, so when the check fails the old children stay on
		// screen while texts no longer matches them.
		this.texts = data;
		// 校验
		if (!TextBannerUtils.isNotEmpty(this.texts)) {
			return;
		}
		// Children are rebuilt from scratch so that their indexes line up with texts.
		viewFlipper.removeAllViews();
		TextView textView = null;
		for (int i = 0; i < texts.size(); i++) {
			textView = new TextView(getContext());
			textView.setText(texts.get(i));
			textView.setSingleLine(singleLine);
			textView.setTextColor(textColor);
			textView.setTextSize(textSize);
			textView.setGravity(gravity);
			viewFlipper.addView(textView, i);
		}
	}

	/**
	 * 带Icon的轮播
	 * 
	 * @param data
	 *            数据
	 * @param drawable
	 *            文字周围的图标
	 * @param iconWidth
	 *            图标大小，单位是dp
	 * @param direction
	 *            图标所在方向,上 Gravity.TOP,下 Gravity.BOTTOM, 左 Gravity.LEFT, 右
	 *            Gravity.RIGHT
	 */
	public void setDatasWithDrawable(List<String> data, Drawable drawable,
			int iconWidth, int direction) {
		// Follows the same flow as setDatas, but each TextView carries an icon and is wrapped in a
		// LinearLayout.
		this.texts = data;
		// 校验
		if (TextBannerUtils.isEmpty(this.texts)) {
			return;
		}
		viewFlipper.removeAllViews();
		TextView textView = null;
		for (int i = 0; i < texts.size(); i++) {
			textView = new TextView(getContext());
			textView.setText(texts.get(i));
			textView.setSingleLine(singleLine);
			textView.setEllipsize(TextUtils.TruncateAt.END);
			textView.setTextColor(textColor);
			textView.setTextSize(textSize);
			textView.setGravity(gravity);
			// Leaves an 8 pixel gap between the icon and the text.
			textView.setCompoundDrawablePadding(8);
			// Converts dp to px with rounding. At density 2.0 with iconWidth 20, 40 + 0.5
			// truncates to 40; at density 1.5 with 15, 22.5 + 0.5 gives 23.
			int drawableSize = (int) (this.getResources().getDisplayMetrics().density
					* iconWidth + 0.5f);
			// The one Drawable instance is shared by every TextView, so its bounds are set
			// identically on each pass. setCompoundDrawables, unlike the WithIntrinsicBounds
			// variant, needs the bounds set first.
			drawable.setBounds(0, 0, drawableSize, drawableSize);
			// Any direction other than these four Gravity values leaves the text without an icon.
			if (direction == Gravity.LEFT) {
				textView.setCompoundDrawables(drawable, null, null, null);
			} else if (direction == Gravity.TOP) {
				textView.setCompoundDrawables(null, drawable, null, null);
			} else if (direction == Gravity.RIGHT) {
				textView.setCompoundDrawables(null, null, drawable, null);
			} else if (direction == Gravity.BOTTOM) {
				textView.setCompoundDrawables(null, null, null, drawable);
			}

			// The wrapper becomes the flipper child, and its gravity positions the wrap-content
			// TextView inside it.
			LinearLayout linearLayout = new LinearLayout(getContext());
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout.setGravity(gravity);
			linearLayout.addView(textView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			viewFlipper.addView(linearLayout, i);
		}
	}

	/**
	 * 点击事件
	 * 
	 * @param listener
	 */
	public void setItemOnClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#onDetachedFromWindow()
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Set before stopping, so that no later startFlipping can restart the timer while
		// off-window.
		detached = true;
		stopFlipping();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#onAttachedToWindow()
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Cleared first, otherwise startFlipping would refuse to post.
		detached = false;
		startFlipping();
	}
}
