package com.briviza.framework.ext.mybatis.dialect;

/**
 * 分页数据库方言，不同数据库有不同的分页实现
 */
public interface Dialect {

    enum DialectType {
        MYSQL, ORACLE
    }

    String getDialect();

    /**
     * Lets callers skip rewriting SQL that is already paged, so it is not wrapped twice.
     */
    boolean isAlreadyLimitSQL(String sql);

    boolean supportsLimitOffset();

    /**
     * SQL改写
     * 
     * @param sql 源SQL
     * @param startRow 起始行
     * @param pageSize 行数
     * @return 返回根据指定方言改写过的SQL
     */
    String getLimitSQL(String sql, int startRow, int pageSize);
}
