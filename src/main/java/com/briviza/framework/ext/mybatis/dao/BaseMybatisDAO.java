/*
 * Implements GenericDAO over the MyBatis SqlSession that SqlSessionDaoSupport supplies. The
 * constructor reads the concrete entity class from the subclass's type arguments and uses its
 * simple name as the mapper namespace. Each method builds the full statement name as namespace, a
 * dot, and either a fixed id or the caller's id. Batch methods loop over their collection, issuing
 * one statement per element through the same session.
 */
package com.briviza.framework.ext.mybatis.dao;

import com.briviza.framework.core.GenericDAO;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.RowBounds;
import org.mybatis.spring.support.SqlSessionDaoSupport;

/**
 * mybatis持久化对象操作基类
 * 
 */
public abstract class BaseMybatisDAO<E, PK extends Serializable> extends SqlSessionDaoSupport
        implements GenericDAO<E, PK> {
	 /**
     * 此持久化对象对应的mybatisSQL的命名空间
     */
    protected String sqlmapNamespace;
    /**
     * 此持久化对象对应的实体对象类型
     */
    protected Class<?> entityType;
    
    /**
     * The runtime class must extend BaseMybatisDAO with a concrete first type argument. A
     * non-generic intermediate subclass, or a type variable in that position, makes one of the
     * casts throw ClassCastException. For UserDAO extends BaseMybatisDAO<User, Long>, the
     * namespace becomes "User".
     */
    @SuppressWarnings("unchecked")
    public BaseMybatisDAO() {
        /**
         * 通过泛型化的类，获取其实际对应的实体类型
         */
        ParameterizedType pt = (ParameterizedType) this.getClass().getGenericSuperclass();

        entityType = (Class<E>) pt.getActualTypeArguments()[0];

        // 命名空间名字和实体对象同名
        this.sqlmapNamespace = entityType.getSimpleName();
    }
    protected String getIbatisMapperNamespace() {
        return sqlmapNamespace;
    }
    @Override
	public E load(PK id) {
    	
        // selectOne gives null when no row matches and throws if the statement yields more than
        // one row.
        return this.getSqlSession().selectOne(sqlmapNamespace + "." + SQLID_LOAD, id);
    }

    @Override
    public void insert(E object) {
        this.getSqlSession().insert(sqlmapNamespace + "." + SQLID_INSERT, object);

    }

    @Override
    public void insert(String stmtId, E object) {
        this.getSqlSession().insert(sqlmapNamespace + "." + stmtId, object);
    }

    @Override
    public void update(E object) {
       this.getSqlSession().update(sqlmapNamespace + "." + SQLID_UPDATE, object);
    }

    @Override
    public int update(String stmtId, Object params) {
        return this.getSqlSession().update(sqlmapNamespace + "." + stmtId, params);
    }

    @Override
    public int delete(PK id) {
        return this.getSqlSession().delete(sqlmapNamespace + "." + SQLID_DELETE, id);
    }

    @Override
    public int delete(String stmtId, Object params) {

        return this.getSqlSession().delete(sqlmapNamespace + "." + stmtId, params);
    }
    
    @Override
    public int batchInsert(Collection<E> objects) {
        // Each element is inserted separately, and the method returns the collection size rather
        // than row counts reported by the database.
        for (E object : objects) {
            this.getSqlSession().insert(sqlmapNamespace + "." + SQLID_INSERT, object);
        }

        return objects.size();
    }

    @Override
    public int batchUpdate(Collection<E> objects) {
        int x = 0;

        for (E object : objects) {
            // Sums the affected-row counts, so three objects that each touch one row give 3.
            x += this.getSqlSession().update(sqlmapNamespace + "." + SQLID_UPDATE, object);
        }

        return x;
    }

    @Override
    public int batchUpdate(String stmtId, Collection<Map<String, Object>> paramsList) {
        int x = 0;

        for (Map<String, Object> params : paramsList) {
            x += this.getSqlSession().update(sqlmapNamespace + "." + stmtId, params);
        }

        return x;
    }

    @Override
    public int batchDelete(Collection<PK> ids) {
        int x = 0;

        for (PK id : ids) {
            // Runs the delete statement once per id and sums the affected rows.
            x += this.getSqlSession().update(sqlmapNamespace + "." + SQLID_DELETE, id);
        }

        return x;
    }
    @Override
    public List<E> query(Object params) {
        return this.getSqlSession().selectList(sqlmapNamespace + "." + SQLID_QUERY, params);
    }

    @Override
    public List<E> query(Object filters, int offset, int pageSize) {
        // RowBounds skips offset rows and returns at most pageSize rows; offset 20 with pageSize
        // 10 yields rows 21 to 30.
        return this.getSqlSession().selectList(sqlmapNamespace + "." + SQLID_QUERY, filters,
                new RowBounds(offset, pageSize));
    }

    @Override
    public <T> List<T> query(String stmtId, Object params, int offset, int pageSize) {
        return this.getSqlSession().selectList(sqlmapNamespace + "." + stmtId, params,
                new RowBounds(offset, pageSize));
    }

    @Override
    public <T> T queryUnique(String stmtId, Object params) {
        return this.getSqlSession().selectOne(sqlmapNamespace + "." + stmtId, params);
    }

    @Override
    public <T> List<T> query(String stmtId, Object params) {
        return this.getSqlSession().selectList(sqlmapNamespace + "." + stmtId, params);
    }

    @Override
    public int count(Object params) {
        // The selectOne result is unboxed to int, so the count statement must return exactly one
        // numeric value.
        return this.getSqlSession().selectOne(sqlmapNamespace + "." + SQLID_COUNT, params);
    }

    @Override
    public int count(String stmtId, Object params) {
        Integer count = this.getSqlSession().selectOne(sqlmapNamespace + "." + stmtId, params);

        // A statement that returns no row is reported as a count of zero.
        if (count == null) {
            count = 0;
        }

        return count;
    }

  

    
}
