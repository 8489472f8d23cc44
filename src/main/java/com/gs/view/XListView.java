package com.gs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a header row (so data rows start at position 1) and a footer row. A pull down at
 * the top calls onRefresh; a pull up at the bottom, or a tap on the footer, calls onLoadMore.
 */
public class XListView extends ListView {
	private TextView header, footer;
	private boolean pullRefresh, pullLoad;
	private IXListViewListener listener;
	private float downY;

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = row(context, "下拉刷新");
		footer = row(context, "加载更多");
		addHeaderView(header, null, false);
		addFooterView(footer, null, false);
		footer.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				loadMore();
			}
		});
	}

	private TextView row(Context context, String text) {
		TextView row = new TextView(context);
		row.setText(text);
		row.setGravity(Gravity.CENTER);
		row.setPadding(0, 20, 0, 20);
		return row;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && listener != null) {
			float dy = ev.getY() - downY;
			if (dy > header.getHeight() && getFirstVisiblePosition() == 0 && pullRefresh) {
				header.setText("正在刷新...");
				listener.onRefresh();
			} else if (-dy > footer.getHeight() && getLastVisiblePosition() == getCount() - 1) {
				loadMore();
			}
		}
		return super.onTouchEvent(ev);
	}

	private void loadMore() {
		if (pullLoad && listener != null) {
			footer.setText("正在加载...");
			listener.onLoadMore();
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setHeadViewVisible(boolean visible) {
		header.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setFootViewVisible(boolean visible) {
		footer.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setIsHasData(boolean hasData) {
		footer.setText(hasData ? "加载更多" : "没有更多了");
	}

	public void stopRefresh() {
		header.setText("下拉刷新");
	}

	public void stopLoadMore() {
		footer.setText("加载更多");
	}
}
