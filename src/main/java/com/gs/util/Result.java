package com.gs.util;

/** 支付宝返回的文本：resultStatus={...};memo={...};result={...} */
public class Result {
	public String text;

	public Result(String text) {
		this.text = text;
	}
}
