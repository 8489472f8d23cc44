package com.gs.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JsonService {

	/** Reads [{'key':M,'values':[{...},...]}]: the rows of every 'values'. */
	public List<Map<String, Object>> JsontoListMaps(String s) throws JSONException {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		JSONArray array = new JSONArray(s);
		for (int i = 0; i < array.length(); i++) {
			rows.addAll(toList(array.getJSONObject(i).getJSONArray("values")));
		}
		return rows;
	}

	/** Reads a bare [{...},...]; null when the text is no such array. */
	public List<Map<String, Object>> JsontoListMapsRedo(String s) {
		try {
			return toList(new JSONArray(s));
		} catch (Exception e) {
			return null;
		}
	}

	/** Scalars become Strings, a nested array of objects a list of maps. */
	private List<Map<String, Object>> toList(JSONArray array) throws JSONException {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			Map<String, Object> row = new HashMap<String, Object>();
			for (Iterator<String> keys = object.keys(); keys.hasNext();) {
				String key = keys.next();
				Object value = object.get(key);
				row.put(key, value instanceof JSONArray ? toList((JSONArray) value) : String.valueOf(value));
			}
			rows.add(row);
		}
		return rows;
	}
}
