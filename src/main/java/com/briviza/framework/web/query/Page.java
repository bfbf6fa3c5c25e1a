/*
 * Holds a one-based page number and a page size, and derives from them the zero-based starting row
 * for limit queries.
 */
package com.briviza.framework.web.query;

/**
 * 分页信息，页码从1开始
 */
public class Page {

	private int pageNo;
	private int pageSize;

	public Page(int pageNo, int pageSize) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}

	public int getRowStart() {
		// Page 3 of size 10 starts at row 20, and page 1 starts at row 0.
		return (pageNo - 1) * pageSize;
	}

	public int getPageSize() {
		return pageSize;
	}
}
