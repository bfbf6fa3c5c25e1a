/*
 * Checks the AjaxResult factories. error() sets the error flag, success with a String stores it as
 * the message, and success with another object stores it as data. The two-argument form serialises
 * through toString to JSON with error, message and data keys.
 */
package com.briviza.framework.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

public class AjaxResultTest {

	@Test
	public void factoriesAndJsonText() {
		assertTrue(AjaxResult.error().isError());
		AjaxResult error = AjaxResult.error("failed");
		assertTrue(error.isError());
		assertEquals("failed", error.getMessage());
		AjaxResult message = AjaxResult.success("done");
		assertFalse(message.isError());
		assertEquals("done", message.getMessage());
		assertNull(message.getData());
		AjaxResult data = AjaxResult.success(42);
		assertEquals(42, data.getData());
		assertNull(data.getMessage());

		JSONObject json = JSON.parseObject(AjaxResult.success(42, "saved").toString());
		assertEquals(false, json.get("error"));
		assertEquals("saved", json.get("message"));
		assertEquals(42, json.get("data"));
	}
}
