/*
 * Checks the MySQL metadata reader against two tables created once on a shared connection.
 * meta_order has a primary key, comments, a CRLF inside one comment and mixed types; meta_code has
 * no key and no comments. The tests compare names, camel-case names, mapped Java and JDBC types,
 * comments and key detection, and exercise the schema and table filters.
 */
package com.briviza.framework.mybatis.tools.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.briviza.framework.mybatis.tools.bean.Column;
import com.briviza.framework.mybatis.tools.bean.Table;
import com.briviza.framework.mybatis.tools.common.DBTools;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MySQLDataSourceMetaDataTest {

	private static Connection conn;
	private static final DataSourceMetaData dbmd = MySQLDataSourceMetaData.instance();

	@BeforeClass
	public static void createTables() throws Exception {
		conn = DBTools.makeConnection();
		Statement st = conn.createStatement();
		st.execute("DROP TABLE IF EXISTS meta_order");
		st.execute("DROP TABLE IF EXISTS meta_code");
		// The CRLF inside the buyer_name comment is expected to be gone when the comment is read
		// back.
		st.execute("CREATE TABLE meta_order (order_id BIGINT PRIMARY KEY COMMENT '订单号',"
				+ " buyer_name VARCHAR(40) COMMENT '买家\r\n姓名', amount DECIMAL(10,2), paid_at DATETIME, qty INT)"
				+ " COMMENT '订单'");
		st.execute("CREATE TABLE meta_code (code VARCHAR(10), label TEXT)");
		st.close();
	}

	@AfterClass
	public static void close() throws Exception {
		conn.close();
	}

	@Test
	public void oneTableGivesNamesTypesCommentsAndKey() {
		Table table = dbmd.getOneTableMetaData(conn, null, "meta_order");
		assertEquals("meta_order", table.getName());
		assertEquals("metaOrder", table.getJavaTableName());
		assertEquals("订单", table.getComment());
		assertEquals("orderId", table.getPrimaryKey().getJavaName());
		// Each row gives column name, Java name, Java type, JDBC type and comment in ordinal
		// order. Columns with no comment come back as empty strings, and DATETIME maps to
		// TIMESTAMP.
		String[][] expected = { { "order_id", "orderId", "Long", "BIGINT", "订单号" },
				{ "buyer_name", "buyerName", "String", "VARCHAR", "买家姓名" },
				{ "amount", "amount", "BigDecimal", "DECIMAL", "" }, { "paid_at", "paidAt", "Date", "TIMESTAMP", "" },
				{ "qty", "qty", "Integer", "INTEGER", "" } };
		assertEquals(expected.length, table.getColumns().size());
		for (int i = 0; i < expected.length; i++) {
			Column c = table.getColumns().get(i);
			assertEquals(expected[i][0], c.getName());
			assertEquals(expected[i][1], c.getJavaName());
			assertEquals(expected[i][2], c.getJavaType());
			assertEquals(expected[i][3], c.getJdbcType());
			assertEquals(expected[i][4], c.getComment());
			// Only the first column is marked as a key.
			assertEquals(i == 0, c.isPrimaryKey());
		}
		// Naming the schema test finds the same table, which relies on the connection's database
		// having that name. An unknown schema or table gives null.
		assertEquals("meta_order", dbmd.getOneTableMetaData(conn, "test", "meta_order").getName());
		assertNull(dbmd.getOneTableMetaData(conn, "no_such_schema", "meta_order"));
		assertNull(dbmd.getOneTableMetaData(conn, null, "no_such_table"));
	}

	@Test
	public void someAndAllTables() {
		// Results follow argument order, not table-name order.
		List<Table> some = dbmd.getSomeTableMetaData(conn, "meta_code", "meta_order");
		assertEquals(2, some.size());
		assertEquals("meta_code", some.get(0).getName());
		// A table with no primary key leaves the key null.
		assertNull(some.get(0).getPrimaryKey());
		assertEquals(2, some.get(0).getColumns().size());
		assertEquals(5, some.get(1).getColumns().size());

		List<String> names = new ArrayList<String>();
		for (Table table : dbmd.getAllTableMetaData(conn)) {
			names.add(table.getName());
		}
		assertTrue(names.contains("meta_code"));
		assertTrue(names.contains("meta_order"));
		// information_schema's own tables stay out because only the current database is searched.
		assertFalse(names.contains("COLUMNS"));
	}
}
