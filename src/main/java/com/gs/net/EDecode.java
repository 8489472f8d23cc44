package com.gs.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class EDecode {

	/** URL-encodes a parameter value (UTF-8), so ',' '@' '&' and Chinese survive "type@value,...". */
	public static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
