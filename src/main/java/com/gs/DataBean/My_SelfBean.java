package com.gs.DataBean;

/** One tile of the account screen. */
public class My_SelfBean {
	private String title;
	private int imageRes;
	private String marked;
	private String counts;
	private String checkid;

	public My_SelfBean(String title, int imageRes, String marked, String counts, String checkid) {
		this.title = title;
		this.imageRes = imageRes;
		this.marked = marked;
		this.counts = counts;
		this.checkid = checkid;
	}

	public String getTitle() {
		return title;
	}

	public int getImageRes() {
		return imageRes;
	}

	public String getMarked() {
		return marked;
	}

	public String getCounts() {
		return counts;
	}

	public void setCounts(String counts) {
		this.counts = counts;
	}

	public String getCheckid() {
		return checkid;
	}
}
