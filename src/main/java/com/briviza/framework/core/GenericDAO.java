/*
 * Declares the generic data-access contract for entity type E keyed by PK: single and batch
 * writes, lookup by key, filtered and paged queries, and counts. Methods without a statement id
 * use the fixed ids below, while overloads that take a string id let callers name their own
 * statement.
 */
package com.briviza.framework.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 泛型数据访问接口
 */
public interface GenericDAO<E, PK extends Serializable>
{
    /**
     * Default statement ids; BaseMybatisDAO prefixes each with its namespace and a dot, as in
     * "User.insert".
     */
    public static final String SQLID_INSERT = "insert";
    public static final String SQLID_UPDATE = "update";
    public static final String SQLID_DELETE = "delete";
    public static final String SQLID_LOAD = "load";
    public static final String SQLID_QUERY = "query";
    public static final String SQLID_COUNT = "count";

    E load(PK id);

    void insert(E object);

    void insert(String stmtId, E object);

    void update(E object);

    int update(String stmtId, Object params);

    int delete(PK id);

    int delete(String stmtId, Object params);

    int batchInsert(Collection<E> objects);

    int batchUpdate(Collection<E> objects);

    int batchUpdate(String stmtId, Collection<Map<String, Object>> paramsList);

    int batchDelete(Collection<PK> ids);

    List<E> query(Object params);

    <T> List<T> query(String queryKey, Object params);

    List<E> query(Object filters, int offset, int pageSize);

    <T> List<T> query(String queryKey, Object params, int offset, int pageSize);

    <T> T queryUnique(String queryKey, Object params);

    int count(Object filters);

    int count(String queryKey, Object filters);
}
