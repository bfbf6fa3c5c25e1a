/*
 * Checks how QueryFilter turns a JSON where string into typed query parameters, merges extra
 * parameters, and derives paging offsets and a grid result map.
 */
package com.briviza.framework.web.query;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class QueryFilterTest {

	@Test
	public void whereRulesBecomeTypedParams() throws Exception {
		QueryFilter<String> filter = new QueryFilter<String>();
		// Type codes map to Java types: S to String, L to Long, N to Integer, DB to Double, BD to
		// BigDecimal, FT to Float and SN to Short. An unknown code keeps the string.
		filter.setWhere("{\"rules\":[{\"field\":\"name\",\"value\":\"Tom\",\"type\":\"S\"},"
				+ "{\"field\":\"id\",\"value\":\"12\",\"type\":\"L\"},{\"field\":\"age\",\"value\":\"30\",\"type\":\"N\"},"
				+ "{\"field\":\"rate\",\"value\":\"0.5\",\"type\":\"DB\"},{\"field\":\"price\",\"value\":\"9.90\",\"type\":\"BD\"},"
				+ "{\"field\":\"weight\",\"value\":\"1.5\",\"type\":\"FT\"},{\"field\":\"level\",\"value\":\"3\",\"type\":\"SN\"},"
				+ "{\"field\":\"fromDay\",\"value\":\"2024-02-28\",\"type\":\"DL\"},"
				+ "{\"field\":\"toDay\",\"value\":\"2024-02-28\",\"type\":\"DG\"},"
				+ "{\"field\":\"memo\",\"value\":\"x\",\"type\":\"?\"}]}");
		filter.setOrderField("age");
		filter.setOrderSeq("desc");
		Map<String, Object> params = filter.getParams();
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		assertEquals("Tom", params.get("name"));
		assertEquals(12L, params.get("id"));
		assertEquals(30, params.get("age"));
		assertEquals(0.5d, params.get("rate"));
		assertEquals(new BigDecimal("9.90"), params.get("price"));
		assertEquals(1.5f, params.get("weight"));
		assertEquals((short) 3, params.get("level"));
		assertEquals(day.parse("2024-02-28"), params.get("fromDay"));
		// DG moves the date one day on, so 2024-02-28 becomes 2024-02-29 in a leap year, while DL
		// keeps the day as given.
		assertEquals(day.parse("2024-02-29"), params.get("toDay"));
		assertEquals("x", params.get("memo"));
		assertEquals("age", params.get("orderField"));
		assertEquals("desc", params.get("orderSeq"));
		// Ten rule fields plus orderField and orderSeq make 12 entries.
		assertEquals(12, params.size());
	}

	@Test
	public void injectionWordsAreStrippedFromFieldsButValuesStay() {
		QueryFilter<String> filter = new QueryFilter<String>();
		filter.setWhere("{\"rules\":[{\"field\":\"name;\",\"value\":\"selection; a'||b\",\"type\":\"S\"}]}");
		// The field key is cleaned, so name; is stored under name, while the value passes through
		// unchanged.
		assertEquals("selection; a'||b", filter.getParams().get("name"));
	}

	@Test
	public void paramsAddedBeforeGetParamsJoinTheWhereRules() {
		QueryFilter<String> filter = new QueryFilter<String>();
		filter.setWhere("{\"rules\":[{\"field\":\"name\",\"value\":\"Tom\",\"type\":\"S\"}]}");
		filter.addParam("deptId", 5L);
		filter.addParams(Collections.<String, Object>singletonMap("state", "A"));
		Map<String, Object> params = filter.getParams();
		assertEquals("Tom", params.get("name"));
		assertEquals(5L, params.get("deptId"));
		assertEquals("A", params.get("state"));
	}

	@Test
	public void pageAndResult() {
		QueryFilter<String> filter = new QueryFilter<String>();
		filter.setPage(new Page(3, 10));
		assertEquals(20, filter.getRowStart());
		assertEquals(10, filter.getPageSize());
		// A new page replaces the old one: page 1 of size 15 gives offset 0.
		filter.setPage(new Page(1, 15));
		assertEquals(0, filter.getRowStart());
		Map<String, Object> result = filter.result(Arrays.asList("a", "b"), 7);
		// The result map uses the keys Rows and Total.
		assertEquals(Arrays.asList("a", "b"), result.get("Rows"));
		assertEquals(7, result.get("Total"));
	}
}
