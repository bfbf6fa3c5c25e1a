/*
 * Serializable response envelope made of an error flag, an optional message and an optional data
 * payload. The static factories set the flag, true for the error variants and false for the
 * success variants. The constructors that take data without a flag always report success. toString
 * renders the object as formatted JSON.
 */
package com.briviza.framework.web;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class AjaxResult implements Serializable {

	private boolean error;
	private String message;
	private Object data;

	public boolean isError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public AjaxResult() {
	}

	public AjaxResult(boolean error) {
		this.error = error;
	}

	public AjaxResult(Object data) {
		this.error = false;
		this.data = data;
	}

	public AjaxResult(Object data, String message) {
		this.error = false;
		this.data = data;
		this.message = message;
	}
	
	/**
	 * Explicitly clears data, so error(message) and success(message) carry no payload.
	 */
	public AjaxResult(boolean error, String message) {
		this.error = error;
		this.message = message;
		this.data = null;
	}

	public AjaxResult(boolean error, String message,Object data) {
		this.error = error;
		this.data = data;
		this.message = message;
	}

	public static AjaxResult error() {
		return new AjaxResult(true);
	}

	public static AjaxResult error(String message) {
		return new AjaxResult(true, message);
	}

	public static AjaxResult success() {
		return new AjaxResult(false);
	}

	public static AjaxResult success(String message) {
		return new AjaxResult(false, message);
	}
	
	/**
	 * Overload choice matters here: a String argument binds to success(String message), so a plain
	 * string meant as data ends up in message.
	 */
	public static AjaxResult success(Object data) {
		return new AjaxResult(data);
	}
	
	public static AjaxResult success(Object data, String message) {
		return new AjaxResult(data, message);
	}

	@Override
	public String toString() {
		return JSON.toJSONString(this, true);
	}

	public static void main(String[] args) {
	}
}
