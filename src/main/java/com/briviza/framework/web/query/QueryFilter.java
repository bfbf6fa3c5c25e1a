/*
 * Turns a grid query's JSON where text, sort field, sort direction and page into a parameter map.
 * getParams builds that map lazily by parsing the rules list of the where JSON into
 * field-to-typed-value entries and then adding the order keys. addParam and addParams write into
 * that same map. result wraps rows and a total count as Rows and Total.
 */
package com.briviza.framework.web.query;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.briviza.framework.utils.Formatter;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class QueryFilter<T> {

	private static final String RULES = "rules";
	private String where;
	private Map<String, Object> params;
	private String orderField;
	private String orderSeq;
	private Page page;

	public QueryFilter() {
	}
	

	public Map<String, Object> getParams() {
		// Rebuilds whenever the map is empty, not only when it is null. Once the map holds
		// entries, later setWhere or setOrderField calls no longer reach it.
		if (params==null || params.isEmpty()) {
			params = new HashMap<String, Object>();
			if (StringUtils.isNotEmpty(where)) {
				fromJsonFilters(params, where);
			}
			if (orderField != null) {
				params.put("orderField", orderField);
				params.put("orderSeq", orderSeq);
			}
		} 
		return params;
	}
	
	public Map<String, Object> result(List<T> rows,Integer totalRow) {
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("Rows", rows);
		// Unboxing means a null totalRow throws NullPointerException.
		result.put("Total", totalRow.intValue());
		return result;
	}

	public void addParams(Map<String, Object> params) {
		// Goes through getParams, so the where and order entries exist first, and any caller
		// entries with the same keys overwrite them.
		getParams().putAll(params);
	}
	public void addParam(String key,Object value) {
		getParams().put(key, value);
	}

	public String getOrderField() {
		return orderField;
	}

	public String getOrderSeq() {
		return orderSeq;
	}

	public void setOrderField(String orderField) {
		this.orderField = orderField;
	}

	public void setOrderSeq(String orderSeq) {
		this.orderSeq = orderSeq;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public Page getPage() {
		return page;
	}

	public void setWhere(String where) {
		this.where = where;
	}

	/**
	 * Requires setPage first; with no page set this throws NullPointerException.
	 */
	public int getRowStart() {
		return page.getRowStart();
	}

	public int getPageSize() {
		return page.getPageSize();
	}
	
	private void clear(){
		this.params.clear();
		this.where = null;
		this.orderSeq = null;
		this.orderField = null;
		this.page = null;
		this.params = null;
	}

	private static void addFilter(Map<String, Object> filters, Map<String, String> params) {
		if (params != null) {
			// Field and type pass through filterInject but the value does not. A rule without a
			// field maps to a null key in the HashMap.
			String name = filterInject(params.get("field"));
			String value = params.get("value");
			String type = filterInject(params.get("type"));
			Object param = getObjValue(type,value);
			filters.put(name, param);
		}
	}
	

	/**
	 * 脚本注入验证
	 * @param str 需要验证的字符串
	 */
	private static String filterInject(String str) {
		if(StringUtils.isNotEmpty(str)){
			// Removes every |, ; and listed keyword case-insensitively wherever it appears, so
			// user;name becomes username.
			String injectStr="\\||;|exec|insert|select|delete|update|truncate";
	        Pattern regex = Pattern.compile(injectStr,Pattern.CASE_INSENSITIVE | Pattern.DOTALL | Pattern.UNICODE_CASE | Pattern.CANON_EQ);
	        Matcher matcher=regex.matcher(str);
	        str = matcher.replaceAll("");
		}
        return str;
	}
	
	@SuppressWarnings("unchecked")
	private void fromJsonFilters(Map<String, Object> filters, String where) {

		// Expects an object whose rules key holds a list of maps with field, value and type
		// strings. Other keys are ignored, and a missing rules key adds nothing.
		Map<String, List<Map<String, String>>> json = JSON.parseObject(where,
		new TypeReference<Map<String, List<Map<String, String>>>>(){});
		List<Map<String, String>> list = json.get(RULES);
		if (list != null) {
			for (Map<String, String> filter : list) {
				addFilter(filters, filter);
			}
		}
	}
	
	private static Object getObjValue(String type,String paramValue){
		Object value = null;
		// S and unknown codes keep the string, L gives Long, N Integer, DB Double, BD BigDecimal,
		// FT Float and SN Short. Bad numeric text throws NumberFormatException.
		if("S".equals(type)){
			value = paramValue;
		}else if("L".equals(type)){
			value = new Long(paramValue);
		}else if("N".equals(type)){
			value = new Integer(paramValue);
		}else if("DB".equals(type)){
			value = new Double(paramValue);
		}else if("BD".equals(type)){
			value = new BigDecimal(paramValue);
		}else if("FT".equals(type)){
			value = new Float(paramValue);
		}else if("SN".equals(type)){
			value = new Short(paramValue);
		}else if("DL".equals(type)){
			// DL and DG both parse the value as a yyyy-MM-dd date through Formatter.
			value = Formatter.parseDate(paramValue, "yyyy-MM-dd");
		}else if("DG".equals(type)){
			value = Formatter.getNextDays(Formatter.parseDate(paramValue, "yyyy-MM-dd"), 1);//大于小于加1天
		}else{
			value = paramValue;
		}
		return value;
	}

}
