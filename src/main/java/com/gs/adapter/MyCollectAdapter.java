package com.gs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavex.activity.R;
import com.gs.util.ImgUtil;

import java.util.List;
import java.util.Map;

/** Rows of followed shops: picture and the name before the first '#'. */
public class MyCollectAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Map<String, Object>> list;

	public MyCollectAdapter(Context context, List<Map<String, Object>> list, String roleId) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mycollect_item, parent, false);
		}
		Map<String, Object> row = list.get(position);
		((TextView) convertView.findViewById(R.id.collect_name)).setText(row.get("FNAME").toString().split("#")[0]);
		ImgUtil.img((String) row.get("PICNAME"), (ImageView) convertView.findViewById(R.id.collect_pic));
		return convertView;
	}
}
