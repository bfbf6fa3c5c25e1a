/*
 * Holds one table's metadata: its raw and camel-cased names, its comment, its columns in ordinal
 * order and one primary-key column. The metadata reader creates it and then appends columns,
 * setting the key as it goes.
 */
package com.briviza.framework.mybatis.tools.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 表元数据
 */
public class Table {

	private String name;
	private String javaTableName;
	private String comment;
	/**
	 * Created empty and has no setter, so columns are added through the list the getter returns.
	 */
	private List<Column> columns = new ArrayList<Column>();
	private Column primaryKey;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getJavaTableName() {
		return javaTableName;
	}

	public void setJavaTableName(String javaTableName) {
		this.javaTableName = javaTableName;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public List<Column> getColumns() {
		return columns;
	}

	public Column getPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(Column primaryKey) {
		this.primaryKey = primaryKey;
	}
}
