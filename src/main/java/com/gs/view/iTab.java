package com.gs.view;

public class iTab {

	public interface OnTabClickListener {
		void onTabClick(int tabId);
	}
}
