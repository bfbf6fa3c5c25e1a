/*
 * Reads table and column metadata from MySQL's information_schema into Table and Column beans.
 * Every public method goes through readTables, which collects the matching tables in name order
 * and then runs one column query per table. A null schema falls back to the connection's current
 * database through COALESCE, and a null table name matches every table in it.
 */
package com.briviza.framework.mybatis.tools.metadata;

import com.briviza.framework.mybatis.tools.bean.Column;
import com.briviza.framework.mybatis.tools.bean.Table;
import com.briviza.framework.mybatis.tools.common.StrUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * MySQL表元数据读取，数据来自information_schema
 */
public class MySQLDataSourceMetaData implements DataSourceMetaData {

	private static final MySQLDataSourceMetaData INSTANCE = new MySQLDataSourceMetaData();

	/**
	 * The table name is bound twice: once for the null test that turns the filter off, and once
	 * for the equality match.
	 */
	private static final String SQL_TABLES = "SELECT TABLE_NAME, TABLE_COMMENT FROM information_schema.TABLES"
			+ " WHERE TABLE_SCHEMA = COALESCE(?, DATABASE()) AND (? IS NULL OR TABLE_NAME = ?) ORDER BY TABLE_NAME";

	private static final String SQL_COLUMNS = "SELECT COLUMN_NAME, DATA_TYPE, COLUMN_COMMENT, COLUMN_KEY"
			+ " FROM information_schema.COLUMNS WHERE TABLE_SCHEMA = COALESCE(?, DATABASE()) AND TABLE_NAME = ?"
			+ " ORDER BY ORDINAL_POSITION";

	/**
	 * MySQL类型 -> Java类型, MyBatis jdbcType
	 */
	private static final String[][] TYPES = {
			{ "char varchar tinytext text mediumtext longtext enum set json", "String", "VARCHAR" },
			{ "tinyint smallint mediumint int integer", "Integer", "INTEGER" },
			{ "bigint", "Long", "BIGINT" },
			{ "decimal numeric", "BigDecimal", "DECIMAL" },
			{ "double real", "Double", "DOUBLE" },
			{ "float", "Float", "FLOAT" },
			{ "date", "Date", "DATE" },
			{ "datetime timestamp time", "Date", "TIMESTAMP" },
			{ "bit", "Boolean", "BIT" },
			{ "binary varbinary tinyblob blob mediumblob longblob", "byte[]", "BLOB" } };

	public static MySQLDataSourceMetaData instance() {
		return INSTANCE;
	}

	@Override
	public List<Table> getAllTableMetaData(Connection conn) {
		return readTables(conn, null, null);
	}

	@Override
	public Table getOneTableMetaData(Connection conn, String schema, String tableName) {
		List<Table> tables = readTables(conn, schema, tableName);
		// An unknown schema or table name yields no rows, so the result is null.
		return tables.isEmpty() ? null : tables.get(0);
	}

	@Override
	public List<Table> getSomeTableMetaData(Connection conn, String... tableName) {
		List<Table> tables = new ArrayList<Table>();
		// Each name is looked up in the current database with its own query. Results keep argument
		// order, and a repeated name is read and added twice.
		for (String name : tableName) {
			tables.addAll(readTables(conn, null, name));
		}
		return tables;
	}

	private List<Table> readTables(Connection conn, String schema, String tableName) {
		List<Table> tables = new ArrayList<Table>();
		try (PreparedStatement ps = conn.prepareStatement(SQL_TABLES)) {
			ps.setString(1, schema);
			ps.setString(2, tableName);
			ps.setString(3, tableName);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Table table = new Table();
				table.setName(rs.getString(1));
				table.setJavaTableName(StrUtils.toCamelCase(table.getName()));
				table.setComment(StrUtils.removeBr(rs.getString(2)));
				tables.add(table);
			}
			for (Table table : tables) {
				readColumns(conn, schema, table);
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		return tables;
	}

	private void readColumns(Connection conn, String schema, Table table) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(SQL_COLUMNS)) {
			ps.setString(1, schema);
			ps.setString(2, table.getName());
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				Column column = new Column();
				column.setName(rs.getString(1));
				column.setJavaName(StrUtils.toCamelCase(column.getName()));
				String[] type = javaType(rs.getString(2));
				column.setJavaType(type[1]);
				column.setJdbcType(type[2]);
				column.setComment(StrUtils.removeBr(rs.getString(3)));
				// Every column flagged PRI is marked, but only the first in ordinal order becomes
				// the table's key, so a composite key records just its leading column there.
				column.setPrimaryKey("PRI".equals(rs.getString(4)));
				if (column.isPrimaryKey() && table.getPrimaryKey() == null) {
					table.setPrimaryKey(column);
				}
				table.getColumns().add(column);
			}
		}
	}

	private static String[] javaType(String dataType) {
		for (String[] type : TYPES) {
			// Padding both sides with spaces limits matches to whole words: bigint is not found in
			// the Integer row even though that row contains int, so it goes on to match the bigint
			// row. The type is lower-cased first.
			if ((" " + type[0] + " ").contains(" " + dataType.toLowerCase() + " ")) {
				return type;
			}
		}
		// Unlisted types fall back to the first row, String and VARCHAR.
		return TYPES[0];
	}
}
