// Stand-in for the pull-to-refresh list widget the layouts name (not served by any registry here):
// a ListView that calls onRefresh() once when a downward drag starts while the list is at its top,
// until onRefreshComplete() ends that refresh.
package com.markupartist.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class PullToRefreshListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener onRefreshListener;
	private boolean refreshing;
	private float startY = -1;

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	public void onRefreshComplete() {
		refreshing = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = isAtTop() ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			// a pull of 60 dp down from the top starts one refresh
			if (startY >= 0 && !refreshing
					&& ev.getY() - startY > 60 * getResources().getDisplayMetrics().density) {
				refreshing = true;
				startY = -1;
				if (onRefreshListener != null) {
					onRefreshListener.onRefresh();
				}
			}
			break;
		default:
			startY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}

	private boolean isAtTop() {
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}
}
