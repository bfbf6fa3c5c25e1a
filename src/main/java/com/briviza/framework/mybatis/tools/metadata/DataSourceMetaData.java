/*
 * Contract for reading table metadata over a JDBC connection, either for all tables, for one by
 * schema and name, or for several by name.
 */
package com.briviza.framework.mybatis.tools.metadata;

import com.briviza.framework.mybatis.tools.bean.Table;

import java.sql.Connection;
import java.util.List;

public interface DataSourceMetaData {
	List<Table> 	getAllTableMetaData(Connection conn);
	Table 			getOneTableMetaData(Connection conn,String schema,String tableName);
	List<Table> 	getSomeTableMetaData(Connection conn,String ... tableName);
}
