/*
 * Oracle paging dialect: wraps a query in nested rownum selects to return one page, and tests
 * whether SQL already has that nested shape.
 */
package com.briviza.framework.ext.mybatis.dialect;

/**
 * oracle分页数据库方言实现类
 */
public class DialectOracle implements Dialect {

    public String dialectName;
    
    public DialectOracle(String dialectName) {
        this.dialectName = dialectName;
    }

    @Override
    public boolean isAlreadyLimitSQL(String sql) {
        // Line breaks become spaces and runs of spaces collapse to one, so multi-line SQL can
        // match; the patterns are case-sensitive and expect lowercase keywords.
        String oneline = sql.replace('\r', ' ').replace('\n', ' ').replaceAll(" {2,}", " ");
        if (oneline.matches("select.+from[ \\t]+\\( ?select.+rownum.+from.+\\( ?(select.+)\\).+between.+and.+")) {
            return true;
        }
        return oneline.matches("select.+from[ \\t]+\\( ?select.+rownum.+from.+\\( ?(select.+)\\).+");
    }

    @Override
    public String getLimitSQL(String sql, int startRow, int pageSize) {
        StringBuilder pageSql = new StringBuilder();
        pageSql.append("select * from ( select temp.*, rownum row_id from ( ");
        pageSql.append(sql);
        // With startRow 20 and pageSize 10, the inner filter keeps rownum <= 30 and the outer one
        // keeps row_id > 20, giving rows 21 to 30.
        pageSql.append(" ) temp where rownum <= ").append(startRow + pageSize);
        pageSql.append(") where row_id > ").append(startRow);
        return pageSql.toString();
    }
    @Override
    public String getDialect() {
        return DialectType.ORACLE.toString();
    }

    @Override
    public boolean supportsLimitOffset() {
        return true;
    }

    public String getDialectName() {
        return dialectName;
    }

    public void setDialectName(String dialectName) {
        this.dialectName = dialectName;
    }

}
