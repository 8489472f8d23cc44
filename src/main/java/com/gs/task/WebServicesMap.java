package com.gs.task;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered web-service parameters: each put appends a {type, value} pair, and a type may repeat.
 */
public class WebServicesMap {
	private List<Object[]> list = new ArrayList<Object[]>();

	public void put(String type, Object value) {
		list.add(new Object[] { type, value });
	}

	public List<Object[]> getList() {
		return list;
	}
}
