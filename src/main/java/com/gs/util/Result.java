package com.gs.util;

/** 支付宝返回的文本：resultStatus={...};memo={...};result={...} */
public class Result {
	public String resultStatus = "";
	public String memo = "";
	public String result = "";

	public Result(String text) {
		if (text == null) {
			return;
		}
		for (String part : text.split(";")) {
			int eq = part.indexOf("={");
			if (eq < 0 || !part.endsWith("}")) {
				continue;
			}
			String value = part.substring(eq + 2, part.length() - 1);
			String key = part.substring(0, eq);
			if ("resultStatus".equals(key)) {
				resultStatus = value;
			} else if ("memo".equals(key)) {
				memo = value;
			} else if ("result".equals(key)) {
				result = value;
			}
		}
	}
}
