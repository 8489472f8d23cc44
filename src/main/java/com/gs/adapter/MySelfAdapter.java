package com.gs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavex.activity.R;
import com.gs.DataBean.My_SelfBean;

import java.util.ArrayList;

/** Grid tiles of the account screen: icon, title and a badge for a count other than "0". */
public class MySelfAdapter extends BaseAdapter {
	private ArrayList<My_SelfBean> beans;
	private LayoutInflater inflater;

	public MySelfAdapter(ArrayList<My_SelfBean> beans, Context context) {
		this.beans = beans;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.myself_item, parent, false);
		}
		My_SelfBean bean = beans.get(position);
		((ImageView) convertView.findViewById(R.id.item_img)).setImageResource(bean.getImageRes());
		((TextView) convertView.findViewById(R.id.item_title)).setText(bean.getTitle());
		TextView count = (TextView) convertView.findViewById(R.id.item_count);
		count.setText(bean.getCounts());
		count.setVisibility("0".equals(bean.getCounts()) ? View.GONE : View.VISIBLE);
		return convertView;
	}
}
