/*
 * Checks the Oracle dialect's row limiting. Offset and limit become nested rownum bounds, and the
 * detector accepts rownum-wrapped queries with an outer bound. A plain subquery, or a rownum
 * wrapper with no outer bound, is not treated as paged.
 */
package com.briviza.framework.ext.mybatis.dialect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DialectOracleTest {

	private final DialectOracle dialect = new DialectOracle("oracle");

	@Test
	public void limitSqlBoundsTheRows() {
		// Offset 20 and limit 10 give rownum <= 30 inside and row_id > 20 outside, which selects
		// rows 21 to 30.
		assertEquals("select * from ( select temp.*, rownum row_id from ( select * from t order by id )"
				+ " temp where rownum <= 30) where row_id > 20", dialect.getLimitSQL("select * from t order by id", 20, 10));
	}

	@Test
	public void recognisesSqlAlreadyPaged() {
		assertTrue(dialect.isAlreadyLimitSQL(dialect.getLimitSQL("select * from t", 0, 10)));
		assertTrue(dialect.isAlreadyLimitSQL("select *\nfrom (select a.*, rownum rn\n  from (select * from t) a)"
				+ " where rn between 1 and 10"));
		assertFalse(dialect.isAlreadyLimitSQL("select * from t where id in (select id from u)"));
		assertFalse(dialect.isAlreadyLimitSQL("SELECT * FROM ( SELECT temp.*, ROWNUM r FROM ( SELECT * FROM t ) temp)"));
	}
}
