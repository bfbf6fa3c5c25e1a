/*
 * Holds one table column's metadata as plain mutable fields. MySQLDataSourceMetaData fills each
 * field from an information_schema row, and the owning Table may also point to this column as its
 * primary key.
 */
package com.briviza.framework.mybatis.tools.bean;

/**
 * 列元数据
 */
public class Column {

	private String name;
	private String javaName;
	private String javaType;
	private String jdbcType;
	private String comment;
	/**
	 * Set for every column whose key flag reads PRI, so several columns of one table can have it.
	 */
	private boolean primaryKey;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getJavaName() {
		return javaName;
	}

	public void setJavaName(String javaName) {
		this.javaName = javaName;
	}

	public String getJavaType() {
		return javaType;
	}

	public void setJavaType(String javaType) {
		this.javaType = javaType;
	}

	public String getJdbcType() {
		return jdbcType;
	}

	public void setJdbcType(String jdbcType) {
		this.jdbcType = jdbcType;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public boolean isPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(boolean primaryKey) {
		this.primaryKey = primaryKey;
	}
}
